/*
 * Gives typed access to one row of the multi-session login list: a circular profile image, name
 * and username texts, and a delete icon button. Rows come either from
 * R.layout.row_multi_session_login_list_item through inflateInternal or from an existing tree
 * through ViewDataBinding.bind. The overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdelin.spc_world.R;
import com.ornach.magicicon.IconButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMultiSessionLoginListItemBinding extends ViewDataBinding {
  public final IconButton btnDelete;

  public final CircleImageView image;

  public final TextView textName;

  public final TextView textUsername;

  /**
   * Both TextView arguments share a type, so the parameter order alone decides which one becomes
   * textName and which becomes textUsername.
   */
  protected RowMultiSessionLoginListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnDelete, CircleImageView image, TextView textName,
      TextView textUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.image = image;
    this.textName = textName;
    this.textUsername = textUsername;
  }

  public static RowMultiSessionLoginListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false keeps the row detached but gives it layout
    // parameters from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMultiSessionLoginListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowMultiSessionLoginListItemBinding>inflateInternal(inflater, R.layout.row_multi_session_login_list_item, root, attachToRoot, component);
  }

  public static RowMultiSessionLoginListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMultiSessionLoginListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RowMultiSessionLoginListItemBinding>inflateInternal(inflater, R.layout.row_multi_session_login_list_item, null, false, component);
  }

  public static RowMultiSessionLoginListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMultiSessionLoginListItemBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type registered for this
    // layout id.
    return (RowMultiSessionLoginListItemBinding)bind(component, view, R.layout.row_multi_session_login_list_item);
  }
}

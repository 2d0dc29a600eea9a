/*
 * Gives typed access to five views of the multi-session login list layout: a new-account button, a
 * search row with its icon button and text field, and a RecyclerView. The static factories either
 * inflate R.layout.activity_multi_session_login_list or attach to a view tree that already exists.
 * The overloads without a component argument look up DataBindingUtil's default component and pass
 * it to the overloads that take one, so both paths end in ViewDataBinding.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ornach.magicicon.IconButton;
import com.ornach.nobobutton.ViewButton;
import com.ornach.richtext.RichEditText;

public abstract class ActivityMultiSessionLoginListBinding extends ViewDataBinding {
  public final ViewButton btnNewAccount;

  public final IconButton btnSearch;

  public final RichEditText editSearch;

  public final RecyclerView recyclerView;

  public final LinearLayout searchView;

  /**
   * Stores the views it is given without checking them. Subclasses find them in the tree first,
   * and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityMultiSessionLoginListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewButton btnNewAccount, IconButton btnSearch,
      RichEditText editSearch, RecyclerView recyclerView, LinearLayout searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewAccount = btnNewAccount;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public static ActivityMultiSessionLoginListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionLoginListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMultiSessionLoginListBinding>inflateInternal(inflater, R.layout.activity_multi_session_login_list, root, attachToRoot, component);
  }

  public static ActivityMultiSessionLoginListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionLoginListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false always gives a tree that is not attached to any view.
    return ViewDataBinding.<ActivityMultiSessionLoginListBinding>inflateInternal(inflater, R.layout.activity_multi_session_login_list, null, false, component);
  }

  public static ActivityMultiSessionLoginListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionLoginListBinding bind(View view, Object component) {
    return (ActivityMultiSessionLoginListBinding)bind(component, view, R.layout.activity_multi_session_login_list);
  }
}

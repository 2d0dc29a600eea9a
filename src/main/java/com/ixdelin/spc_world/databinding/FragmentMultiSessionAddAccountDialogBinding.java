/*
 * Gives typed access to the add-account dialog layout: an add button, two RichEditText fields and
 * two TextInputLayout containers. Callers either inflate
 * R.layout.fragment_multi_session_add_account_dialog or attach to a tree already inflated from it.
 * Each overload without a component argument reads DataBindingUtil's default component and
 * delegates to the overload that takes one, so each path is decided in one place.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdelin.spc_world.R;
import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;

public abstract class FragmentMultiSessionAddAccountDialogBinding extends ViewDataBinding {
  public final NoboButton btnAdd;

  public final RichEditText etPassword;

  public final RichEditText etUsername;

  public final TextInputLayout inputPassword;

  public final TextInputLayout inputUsername;

  /**
   * The two RichEditText arguments share a type, and so do the two TextInputLayout arguments.
   * Swapping etPassword with etUsername, or inputPassword with inputUsername, would still compile,
   * so the parameter order alone fixes which view each field holds.
   */
  protected FragmentMultiSessionAddAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoboButton btnAdd, RichEditText etPassword, RichEditText etUsername,
      TextInputLayout inputPassword, TextInputLayout inputUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
  }

  public static FragmentMultiSessionAddAccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentMultiSessionAddAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_session_add_account_dialog, root, attachToRoot, component);
  }

  public static FragmentMultiSessionAddAccountDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses no parent and attachToRoot false, which gives a detached tree.
    return ViewDataBinding.<FragmentMultiSessionAddAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_session_add_account_dialog, null, false, component);
  }

  public static FragmentMultiSessionAddAccountDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding bind(View view, Object component) {
    return (FragmentMultiSessionAddAccountDialogBinding)bind(component, view, R.layout.fragment_multi_session_add_account_dialog);
  }
}

/*
 * Wraps R.layout.activity_news_view and exposes its single RecyclerView as newsRecyclerView.
 * Static inflate overloads create the layout through ViewDataBinding.inflateInternal, with or
 * without a parent. The bind overloads attach to a view that already exists. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;

public abstract class ActivityNewsViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsRecyclerView;

  /**
   * The recycler is supplied by a subclass that has already found it in the view tree, so the
   * field is never null once built.
   */
  protected ActivityNewsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsRecyclerView = newsRecyclerView;
  }

  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsViewBinding>inflateInternal(inflater, R.layout.activity_news_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached root view that the caller attaches itself.
    return ViewDataBinding.<ActivityNewsViewBinding>inflateInternal(inflater, R.layout.activity_news_view, null, false, component);
  }

  public static ActivityNewsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding to this type, and view must be the root of an
    // activity_news_view layout.
    return (ActivityNewsViewBinding)bind(component, view, R.layout.activity_news_view);
  }
}

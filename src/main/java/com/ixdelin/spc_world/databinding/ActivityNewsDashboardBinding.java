/*
 * Exposes the recycler view, toolbar and image view of R.layout.activity_news_dashboard as typed
 * fields and builds instances from a LayoutInflater or from an existing view. The inflate
 * overloads that take a parent forward it and the attach flag to ViewDataBinding.inflateInternal,
 * while the parentless ones pass null and false. The bind overloads look up the binding for a view
 * that is already inflated. Both routes fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;

public abstract class ActivityNewsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImg;

  /**
   * The three views are assigned in argument order, so a subclass must pass them as recycler,
   * toolbar, image.
   */
  protected ActivityNewsDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, ImageView viewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewImg = viewImg;
  }

  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that every parent-taking path goes through one place that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDashboardBinding>inflateInternal(inflater, R.layout.activity_news_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so its layout parameters come from no container.
    return ViewDataBinding.<ActivityNewsDashboardBinding>inflateInternal(inflater, R.layout.activity_news_dashboard, null, false, component);
  }

  public static ActivityNewsDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_news_dashboard layout, or the result does not match
    // this type.
    return (ActivityNewsDashboardBinding)bind(component, view, R.layout.activity_news_dashboard);
  }
}

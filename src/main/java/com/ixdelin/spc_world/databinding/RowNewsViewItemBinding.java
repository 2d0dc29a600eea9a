/*
 * Typed view holder for one news row, R.layout.row_news_view_item, holding its image, date,
 * details, status and title views. Instances come either from the inflate overloads, which build
 * the row through ViewDataBinding.inflateInternal, or from bind on a row view that already exists.
 * The overloads with no component argument pass DataBindingUtil.getDefaultComponent(). The
 * protected constructor stores the views that a subclass has resolved, and the fields never change
 * afterwards.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdelin.spc_world.R;
import com.ornach.richtext.RichText;

public abstract class RowNewsViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final RichText textStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * Arguments map to fields by position. textStatus is a RichText while the other texts are
   * TextViews, so only that one would be caught by the types if the order were changed.
   */
  protected RowNewsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textDate, TextView textDetails, RichText textStatus,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textDate = textDate;
    this.textDetails = textDetails;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewsViewItemBinding>inflateInternal(inflater, R.layout.row_news_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the row view gets no container layout parameters during inflation.
    return ViewDataBinding.<RowNewsViewItemBinding>inflateInternal(inflater, R.layout.row_news_view_item, null, false, component);
  }

  public static RowNewsViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding to this row type, and view must be the root of a
    // row_news_view_item layout.
    return (RowNewsViewItemBinding)bind(component, view, R.layout.row_news_view_item);
  }
}

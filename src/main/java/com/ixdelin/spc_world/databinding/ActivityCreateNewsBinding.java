/*
 * Holds typed references to the eight views of the news-creation layout,
 * R.layout.activity_create_news, and offers static factories that produce them. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload casts
 * the result of ViewDataBinding.bind for a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The views reach the protected
 * constructor already resolved by a subclass, so every field is set once and never reassigned.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdelin.spc_world.R;
import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;

public abstract class ActivityCreateNewsBinding extends ViewDataBinding {
  @NonNull
  public final NoboButton btnCancel;

  @NonNull
  public final NoboButton btnSubmit;

  @NonNull
  public final RichEditText editDetails;

  @NonNull
  public final RichEditText editTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final Spinner newsSpinnerCategory;

  @NonNull
  public final Spinner newsSpinnerSubCategory;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged and sizes its table of observed
   * fields. A subclass supplies the views positionally, so swapping two arguments of the same
   * type, such as the two spinners, would silently cross the fields.
   */
  protected ActivityCreateNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoboButton btnCancel, NoboButton btnSubmit, RichEditText editDetails,
      RichEditText editTitle, ImageView imageView, CardView layoutImage, Spinner newsSpinnerCategory,
      Spinner newsSpinnerSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editDetails = editDetails;
    this.editTitle = editTitle;
    this.imageView = imageView;
    this.layoutImage = layoutImage;
    this.newsSpinnerCategory = newsSpinnerCategory;
    this.newsSpinnerSubCategory = newsSpinnerSubCategory;
  }

  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateNewsBinding>inflateInternal(inflater, R.layout.activity_create_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must place it in a hierarchy itself.
    return ViewDataBinding.<ActivityCreateNewsBinding>inflateInternal(inflater, R.layout.activity_create_news, null, false, component);
  }

  public static ActivityCreateNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type, so view
    // must be the root of an activity_create_news layout.
    return (ActivityCreateNewsBinding)bind(component, view, R.layout.activity_create_news);
  }
}

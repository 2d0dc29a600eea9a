/*
 * Fills the @BindView fields of AboutUsFragment from a root view and clears them again on unbind.
 * Each id is looked up as a required view of the declared type, and the same five fields are
 * nulled in unbind.
 */
package com.ixdelin.spc_world.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it doubles as the flag that bindings are
   * still in place.
   */
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.textViewVersionName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_VersionName, "field 'textViewVersionName'", TextView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AboutUS_ArtificialLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyDescription = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyDescription, "field 'textViewCompanyDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are not held after unbinding.
    target.textViewVersionName = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyDescription = null;
    target.recyclerView = null;
  }
}

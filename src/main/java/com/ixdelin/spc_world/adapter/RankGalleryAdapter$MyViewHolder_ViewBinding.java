/*
 * Connects the three TextView fields of RankGalleryAdapter.MyViewHolder to views in a row: a
 * serial number, a rank name and a member count. ButterKnife.bind in the holder's constructor
 * reaches this class by the holder's binary name, and unbind sets the fields back to null.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class RankGalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankGalleryAdapter.MyViewHolder target;

  @UiThread
  public RankGalleryAdapter$MyViewHolder_ViewBinding(RankGalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not a TextView; the quoted name identifies
    // the field.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_SLNo, "field 'textViewSLNo'", TextView.class);
    target.textViewGenName = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_GenerationName, "field 'textViewGenName'", TextView.class);
    target.textViewPerson = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_Person, "field 'textViewPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    RankGalleryAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSLNo = null;
    target.textViewGenName = null;
    target.textViewPerson = null;
  }
}

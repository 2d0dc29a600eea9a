/*
 * Connects the five view fields of ProfessionDetailsAdapter.MyViewHolder to views inside one
 * inflated row, and later releases them. The constructor looks up each view by id and assigns it
 * to its field, and unbind sets the same fields back to null. ButterKnife.bind, called in the
 * holder's constructor, reaches this class through the holder's binary name.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfessionDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here means the bindings are
   * already released.
   */
  private ProfessionDetailsAdapter.MyViewHolder target;

  @UiThread
  public ProfessionDetailsAdapter$MyViewHolder_ViewBinding(ProfessionDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // type. The quoted field name appears in that error message.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_name, "field 'textViewUserName'", TextView.class);
    target.textViewUserRank = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_rank, "field 'textViewUserRank'", TextView.class);
    target.AmbassadorImage = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_image, "field 'AmbassadorImage'", CircleImageView.class);
    target.callToAmassador = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_call, "field 'callToAmassador'", ImageView.class);
    target.smsToAmbassador = Utils.findRequiredViewAsType(source, R.id.smsToAmbassador, "field 'smsToAmbassador'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfessionDetailsAdapter.MyViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewUserRank = null;
    target.AmbassadorImage = null;
    target.callToAmassador = null;
    target.smsToAmbassador = null;
  }
}

/*
 * Connects the six view fields of RankDetailsAdapter.MyViewHolder to views in a rank-details row:
 * a serial, a photo, a user name, a full name, a date and a Facebook icon. The constructor assigns
 * the fields by id, and unbind clears them. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's binary name.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class RankDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankDetailsAdapter.MyViewHolder target;

  @UiThread
  public RankDetailsAdapter$MyViewHolder_ViewBinding(RankDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type than
    // the field.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.rankDetailsSL, "field 'textViewSL'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.rankDetailsImage, "field 'userImage'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.rankDetailsUser, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.rankDetailsName, "field 'textViewFullName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.rankDetailsDate, "field 'textViewDate'", TextView.class);
    target.rankFb = Utils.findRequiredViewAsType(source, R.id.rankFb, "field 'rankFb'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankDetailsAdapter.MyViewHolder target = this.target;
    // Clearing the target first means any later unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.userImage = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewDate = null;
    target.rankFb = null;
  }
}

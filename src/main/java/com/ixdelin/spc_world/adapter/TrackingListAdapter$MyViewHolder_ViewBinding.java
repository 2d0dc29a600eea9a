/*
 * Connects a tracking-list holder's user-name and date text views and its image view to the views
 * with matching ids, and clears those three fields on unbind. The constructor must run before
 * unbind, and unbind can run only once.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class TrackingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrackingListAdapter.MyViewHolder target;

  public TrackingListAdapter$MyViewHolder_ViewBinding(TrackingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.trackListUserName, "field 'textViewUserName'", TextView.class);
    target.trackListDate = Utils.findRequiredViewAsType(source, R.id.trackListDate, "field 'trackListDate'", TextView.class);
    // Looked up as an ImageView, so a view of another type at this id fails when the binding is
    // made.
    target.trackListUserImage = Utils.findRequiredViewAsType(source, R.id.trackListUserImage, "field 'trackListUserImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.trackListDate = null;
    target.trackListUserImage = null;
  }
}

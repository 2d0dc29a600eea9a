/*
 * Connects the four TextView fields of PurchaseListAdapter.MyViewHolder to views in a
 * purchase-list row, and later releases them. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's binary name. unbind sets the fields back to null.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class PurchaseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseListAdapter.MyViewHolder target;

  @UiThread
  public PurchaseListAdapter$MyViewHolder_ViewBinding(PurchaseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not a TextView. The quoted field
    // name goes into the message.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_SL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Date, "field 'textViewDate'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Point, "field 'textViewPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewPoint = null;
    target.textViewAmount = null;
  }
}

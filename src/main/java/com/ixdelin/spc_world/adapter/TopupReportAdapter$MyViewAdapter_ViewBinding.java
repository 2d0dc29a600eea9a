/*
 * Connects the five text fields of a top-up report holder to the views with matching ids in the
 * row layout, and clears them on unbind. The constructor stores the holder and looks up the
 * serial, amount, mobile, status and date views once. Unbind nulls those fields and its own
 * reference.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class TopupReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private TopupReportAdapter.MyViewAdapter target;

  public TopupReportAdapter$MyViewAdapter_ViewBinding(TopupReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Throws if the id is not in the inflated view or the view is not a TextView, and names the
    // field in the message.
    target.topupReportSL = Utils.findRequiredViewAsType(source, R.id.topupReportSL, "field 'topupReportSL'", TextView.class);
    target.topupReportAmount = Utils.findRequiredViewAsType(source, R.id.topupReportAmount, "field 'topupReportAmount'", TextView.class);
    target.topupReportMobile = Utils.findRequiredViewAsType(source, R.id.topupReportMobile, "field 'topupReportMobile'", TextView.class);
    target.topupReportStatus = Utils.findRequiredViewAsType(source, R.id.topupReportStatus, "field 'topupReportStatus'", TextView.class);
    target.topupReportDate = Utils.findRequiredViewAsType(source, R.id.topupReportDate, "field 'topupReportDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupReportAdapter.MyViewAdapter target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupReportSL = null;
    target.topupReportAmount = null;
    target.topupReportMobile = null;
    target.topupReportStatus = null;
    target.topupReportDate = null;
  }
}

/*
 * Binds the five TextViews of a TrainingReportAdapter.MyViewHolder to views found by ID inside a
 * row, and clears them again on unbind. The constructor looks up each view in the given source
 * view and stores it directly into the holder's fields. unbind nulls those fields and the stored
 * target, so it can succeed only once per binding.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class TrainingReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrainingReportAdapter.MyViewHolder target;

  @UiThread
  public TrainingReportAdapter$MyViewHolder_ViewBinding(TrainingReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view is not a
    // TextView, so the row layout must contain all five.
    target.trainingReportSL = Utils.findRequiredViewAsType(source, R.id.trainingReportSL, "field 'trainingReportSL'", TextView.class);
    target.trainingReportTitle = Utils.findRequiredViewAsType(source, R.id.trainingReportTitle, "field 'trainingReportTitle'", TextView.class);
    target.trainingReportUser = Utils.findRequiredViewAsType(source, R.id.trainingReportUser, "field 'trainingReportUser'", TextView.class);
    target.trainingReportCost = Utils.findRequiredViewAsType(source, R.id.trainingReportCost, "field 'trainingReportCost'", TextView.class);
    target.trainingReportDate = Utils.findRequiredViewAsType(source, R.id.trainingReportDate, "field 'trainingReportDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingReportAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingReportSL = null;
    target.trainingReportTitle = null;
    target.trainingReportUser = null;
    target.trainingReportCost = null;
    target.trainingReportDate = null;
  }
}

/*
 * Connects the five text views of a matching-report row to the fields of
 * MatchingReportListAdapter.ViewHolder, and disconnects them later. The constructor looks up each
 * view by id in the given row and casts it. unbind clears those fields so the holder no longer
 * keeps the views. Each instance binds once and can be unbound once, in that order.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class MatchingReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchingReportListAdapter.ViewHolder target;

  @UiThread
  public MatchingReportListAdapter$ViewHolder_ViewBinding(MatchingReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingSL, "field 'textViewSL'", TextView.class);
    target.textViewMatch = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingMatch, "field 'textViewMatch'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingDate, "field 'textViewDate'", TextView.class);
    target.textViewMatchingTK = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingPerMatchingTK, "field 'textViewMatchingTK'", TextView.class);
    target.textViewTotalAmo = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingTotalAmountTk, "field 'textViewTotalAmo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingReportListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewMatch = null;
    target.textViewDate = null;
    target.textViewMatchingTK = null;
    target.textViewTotalAmo = null;
  }
}

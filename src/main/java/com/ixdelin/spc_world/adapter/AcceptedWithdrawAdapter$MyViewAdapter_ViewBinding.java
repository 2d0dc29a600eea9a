/*
 * Binds the seven TextViews of an AcceptedWithdrawAdapter.MyViewAdapter row to their fields by id,
 * and clears them again on unbind. The constructor looks up each id in the given row view, checks
 * its type and keeps the holder as target. unbind nulls every field and the target, so it can
 * succeed only once per binding.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
    private AcceptedWithdrawAdapter.MyViewAdapter target;

    public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter myViewAdapter, View view) {
        this.target = myViewAdapter;
        // findRequiredViewAsType fails if the id is missing from the row view or the view is not a
        // TextView; the quoted field name is used in that error.
        myViewAdapter.acceptWithdrawSl = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
        myViewAdapter.acceptWithdrawName = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
        myViewAdapter.acceptWithdrawAmount = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
        myViewAdapter.acceptWithdrawStatus = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
        myViewAdapter.acceptWithdrawMethod = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
        myViewAdapter.acceptWithdrawDate = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
        myViewAdapter.acceptWithdrawAcc = Utils.findRequiredViewAsType(view, R.id.acceptWithdrawAcc, "field 'acceptWithdrawAcc'", TextView.class);
    }

    @Override
    public void unbind() {
        AcceptedWithdrawAdapter.MyViewAdapter myViewAdapter = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException instead of doing nothing.
        if (myViewAdapter != null) {
            this.target = null;
            myViewAdapter.acceptWithdrawSl = null;
            myViewAdapter.acceptWithdrawName = null;
            myViewAdapter.acceptWithdrawAmount = null;
            myViewAdapter.acceptWithdrawStatus = null;
            myViewAdapter.acceptWithdrawMethod = null;
            myViewAdapter.acceptWithdrawDate = null;
            myViewAdapter.acceptWithdrawAcc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

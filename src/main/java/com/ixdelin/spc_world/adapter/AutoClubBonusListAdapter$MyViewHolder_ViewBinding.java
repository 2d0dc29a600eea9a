/*
 * Binds the serial, date and amount TextViews of an AutoClubBonusListAdapter.MyViewHolder by id,
 * and clears them on unbind. Each lookup fails at construction if its id is missing or the view is
 * not a TextView. unbind nulls the three fields and the target, so calling it again throws
 * IllegalStateException.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AutoClubBonusListAdapter.MyViewHolder target;

    public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(AutoClubBonusListAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.textViewSL = Utils.findRequiredViewAsType(view, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
        myViewHolder.textViewDate = Utils.findRequiredViewAsType(view, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
        myViewHolder.textViewAmount = Utils.findRequiredViewAsType(view, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        AutoClubBonusListAdapter.MyViewHolder myViewHolder = this.target;
        // A null target marks a binding that has already been cleared.
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.textViewSL = null;
            myViewHolder.textViewDate = null;
            myViewHolder.textViewAmount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

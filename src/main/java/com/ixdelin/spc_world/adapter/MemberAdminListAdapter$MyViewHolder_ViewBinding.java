/*
 * Connects two image views and three text views of a member-admin row to the fields of
 * MemberAdminListAdapter.MyViewHolder, and clears them again. The constructor finds each view by
 * id in the row and checks its type. unbind sets the fields to null so the holder drops its view
 * references. Each instance binds once and can be unbound once.
 */
package com.ixdelin.spc_world.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  @UiThread
  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view has another type; the quoted
    // field name is used in that message.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.callForHelp = Utils.findRequiredViewAsType(source, R.id.callForHelp, "field 'callForHelp'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.callForHelp = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}

/*
 * Connects MemberAdminListActivity's search field and list to their views by id, and sets both
 * back to null on unbind.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class MemberAdminListActivity_ViewBinding implements Unbinder {
  private MemberAdminListActivity target;

  public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target) {
    // Uses the activity window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
    // Fails with an error naming the field if the id is missing or is not a RecyclerView.
    target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberAdminListActivity target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.recyclerViewMemberAdminList = null;
  }
}

/*
 * Connects AdminListFragment's search box and list to the views in its inflated layout by id, and
 * clears them again in unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package com.ixdelin.spc_world.fragments.members;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class AdminListFragment_ViewBinding implements Unbinder {
  private AdminListFragment target;

  public AdminListFragment_ViewBinding(AdminListFragment target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
    target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdminListFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.recyclerViewMemberAdminList = null;
  }
}

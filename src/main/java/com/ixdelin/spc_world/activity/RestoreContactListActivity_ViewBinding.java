/*
 * Binds RestoreContactListActivity's list view and add-all button by view id, and clears them
 * again on unbind.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class RestoreContactListActivity_ViewBinding implements Unbinder {
  private RestoreContactListActivity target;

  /**
   * Uses the window's decor view as the root, so both views must be in the activity's content.
   */
  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type, naming the field in the
    // message.
    target.recyclerViewRestoreList = Utils.findRequiredViewAsType(source, R.id.rv_restoreContactList, "field 'recyclerViewRestoreList'", RecyclerView.class);
    target.buttonAddAlll = Utils.findRequiredViewAsType(source, R.id.btn_restoreContactList_AddAll, "field 'buttonAddAlll'", Button.class);
  }

  @Override
  public void unbind() {
    RestoreContactListActivity target = this.target;
    // A second unbind is an error, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRestoreList = null;
    target.buttonAddAlll = null;
  }
}

/*
 * Binds the seven annotated views of SearchDetailsActivity by id and clears them on unbind. The
 * one-argument constructor roots the lookup at the window's decor view, and the two-argument one
 * at any given view. unbind may run only once.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.spc_world.R;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another type, with the
   * field name in the message, so a layout missing any of these views fails at bind time rather
   * than on first use.
   */
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    target.userImage_iv = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'userImage_iv'", ImageView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.search_details_userID, "field 'textViewUserId'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.search_details_user, "field 'textViewUser'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_details_userName, "field 'textViewUserName'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.search_details_Rank, "field 'textViewRank'", TextView.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.search_details_MobileNumber, "field 'textViewMobileNumber'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SearchDetailsActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null instead of the old views.
    target.userImage_iv = null;
    target.textViewUserId = null;
    target.textViewUser = null;
    target.textViewUserName = null;
    target.textViewRank = null;
    target.textViewMobileNumber = null;
    target.fab = null;
  }
}

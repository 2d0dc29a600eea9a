/*
 * Connects MailDetailsActivity's four text fields to the views with matching ids, and sets them
 * back to null on unbind.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class MailDetailsActivity_ViewBinding implements Unbinder {
  private MailDetailsActivity target;

  public MailDetailsActivity_ViewBinding(MailDetailsActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MailDetailsActivity_ViewBinding(MailDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or is not a
    // TextView.
    target.textViewFrom_h = Utils.findRequiredViewAsType(source, R.id.from_h, "field 'textViewFrom_h'", TextView.class);
    target.textViewMsgFrom = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageFrom, "field 'textViewMsgFrom'", TextView.class);
    target.textViewMsgSubject = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageSubject, "field 'textViewMsgSubject'", TextView.class);
    target.textViewMsgBody = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageBody, "field 'textViewMsgBody'", TextView.class);
  }

  @Override
  public void unbind() {
    MailDetailsActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFrom_h = null;
    target.textViewMsgFrom = null;
    target.textViewMsgSubject = null;
    target.textViewMsgBody = null;
  }
}

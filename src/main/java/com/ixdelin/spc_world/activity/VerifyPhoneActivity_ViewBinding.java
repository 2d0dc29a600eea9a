/*
 * Binds three views of VerifyPhoneActivity, found by id in a source view, into its fields, and
 * clears them in unbind. The one-argument constructor uses the window's decor view as that source,
 * and findRequiredViewAsType fails if a view is missing or of the wrong type. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
    this.target = target;

    target.buttonReCallFB = Utils.findRequiredViewAsType(source, R.id.btn_FBSMSVerify, "field 'buttonReCallFB'", Button.class);
    target.emailNotice = Utils.findRequiredViewAsType(source, R.id.emailNotice, "field 'emailNotice'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // target is set to null by the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReCallFB = null;
    target.emailNotice = null;
    target.verifyCodeEt = null;
  }
}

/*
 * Connects LoginActivity's six view fields to the views with matching ids when constructed, and
 * sets them back to null on unbind.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;
import com.ornach.magicicon.IconButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id has to exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // labels the error raised if the view is absent or of another type.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_login_userPassword, "field 'editTextUserPassword'", EditText.class);
    target.textViewGoForgotPass = Utils.findRequiredViewAsType(source, R.id.txt_login_forgotPass, "field 'textViewGoForgotPass'", TextView.class);
    target.buttonLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_loginUser, "field 'buttonLoginUser'", Button.class);
    target.aboutCompany = Utils.findRequiredViewAsType(source, R.id.companyText, "field 'aboutCompany'", TextView.class);
    target.btnMultiSession = Utils.findRequiredViewAsType(source, R.id.btn_multi_session, "field 'btnMultiSession'", IconButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextUserPassword = null;
    target.textViewGoForgotPass = null;
    target.buttonLoginUser = null;
    target.aboutCompany = null;
    target.btnMultiSession = null;
  }
}

/*
 * Connects ProfileEditActivity's view fields to the views in its layout, and releases them again.
 * The one-argument constructor looks the views up in the activity window's decor view. The
 * two-argument constructor takes any root view and assigns each field from the view with the
 * matching id, checked against the expected type. unbind sets every bound field, and the held
 * target, to null, so it can run only once per binding.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ProfileEditActivity target;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or the view has a different type. All fifteen ids must therefore exist in the layout.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_Profile_Name, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Profile_PhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextBirthDate = Utils.findRequiredViewAsType(source, R.id.et_Profile_BirthDate, "field 'editTextBirthDate'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_Profile_Address, "field 'editTextAddress'", EditText.class);
    target.spnrProfessionsProfile = Utils.findRequiredViewAsType(source, R.id.spnrProfessionsProfile, "field 'spnrProfessionsProfile'", Spinner.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Profile_NID, "field 'editTextNID'", EditText.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_FatherName, "field 'editTextFatherName'", EditText.class);
    target.edittextMotherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_MotherName, "field 'edittextMotherName'", EditText.class);
    target.spnrBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnrBloodGroup, "field 'spnrBloodGroup'", Spinner.class);
    target.edittextFb = Utils.findRequiredViewAsType(source, R.id.et_Profile_Fb, "field 'edittextFb'", EditText.class);
    target.edittextNominee = Utils.findRequiredViewAsType(source, R.id.et_Profile_nominee, "field 'edittextNominee'", EditText.class);
    target.buttonUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_UpdateInfo, "field 'buttonUpdateInfo'", Button.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_More, "field 'buttonMore'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this object no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the activity object lives on;
    // code must not use these fields after unbind.
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.editTextBirthDate = null;
    target.editTextAddress = null;
    target.spnrProfessionsProfile = null;
    target.editTextNID = null;
    target.editTextFatherName = null;
    target.edittextMotherName = null;
    target.spnrBloodGroup = null;
    target.edittextFb = null;
    target.edittextNominee = null;
    target.buttonUpdateInfo = null;
    target.buttonMore = null;
    target.profileImage = null;
    target.uploadImage = null;
  }
}

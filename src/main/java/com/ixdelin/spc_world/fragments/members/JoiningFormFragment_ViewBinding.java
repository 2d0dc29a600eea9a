/*
 * Connects the views of the joining form layout to fields of a JoiningFormFragment and later
 * releases them. The constructor looks up each id in the given root view, checks the view's type
 * and writes it directly into the fragment's field. For that to work, those fields must be
 * accessible from this package, and the layout must contain every listed id with a matching widget
 * type. unbind nulls the same fields and drops the fragment reference, and it may run only once
 * per instance.
 */
package com.ixdelin.spc_world.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so unbind is the single call a holder makes to release the bound views.
 */
public class JoiningFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private JoiningFormFragment target;

  /**
   * source must be the inflated form root. Each lookup throws an IllegalStateException, whose
   * message includes the quoted field description, when the id is missing or the view has another
   * type, so a layout change that drops or retypes a view fails here at bind time.
   */
  public JoiningFormFragment_ViewBinding(JoiningFormFragment target, View source) {
    this.target = target;

    // Username input and its suggestion text view.
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.et_Join_User, "field 'editTextUser'", EditText.class);
    target.textViewJoinSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_UserSuggest, "field 'textViewJoinSuggest'", TextView.class);
    // Email, full name and phone number inputs.
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.et_Join_UserEmail, "field 'editTextUserEmail'", EditText.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.et_Join_UserFullName, "field 'editTextFullName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    // Spinners for gender and agent, then the address chain from country down to union, in that
    // order.
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spnr_Join_userGender, "field 'spinnerGender'", Spinner.class);
    target.spinnerAgent = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Agent, "field 'spinnerAgent'", Spinner.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Country, "field 'spinnerCountry'", Spinner.class);
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_Join_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Thana, "field 'spinnerThana'", Spinner.class);
    target.spinnerUnion = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Union, "field 'spinnerUnion'", Spinner.class);
    // NID input, referral id with its suggestion text, product list spinner, placement user id
    // with its suggestion text, and the placement hand spinner.
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNID, "field 'editTextNID'", EditText.class);
    target.editTextRefferalID = Utils.findRequiredViewAsType(source, R.id.et_Join_RefferalID, "field 'editTextRefferalID'", EditText.class);
    target.textViewRefferalIDSugg = Utils.findRequiredViewAsType(source, R.id.tv_Join_RefferalIDSuggest, "field 'textViewRefferalIDSugg'", TextView.class);
    target.spinnerProductList = Utils.findRequiredViewAsType(source, R.id.spnr_Join_ProductList, "field 'spinnerProductList'", Spinner.class);
    target.editTextPlacementUserID = Utils.findRequiredViewAsType(source, R.id.et_Join_PlacementUserID, "field 'editTextPlacementUserID'", EditText.class);
    target.textViewPlacementSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_PlacementUserSuggest, "field 'textViewPlacementSuggest'", TextView.class);
    target.spinnerPlacementHand = Utils.findRequiredViewAsType(source, R.id.spnr_Join_PlacementHand, "field 'spinnerPlacementHand'", Spinner.class);
    // Password and repeat-password inputs, the submit button and the cash radio option.
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPassword, "field 'editTextUserPassword'", EditText.class);
    target.editTextRepassword = Utils.findRequiredViewAsType(source, R.id.et_Join_RePassword, "field 'editTextRepassword'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Join_Submit, "field 'buttonSubmit'", Button.class);
    target.radioCash = Utils.findRequiredViewAsType(source, R.id.radioCash, "field 'radioCash'", RadioButton.class);
    // One LinearLayout per spinner, nine in all, bound in the same order as the spinners above.
    target.linearLayoutGender = Utils.findRequiredViewAsType(source, R.id.lnr_Join_userGender, "field 'linearLayoutGender'", LinearLayout.class);
    target.linearLayoutAgent = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Agent, "field 'linearLayoutAgent'", LinearLayout.class);
    target.linearLayoutCountry = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Country, "field 'linearLayoutCountry'", LinearLayout.class);
    target.linearLayoutDivision = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Division, "field 'linearLayoutDivision'", LinearLayout.class);
    target.linearLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.lnr_Join_District, "field 'linearLayoutDistrict'", LinearLayout.class);
    target.linearLayoutThana = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Thana, "field 'linearLayoutThana'", LinearLayout.class);
    target.linearLayoutUnion = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Union, "field 'linearLayoutUnion'", LinearLayout.class);
    target.linearLayoutProductList = Utils.findRequiredViewAsType(source, R.id.lnr_Join_ProductList, "field 'linearLayoutProductList'", LinearLayout.class);
    target.linearLayoutPlacementHand = Utils.findRequiredViewAsType(source, R.id.lnr_Join_PlacementHand, "field 'linearLayoutPlacementHand'", LinearLayout.class);
    // Image picking: the choose button, the upload-button section, the image section and the round
    // profile image view.
    target.buttonChoseImage = Utils.findRequiredViewAsType(source, R.id.chose_image, "field 'buttonChoseImage'", Button.class);
    target.linearLayoutImageUploadSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageUploadBtnSection, "field 'linearLayoutImageUploadSection'", LinearLayout.class);
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_newProfile_image, "field 'profileImage'", CircleImageView.class);
    // One FrameLayout per text input, nine in all, in the same order as the inputs above: user,
    // email, full name, phone, NID, referral id, placement user id, password and repeat.
    target.frameLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_Join_User, "field 'frameLayoutUser'", FrameLayout.class);
    target.frameLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserEmail, "field 'frameLayoutUserEmail'", FrameLayout.class);
    target.frameLayoutFullName = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserFullName, "field 'frameLayoutFullName'", FrameLayout.class);
    target.frameLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPhoneNumber, "field 'frameLayoutPhoneNumber'", FrameLayout.class);
    target.frameLayoutNID = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserNID, "field 'frameLayoutNID'", FrameLayout.class);
    target.frameLayoutRefferalID = Utils.findRequiredViewAsType(source, R.id.fl_Join_RefferalID, "field 'frameLayoutRefferalID'", FrameLayout.class);
    target.frameLayoutPlacementUserID = Utils.findRequiredViewAsType(source, R.id.fl_Join_PlacementUserID, "field 'frameLayoutPlacementUserID'", FrameLayout.class);
    target.frameLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPassword, "field 'frameLayoutUserPassword'", FrameLayout.class);
    target.frameLayoutRepassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_RePassword, "field 'frameLayoutRepassword'", FrameLayout.class);
    // Terms checkbox and the terms text view beside it.
    target.checkBoxTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.ckbox_TermsAndCondition, "field 'checkBoxTermsAndCondition'", CheckBox.class);
    target.textViewShowTermsPopup = Utils.findRequiredViewAsType(source, R.id.txt_TermsAndCondition_Popup, "field 'textViewShowTermsPopup'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the binder can drop its own reference before clearing the
    // fragment's fields.
    JoiningFormFragment target = this.target;
    // A second call finds null and throws, so unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment holds no views
    // once its view is gone; a field added to the constructor needs a matching line here.
    target.editTextUser = null;
    target.textViewJoinSuggest = null;
    target.editTextUserEmail = null;
    target.editTextFullName = null;
    target.editTextPhoneNumber = null;
    target.spinnerGender = null;
    target.spinnerAgent = null;
    target.spinnerCountry = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
    target.spinnerUnion = null;
    target.editTextNID = null;
    target.editTextRefferalID = null;
    target.textViewRefferalIDSugg = null;
    target.spinnerProductList = null;
    target.editTextPlacementUserID = null;
    target.textViewPlacementSuggest = null;
    target.spinnerPlacementHand = null;
    target.editTextUserPassword = null;
    target.editTextRepassword = null;
    target.buttonSubmit = null;
    target.radioCash = null;
    target.linearLayoutGender = null;
    target.linearLayoutAgent = null;
    target.linearLayoutCountry = null;
    target.linearLayoutDivision = null;
    target.linearLayoutDistrict = null;
    target.linearLayoutThana = null;
    target.linearLayoutUnion = null;
    target.linearLayoutProductList = null;
    target.linearLayoutPlacementHand = null;
    target.buttonChoseImage = null;
    target.linearLayoutImageUploadSection = null;
    target.linearLayoutImageSection = null;
    target.profileImage = null;
    target.frameLayoutUser = null;
    target.frameLayoutUserEmail = null;
    target.frameLayoutFullName = null;
    target.frameLayoutPhoneNumber = null;
    target.frameLayoutNID = null;
    target.frameLayoutRefferalID = null;
    target.frameLayoutPlacementUserID = null;
    target.frameLayoutUserPassword = null;
    target.frameLayoutRepassword = null;
    target.checkBoxTermsAndCondition = null;
    target.textViewShowTermsPopup = null;
  }
}

/*
 * Connects the views of the point-convert withdraw form to the fields of
 * PointConvertPartThreeFragment, and clears them again. The constructor looks up each id under the
 * given root view and casts it to the field's type. Utils.findRequiredViewAsType throws when an id
 * is absent or has another type, so the layout must contain every id listed here. unbind nulls
 * every field and the binding's own reference to the fragment. It works once per binding, and a
 * second call throws. After unbind the fragment must not read these fields, because each one is
 * null.
 */
package com.ixdelin.spc_world.activity.part3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class PointConvertPartThreeFragment_ViewBinding implements Unbinder {
  /**
   * This is held only between construction and unbind, and is null afterwards.
   */
  private PointConvertPartThreeFragment target;

  /**
   * source is the root view of the fragment's inflated layout, and each id is searched for beneath
   * it.
   */
  public PointConvertPartThreeFragment_ViewBinding(PointConvertPartThreeFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails. It does not
    // affect a successful lookup.
    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_Balance, "field 'textViewCurrentBalance'", TextView.class);
    target.linearLayoutPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_PaymentModule, "field 'linearLayoutPaymentModule'", LinearLayout.class);
    target.linearLayoutCalculationModule = Utils.findRequiredViewAsType(source, R.id.lnr_CalculationModule, "field 'linearLayoutCalculationModule'", LinearLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Amount, "field 'editTextAmount'", EditText.class);
    target.spinnerPaymentOption = Utils.findRequiredViewAsType(source, R.id.spnr_WithdrawForm_PaymentMtd, "field 'spinnerPaymentOption'", Spinner.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Calculate, "field 'buttonCalculate'", Button.class);
    target.textViewRequestChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestChargeName, "field 'textViewRequestChargeName'", TextView.class);
    target.textViewSystemChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemChargeName, "field 'textViewSystemChargeName'", TextView.class);
    target.textViewRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestMoney, "field 'textViewRequestMoney'", TextView.class);
    target.textViewRequestCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestCharge, "field 'textViewRequestCharge'", TextView.class);
    target.textViewSystemCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemCharge, "field 'textViewSystemCharge'", TextView.class);
    target.textViewNetWithdrawable = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_NetWithdrawAble, "field 'textViewNetWithdrawable'", TextView.class);
    target.withdrawAlertTxt = Utils.findRequiredViewAsType(source, R.id.withdrawAlertTxt, "field 'withdrawAlertTxt'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Cancel, "field 'buttonCancel'", Button.class);
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.et_Withdraw_pass, "field 'passwordET'", EditText.class);
    // Adding or removing a view field means changing both this list and the matching null in
    // unbind.
    target.nidImage = Utils.findRequiredViewAsType(source, R.id.nidImage, "field 'nidImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointConvertPartThreeFragment target = this.target;
    // A null target means unbind already ran. This guard makes a second call fail loudly instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // holds the fragment.
    this.target = null;

    // Nulling the fields stops the fragment from keeping views of a destroyed layout reachable.
    target.textViewCurrentBalance = null;
    target.linearLayoutPaymentModule = null;
    target.linearLayoutCalculationModule = null;
    target.editTextAmount = null;
    target.spinnerPaymentOption = null;
    target.buttonCalculate = null;
    target.textViewRequestChargeName = null;
    target.textViewSystemChargeName = null;
    target.textViewRequestMoney = null;
    target.textViewRequestCharge = null;
    target.textViewSystemCharge = null;
    target.textViewNetWithdrawable = null;
    target.withdrawAlertTxt = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.textViewSendTo = null;
    target.passwordET = null;
    target.nidImage = null;
  }
}

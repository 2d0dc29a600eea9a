/*
 * Connects the fragment's annotated view fields to views in its inflated layout. The constructor
 * looks up each view by id and assigns it, and unbind clears the fields again.
 */
package com.ixdelin.spc_world.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class EarntoCwalletTransferFragment_ViewBinding implements Unbinder {
  private EarntoCwalletTransferFragment target;

  public EarntoCwalletTransferFragment_ViewBinding(EarntoCwalletTransferFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted field name goes into that message.
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WonFundTransfer_Amount, "field 'editTextAmount'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_WonFundTransfer_Submit, "field 'buttonSubmit'", Button.class);
    target.ownFundBalance = Utils.findRequiredViewAsType(source, R.id.ownFundBalance, "field 'ownFundBalance'", TextView.class);
    target.ownFundTitle = Utils.findRequiredViewAsType(source, R.id.ownFundTitle, "field 'ownFundTitle'", TextView.class);
    target.registration_chk = Utils.findRequiredViewAsType(source, R.id.chk_registration, "field 'registration_chk'", CheckBox.class);
    target.purchase_chk = Utils.findRequiredViewAsType(source, R.id.chk_purchase, "field 'purchase_chk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EarntoCwalletTransferFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAmount = null;
    target.buttonSubmit = null;
    target.ownFundBalance = null;
    target.ownFundTitle = null;
    target.registration_chk = null;
    target.purchase_chk = null;
  }
}

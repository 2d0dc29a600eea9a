/*
 * Binds the report-menu widgets of MemberReportsActivity: 18 card views, 18 plain views and 18
 * text views. Each widget is looked up by resource id under a source view and written straight
 * into the activity's fields. The constructors must run before the activity touches any of these
 * fields. unbind() later sets all 54 fields back to null and detaches this binder from the
 * activity, so it can be called only once.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class MemberReportsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. Null here means the bindings were already
   * cleared, and unbind() checks for that.
   */
  private MemberReportsActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content. It must be called after the activity has set its content view, or the required
   * lookups find nothing.
   */
  public MemberReportsActivity_ViewBinding(MemberReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each required lookup fails with an exception if its id is
   * missing under source. The quoted "field '…'" text is only the description that appears in that
   * error, so it should match the field name when a field is renamed.
   */
  public MemberReportsActivity_ViewBinding(MemberReportsActivity target, View source) {
    this.target = target;

    // Card views are fetched with a type check as CardView. A layout that puts another widget type
    // under one of these ids fails here rather than later with a cast error.
    target.cardViewTree = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Tree, "field 'cardViewTree'", CardView.class);
    target.cardViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_TeamInfo, "field 'cardViewTeamInfo'", CardView.class);
    // The field is spelled cardViewIncomeBalace while its id ends in IncomeBalance. Renaming
    // either one means changing this line and the matching line in unbind().
    target.cardViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_IncomeBalance, "field 'cardViewIncomeBalace'", CardView.class);
    target.cardViewGeneration = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Generation, "field 'cardViewGeneration'", CardView.class);
    target.cardViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_WithdrawReport, "field 'cardViewWithdrawReport'", CardView.class);
    target.cardViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransferReport, "field 'cardViewFundTransferReport'", CardView.class);
    target.cardViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MatchingReport, "field 'cardViewMatchingReport'", CardView.class);
    target.cardViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseCommission, "field 'cardViewPurchaseCommission'", CardView.class);
    target.cardViewAutoClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AutoClub, "field 'cardViewAutoClub'", CardView.class);
    target.cardViewProductList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductList, "field 'cardViewProductList'", CardView.class);
    target.cardViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseReport, "field 'cardViewPurchaseReport'", CardView.class);
    target.cardViewStockReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_StockReport, "field 'cardViewStockReport'", CardView.class);
    // The id suffix AgentComm differs from the field name cardViewAgentCommission. The text and
    // view ids for the same entry use AgentCommission, so the three ids for one menu entry are not
    // all built from one stem.
    target.cardViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentComm, "field 'cardViewAgentCommission'", CardView.class);
    target.cardViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdrawReport'", CardView.class);
    target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
    target.cardViewPIPClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PipClub, "field 'cardViewPIPClub'", CardView.class);
    target.cardViewAdminList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AdminList, "field 'cardViewAdminList'", CardView.class);
    target.cardViewGameReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_GameReport, "field 'cardViewGameReport'", CardView.class);
    // Plain views need no type check, so any View under these ids is accepted. These lines use
    // findRequiredView without a class argument for that reason.
    target.viewTree = Utils.findRequiredView(source, R.id.view_MemberForm_Tree, "field 'viewTree'");
    target.viewTeamInfo = Utils.findRequiredView(source, R.id.view_MemberForm_TeamInfo, "field 'viewTeamInfo'");
    target.viewIncomeBalance = Utils.findRequiredView(source, R.id.view_MemberForm_IncomeBalance, "field 'viewIncomeBalance'");
    target.viewGeneration = Utils.findRequiredView(source, R.id.view_MemberForm_Generation, "field 'viewGeneration'");
    target.viewWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_WithdrawReport, "field 'viewWithdrawReport'");
    target.viewFundTransferReport = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransferReport, "field 'viewFundTransferReport'");
    target.viewMatchingReport = Utils.findRequiredView(source, R.id.view_MemberForm_MatchingReport, "field 'viewMatchingReport'");
    target.viewPurchaseCommission = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseCommission, "field 'viewPurchaseCommission'");
    target.viewAutoClub = Utils.findRequiredView(source, R.id.view_MemberForm_AutoClub, "field 'viewAutoClub'");
    target.viewProductList = Utils.findRequiredView(source, R.id.view_MemberForm_ProductList, "field 'viewProductList'");
    target.viewPurchaseReport = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseReport, "field 'viewPurchaseReport'");
    target.viewStockReport = Utils.findRequiredView(source, R.id.view_MemberForm_StockReport, "field 'viewStockReport'");
    target.viewAgentCommission = Utils.findRequiredView(source, R.id.view_MemberForm_AgentCommission, "field 'viewAgentCommission'");
    // The view and text ids for this entry end in AgentWithdrawRepo, but the fields end in
    // AgentWithdrawReport. Searches by field name will not find these ids.
    target.viewAgentWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdrawRepo, "field 'viewAgentWithdrawReport'");
    target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
    target.viewPipClub = Utils.findRequiredView(source, R.id.view_MemberForm_PipClub, "field 'viewPipClub'");
    target.viewAdminList = Utils.findRequiredView(source, R.id.view_MemberForm_AdminList, "field 'viewAdminList'");
    target.viewGameReport = Utils.findRequiredView(source, R.id.view_MemberForm_GameReport, "field 'viewGameReport'");
    // Text views are type-checked as TextView. This completes the third group of 18, one per
    // report entry, in the same order as the card and plain-view groups.
    target.textViewTree = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Tree, "field 'textViewTree'", TextView.class);
    target.textViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_TeamInfo, "field 'textViewTeamInfo'", TextView.class);
    target.textViewIncomeBalance = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_IncomeBalance, "field 'textViewIncomeBalance'", TextView.class);
    target.textViewGeneration = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Generation, "field 'textViewGeneration'", TextView.class);
    target.textViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_WithdrawReport, "field 'textViewWithdrawReport'", TextView.class);
    target.textViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransferReport, "field 'textViewFundTransferReport'", TextView.class);
    target.textViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MatchingReport, "field 'textViewMatchingReport'", TextView.class);
    target.textViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseCommission, "field 'textViewPurchaseCommission'", TextView.class);
    target.textViewAutoClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AutoClub, "field 'textViewAutoClub'", TextView.class);
    target.textViewProductList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductList, "field 'textViewProductList'", TextView.class);
    target.textViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseReport, "field 'textViewPurchaseReport'", TextView.class);
    target.textViewStockReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_StockReport, "field 'textViewStockReport'", TextView.class);
    target.textViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentCommission, "field 'textViewAgentCommission'", TextView.class);
    target.textViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdrawRepo, "field 'textViewAgentWithdrawReport'", TextView.class);
    target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
    target.textViewPipClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PipClub, "field 'textViewPipClub'", TextView.class);
    target.textViewAdminList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AdminList, "field 'textViewAdminList'", TextView.class);
    target.textViewGameReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_GameReport, "field 'textViewGameReport'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the checks and nulling below work on one captured
    // reference.
    MemberReportsActivity target = this.target;
    // A second call to unbind() fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's link is dropped before the fields are cleared. This keeps the binder from
    // holding the activity even though the nulling follows.
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views after
    // teardown. Any field added to the constructor needs a matching line here, or it stays set
    // after unbind.
    target.cardViewTree = null;
    target.cardViewTeamInfo = null;
    target.cardViewIncomeBalace = null;
    target.cardViewGeneration = null;
    target.cardViewWithdrawReport = null;
    target.cardViewFundTransferReport = null;
    target.cardViewMatchingReport = null;
    target.cardViewPurchaseCommission = null;
    target.cardViewAutoClub = null;
    target.cardViewProductList = null;
    target.cardViewPurchaseReport = null;
    target.cardViewStockReport = null;
    target.cardViewAgentCommission = null;
    target.cardViewAgentWithdrawReport = null;
    target.cardViewMemberPayment = null;
    target.cardViewPIPClub = null;
    target.cardViewAdminList = null;
    target.cardViewGameReport = null;
    target.viewTree = null;
    target.viewTeamInfo = null;
    target.viewIncomeBalance = null;
    target.viewGeneration = null;
    target.viewWithdrawReport = null;
    target.viewFundTransferReport = null;
    target.viewMatchingReport = null;
    target.viewPurchaseCommission = null;
    target.viewAutoClub = null;
    target.viewProductList = null;
    target.viewPurchaseReport = null;
    target.viewStockReport = null;
    target.viewAgentCommission = null;
    target.viewAgentWithdrawReport = null;
    target.viewMemberPayment = null;
    target.viewPipClub = null;
    target.viewAdminList = null;
    target.viewGameReport = null;
    target.textViewTree = null;
    target.textViewTeamInfo = null;
    target.textViewIncomeBalance = null;
    target.textViewGeneration = null;
    target.textViewWithdrawReport = null;
    target.textViewFundTransferReport = null;
    target.textViewMatchingReport = null;
    target.textViewPurchaseCommission = null;
    target.textViewAutoClub = null;
    target.textViewProductList = null;
    target.textViewPurchaseReport = null;
    target.textViewStockReport = null;
    target.textViewAgentCommission = null;
    target.textViewAgentWithdrawReport = null;
    target.textViewMemberPayment = null;
    target.textViewPipClub = null;
    target.textViewAdminList = null;
    target.textViewGameReport = null;
  }
}

/*
 * Robolectric tests that open the transfer screens from dashboard tiles or directly, drive their
 * forms against a StubServer, and then check the balances and the newest transfer record that the
 * server holds. setUp logs in as member 1001, and some tests log in again as agent 1002 before
 * opening a screen. The shared helpers from WithdrawTest open screens and fill fields, and their
 * waits (built on idleUntil) poll for text or a toast. balances and lastTransfer fold several
 * server fields into one string, so that a single assertEquals checks them all.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.WithdrawTest.click;
import static com.ixdelin.spc_world.WithdrawTest.clickDialog;
import static com.ixdelin.spc_world.WithdrawTest.tile;
import static com.ixdelin.spc_world.WithdrawTest.type;
import static com.ixdelin.spc_world.WithdrawTest.waitFor;
import static com.ixdelin.spc_world.WithdrawTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.CwalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Agent Fund Transfer (41), Own Transfer (30), Transfer Wallet (04), Payment Settings (02) and the C-wallet screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TransferTest {

    /**
     * Stub server returned by TestSupport in setUp; tests read its collections and edit its data
     * directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Every test starts as member 1001, unless it logs in again as someone else before opening
        // a screen.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    /**
     * Reads the money account of the member and formats it as "earn/cwallet" in whole numbers; for
     * example, "7500/3500" means earn 7500 and C-wallet 3500.
     */
    private String balances(String id) {
        JsonObject a = server.find("money_accounts", "member_id", id);
        return a.get("earn").getAsInt() + "/" + a.get("cwallet").getAsInt();
    }

    /**
     * Takes the final element of the transfers list, so it only reflects the transfer the test has
     * just made.
     */
    private String lastTransfer() {
        JsonObject t = server.list("transfers").get(server.list("transfers").size() - 1).getAsJsonObject();
        String out = "";
        // Each of the six keys must be present in the record; each value is followed by '|', so an
        // empty method ends the string with "||".
        for (String key : new String[]{"wallet", "sender_id", "receiver_id", "amount", "charge", "method"}) {
            out += t.get(key).getAsString() + "|";
        }
        return out;
    }

    /**
     * Returns the error text of the TextView, or null when no error is set.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Types the amount, submits and confirms in the popup. */
    private static void earnTransfer(Activity form, String amount) {
        type(form, R.id.et_WonFundTransfer_Amount, amount);
        form.findViewById(R.id.btn_WonFundTransfer_Submit).performClick();
        // Takes the most recent AlertDialog, so the submit click must have opened the confirm
        // popup.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
    }

    @Test
    public void agentFundTransferMovesEarnToCwalletAsTheChosenPoint() throws Exception {
        // Replaces the session from setUp, so the form loads the agent's balances and rules.
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        Activity form = tile("Agent Fund Transfer");
        waitFor(form, "Remaining balance: 8000");
        assertTrue(screen(form).contains("Agent earn balance to C-wallet"));
        type(form, R.id.et_WonFundTransfer_Amount, "50");
        // 50 is below the agent minimum of 100, so the form sets a field error and opens no popup.
        form.findViewById(R.id.btn_WonFundTransfer_Submit).performClick();
        assertEquals("Minimum amount 100", error(form, R.id.et_WonFundTransfer_Amount));
        // Neither the registration point nor the purchase point is checked yet, so the confirm
        // only shows an error toast.
        earnTransfer(form, "500");
        waitToast("Error! Choose registration or purchase point!");
        form.findViewById(R.id.chk_purchase).performClick();
        earnTransfer(form, "500");
        waitToast("500 moved to your C-wallet");
        // Earn 8000 - 500 = 7500, and C-wallet 3000 + 500 = 3500; no charge is taken.
        assertEquals("7500/3500", balances("1002"));
        // Sender and receiver are both 1002; checking the purchase point left "1" in the method
        // field.
        assertEquals("agent_own|1002|1002|500|0|1|", lastTransfer());
    }

    @Test
    public void ownTransferIsItsOwnFormWithoutSendType() throws Exception {
        Activity form = tile("Own Transfer");
        waitFor(form, "Remaining balance: 5000");
        // The member form hides both point checkboxes.
        assertFalse(form.findViewById(R.id.chk_registration).isShown() || form.findViewById(R.id.chk_purchase).isShown());
        type(form, R.id.et_WonFundTransfer_Amount, "20");
        form.findViewById(R.id.btn_WonFundTransfer_Submit).performClick();
        // Members have a lower minimum (50) than agents (100).
        assertEquals("Minimum amount 50", error(form, R.id.et_WonFundTransfer_Amount));
        earnTransfer(form, "100");
        waitToast("100 moved to your C-wallet");
        // Earn 5000 - 100 = 4900, and C-wallet 1500 + 100 = 1600; the method stays empty because
        // no point is chosen.
        assertEquals("4900/1600", balances("1001"));
        assertEquals("own|1001|1001|100|0||", lastTransfer());

        // moved between own wallets: not received, and not in the ledger's totals
        Activity report = tile("Transfer Report");
        waitFor(report, "To: Salma Admin");
        click(report, "Received");
        // The received list must show the other two senders before the test can check that Rahim's
        // own transfer is missing.
        idleUntil(() -> screen(report).contains("From: Karim Agent") && screen(report).contains("From: Salma Admin"));
        assertFalse(screen(report).contains("From: Rahim Uddin"));
        Activity ledger = tile("Ledger");
        idleUntil(() -> screen(ledger).contains("Total income: 1950.00") && screen(ledger).contains("Total expense: 1004.00"));
    }

    /** Opens Transfer Wallet on the C Wallet and finds Salma. */
    private Activity walletForm() throws Exception {
        Activity form = tile("Transfer Wallet");
        // The wallet spinner fills asynchronously, so the test waits for all 3 entries before
        // selecting.
        Spinner wallet = form.findViewById(R.id.spnr_walletTransfer_method);
        idleUntil(() -> wallet.getCount() == 3);
        // Index 1 is the C Wallet entry; selecting it loads that wallet's minimum, charge and
        // balance.
        wallet.setSelection(1);
        idleUntil(() -> screen(form).contains("Minimum transfer: 100   Charge: 1") && screen(form).contains("Balance: 1500"));
        return form;
    }

    private static void findSalma(Activity form) throws InterruptedException {
        // Searches by username; the receiver line confirms that the lookup resolved a member.
        type(form, R.id.et_walletTransfer_receiver, "salma");
        form.findViewById(R.id.img_walletTransfer_search).performClick();
        waitFor(form, "Receiver: Salma Admin (salma)");
    }

    @Test
    public void walletTransferSendsToTheMemberFound() throws Exception {
        Activity form = walletForm();
        findSalma(form);
        type(form, R.id.et_walletTransfer_amount, "200");
        type(form, R.id.et_walletTransfer_comment, "books");
        type(form, R.id.et_walletTransfer_password, "rahim123");
        form.findViewById(R.id.btn_walletTransfer_submit).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitToast("200 sent to Salma Admin");
        // 1500 - 200 - 2 = 1298; the charge of 2 equals 1% of 200, which fits the "Charge: 1"
        // shown for this wallet.
        assertEquals("5000/1298", balances("1001"));
        // Salma receives the full 200 without the charge (500 + 200 = 700), and her earn is
        // untouched.
        assertEquals("2000/700", balances("1003"));
        assertEquals("fund|1001|1003|200|2|1|", lastTransfer());
        // After a send, the form reloads and shows the new balance.
        waitFor(form, "Balance: 1298");
    }

    @Test
    public void walletTransferIsRefusedWithoutReceiverUnderMinimumOrWrongPassword() throws Exception {
        Activity form = walletForm();
        type(form, R.id.et_walletTransfer_amount, "200");
        type(form, R.id.et_walletTransfer_password, "rahim123");
        // No receiver has been searched yet, so the error goes on the receiver label, not on the
        // amount.
        form.findViewById(R.id.btn_walletTransfer_submit).performClick();
        assertEquals("Receiver required!", error(form, R.id.tv_walletTransfer_receiver));
        findSalma(form);
        type(form, R.id.et_walletTransfer_amount, "50");
        form.findViewById(R.id.btn_walletTransfer_submit).performClick();
        // The minimum is printed as a decimal ("100.0"), unlike the whole numbers used by the
        // other forms.
        assertEquals("Minimum transfer amount is: 100.0", error(form, R.id.et_walletTransfer_amount));
        type(form, R.id.et_walletTransfer_amount, "200");
        type(form, R.id.et_walletTransfer_password, "wrong");
        form.findViewById(R.id.btn_walletTransfer_submit).performClick();
        assertEquals("Wrong Password!", error(form, R.id.et_walletTransfer_password));
        // The count is still 3, so none of the three refused submits stored a transfer.
        assertEquals(3, server.list("transfers").size());
    }

    @Test
    public void paymentSettingsSavesTheAccountOfAMethod() throws Exception {
        Activity form = tile("Payment Settings");
        waitFor(form, "01711000001\nRahim Uddin");
        // Tapping a method row opens an edit dialog for that method's account.
        click(form, "Nagad");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_paymentSetting_accountName)).setText("Rahim U.");
        ((EditText) dialog.findViewById(R.id.et_paymentSetting_accountNumber)).setText("01711000222");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("Payment account saved");
        waitFor(form, "01711000222\nRahim U.");
        // The saved account is stored with method_id "2", the method tapped above.
        assertEquals("2", server.find("payment_accounts", "account_number", "01711000222").get("method_id").getAsString());
    }

    /** Submits the C-wallet form, with the receiver (a name, or null for none) picked through SearchUserActivity. */
    private static void cwallet(CwalletActivity screen, String receiver, String amount, String password) throws Exception {
        // When receiver is null the search step is skipped, and only amount and password are
        // filled before submit.
        if (receiver != null) {
            screen.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
            // The tap starts SearchUserActivity; awaitScreen returns its intent so the test can
            // launch it by hand.
            Intent pick = awaitScreen(screen);
            Activity search = open(pick);
            // Only the first five characters are typed, so the receiver must be at least five
            // characters long, or substring throws.
            type(search, R.id.et_search, receiver.substring(0, 5));
            search.findViewById(R.id.img_search).performClick();
            waitFor(search, receiver);
            click(search, receiver);
            // Hands the search's result intent back to the C-wallet screen as a RESULT_OK result
            // for the pick intent.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        }
        type(screen, R.id.et_FundTransferOption_Amount, amount);
        type(screen, R.id.et_FundTransferOption_pass, password);
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
    }

    private static CwalletActivity cwalletScreen(String balance) throws Exception {
        // setupActivity builds the screen directly, without going through a dashboard tile.
        CwalletActivity screen = Robolectric.setupActivity(CwalletActivity.class);
        waitFor(screen, "Balance: " + balance);
        return screen;
    }

    /** The agent, whose transfers need a code, sends 100 to Rahim; the code dialog is then the latest one. */
    private static CwalletActivity agentSendsAndIsAskedForTheCode() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // The agent starts with 3000 in the C-wallet.
        CwalletActivity screen = cwalletScreen("3000");
        cwallet(screen, "Rahim Uddin", "100", "karim123");
        // The expected toast begins with a space and must match exactly.
        waitToast(" A code was sent to 01811000002");
        return screen;
    }

    @Test
    public void cwalletSendsToAMemberFoundBySearch() throws Exception {
        cwallet(cwalletScreen("1500"), "Salma Admin", "100", "rahim123");
        waitToast("100 sent to Salma Admin");
        // 1500 - 100 - 2 = 1398; a charge of 2 on 100 is a 2% rate, and Salma gets 500 + 100 =
        // 600.
        assertEquals("5000/1398", balances("1001"));
        assertEquals("2000/600", balances("1003"));
        assertEquals("cwallet|1001|1003|100|2||", lastTransfer());
    }

    @Test
    public void cwalletWithOtpSendsAfterTheRightCodeAndStaysOpen() throws Exception {
        CwalletActivity screen = agentSendsAndIsAskedForTheCode();
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText("1");
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        assertEquals("OTP not matched!", ((EditText) otp.findViewById(R.id.et_popup_otp_code)).getError().toString());
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText(server.memberById("1002").get("otp_code").getAsString());
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        waitToast("100 sent to Rahim Uddin");
        // The agent's C-wallet drops to 3000 - 100 - 2 = 2898; earn stays at 8000.
        assertEquals("8000/2898", balances("1002"));
        // Advances the main looper clock by 61 seconds so delayed work runs; the screen must still
        // be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cwalletIsRefusedForWrongPasswordNoReceiverOrSmallAmount() throws Exception {
        CwalletActivity screen = cwalletScreen("1500");
        // A wrong password is caught first, before the receiver or the amount is checked.
        cwallet(screen, null, "100", "wrong");
        assertEquals("Wrong Password!", error(screen, R.id.et_FundTransferOption_pass));
        // With the right password but no receiver picked, even 100 is refused with the amount
        // error.
        cwallet(screen, null, "100", "rahim123");
        assertEquals("Minimum transfer 50", error(screen, R.id.et_FundTransferOption_Amount));
        ((TextView) screen.findViewById(R.id.et_FundTransferOption_Amount)).setError(null);
        cwallet(screen, "Salma Admin", "20", "rahim123");
        assertEquals("Minimum transfer 50", error(screen, R.id.et_FundTransferOption_Amount));
        // None of the refused submits changed the balances.
        assertEquals("5000/1500", balances("1001"));
    }

    @Test
    public void ownTransferTakesADecimalAmount() throws Exception {
        Activity form = tile("Own Transfer");
        waitFor(form, "Remaining balance: 5000");
        earnTransfer(form, "100.5");
        waitToast("100.5 moved to your C-wallet");
        // The decimal amount is stored as typed ("100.5"), not rounded.
        assertEquals("own|1001|1001|100.5|0||", lastTransfer());
    }

    @Test
    public void cwalletEmptyCodeIsNotMatched() throws Exception {
        agentSendsAndIsAskedForTheCode();
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms with the code field left empty.
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        assertEquals("OTP not matched!", ((EditText) otp.findViewById(R.id.et_popup_otp_code)).getError().toString());
    }

    @Test
    public void cwalletSendsADecimalAmountAndTheNextSendNeedsAReceiverAgain() throws Exception {
        CwalletActivity screen = cwalletScreen("1500");
        cwallet(screen, "Salma Admin", "100.5", "rahim123");
        waitToast("100.5 sent to Salma Admin");
        // The charge is 2% of 100.5, which gives 2.01, so the charge keeps the decimals.
        assertEquals("cwallet|1001|1003|100.5|2.01||", lastTransfer());
        // No receiver is picked this time; the one chosen for the previous send is not reused.
        cwallet(screen, null, "100", "rahim123");
        assertEquals("Minimum transfer 50", error(screen, R.id.et_FundTransferOption_Amount));
    }
}

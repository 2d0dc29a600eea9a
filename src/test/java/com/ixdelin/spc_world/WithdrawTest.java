/*
 * Robolectric tests for a member withdrawing to an agent and for the agent's accept, method-picker
 * and accepted-list screens. The file also holds static UI helpers that TransferTest reuses: tile
 * opens a dashboard screen, click taps visible text, and type, clickDialog, waitFor and waitToast
 * drive forms and wait on the main looper. Several tests change the withdraw rules in server.data
 * (the otp and image flags) before opening the form, so the form sees them when it loads. Results
 * are checked on the stub's withdraw records and money accounts.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.WithdrwMethodCall.WithdrwAcceptMethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Withdraw (form 03) to an agent, and the agent's side: Withdraw Accept (33), its method picker, Accepted Withdraw (36). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WithdrawTest {

    /**
     * Stub server returned by TestSupport in setUp; tests change its data and read its records.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Each test starts as member 1001; the agent tests log in again as 1002.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    static Activity tile(String title) throws Exception {
        // Builds a new dashboard on its "trans" section for each call, so every tile opens from a
        // fresh MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("dashItem", "trans")).setup().get();
        click(main, title);
        // awaitScreen returns the intent the dashboard started, and open launches that activity.
        return open(awaitScreen(main));
    }

    static void waitFor(Activity a, String text) throws InterruptedException {
        // Polls through idleUntil until the whole screen text contains the given text.
        idleUntil(() -> screen(a).contains(text));
    }

    static void waitToast(String text) throws InterruptedException {
        // showedToast checks every toast shown so far, not only the latest one.
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** Taps the clickable view that holds the text. */
    static void click(Activity a, String text) {
        // The text must be on a shown TextView; if it is not found, v is null and the loop throws.
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs from the label to the nearest ancestor with a click listener, such as a row or
        // button that wraps the text.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals the given
     * text, or null if there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sets the text directly without key events, so only listeners that react to the text change
     * fire.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Taps a button on the most recent dialog, then idles the main looper so work posted by the
     * click runs before the test continues.
     */
    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject account(String id) {
        return server.find("money_accounts", "member_id", id);
    }

    /** Form 03 with Karim picked through the agent list, bKash, amount and password. */
    private Activity form(String amount, String password) throws Exception {
        // The member's earn balance starts at 5000.
        Activity form = tile("Withdraw");
        waitFor(form, "Your Balance: 5000");
        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        // Tapping the send-to field starts the agent list; the FUNDTYPE extra of "1" is asserted
        // as part of the contract.
        Intent pick = awaitScreen(form);
        assertEquals("1", pick.getStringExtra("FUNDTYPE"));
        Activity agents = open(pick);
        waitFor(agents, "Karim Agent");
        click(agents, "Karim Agent");
        // Returns the agent chosen in the list to the form as a RESULT_OK result.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(agents).getResultIntent());
        Spinner method = form.findViewById(R.id.spnr_WithdrawForm_PaymentMtd);
        // The methods load after the agent is picked, so the test waits until there is more than
        // the first entry.
        idleUntil(() -> method.getCount() > 1);
        // Index 1 is the bKash entry that the stored record is expected to show.
        method.setSelection(1);
        type(form, R.id.et_WithdrawForm_Amount, amount);
        type(form, R.id.et_Withdraw_pass, password);
        return form;
    }

    @Test
    public void withdrawToAnAgentLowersTheBalanceAndIsStored() throws Exception {
        Activity form = form("1000", "rahim123");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // The net amount is 1000 minus the charge of 64.25 stored with the withdraw, which gives
        // 935.75.
        assertTrue(screen(form), screen(form).contains("Net Withdrawable\n935.75"));
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitToast("Withdraw of 1000 sent to Karim Agent");
        // The full 1000 leaves earn (5000 - 1000 = 4000); the charge is taken out of the amount,
        // not added to it.
        assertEquals(4000, account("1001").get("earn").getAsInt());
        String w = server.find("withdraws", "id", "4").toString();
        // Matches a raw JSON substring, so it depends on the key order of the stored record.
        assertTrue(w, w.contains("\"agent_id\":\"1002\",\"method\":\"bKash\",\"account\":\"01711000001\",\"amount\":\"1000\",\"charge\":\"64.25\",\"status\":\"Pending\""));
        waitFor(form, "Your Balance: 4000");
    }

    @Test
    public void withdrawIsRefusedForWrongPasswordSmallAmountAndNoAgent() throws Exception {
        Activity form = form("1000", "wrong");
        // Calculate checks the password before it checks the amount.
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals("Wrong Password!", ((EditText) form.findViewById(R.id.et_Withdraw_pass)).getError().toString());
        type(form, R.id.et_Withdraw_pass, "rahim123");
        type(form, R.id.et_WithdrawForm_Amount, "50");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // A small amount is reported by a toast, not by a field error.
        assertEquals("Minimum withdraw amount is: 100", ShadowToast.getTextOfLatestToast());

        // A new form where no agent has been picked.
        Activity fresh = tile("Withdraw");
        waitFor(fresh, "Your Balance: 5000");
        type(fresh, R.id.et_WithdrawForm_Amount, "1000");
        type(fresh, R.id.et_Withdraw_pass, "rahim123");
        fresh.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals("Agent Field Blank!", ((TextView) fresh.findViewById(R.id.tv_FundTransferOption_SendTo)).getError().toString());
        // The count is still 3, so no refused attempt stored a withdraw.
        assertEquals(3, server.list("withdraws").size());
    }

    @Test
    public void rightCodeStopsTheCodeTimerSoTheFormStaysOpen() throws Exception {
        // Turns on the code step for withdraws before the form opens and reads the rules.
        server.data.getAsJsonObject("money_rules").getAsJsonObject("withdraw").addProperty("otp", 1);
        Activity form = form("1000", "rahim123");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitToast(" A code was sent to 01711000001");
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText(server.memberById("1001").get("otp_code").getAsString());
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        waitToast("Withdraw of 1000 sent to Karim Agent");
        // Lets 61 seconds of delayed work run; the form must not close after the right code was
        // given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(form.isFinishing());
    }

    /**
     * A plain 40x40 gray image; the face variant differs only by one black pixel at the centre.
     */
    private static Bitmap photo(boolean face) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        if (face) {
            b.setPixel(20, 20, Color.BLACK);
        }
        return b;
    }

    @Test
    public void withdrawWithFacePhotoAndOtpSendsThePhoto() throws Exception {
        // Requires both a photo and a code for this withdraw.
        server.data.getAsJsonObject("money_rules").getAsJsonObject("withdraw").addProperty("image", 1);
        server.data.getAsJsonObject("money_rules").getAsJsonObject("withdraw").addProperty("otp", 1);
        Activity form = form("500", "rahim123");
        // Key for receiveResult, which matches it against the intent the form started for a
        // result.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // With the image rule on, Calculate first asks for a photo instead of showing the
        // breakdown.
        assertEquals("Take a clear photo of your face with your NID card.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo(false)));
        waitToast("Face not found. Please take photo perfectly!");
        // After a rejected photo the calculation section stays hidden.
        assertFalse(form.findViewById(R.id.lnr_CalculationModule).isShown());

        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo(true)));
        // Waits for all three signs of success: the toast, the shown photo and the calculation
        // section.
        idleUntil(() -> ShadowToast.showedToast("Face detect successfully!")
                && form.findViewById(R.id.nidImage).isShown() && form.findViewById(R.id.lnr_CalculationModule).isShown());

        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitToast(" A code was sent to 01711000001");
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText("1");
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        // A wrong code leaves the dialog open with an error.
        assertEquals("OTP not matched!", ((EditText) otp.findViewById(R.id.et_popup_otp_code)).getError().toString());
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText(server.memberById("1001").get("otp_code").getAsString());
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        // With a photo, a successful withdraw finishes the form.
        idleUntil(() -> ShadowToast.showedToast("Withdraw of 500 sent to Karim Agent") && form.isFinishing());
        // The stored record points at an upload named after the new withdraw id 4.
        assertEquals("uploads/withdraw/4.jpg", server.find("withdraws", "id", "4").get("image").getAsString());
        // 5000 - 500 = 4500.
        assertEquals(4500, account("1001").get("earn").getAsInt());
    }

    @Test
    public void agentAcceptsAndCancelsWithdrawsThenSeesThemAccepted() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // Copies withdraw 3 as a second pending request, from Salma (1003), with id 4.
        JsonObject salmas = server.find("withdraws", "id", "3").deepCopy();
        salmas.addProperty("id", "4");
        salmas.addProperty("member_id", "1003");
        server.list("withdraws").add(salmas);
        Activity accept = tile("Withdraw Accept");
        // The tile opens the accept list with FRGID "33".
        assertEquals("33", accept.getIntent().getStringExtra("FRGID"));
        waitFor(accept, "Salma Admin");
        // Tapping Rahim's row shows his account details and the Accept and Cancel actions.
        click(accept, "Rahim Uddin");
        waitFor(accept, "A/C : 01711000001");
        click(accept, "Accept");
        waitToast("Withdraw accepted");
        // An accepted request leaves the list, and Salma's request remains.
        idleUntil(() -> !screen(accept).contains("Rahim Uddin") && screen(accept).contains("Salma Admin"));
        click(accept, "Salma Admin");
        waitFor(accept, "Cancel");
        click(accept, "Cancel");
        waitToast("Withdraw cancelled");
        // Cancelling credits Salma's earn, which reads 2300 afterwards.
        assertEquals(2300, account("1003").get("earn").getAsInt());
        // The original request 3 is now marked Accepted.
        assertEquals("Accepted", server.find("withdraws", "id", "3").get("status").getAsString());

        Activity accepted = tile("Accepted Withdraw");
        idleUntil(() -> screen(accepted).contains("Status: Cancelled") && screen(accepted).contains("Name: Rahim Uddin")
                && screen(accepted).contains("Name: Salma Admin"));
        ((EditText) accepted.findViewById(R.id.et_acceptWithdrawSearch)).setText("rahim");
        // Searching for "rahim" limits the accepted list to his rows.
        accepted.findViewById(R.id.img_acceptWithdrawSearch).performClick();
        idleUntil(() -> !screen(accepted).contains("Salma Admin") && screen(accepted).contains("Name: Rahim Uddin"));
    }

    @Test
    public void methodPickerOpensTheAcceptListOfThatMethod() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // Makes withdraw 2 pending so the old-requests list has an entry to show.
        server.find("withdraws", "id", "2").addProperty("status", "Pending");
        Activity picker = Robolectric.setupActivity(WithdrwAcceptMethodCall.class);
        // The picker loads its entries asynchronously; find returns null until "Old Requests" is
        // drawn.
        idleUntil(() -> find(picker.getWindow().getDecorView(), "Old Requests") != null);
        click(picker, "Old Requests");
        Intent next = awaitScreen(picker);
        assertEquals(MemberReportLoadActivity.class.getName(), next.getComponent().getClassName());
        // Joins the three extras into one string so that one assertion checks them all.
        assertEquals("33|1|old", next.getStringExtra("FRGID") + "|" + next.getStringExtra("select_id") + "|" + next.getStringExtra("method_name"));
        Activity list = open(next);
        waitFor(list, "Salma Admin");
        // The old-requests list shows only Salma's request, not Rahim's.
        assertFalse(screen(list).contains("Rahim Uddin"));
    }

    @Test
    public void calculateWithoutTheWithdrawInfoAsksToTryAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("dashItem", "trans")).setup().get();
        click(main, "Withdraw");
        Intent next = awaitScreen(main);
        // Drops the active network after the dashboard started the form but before the form loads,
        // so the form cannot fetch its withdraw info.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity form = open(next);
        type(form, R.id.et_WithdrawForm_Amount, "1000");
        type(form, R.id.et_Withdraw_pass, "rahim123");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // The form refuses Calculate with a retry toast.
        assertEquals("Problem to get information, Please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPhotoWithdrawKeepsTheFormOpen() throws Exception {
        server.data.getAsJsonObject("money_rules").getAsJsonObject("withdraw").addProperty("image", 1);
        // 6000 is more than the 5000 balance.
        Activity form = form("6000", "rahim123");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // A photo with a face passes detection, so the flow reaches Confirm.
        shadowOf(form).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", photo(true)));
        idleUntil(() -> form.findViewById(R.id.lnr_CalculationModule).isShown());
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitToast("Not enough balance!");
        // The refusal keeps the form open, and earn stays at 5000.
        assertFalse(form.isFinishing());
        assertEquals(5000, account("1001").get("earn").getAsInt());
    }

    /** Accepted Withdraw of Karim: its list, and the last row bound as when the user scrolls to it. */
    private static RecyclerView acceptedList(Activity accepted) {
        return accepted.findViewById(R.id.acceptedWithdrawRecycler);
    }

    private static void bindLastRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder of view type 0 and binds the last position, so the adapter reacts as it
        // would when reaching the end of the list.
        adapter.bindViewHolder(adapter.createViewHolder(list, 0), adapter.getItemCount() - 1);
    }

    @Test
    public void acceptedWithdrawsShowOnceWhenTheListIsShownAgain() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        Activity accepted = tile("Accepted Withdraw");
        // The first load gives 2 rows and the "Reached the limit!" toast.
        idleUntil(() -> acceptedList(accepted).getAdapter().getItemCount() == 2 && ShadowToast.showedToast("Reached the limit!"));
        FragmentManager fm = ((AppCompatActivity) accepted).getSupportFragmentManager();
        Fragment list = fm.findFragmentById(R.id.frame_memberReportLoad);
        // Records the toast count so that a new toast can be detected after the fragment is
        // reattached.
        int toasts = ShadowToast.shownToastCount();
        // Detaching and attaching recreates the fragment's view, which loads the list again.
        fm.beginTransaction().detach(list).commitNow();
        fm.beginTransaction().attach(list).commitNow();
        // A new toast appears and there are still 2 rows, so the reload does not duplicate them.
        idleUntil(() -> ShadowToast.shownToastCount() > toasts && acceptedList(accepted).getAdapter().getItemCount() == 2);
    }

    @Test
    public void acceptedWithdrawsPageOnFromTheLastPageThatArrived() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // Adds copies of withdraw 1 with ids 4 to 11, giving 11 records.
        for (int i = 4; i <= 11; i++) {
            JsonObject w = server.find("withdraws", "id", "1").deepCopy();
            w.addProperty("id", String.valueOf(i));
            server.list("withdraws").add(w);
        }
        Activity accepted = tile("Accepted Withdraw");
        RecyclerView list = acceptedList(accepted);
        // The first page holds 10 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Binding the last row asks for the next page, which only brings the limit toast.
        bindLastRow(list);
        waitToast("Reached the limit!");
        JsonObject w = server.find("withdraws", "id", "1").deepCopy();
        w.addProperty("id", "12");
        // Adds a twelfth record after the empty page.
        server.list("withdraws").add(w);
        bindLastRow(list);
        // The next bind adds one row (10 to 11), so paging resumes from the last page that
        // arrived.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }
}

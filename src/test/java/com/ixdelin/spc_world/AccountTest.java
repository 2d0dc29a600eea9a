/*
 * Drives real screens under Robolectric against a StubServer to check account flows end to end.
 * Each test types into fields and clicks buttons, then waits for the next started screen, a toast
 * or a view change, and checks both the UI and the stub's stored data. setUp points the session's
 * base URL at the stub first, so screen requests reach it. Tests change server behaviour by
 * editing server.data and server.member records, and read back values the app caused, such as
 * one-time codes and new passwords.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.session;
import static com.ixdelin.spc_world.TestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.activity.BlockAccountActivity;
import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.MultiSessionLoginListActivity;
import com.ixdelin.spc_world.activity.MultiSessionNewPinActivity;
import com.ixdelin.spc_world.activity.PhoneVarificationActivity;
import com.ixdelin.spc_world.activity.ReceiveNotification;
import com.ixdelin.spc_world.activity.UnderDevelopmentActivity;
import com.ixdelin.spc_world.activity.VerifyPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The account jobs: login OTP, forgotten password, maintenance and block, saved accounts, log out, notifications. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Done before any activity is created, so the first request a screen makes already goes to
        // the stub.
        session().storeBaseUrl(server.baseUrl());
    }

    /**
     * Sets the text directly, which fires the field's text watchers but sends no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick runs the listener at once on the test thread; any request it starts still
        // has to be waited for.
        a.findViewById(id).performClick();
    }

    /**
     * Opens a resumed login screen, submits both fields and returns before any reply, so callers
     * follow with awaitScreen.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_userName, user);
        type(login, R.id.et_login_userPassword, password);
        click(login, R.id.btn_login_loginUser);
        return login;
    }

    private static String screenOf(Intent intent) {
        // The intents used here are explicit; one without a component would throw a
        // NullPointerException.
        return intent.getComponent().getClassName();
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        // Reset first so a toast left over from an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        action.run();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void agentLoginAsksForTheCodeAWrongOneStaysAResentOneOpensDashboard() throws Exception {
        // The agent account's login leads to code verification rather than straight to the
        // dashboard.
        Intent next = awaitScreen(login("karim", "karim123"));
        assertEquals(VerifyPhoneActivity.class.getName(), screenOf(next));
        VerifyPhoneActivity verify = open(next);
        assertTrue(screen(verify).contains("sent to 01811000002"));

        // A single "0" must be rejected with the toast while the screen stays and starts nothing.
        type(verify, R.id.verifyCodeEt, "0");
        assertEquals("The code is not correct. Please try again.", toastAfter(() -> click(verify, R.id.btn_verify_code)));
        assertNull(startedScreen(verify));

        assertEquals("A new code has been sent.", toastAfter(() -> click(verify, R.id.btn_FBSMSVerify)));
        // The resent code is read back from the stub's otp_code field, so the test does not depend
        // on how codes are generated.
        String code = server.member("karim").get("otp_code").getAsString();
        type(verify, R.id.verifyCodeEt, code);
        click(verify, R.id.btn_verify_code);
        assertEquals(DashboardActivity.class.getName(), screenOf(startedScreen(verify)));
    }

    @Test
    public void leavingTheCodeScreenWithoutTheCodeEndsTheSession() throws Exception {
        // Before the code is entered the session already counts as logged in, which is what makes
        // the logout on back visible.
        VerifyPhoneActivity verify = open(awaitScreen(login("karim", "karim123")));
        assertTrue(session().isLoggedIn());
        verify.onBackPressed();
        assertTrue(verify.isFinishing());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void forgotPasswordChecksTheCodeAndTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.txt_login_forgotPass);
        PhoneVarificationActivity forgot = open(startedScreen(login));

        type(forgot, R.id.et_forgot_user, "rahim");
        click(forgot, R.id.btn_send_code);
        // The code step appears only after the send request returns; the wait also needs the
        // confirmation text showing the member's phone number.
        idleUntil(() -> forgot.findViewById(R.id.forgot_step_code).getVisibility() == View.VISIBLE
                && screen(forgot).contains("sent to 01711000001"));

        type(forgot, R.id.et_forgot_code, "0");
        assertEquals("Wrong verification code!", toastAfter(() -> click(forgot, R.id.btn_submit_code)));
        // The valid code comes from the stub's reset_code field.
        type(forgot, R.id.et_forgot_code, server.member("rahim").get("reset_code").getAsString());
        click(forgot, R.id.btn_submit_code);
        idleUntil(() -> forgot.findViewById(R.id.forgot_step_password).getVisibility() == View.VISIBLE);

        type(forgot, R.id.et_new_password, "fresh456");
        type(forgot, R.id.et_new_password_again, "fresh456");
        click(forgot, R.id.btn_change_password);
        // The screen finishes only after the change is accepted, so the stub's stored password is
        // checked after this.
        idleUntil(forgot::isFinishing);
        assertEquals("fresh456", server.member("rahim").get("password").getAsString());

        // The old password must now fail and the new one must reach the dashboard, proving the
        // change reached the server's login check.
        assertEquals("Wrong user name or password!", toastAfter(() -> login("rahim", "rahim123")));
        assertEquals(DashboardActivity.class.getName(), screenOf(awaitScreen(login("rahim", "fresh456"))));
    }

    @Test
    public void loginOpensUnderConstructionOrBlockedPage() throws Exception {
        // server_status "1" in the stub settings sends the login to the under-construction screen.
        server.data.getAsJsonObject("settings").addProperty("server_status", "1");
        Intent next = awaitScreen(login("rahim", "rahim123"));
        assertEquals(UnderDevelopmentActivity.class.getName(), screenOf(next));
        assertTrue(screen(open(next)).contains("Under Construction"));

        // Set back to "0" so that only the block flag differs in the second login.
        server.data.getAsJsonObject("settings").addProperty("server_status", "0");
        server.member("salma").addProperty("blocked", "1");
        next = awaitScreen(login("salma", "salma123"));
        assertEquals(BlockAccountActivity.class.getName(), screenOf(next));
        assertTrue(screen(open(next)).contains("Account Blocked"));
    }

    @Test
    public void loginWithoutAPlaceOnTheServerKeepsTheDefaultPlace() throws Exception {
        // With geo and range removed from the record, the session must keep its default place and
        // a radius of "10".
        server.member("rahim").remove("geo");
        server.member("rahim").remove("range");
        assertEquals(DashboardActivity.class.getName(), screenOf(awaitScreen(login("rahim", "rahim123"))));
        assertEquals("21.748167, 89.1149493", session().getGeoDetails().get("GeoLatlon"));
        assertEquals("10", session().getGeoDetails().get("GeoRadious"));
    }

    @Test
    public void dashboardReturnsToLoginWhenTheLoginEnded() throws Exception {
        // Stores a logged-in session whose saved password no longer matches the stub once the next
        // line changes it.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        server.member("rahim").addProperty("password", "changed99");
        DashboardActivity dashboard = open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The dashboard must find the stored login invalid, return to the login screen and clear
        // the session.
        assertEquals(LoginActivity.class.getName(), screenOf(awaitScreen(dashboard)));
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void savedAccountsBehindAPinAddSearchDeleteAndLogIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.btn_multi_session);
        MultiSessionNewPinActivity pin = open(startedScreen(login));
        // On first use the PIN screen stores the typed PIN and opens the saved-account list.
        type(pin, R.id.pin_view, "1234");
        click(pin, R.id.btn_save);
        assertEquals("1234", session().getPin());
        assertEquals(MultiSessionLoginListActivity.class.getName(), screenOf(startedScreen(pin)));

        // With a PIN already stored, a second PIN screen checks against it instead of saving a new
        // one.
        MultiSessionNewPinActivity again = Robolectric.setupActivity(MultiSessionNewPinActivity.class);
        type(again, R.id.pin_view, "9999");
        click(again, R.id.btn_save);
        assertEquals("Invalid pin, Please try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(startedScreen(again));
        type(again, R.id.pin_view, "1234");
        click(again, R.id.btn_save);
        MultiSessionLoginListActivity list = open(startedScreen(again));
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        assertEquals("Wrong user name or password!", toastAfter(() -> addAccount(list, "rahim", "wrong1")));
        addAccount(list, "rahim", "rahim123");
        // Waits use the adapter count because an account is added only after its login request
        // returns, as the wrong-password toast shows.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        addAccount(list, "salma", "salma123");
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);

        // Typing into the search field filters the list down to the second account.
        type(list, R.id.edit_search, "sal");
        // The child count and screen text are awaited too, since the adapter count changes before
        // the RecyclerView lays out its rows and getChildAt(0) needs a laid-out row.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1 && screen(list).contains("Salma Admin"));
        // Deleting asks for confirmation; the positive button of the latest dialog confirms it.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1 && screen(list).contains("Rahim Uddin"));

        // Tapping the remaining row opens login with that account filled in, so only the login
        // button is pressed.
        rows.getChildAt(0).performClick();
        Intent next = startedScreen(list);
        assertEquals(LoginActivity.class.getName(), screenOf(next));
        LoginActivity prefilled = open(next);
        click(prefilled, R.id.btn_login_loginUser);
        assertEquals(DashboardActivity.class.getName(), screenOf(awaitScreen(prefilled)));
    }

    private static void addAccount(MultiSessionLoginListActivity list, String user, String password) {
        click(list, R.id.btn_new_account);
        // Idles the main looper so the dialog fragment's pending transaction commits and its view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the dialog is the activity's only fragment, at index 0.
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.requireView();
        ((EditText) root.findViewById(R.id.et_username)).setText(user);
        ((EditText) root.findViewById(R.id.et_password)).setText(password);
        root.findViewById(R.id.btn_add).performClick();
    }

    @Test
    public void logOutAfterConfirmingClearsTheSessionAndOpensLogin() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        DashboardActivity dashboard = open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The Log Out button is found by its label anywhere in the dashboard's view tree.
        withText(dashboard.getWindow().getDecorView(), "Log Out").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), screenOf(awaitScreen(dashboard)));
        assertFalse(session().isLoggedIn());
    }

    /**
     * Depth-first search for the first Button whose label equals text; contentEquals compares any
     * CharSequence, so a styled label still matches. Returns null when nothing matches, which
     * makes the caller's performClick throw.
     */
    private static View withText(View view, String text) {
        if (view instanceof Button && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a plain view, so the
        // casts run only for groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void notificationTapOpensItsTitleTextAndImage() throws Exception {
        Intent tap = new Intent("com.ixdelin.spc_world.RECEIVE_NOTIFICATION")
                .putExtra("title", "Eid offer")
                .putExtra("extra_information", "20% off in the shop")
                .putExtra("image_url", server.baseUrl() + "uploads/offer.png");
        // Resolving the action through the package manager checks that the manifest maps it to
        // ReceiveNotification; with no match resolveActivity returns null and the test fails with
        // an exception.
        tap.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo.name);
        assertEquals(ReceiveNotification.class.getName(), screenOf(tap));
        ReceiveNotification shown = open(tap);
        // The screen must show the title and the extra information on two lines.
        assertTrue(screen(shown).contains("Eid offer\n20% off in the shop"));
        // Given an image_url, the image view must be visible.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.notificationImage).getVisibility());
    }
}

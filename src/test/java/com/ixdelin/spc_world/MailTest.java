/*
 * Robolectric tests that walk a member through the help line, mail sending, the inbox and outbox,
 * the profile and the notices, each against the stub server. setUp fetches that server and logs in
 * as member 1001 before every test. Each test opens a screen from an intent, clicks through it,
 * catches the next started screen's intent with awaitScreen and opens that in turn. Text loaded
 * over the network is waited for with idleUntil. Stored mails are checked by reading the server's
 * "mails" array directly.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.find;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.row;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.activity.ComposeMailActivity;
import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.MailDetailsActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.SearchDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Help line, mails, profile and notices, reached from the dashboards. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {

    /**
     * Shared stub server; its data JSON is read directly to see what the screens' requests stored.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Runs before every test, so each one starts as sender 1001, Rahim Uddin.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    @Test
    public void helpLineListsFiltersCallsAndMails() throws Exception {
        // The "help" dashItem makes MainActivity show the tab holding the Help Line row.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "help"));
        row(main, "Help Line").performClick();
        Intent next = awaitScreen(main);
        // The Help Line row must hand the report loader FRGID "17".
        assertEquals("17", next.getStringExtra("FRGID"));
        MemberReportLoadActivity help = open(next);
        // Both admins must load before filtering, so the later disappearance of Karim Agent comes
        // from the filter and not from an empty list.
        idleUntil(() -> screen(help).contains("Karim Agent") && screen(help).contains("Salma Admin"));

        ((EditText) help.findViewById(R.id.et_SearchAdmin)).setText("sal");
        // Lowercase "sal" is expected to match "Salma Admin", so the filter ignores case.
        idleUntil(() -> !screen(help).contains("Karim Agent") && screen(help).contains("Salma Admin"));

        // no permission yet: it is asked for, and the answer reaches the list
        row(help, "Salma Admin").findViewById(R.id.callForHelp).performClick();
        // Robolectric records the permission request, so the test can read its code and answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Without CALL_PHONE, the click must not start any screen.
        assertNull(startedScreen(help));
        // Answers the request directly, as if the user granted it. This does not grant the
        // permission itself, which is why it is granted again below.
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> "Permission Granted".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(help, "Salma Admin").findViewById(R.id.callForHelp).performClick();
        // With the permission held, the same click now starts a call at once.
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01911000003", call.getDataString());

        // The row's image opens mail composition instead of a call.
        row(help, "Salma Admin").findViewById(R.id.img_row_MemberAdminList).performClick();
        Intent compose = awaitScreen(help);
        assertEquals(ComposeMailActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("ADMINLIST", compose.getStringExtra("ACTIONIDENTY"));
        // These extras are the same ones adminMail builds, so other tests can skip the help line.
        assertEquals("1003", compose.getStringExtra("RECEIVERID"));
        assertEquals("Salma Admin", compose.getStringExtra("RECEIVERNAME"));
        assertEquals("member", compose.getStringExtra("RECEIVERCATEGORY"));
    }

    @Test
    public void mailFromSearchDetailsIsSent() throws Exception {
        // Only the id and the name are set; the compose screen shows the name and sends to the id.
        SearchDataModel karim = new SearchDataModel();
        karim.setId("1002");
        karim.setName("Karim Agent");
        // The model goes in as a Parcels wrapper under "search_result", the form the details
        // screen reads.
        SearchDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class)
                .putExtra("PNAME", "SearchActivity").putExtra("search_result", Parcels.wrap(karim)));
        details.findViewById(R.id.fab).performClick();
        ComposeMailActivity compose = open(awaitScreen(details));
        assertEquals("Karim Agent", text(compose, R.id.txt_composeMail_SendTo));

        JsonObject mail = send(compose, "Order", "When does my order come?");
        // The sender id comes from the login session, and the receiver id from the model's id.
        assertEquals("1001", mail.get("sender_id").getAsString());
        assertEquals("1002", mail.get("receiver_id").getAsString());
        assertEquals("When does my order come?", mail.get("message").getAsString());
        // After a successful send, the compose screen closes itself.
        assertTrue(compose.isFinishing());
    }

    @Test
    public void mailWithoutSubjectOrBodyIsRefused() throws Exception {
        // Mail count before any click; refused sends must leave it unchanged.
        int mails = server.data.getAsJsonArray("mails").size();
        ComposeMailActivity compose = open(adminMail());
        // Empty subject: the subject field gets the error first.
        compose.findViewById(R.id.btn_composeMail_Send).performClick();
        assertNotNull(((EditText) compose.findViewById(R.id.et_composeMail_Subject)).getError());
        ((EditText) compose.findViewById(R.id.et_composeMail_Subject)).setText("Hello");
        ((EditText) compose.findViewById(R.id.et_composeMail_body)).setText("   ");
        compose.findViewById(R.id.btn_composeMail_Send).performClick();
        // A body of only spaces is expected to be refused like an empty one, so the body is
        // trimmed before the check.
        assertNotNull(((EditText) compose.findViewById(R.id.et_composeMail_body)).getError());
        assertEquals(mails, server.data.getAsJsonArray("mails").size());
        assertFalse(compose.isFinishing());
    }

    @Test
    public void sentMailIsInSendersOutboxAndReceiversInboxAndIsReadThere() throws Exception {
        // Rahim sends to Salma (1003) through the admin extras.
        JsonObject mail = send(open(adminMail()), "Withdraw", "My withdraw is late.");

        Activity outbox = fromDashboard("Messages");
        // Waits until the default list has loaded before switching to the outbox.
        idleUntil(() -> screen(outbox).contains("Welcome"));
        outbox.findViewById(R.id.btn_mailBox_Outbox).performClick();
        // The outbox row names the receiver as "To: Salma Admin".
        idleUntil(() -> screen(outbox).contains("Withdraw") && screen(outbox).contains("To: Salma Admin"));

        // as loggedInAs leaves it, without its reset of the server's data
        TestSupport.session().createLoginSession("1003", "salma", "salma123", "", "3", "Salma Admin", "", "SPC World",
                server.baseUrl(), "uploads/member/salma.png", "");
        // Now logged in as Salma, the same Messages button lists her inbox.
        Activity inbox = fromDashboard("Messages");
        idleUntil(() -> screen(inbox).contains("Withdraw") && screen(inbox).contains("From: Rahim Uddin"));
        row(inbox, "Withdraw").performClick();
        Intent next = awaitScreen(inbox);
        assertEquals(MailDetailsActivity.class.getName(), next.getComponent().getClassName());
        MailDetailsActivity details = open(next);
        // Polls the object returned by send, so it expects the server to set "read" on that stored
        // mail in place once the details screen opens it.
        idleUntil(() -> mail.get("read").getAsBoolean() && text(details, R.id.txt_outbox_messageFrom).equals("Rahim Uddin")
                && text(details, R.id.txt_outbox_messageBody).equals("My withdraw is late."));
    }

    @Test
    public void profileShowsTheMembersLines() throws Exception {
        Activity profile = fromDashboard("Profile");
        // Phone and email come from member 1001's record on the server.
        idleUntil(() -> screen(profile).contains("01711000001") && screen(profile).contains("rahim@example.com"));
    }

    @Test
    public void noticesListTheMembersNoticesAndOpenOne() throws Exception {
        Activity notices = fromDashboard("Notices");
        idleUntil(() -> screen(notices).contains("approved") && screen(notices).contains("Office closed"));
        // "Monthly report" must not be listed, because the list holds only this member's notices.
        assertFalse(screen(notices).contains("Monthly report"));
        row(notices, "Office closed on 16 December.").performClick();
        // Opening a notice shows an alert dialog titled with the notice's date.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "2026-12-01".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    /**
     * Builds the intent the help line would send for Salma Admin, so compose can be opened
     * directly.
     */
    private Intent adminMail() {
        return new Intent(RuntimeEnvironment.getApplication(), ComposeMailActivity.class).putExtra("ACTIONIDENTY", "ADMINLIST")
                .putExtra("RECEIVERID", "1003").putExtra("RECEIVERNAME", "Salma Admin").putExtra("RECEIVERCATEGORY", "member");
    }

    /** Writes and sends a mail; returns it as the server stored it. */
    private JsonObject send(ComposeMailActivity compose, String subject, String body) throws Exception {
        // Size before sending. The new mail is expected at this index, e.g. with 3 mails before,
        // it is read from index 3.
        int mails = server.data.getAsJsonArray("mails").size();
        ((EditText) compose.findViewById(R.id.et_composeMail_Subject)).setText(subject);
        ((EditText) compose.findViewById(R.id.et_composeMail_body)).setText(body);
        // Clears earlier toasts, so the wait below sees only this send's toast.
        ShadowToast.reset();
        compose.findViewById(R.id.btn_composeMail_Send).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Mail sent!", ShadowToast.getTextOfLatestToast());
        // Exactly one mail must be added per send.
        assertEquals(mails + 1, server.data.getAsJsonArray("mails").size());
        return server.data.getAsJsonArray("mails").get(mails).getAsJsonObject();
    }

    /** Opens the dashboard and the screen its button of that text starts. */
    private Activity fromDashboard(String button) throws Exception {
        // Dashboard for the logged-in member; find looks up the button by its text in the whole
        // window.
        DashboardActivity dashboard = open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        find(dashboard.getWindow().getDecorView(), button).performClick();
        return open(awaitScreen(dashboard));
    }

    /**
     * Casts to TextView, so the id must name a text-showing view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

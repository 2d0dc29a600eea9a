/*
 * Robolectric tests that drive the app's ad, ad-request, travel and scholarship screens end to
 * end, plus the login screen's company text. Each test seeds data either as Firestore documents
 * (through the ad and viewer helpers or direct set calls) or by editing the stub server's JSON. It
 * then opens a screen with TestSupport.open, taps views, follows the Intent each tap starts via
 * awaitScreen, and checks toasts, visible text and the stored records. setUp gives each test a
 * fresh server and logs in as member 1001. clearFirestore empties the four collections afterwards
 * because the Firestore instance outlives a single test. Tests that need another account call
 * loggedInAs again partway through.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.find;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.row;
import static com.ixdelin.spc_world.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.AdApplicationFormActivity;
import com.ixdelin.spc_world.activity.AdListActivity;
import com.ixdelin.spc_world.activity.AdViewActivity;
import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.ShowAdApplicationActivity;
import com.ixdelin.spc_world.activity.TravelHomeActivity;
import com.ixdelin.spc_world.activity.TravelMainActivity;
import com.ixdelin.spc_world.activity.WorksAddActivity;
import com.ixdelin.spc_world.scholarship.activity.ApplyActivity;
import com.ixdelin.spc_world.scholarship.activity.ShowApplications;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Works (server and Firestore ads), ad requests, travel posts, scholarships and the login's company text. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The only collections clearFirestore empties, so a test that writes to any other collection
     * leaves data behind for later tests.
     */
    private static final String[] COLLECTIONS = {"AdList", "UserAdvRequest", "TravelPosts", "ScholarshipPost"};
    /**
     * The tests call getResult() straight after each get, add or set, so they depend on these
     * tasks being complete when they are returned.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test; some tests change its settings JSON before opening a screen,
        // so no change carries over to the next test.
        server = TestSupport.server();
        // Member 1001 with "1" in the fourth place; the admin tests switch to 1003 with "3" there
        // before opening the admin-only screens.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    /** The Firestore stand-in lives as long as the process: what a test wrote goes again. */
    @After
    public void clearFirestore() {
        // Every ViewerList subcollection entry is deleted before its parent document, because
        // deleting a Firestore document does not remove its subcollections.
        for (String collection : COLLECTIONS) {
            for (QueryDocumentSnapshot doc : db.collection(collection).get().getResult()) {
                for (QueryDocumentSnapshot viewer : db.collection(collection + "/" + doc.getId() + "/ViewerList").get().getResult()) {
                    db.collection(collection + "/" + doc.getId() + "/ViewerList").document(viewer.getId()).delete();
                }
                db.collection(collection).document(doc.getId()).delete();
            }
        }
    }

    /**
     * With the firestore setting at 1, only ads dated today that member 1001 has not viewed count.
     * Of the four seeded ads, "Old ad" is excluded by its date and "Seen ad" by its viewer entry,
     * which leaves 2.
     */
    @Test
    public void firestoreWorksListTodaysUnviewedAdsAndSubmitTakesOneOff() throws Exception {
        server.data.getAsJsonObject("settings").addProperty("firestore", 1);
        String one = ad("Ad one", today());
        ad("Ad two", today());
        ad("Old ad", "01-01-2020");
        viewer(ad("Seen ad", today()), "1001");

        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        // The count arrives asynchronously, so the test idles until it reads "2" rather than
        // asserting at once.
        idleUntil(() -> adCount(dashboard).equals("2"));
        find(dashboard.getWindow().getDecorView(), "Ads").performClick();
        Intent next = awaitScreen(dashboard);
        assertEquals(AdListActivity.class.getName(), next.getComponent().getClassName());
        AdListActivity list = open(next);
        idleUntil(() -> screen(list).contains("Ad one") && screen(list).contains("Ad two"));
        // Both excluded ads must also be missing from the list, not only from the dashboard count.
        assertFalse(screen(list).contains("Old ad") || screen(list).contains("Seen ad"));

        row(list, "Ad one").performClick();
        Intent view = awaitScreen(list);
        // A Firestore ad is opened by its generated document id under "itemId", and "isFirestore"
        // is "1"; the server path at 168 sends "0" instead.
        assertEquals("1", view.getStringExtra("isFirestore"));
        assertEquals(one, view.getStringExtra("itemId"));
        AdViewActivity adView = open(view);
        // The submit button starts hidden, and the test only clicks it after the main looper's
        // clock has moved five seconds.
        assertEquals(View.GONE, adView.findViewById(R.id.adSubmit).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adView.findViewById(R.id.adSubmit).performClick();
        Intent back = awaitScreen(adView);
        // Submitting writes exactly one ViewerList entry for 1001 under the ad, and that entry is
        // what keeps "Ad one" out of the list from then on.
        assertEquals(1, db.collection("AdList/" + one + "/ViewerList").whereEqualTo("userId", "1001").get().getResult().size());
        assertTrue(adView.isFinishing());
        // The Intent sent on finishing reopens the list, which now shows only "Ad two".
        AdListActivity after = open(back);
        idleUntil(() -> screen(after).contains("Ad two"));
        assertFalse(screen(after).contains("Ad one"));

        // A full stop and restart of the dashboard must recount to 1 (only "Ad two" is left), not
        // keep the stale 2.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> adCount(dashboard).equals("1"));
        // a new ad of today while the dashboard shows: one more, however often it has resumed
        ad("Ad three", today());
        // A single idle is enough here, so the count follows Firestore changes live; 2 means "Ad
        // two" plus "Ad three".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", adCount(dashboard));

        // MainActivity's works button: AdListActivity, as its code says
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "other"));
        // The same tile title on MainActivity's "other" section also leads to AdListActivity.
        find(main.getWindow().getDecorView(), "Ads").performClick();
        assertEquals(AdListActivity.class.getName(), awaitScreen(main).getComponent().getClassName());
    }

    /**
     * Counting stops between onStop and onRestart and picks up changes again once the dashboard is
     * resumed.
     */
    @Test
    public void firestoreAdCountRestsWhileTheDashboardIsAwayAndCountsAgainOnReturn() throws Exception {
        server.data.getAsJsonObject("settings").addProperty("firestore", 1);
        ad("Ad one", today());
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        idleUntil(() -> adCount(dashboard).equals("1"));

        controller.pause().stop();
        ad("Ad two", today());
        // While the dashboard is stopped, even after idling, the new ad must leave the count at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", adCount(dashboard));
        controller.restart().start().resume();
        idleUntil(() -> adCount(dashboard).equals("2"));
    }

    /**
     * Without the firestore setting, works come from the server; the dashboard shows 3, taken from
     * the server's data.
     */
    @Test
    public void serverWorksListOpenAdsAndSubmitCreditsTheMemberOnce() throws Exception {
        DashboardActivity dashboard = open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        idleUntil(() -> adCount(dashboard).equals("3"));
        find(dashboard.getWindow().getDecorView(), "Ads").performClick();
        Intent next = awaitScreen(dashboard);
        // The server path opens MemberReportLoadActivity with FRGID "20" instead of
        // AdListActivity.
        assertEquals("20", next.getStringExtra("FRGID"));
        ActivityController<MemberReportLoadActivity> controller = Robolectric.buildActivity(MemberReportLoadActivity.class, next).setup();
        MemberReportLoadActivity works = controller.get();
        // The list shows the work titles, a "Works" heading and each work's bonus.
        idleUntil(() -> screen(works).contains("Watch the SPC video") && screen(works).contains("Works") && screen(works).contains("Bonus: 5"));

        // Tapping this row passes its server id "1" and bonus "5" as extras.
        row(works, "Visit the SPC shop").performClick();
        Intent view = awaitScreen(works);
        assertEquals("0", view.getStringExtra("isFirestore"));
        assertEquals("1", view.getStringExtra("workId"));
        assertEquals("5", view.getStringExtra("money"));
        submitAd(view);
        // String.valueOf keeps the check from failing on a null toast text before any toast has
        // been shown.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Submitted!"));
        JsonObject wallet = server.find("ad_wallets", "member_id", "1001");
        // The member's ad wallet is credited with the bonus, 5.0.
        assertEquals(5.0, wallet.get("earned").getAsDouble(), 0.001);

        // Resuming reloads the list: the finished work is gone and another open work is listed.
        controller.pause().resume();
        idleUntil(() -> !screen(works).contains("Visit the SPC shop") && screen(works).contains("Read the SPC news"));

        // the same ad again is refused and credits nothing
        submitAd(view);
        // A second submit of the same work is refused with its own toast, and the balance below
        // stays at 5.0.
        idleUntil(() -> "You have already done this work!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, wallet.get("earned").getAsDouble(), 0.001);
    }

    @Test
    public void adRequestIsRefusedWhenShortThenSentAndAdminDeletesIt() throws Exception {
        AdApplicationFormActivity form = open(awaitScreen(tile("Request for Advertisement")));
        // Each row makes exactly one field invalid, in form order: a two-letter name, a four-digit
        // phone, a blank link, then a short description. So refusals[i] is the toast expected for
        // row i.
        String[][] steps = {
                {"ab", "01711000001", "https://example.com", "Our new shop opens on Friday."},
                {"Rahim Uddin", "0171", "https://example.com", "Our new shop opens on Friday."},
                {"Rahim Uddin", "01711000001", " ", "Our new shop opens on Friday."},
                {"Rahim Uddin", "01711000001", "https://example.com", "Shop opens."}};
        String[] refusals = {"Name not valid!", "Phone number not valid!", "Link not valid!", "Description not valid!"};
        int[] ids = {R.id.et_applicantName, R.id.et_applicantPhoneNo, R.id.et_applicantLink, R.id.et_applicantDescription};
        for (int i = 0; i < steps.length; i++) {
            // The fields are retyped in full each time, so only the one invalid field decides
            // which refusal appears.
            type(form, ids, steps[i]);
            form.findViewById(R.id.btn_applyAdv).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts wrote anything; the request document is keyed by the member
        // id, 1001.
        assertFalse(db.collection("UserAdvRequest").document("1001").get().getResult().exists());
        type(form, ids, new String[]{"Rahim Uddin", "01711000001", "https://example.com", "Our new shop opens on Friday."});
        form.findViewById(R.id.btn_applyAdv).performClick();
        idleUntil(form::isFinishing);
        // The valid form finishes the activity and stores the request with the typed phone.
        assertEquals("01711000001", db.collection("UserAdvRequest").document("1001").get().getResult().getString("phone"));

        // As an admin, the same tile opens the list of requests instead of the form.
        TestSupport.loggedInAs("1003", "salma", "salma123", "3", "Salma Admin");
        Intent next = awaitScreen(tile("Request for Advertisement"));
        assertEquals(ShowAdApplicationActivity.class.getName(), next.getComponent().getClassName());
        ShowAdApplicationActivity requests = open(next);
        idleUntil(() -> screen(requests).contains("Name: Rahim Uddin"));
        // The delete button is found inside the request's own row, and the check waits until both
        // the row and the document are gone.
        row(requests, "Name: Rahim Uddin").findViewById(R.id.btn_deleteAdvApplication).performClick();
        idleUntil(() -> !screen(requests).contains("Name: Rahim Uddin")
                && !db.collection("UserAdvRequest").document("1001").get().getResult().exists());
    }

    @Test
    public void worksAddAddsTodaysAdThatTheListShows() throws Exception {
        TestSupport.loggedInAs("1003", "salma", "salma123", "3", "Salma Admin");
        WorksAddActivity add = open(new Intent(RuntimeEnvironment.getApplication(), WorksAddActivity.class));
        type(add, new int[]{R.id.work_add_title, R.id.work_add_id, R.id.work_add_bonus, R.id.work_add_url},
                new String[]{"Like our page", "9", "2", "https://example.com/page"});
        // Submitting without a category is refused before anything is written to AdList.
        add.findViewById(R.id.work_add_submit).performClick();
        assertEquals("Select a category", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.collection("AdList").get().getResult().size());
        // The URL radio button sets the category, stored below as VideoOrLink "0".
        add.findViewById(R.id.work_add_url_radio_button).performClick();
        add.findViewById(R.id.work_add_submit).performClick();
        idleUntil(() -> "Successfully Submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The new ad is dated today, so it passes the list's date filter.
        QueryDocumentSnapshot doc = db.collection("AdList").whereEqualTo("Date", today()).get().getResult().iterator().next();
        assertEquals("0", doc.getString("VideoOrLink"));
        assertEquals("1003", doc.getString("UserId"));

        // Back as a member, the new ad and its bonus of 2 appear in the list.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        AdListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), AdListActivity.class));
        idleUntil(() -> screen(list).contains("Like our page") && screen(list).contains("Bonus: 2"));
    }

    @Test
    public void worksAddStoresThePlaceReadOnceTheLocationIsGranted() throws Exception {
        TestSupport.loggedInAs("1003", "salma", "salma123", "3", "Salma Admin");
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS is enabled and has a last known location, so the screen can read a place as soon as
        // permission is given.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8041);
        here.setLongitude(90.3667);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        WorksAddActivity add = open(new Intent(RuntimeEnvironment.getApplication(), WorksAddActivity.class));

        // the user allows the location in the system's dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission callback is called directly with request code 101 after the permission
        // has been granted.
        add.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        type(add, new int[]{R.id.work_add_title, R.id.work_add_id, R.id.work_add_bonus, R.id.work_add_url},
                new String[]{"Like our page", "9", "2", "https://example.com/page"});
        add.findViewById(R.id.work_add_url_radio_button).performClick();
        add.findViewById(R.id.work_add_submit).performClick();
        idleUntil(() -> "Successfully Submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The place is stored as "latitude, longitude": 23.8041 and 90.3667 become "23.8041,
        // 90.3667".
        assertEquals("23.8041, 90.3667", db.collection("AdList").get().getResult().iterator().next().getString("Geo"));
    }

    @Test
    public void travelPostIsListedCalledAndDeletedByItsOwner() throws Exception {
        // The session carries the member's phone, 01711000001, which later shows as the contact on
        // the member's own post.
        TestSupport.session().createLoginSession("1001", "rahim", "rahim123", "", "1", "Rahim Uddin", "", "SPC World",
                server.baseUrl(), "uploads/member/rahim.png", "01711000001");
        // a phone in Bangladesh: its numbers are the ones linked for a call
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("bd");
        Map<String, Object> other = new HashMap<>();
        other.put("Name", "Karim Agent");
        other.put("userId", "1002");
        other.put("from", "Khulna");
        other.put("timestmp", "1600000000");
        // Another member's post under document 1002; its row must offer no visible delete button.
        db.collection("TravelPosts").document("1002").set(other);

        ActivityController<TravelMainActivity> controller = Robolectric.buildActivity(TravelMainActivity.class,
                awaitScreen(tile("Travel"))).setup();
        TravelMainActivity travel = controller.get();
        idleUntil(() -> screen(travel).contains("Karim Agent"));
        assertNull(visibleDelete(row(travel, "Karim Agent")));

        travel.findViewById(R.id.button_postTravel).performClick();
        TravelHomeActivity home = open(awaitScreen(travel));
        int[] ids = {R.id.travel_from_start, R.id.travel_to_end, R.id.travel_person_limit, R.id.travel_cost, R.id.travel_days};
        type(home, ids, new String[]{"Dhaka", "Cox's Bazar", "10", "1500", "3"});
        home.findViewById(R.id.button_submit_tour).performClick();
        // Submitting without a date is refused even though every text field is filled.
        assertEquals("Please fill up the all fields.", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.travel_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2026, 11, 20) is 20 December and is stored as
        // "20/12/2026".
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.button_submit_tour).performClick();
        idleUntil(home::isFinishing);
        assertEquals("20/12/2026", db.collection("TravelPosts").document("1001").get().getResult().getString("date"));

        // Pausing and resuming reloads the list, which now includes the new post.
        controller.pause().resume();
        idleUntil(() -> screen(travel).contains("Cox's Bazar"));
        View mine = row(travel, "Rahim Uddin");
        // The contact text is linked as a tel: URL of the session phone.
        assertEquals("tel:01711000001", ((TextView) mine.findViewById(R.id.travel_contact_list)).getUrls()[0].getURL());
        visibleDelete(mine).performClick();
        // Deleting restarts TravelMainActivity, and only the owner's document 1001 is removed;
        // 1002 stays.
        Intent again = awaitScreen(travel);
        assertEquals(TravelMainActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(db.collection("TravelPosts").document("1001").get().getResult().exists());
        assertTrue(db.collection("TravelPosts").document("1002").get().getResult().exists());
    }

    @Test
    public void scholarshipApplicationIsRefusedWhenShortThenListedNewestFirstAndDeleted() throws Exception {
        // An older application, with timestmp 1600000000, used to check that the list is ordered
        // newest first.
        Map<String, Object> older = new HashMap<>();
        for (String key : new String[]{"about", "contact", "acQualification", "portfolio"}) {
            older.put(key, "-");
        }
        older.put("stdName", "Karim Agent");
        older.put("userId", "1002");
        older.put("timestmp", "1600000000");
        db.collection("ScholarshipPost").document("1002").set(older);

        ApplyActivity apply = open(awaitScreen(tile("Scholarship")));
        int[] ids = {R.id.student_name_main, R.id.educational_qualification_main, R.id.about_main, R.id.contact_main, R.id.portfolio_main};
        // The contact "017110000" has nine digits, so it is refused; the eleven-digit number set
        // at 321 is accepted.
        type(apply, ids, new String[]{"Rahim Uddin", "HSC, GPA 5", "I study science.", "017110000", "https://example.com/rahim"});
        apply.findViewById(R.id.FB_POP).performClick();
        assertEquals("PLease fill up the fields correctly", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.contact_main)).setText("01711000001");
        apply.findViewById(R.id.FB_POP).performClick();
        // The activity finishes as soon as the form is accepted, and the document only appears
        // afterwards, hence the wait that follows.
        assertTrue(apply.isFinishing());
        idleUntil(() -> db.collection("ScholarshipPost").document("1001").get().getResult().exists());
        assertEquals("HSC, GPA 5", db.collection("ScholarshipPost").document("1001").get().getResult().getString("acQualification"));

        TestSupport.loggedInAs("1003", "salma", "salma123", "3", "Salma Admin");
        Intent next = awaitScreen(tile("Scholarship"));
        assertEquals(ShowApplications.class.getName(), next.getComponent().getClassName());
        ShowApplications list = open(next);
        idleUntil(() -> screen(list).contains("Karim Agent") && screen(list).contains("Rahim Uddin"));
        // Rahim's application, written during the test, is newer than Karim's seeded one, so it is
        // listed first.
        assertTrue(screen(list).indexOf("Rahim Uddin") < screen(list).indexOf("Karim Agent"));
        visibleDelete(row(list, "Karim Agent")).performClick();
        idleUntil(() -> !db.collection("ScholarshipPost").document("1002").get().getResult().exists());
        // After deleting, the screen opens ShowApplications again.
        assertEquals(ShowApplications.class.getName(), awaitScreen(list).getComponent().getClassName());
    }

    @Test
    public void loginShowsTheCompanyText() throws Exception {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        idleUntil(() -> ((TextView) login.findViewById(R.id.companyText)).getText().toString().contains("SPC World is a members' company"));
    }

    /** Opens MainActivity's "other" section and taps the tile. */
    private MainActivity tile(String title) throws Exception {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "other"));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        View tiles = main.findViewById(R.id.dashBoardRecycler);
        // tall enough for every tile
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // The list only creates child views once it is measured and laid out, so without this step
        // row() could miss tiles lower down.
        tiles.layout(0, 0, 1080, 20000);
        row(main, title).performClick();
        return main;
    }

    /**
     * Adds a link ad with bonus "1" and its title as "id", and returns the document id Firestore
     * generated.
     */
    private String ad(String title, String date) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("Title", title);
        ad.put("Bonus", "1");
        ad.put("id", title);
        ad.put("Url", "https://example.com/ad");
        ad.put("VideoOrLink", "0");
        ad.put("Date", date);
        return db.collection("AdList").add(ad).getResult().getId();
    }

    /**
     * Marks an ad as viewed by userId, which excludes it from that member's count and list.
     */
    private void viewer(String adId, String userId) {
        Map<String, Object> viewer = new HashMap<>();
        viewer.put("userId", userId);
        db.collection("AdList/" + adId + "/ViewerList").add(viewer);
    }

    /**
     * Opens the ad view, moves the clock five seconds as at 117, then taps submit.
     */
    private void submitAd(Intent view) throws Exception {
        AdViewActivity adView = open(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adView.findViewById(R.id.adSubmit).performClick();
    }

    /**
     * Uses the same dd-MM-yyyy form as "01-01-2020", in the default time zone, so that it matches
     * the date field the screens compare against.
     */
    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static String adCount(DashboardActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.adCount)).getText().toString();
    }

    /**
     * Pairs ids and values by index, so values needs at least as many entries as ids.
     */
    private static void type(Activity activity, int[] ids, String[] values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * Returns the first visible Button among the row's touchable views, or null if there is none.
     * The tests use null to show that no delete button is offered.
     */
    private static View visibleDelete(View row) {
        for (View v : row.getTouchables()) {
            if (v instanceof android.widget.Button && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }
}

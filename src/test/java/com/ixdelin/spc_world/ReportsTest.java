/*
 * Drives the member report screens under Robolectric against a StubServer loaded with fixture
 * rows, with member 1001 logged in before each test. Each test opens a screen through a
 * MainActivity dashboard tile or straight from an Intent, then polls the rendered text with
 * idleUntil and screen until the expected rows arrive from the stub. Map checks replace the map
 * service with dynamic proxies that record each addMarker call. The paging helpers
 * missedPageComesOnTheNextScroll, swipe and rowOf are static because ShopTest reuses them, and the
 * paging tests switch to a short screen so that the first page overflows it.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.WithdrawTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.BalanceActivity;
import com.ixdelin.spc_world.activity.GenerationDetailsActivity;
import com.ixdelin.spc_world.activity.IncomeDetailsActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.RankDetailsActivity;
import com.ixdelin.spc_world.activity.ReportDetailsActivity;
import com.ixdelin.spc_world.activity.SearchUserActivity;
import com.ixdelin.spc_world.activity.TrackNowActivity;
import com.ixdelin.spc_world.activity.TrainingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The member reports: withdraw and transfer reports, tracking, sales trees, ledger, training, generations, ranks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReportsTest {

    /**
     * Set fresh by setUp for each test; tests seed or edit its lists before opening a screen so
     * the screen's first request sees the change.
     */
    private StubServer server;

    /**
     * Every test begins logged in as member 1001; tests that need the agent account call
     * loggedInAs again before opening the screen.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    /** Opens the MainActivity section and taps the tile; returns the screen it opens. */
    private Activity tile(String dashItem, String title) throws Exception {
        // The dashItem extra picks the dashboard section, and setup() runs the activity through
        // resume so the tiles exist before click searches for one by its text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("dashItem", dashItem)).setup().get();
        click(main, title);
        // awaitScreen returns the Intent the tap started, and open launches it as the next
        // activity, so the caller gets the running report screen rather than the Intent.
        return open(awaitScreen(main));
    }

    /**
     * Same wait as idleUntil, but a timeout is rethrown with the whole screen text and the latest
     * toast, so a failing test shows what was on screen instead.
     */
    private static void waitFor(Activity a, String text) throws InterruptedException {
        try {
            idleUntil(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen(a) + "\ntoast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The seeded row has a later date than the fixture withdraws, so it must be listed first.
     */
    @Test
    public void withdrawReportShowsMembersWithdrawsNewestFirst() throws Exception {
        // a withdraw as the money screens store it
        server.list("withdraws").add(rowOf("id", "4", "member_id", "1001", "agent_id", "1002", "method", "Rocket",
                "account", "01711000009", "amount", "700", "charge", "14", "date", "2026-12-16 10:00", "status", "Pending"));
        Activity report = tile("trans", "Withdraw Report");
        assertTrue(report instanceof MemberReportLoadActivity);
        // The tile hands its report code to MemberReportLoadActivity through the FRGID extra; the
        // test checks only that the value passes through unchanged.
        assertEquals("05", report.getIntent().getStringExtra("FRGID"));
        // Rows come from an asynchronous request, so all four texts are polled together rather
        // than asserted once.
        idleUntil(() -> screen(report).contains("Method: Rocket") && screen(report).contains("Method: Nagad")
                && screen(report).contains("Amount: 500") && screen(report).contains("Status: Accepted"));
        String text = screen(report);
        // Newest-first is proven by position in the screen text: the seeded row's method must
        // appear before the fixture row's method.
        assertTrue(text, text.indexOf("Method: Rocket") < text.indexOf("Method: Nagad"));
        // The report must leave out the row carrying this account number.
        assertFalse(text, text.contains("01911000003"));
    }

    /**
     * The Sent view lists the transfer to the admin; tapping Received switches to transfers into
     * member 1001, and tapping one starts ReportDetailsActivity with that transfer's id as trnId.
     */
    @Test
    public void transferReportRowOpensItsDetails() throws Exception {
        Activity report = tile("trans", "Transfer Report");
        waitFor(report, "To: Salma Admin");
        click(report, "Received");
        waitFor(report, "From: Karim Agent");
        click(report, "From: Salma Admin");
        Intent next = awaitScreen(report);
        assertEquals("2", next.getStringExtra("trnId"));
        ReportDetailsActivity details = open(next);
        // The details screen fetches transfer 2 on its own, so its amount, both parties and its
        // time are awaited.
        idleUntil(() -> screen(details).contains("Amount: 350") && screen(details).contains("From: Salma Admin")
                && screen(details).contains("To: Rahim Uddin") && screen(details).contains("Date: 2026-12-06 14:05"));

        // the map comes after the reply, as a map that is ready late hands itself over
        List<MarkerOptions> markers = new ArrayList<>();
        // Proxies are installed in both factories before onMapReady, because placing a marker goes
        // through the camera and bitmap factories as well as the GoogleMap delegate.
        CameraUpdateFactory.zza(fakeMap(ICameraUpdateFactoryDelegate.class, markers));
        BitmapDescriptorFactory.zza(fakeMap(com.google.android.gms.internal.maps.zze.class, markers));
        details.onMapReady(new GoogleMap(fakeMap(IGoogleMapDelegate.class, markers)));
        // The marker carries the sender's name and the sender's stored position, read back from
        // the recorded MarkerOptions.
        assertEquals("Salma Admin 23.733,90.4172", markers.get(0).getTitle() + " " + markers.get(0).getPosition().latitude + "," + markers.get(0).getPosition().longitude);
    }

    /** A map service interface whose calls do nothing, but for the markers it records. */
    @SuppressWarnings("unchecked")
    private static <T> T fakeMap(Class<T> type, List<MarkerOptions> markers) {
        // Every call on the proxy does nothing and returns null, except that a method returning an
        // interface returns a further proxy of that interface, so chained calls on returned
        // delegates keep working and keep recording into the same list.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only addMarker is recorded; its first argument is the MarkerOptions the screen
            // built.
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
            }
            return method.getReturnType().isInterface() ? fakeMap(method.getReturnType(), markers) : null;
        });
    }

    @Test
    public void trackNowListsPlacesForAgentsAndOpensTheMapAtOne() throws Exception {
        // Member 1001's help section has no Track Now tile; the tile is checked again after
        // switching to the agent account.
        MainActivity member = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("dashItem", "help")).setup().get();
        assertFalse(screen(member).contains("Track Now"));
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // tile builds a new MainActivity, so it picks up the agent login made on the previous
        // line.
        Activity list = tile("help", "Track Now");
        waitFor(list, "User Name: salma");
        click(list, "User Name: salma");
        Intent next = awaitScreen(list);
        // Tapping a place row must start TrackNowActivity, and that screen shows the row's
        // coordinates.
        assertEquals(TrackNowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen(open(next)).contains("Position: 23.733, 90.4172"));
    }

    /**
     * The placement tree shows its root's name in capitals; tapping a child makes it the root, and
     * picking a member on the search screen makes that member the root.
     */
    @Test
    public void salesReportTwoShowsPlacementTreeRerootsAndSearches() throws Exception {
        Activity tree = tile("team", "Sales Report Two");
        idleUntil(() -> screen(tree).contains("RAHIM UDDIN") && screen(tree).contains("salma")
                && screen(tree).contains("Salma Admin") && screen(tree).contains("Karim Agent"));
        click(tree, "karim");
        waitFor(tree, "KARIM AGENT");
        // The toast text, leading space included, must match exactly; it tells that the new root
        // has no members under it.
        idleUntil(() -> " No member under karim!".equals(ShadowToast.getTextOfLatestToast()));
        // After rerooting at 1002, the admin's row from the old root's level must be gone.
        assertFalse(screen(tree), screen(tree).contains("Salma Admin"));

        tree.findViewById(R.id.img_salesReportSearch).performClick();
        Intent pick = awaitScreen(tree);
        // The search icon opens SearchUserActivity with FUNDTYPE "1".
        assertEquals("1", pick.getStringExtra("FUNDTYPE"));
        SearchUserActivity search = open(pick);
        ((EditText) search.findViewById(R.id.et_search)).setText("salma");
        search.findViewById(R.id.img_search).performClick();
        waitFor(search, "Salma Admin");
        click(search, "Salma Admin");
        // Picking a search row finishes the search screen and sets a result carrying the member's
        // id.
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("1003", result.getStringExtra("id"));
        // Robolectric does not pass results between activities launched separately, so the result
        // is handed to the tree screen by hand; the tree then reroots at member 1003.
        shadowOf(tree).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(tree, "SALMA ADMIN");
    }

    /**
     * The sponsor tree first lists only the direct referrals of 1001; member 1003 appears, with
     * its referrer, only after 1002's row is tapped.
     */
    @Test
    public void salesReportOneWalksTheSponsorTree() throws Exception {
        Activity tree = tile("team", "Sales Report One");
        waitFor(tree, "karim");
        assertFalse(screen(tree).contains("salma"));
        click(tree, "karim");
        idleUntil(() -> screen(tree).contains("salma") && screen(tree).contains("Refer: karim"));
    }

    /**
     * Expenses add up as 800 + 204 = 1004, and the balance is 1950 − 1004 = 946; each head line is
     * expected as its name and its amount on two lines of the screen text.
     */
    @Test
    public void ledgerSumsIncomeAndExpenseAndOpensAnIncomeHead() throws Exception {
        Activity ledger = tile("trans", "Ledger");
        assertTrue(ledger instanceof BalanceActivity);
        for (String line : new String[]{"Total income: 1950.00", "Total expense: 1004.00", "Balance: 946.00",
                "Sponsor Bonus\n1200.00", "Fund Received\n500.00", "Withdraw\n800.00", "Fund Transfer\n204.00"}) {
            waitFor(ledger, line);
        }
        // Tapping an income head opens IncomeDetailsActivity, which lists only that head's rows.
        click(ledger, "Sponsor Bonus");
        Intent next = awaitScreen(ledger);
        assertEquals(IncomeDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = open(next);
        idleUntil(() -> screen(details).contains("Joining of karim") && screen(details).contains("Repurchase of karim"));
        assertFalse(screen(details).contains("Generation 2"));
    }

    @Test
    public void trainingRequestIsCheckedSentAndShownInTheReport() throws Exception {
        // Opening the Training tile shows the training list and raises a "Reached the limit!"
        // toast before any request is made.
        TrainingActivity training = (TrainingActivity) tile("join", "Training");
        waitFor(training, "Title: Direct Selling Basics");
        idleUntil(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        click(training, "Training Request");
        // The request form exists only after its tab is tapped, so its spinners are looked up
        // after this wait.
        idleUntil(() -> training.findViewById(R.id.spinr_training_category) != null);
        Spinner category = training.findViewById(R.id.spinr_training_category);
        Spinner trainer = training.findViewById(R.id.spinr_trainer_name);
        Spinner division = training.findViewById(R.id.spnr_tRequest_Division);
        // All three spinners fill from the server; a count above one means entries beyond the
        // first have arrived.
        idleUntil(() -> category.getCount() > 1 && trainer.getCount() > 1 && division.getCount() > 1);
        // Category position 2 is sent as category "2", which the request row checks further down.
        category.setSelection(2);
        trainer.setSelection(1);
        type(training, R.id.et_training_Details, "Team building");
        click(training, "Submit Request");
        // With no title the submit is refused and the title field shows the "Required" error;
        // nothing is sent yet.
        assertEquals("Required", ((EditText) training.findViewById(R.id.et_training_Title)).getError());

        type(training, R.id.et_training_Title, "Leading a Team");
        type(training, R.id.et_training_Charge, "2000");
        type(training, R.id.et_training_Duration, "2 days");
        type(training, R.id.et_trainingApp_Venue, "Khulna Office");
        type(training, R.id.et_trainingApp_Seats, "25");
        training.findViewById(R.id.tv_training_Date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 0 is January and the stored target_date
        // has month 01.
        date.updateDate(2027, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Division, district and thana cascade: each spinner fills only after the one above it has
        // a selection, hence a wait before each further selection.
        division.setSelection(1);
        Spinner district = training.findViewById(R.id.spnr_tRequest_District);
        idleUntil(() -> district.getCount() > 1);
        district.setSelection(1);
        Spinner thana = training.findViewById(R.id.spnr_tRequest_Thana);
        idleUntil(() -> thana.getCount() > 1);
        thana.setSelection(1);
        // Counting the rows first lets the new request be read at exactly that index once it is
        // sent.
        int before = server.list("training_requests").size();
        click(training, "Submit Request");
        idleUntil(() -> "Training request sent".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.list("training_requests").get(before).getAsJsonObject();
        assertEquals("2027-01-15", sent.get("target_date").getAsString());
        assertEquals("2", sent.get("category").getAsString());

        // The report lists the new request by its title, together with the trainer chosen on the
        // form.
        click(training, "Training Report");
        idleUntil(() -> screen(training).contains("Title: Leading a Team") && screen(training).contains("Name: Nasir Ahmed"));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void generationDetailsListsTheMembersOfThatGeneration() throws Exception {
        // SLNUMBER "2" asks for the second generation under member 1001: member 1003, who sits
        // under 1002, is listed, while 1002 itself is a first-generation member and is not.
        Activity gen = open(new Intent(RuntimeEnvironment.getApplication(), GenerationDetailsActivity.class).putExtra("SLNUMBER", "2"));
        waitFor(gen, "User: salma");
        assertFalse(screen(gen).contains("User: karim"));
    }

    @Test
    public void rankDetailsListsTheRankAndOpensAFacebookLink() throws Exception {
        // The rank extra filters members by rank: both 1002 and 1003 are listed, and member 1001
        // is not.
        Activity rank = open(new Intent(RuntimeEnvironment.getApplication(), RankDetailsActivity.class).putExtra("rank", "Manager"));
        idleUntil(() -> screen(rank).contains("User Name: salma") && screen(rank).contains("User Name: karim"));
        assertFalse(screen(rank).contains("User Name: rahim"));
        ((ViewGroup) rank.findViewById(R.id.rankDetailsRecycler)).getChildAt(1).findViewById(R.id.rankFb).performClick();
        // The button's click starts an ACTION_VIEW Intent whose data is the second row's stored
        // profile address with a scheme put in front.
        Intent fb = shadowOf(rank).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        assertEquals("https://facebook.com/salma.spc", fb.getDataString());
    }

    @Test
    public void transferWithoutAPlaceShowsItsDetailsWithoutAMarker() throws Exception {
        // Emptying the geo of the sender and of the transfer leaves the details screen with no
        // place to mark.
        server.memberById("1003").addProperty("geo", "");
        server.find("transfers", "id", "2").addProperty("geo", "");
        ReportDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), ReportDetailsActivity.class).putExtra("trnId", "2"));
        idleUntil(() -> screen(details).contains("Amount: 350") && screen(details).contains("From: Salma Admin"));
        List<MarkerOptions> markers = new ArrayList<>();
        CameraUpdateFactory.zza(fakeMap(ICameraUpdateFactoryDelegate.class, markers));
        BitmapDescriptorFactory.zza(fakeMap(com.google.android.gms.internal.maps.zze.class, markers));
        details.onMapReady(new GoogleMap(fakeMap(IGoogleMapDelegate.class, markers)));
        // With no place, onMapReady must not add any marker, even though the text details still
        // load.
        assertTrue(markers.isEmpty());
    }

    // ----- a page whose request was not sent (offline) comes on the next scroll to the bottom -----

    /**
     * Waits for the list's first page, scrolls it to its bottom while offline, then online up to its top and down to
     * its bottom again, and waits for all its rows.
     */
    static void missedPageComesOnTheNextScroll(Activity a, int listId, int firstPage, int all) throws Exception {
        // The online NetworkInfo is saved before being cleared so that it can be put back as it
        // was.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        RecyclerView list = a.findViewById(listId);
        // The list must first show exactly one full page, so the next page is what the offline
        // scroll asks for.
        idleUntil(() -> list.getAdapter().getItemCount() == firstPage);
        // With no active network, the page request made at the bottom is never sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        swipe(list, 100);
        shadowOf(cm).setActiveNetworkInfo(online);
        // swipe stops once the list can't scroll further, so a second downward swipe from the
        // bottom would not move at all; scrolling up first lets the next downward scroll reach the
        // bottom again and request the missed page.
        swipe(list, -100);
        swipe(list, 100);
        idleUntil(() -> list.getAdapter().getItemCount() == all);
    }

    /** Scrolls the list a little at a time, as a finger does, down (dy > 0) or up to its end. */
    static void swipe(RecyclerView list, int dy) {
        // The 100-step cap bounds the loop, and the main looper is idled after each step so scroll
        // listeners and any page load they start run as they would under a finger.
        for (int i = 0; i < 100 && list.canScrollVertically(dy); i++) {
            list.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A stored row with these fields, given as name, value, name, value... */
    static JsonObject rowOf(String... fields) {
        // Every value is stored as a JSON string, and an odd number of arguments fails with
        // ArrayIndexOutOfBoundsException on the last name.
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return row;
    }

    /** Ten more members under karim (generation 2 of rahim), all managers. */
    private void tenMoreManagersUnderKarim() {
        // Ids run 2010 to 2019, each with 1002 as sponsor and placement and with rank Manager, so
        // they count both as the second generation of 1001 and as managers.
        for (int i = 0; i < 10; i++) {
            server.list("members").add(rowOf("id", "20" + (10 + i), "user_name", "member" + i, "name", "Member " + i,
                    "image_url", "uploads/member/member" + i + ".png"));
            server.list("tree").add(rowOf("member_id", "20" + (10 + i), "sponsor_id", "1002", "placement_id", "1002",
                    "rank", "Manager", "rank_date", "2026-12-01", "join", "2026-10-01", "status", "Active",
                    "sales", "100", "fb", "facebook.com/member" + i));
        }
    }

    /**
     * The short screen makes one page of rows overflow, so the list can scroll and reach a bottom.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void incomeDetailsFetchThePageMissedOfflineOnTheNextScroll() throws Exception {
        // Nine seeded rows plus the two fixture Sponsor Bonus rows make 11: a first page of 10 and
        // one row on the second page.
        for (int i = 0; i < 9; i++) {
            server.list("incomes").add(rowOf("member_id", "1001", "title", "Sponsor Bonus", "details", "Joining of member" + i,
                    "amount", "100", "date", "2026-12-1" + i));
        }
        Activity details = open(new Intent(RuntimeEnvironment.getApplication(), IncomeDetailsActivity.class).putExtra("title", "Sponsor Bonus"));
        missedPageComesOnTheNextScroll(details, R.id.reportRecycler, 10, 11);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void generationDetailsFetchThePageMissedOfflineOnTheNextScroll() throws Exception {
        // Ten new members plus member 1003 make 11 in the second generation: 10 on the first page,
        // 1 missed offline.
        tenMoreManagersUnderKarim();
        Activity gen = open(new Intent(RuntimeEnvironment.getApplication(), GenerationDetailsActivity.class).putExtra("SLNUMBER", "2"));
        missedPageComesOnTheNextScroll(gen, R.id.rv_generationDetails, 10, 11);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void rankDetailsFetchThePageMissedOfflineOnTheNextScroll() throws Exception {
        // Ten new managers plus 1002 and 1003 make 12, so the missed page holds two rows.
        tenMoreManagersUnderKarim();
        Activity rank = open(new Intent(RuntimeEnvironment.getApplication(), RankDetailsActivity.class).putExtra("rank", "Manager"));
        missedPageComesOnTheNextScroll(rank, R.id.rankDetailsRecycler, 10, 12);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void trainingReportFetchesThePageMissedOfflineOnTheNextScroll() throws Exception {
        // Ten seeded requests plus the fixture request make 11 rows for member 1001.
        for (int i = 0; i < 10; i++) {
            server.list("training_requests").add(rowOf("id", String.valueOf(10 + i), "member_id", "1001", "title", "Session " + i,
                    "trainer", "1", "charge", "500", "target_date", "2027-01-1" + i));
        }
        Activity training = open(new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class));
        missedPageComesOnTheNextScroll(training, R.id.trainingReportRecycler, 10, 11);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void trackNowFetchesThePageMissedOfflineOnTheNextScroll() throws Exception {
        // Nine seeded places plus the fixture tracks make 11; FRGID "35" opens the tracking list
        // directly, without the dashboard.
        for (int i = 0; i < 9; i++) {
            server.list("tracks").add(rowOf("member_id", "1002", "time", "2026-12-17 1" + i + ":00", "lat", "22.8456", "lon", "89.5403"));
        }
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "35"));
        missedPageComesOnTheNextScroll(list, R.id.trackingListRecycler, 10, 11);
    }
}

/*
 * Robolectric tests drive the member dashboard, the section screen (MainActivity opened with a
 * dashItem extra), the guest landing hub and the screens their buttons and tiles start, all
 * against the StubServer that TestSupport supplies. setUp gives every test fresh server data and a
 * regular member's session (category "1"), and some tests then switch to an agent ("2") or admin
 * ("3") session to see the tiles those roles get. The helpers turn each tap into a short string:
 * the started screen's class plus its key extra, a link's address, "dialog", or a toast's text.
 * That lets a whole menu be compared in one assertEquals. Waits go through idleUntil because
 * server answers reach the main thread later.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.find;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.loggedInAs;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.startedScreen;
import static com.ixdelin.spc_world.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.AdPost;
import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.GamesMainActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.PollCompetitionActivity;
import com.ixdelin.spc_world.activity.LandingPage.AppDetailsActivity;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;
import com.ixdelin.spc_world.model.SpecialNoticeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** The dashboards, the public hub and the screens their tiles lead to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Tests add records to this stub's lists before a screen loads, and read its lists afterwards
     * to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // loggedInAs resets the server's data (see switchTo), so it runs after server() and every
        // test starts from the same records.
        loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    @Test
    public void dashboardShowsMemberSpeaksWelcomeAndPopsOthersBloodRequests() throws Exception {
        // Registered before the dashboard is built, so the text-to-speech shadow reports this
        // locale as available to any language check the screen makes.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        // One wait covers every asynchronous part: the header built from the session, the speech
        // engine being created, and the popup listing another member's blood request, identified
        // by that member's name and group A- from the stub data.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && screen(dashboard).contains("Rahim Uddin\nUser: rahim")
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Salma Admin")
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A-"));
        // the speech engine is ready
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report readiness by itself, so the test calls the stored init
        // listener with SUCCESS; the spoken-text assertion depends on this call.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Welcome Rahim Uddin, to SPC World", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void dashboardButtonsOpenTheirScreensAndLinks() throws Exception {
        DashboardActivity d = Robolectric.setupActivity(DashboardActivity.class);
        StringBuilder got = new StringBuilder();
        // Every button is clicked on the same dashboard, and getNextStartedActivity pops one
        // intent per click, so the expected string follows the array order; a button that started
        // nothing would hand way a null intent and fail there.
        for (String button : new String[]{"Join", "Transaction", "Team", "Shop", "Support", "Others",
                "Profile", "Notices", "Messages", "Ads", "Facebook", "Twitter", "YouTube"}) {
            click(d.getWindow().getDecorView(), button);
            got.append(button).append('=').append(way(shadowOf(d).getNextStartedActivity())).append(", ");
        }
        // Section buttons reuse MainActivity and differ only by dashItem, report and form screens
        // differ by FRGID, and the social links have no component, so way prints their package
        // (when set) and their data address.
        assertEquals("Join=MainActivity join, Transaction=MainActivity trans, Team=MainActivity team, "
                + "Shop=MainActivity shop, Support=MainActivity help, Others=MainActivity other, "
                + "Profile=MemberReportLoadActivity 19, Notices=MemberReportLoadActivity 31, "
                + "Messages=MemberFormLoadActivity 32, Ads=MemberReportLoadActivity 20, "
                + "Facebook=https://www.facebook.com/examplecompany, Twitter=https://twitter.com/example_company, "
                + "YouTube=com.google.android.youtube https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID, ", got.toString());
    }

    @Test
    public void everyTileOpensWhatItsIdNames() throws Exception {
        // tiles builds a fresh section and records every tile in adapter order, so adding,
        // removing or moving a tile changes these strings.
        assertEquals("Register=JoinOptionActivity, Register part 2=JoiningPart2Activity, Training=TrainingActivity, ",
                tiles("join"));
        assertEquals("Ledger=BalanceActivity, Payment Settings=MemberFormLoadActivity 02, Withdraw=MemberFormLoadActivity 03, "
                + "Withdraw Report=MemberReportLoadActivity 05, Withdraw Accept=MemberReportLoadActivity 33, "
                + "Accepted Withdraw=MemberReportLoadActivity 36, Agent Fund Transfer=MemberFormLoadActivity 41, "
                + "Own Transfer=MemberFormLoadActivity 30, Transfer Wallet=MemberFormLoadActivity 04, "
                + "Transfer Report=MemberReportLoadActivity 06, ", tiles("trans"));
        assertEquals("Sales Report One=MemberReportLoadActivity 37, Sales Report Two=MemberReportLoadActivity 40, ", tiles("team"));
        assertEquals("e-Commerce=Landing_Ecommerce_Activity, Invoices=VoucherListActivity, Product To Accept=ProductAcceptActivity, "
                + "Product To Deliver=ProductToDeliveryActivity, Product Report=ProductStatusActivity, ", tiles("shop"));
        // "dialog" means the tap showed a new dialog instead of starting a screen.
        assertEquals("Blood Request=dialog, Help Line=MemberReportLoadActivity 17, ", tiles("help"));
        // A tile that only toasts shows its toast text, the update tile gives a market address,
        // and the last two tiles reuse AlQuranActivity, for which way prints the class name alone.
        assertEquals("Al-Quran=AlQuranActivity, About Us=MemberReportLoadActivity 22, Scholarship=ApplyActivity, "
                + "Profession=ProfessionHomeNew, Travel=TravelMainActivity, Agriculture Info=AgricultureActivity, "
                + "SPC Ride=RideSharingActivity, Air and Bus Ticketing=AirBusTicketActivity, Mobile Recharge=MobileTopupActivity, "
                + "Mobile Packages=MobilePakageActivity, Request for Advertisement=AdApplicationFormActivity, "
                + "Qr & Bar code Scanner=QrCodeActivity, News=NewsActivity, Games=GamesMainActivity, COVID-19 Map=COVID19Activity, "
                + "Weather=WeatherActivity, Bus Finding=BusFindingActivity, Live TV=Live TV is coming soon!, "
                + "Video Gallery=VideoActivity, Update App=market://details?id=com.ixdelin.spc_world, "
                + "Dhaka Stock Exchange=AlQuranActivity, Bangladesh Business Directory=AlQuranActivity, ", tiles("other"));
        // agents have Track Now; agents and admins see the applications
        loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // With category "2" the help section gains a last tile; endsWith pins it to the end of the
        // list.
        assertTrue(tiles("help").endsWith("Track Now=MemberReportLoadActivity 35, "));
        loggedInAs("1003", "salma", "salma123", "3", "Salma Admin");
        // For category "3" the two application tiles open list screens instead of forms; the
        // trailing commas in the check prove no extra was appended to those class names.
        String other = tiles("other");
        assertTrue(other, other.contains("Scholarship=ShowApplications,") && other.contains("Advertisement=ShowAdApplicationActivity,"));
    }

    @Test
    public void specialNoticeTakesEveryTileToTheNotice() throws Exception {
        // The notice is addressed to the logged-in member and added before the section opens, so
        // the section's notice check finds it.
        JsonObject notice = new JsonObject();
        notice.addProperty("member_id", "1001");
        notice.addProperty("title", "Office closed");
        notice.addProperty("details", "The office is closed on <b>Friday</b>.");
        notice.addProperty("date", "2026-12-20");
        server.list("special_notices").add(notice);
        MainActivity main = section("other");
        Intent next = null;
        // Two unrelated tiles are tried to show that, while a notice is pending, any tile starts
        // the notice popup with the notice as a serializable extra instead of its own screen.
        for (String tile : new String[]{"Al-Quran", "Games"}) {
            click(main.getWindow().getDecorView(), tile);
            next = startedScreen(main);
            assertEquals("NoticePopupActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals("Office closed", ((SpecialNoticeModel) next.getSerializableExtra("noticeData")).getTitle());
        }
        // The popup is opened from the last intent; the details hold HTML bold tags, and the
        // expected text has them removed, so the popup must render the markup rather than print
        // it.
        String shown = screen(open(next));
        assertTrue(shown, shown.contains("Office closed\n2026-12-20\nThe office is closed on Friday."));
    }

    @Test
    public void bloodRequestIsSubmittedReportedListedAndCancelled() throws Exception {
        // All tiles of the help section are laid out by section, so "Blood Request" can be found
        // and clicked.
        MainActivity main = section("help");
        click(main.getWindow().getDecorView(), "Blood Request");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((Spinner) dialog.findViewById(R.id.spnr_BloodGroup)).setSelection(7);
        // The answer arrives off the main thread, so the toast is awaited rather than checked at
        // once.
        click(dialog, "Send request");
        idleUntil(() -> "Your O- blood request is sent".equals(ShadowToast.getTextOfLatestToast()));
        // server.find returns the stored request by user_id; the group is stored by its name, the
        // one the toast also shows.
        assertEquals("O-", server.find("blood_requests", "user_id", "1001").get("blood_group").getAsString());

        // another member's dashboard lists it
        switchTo("1003", "salma", "salma123", "3", "Salma Admin");
        // Under the admin session the dashboard pops a dialog listing other members' open
        // requests, and the new request must be in it.
        Robolectric.setupActivity(DashboardActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rahim Uddin"));

        // the member's own dialog offers to cancel it
        switchTo("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        // The section screen built under the first session is reused; clicking the tile again now
        // finds the member's open request and offers to cancel it.
        click(main.getWindow().getDecorView(), "Blood Request");
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView report = again.findViewById(R.id.bloodCancelText);
        // Checked with isShown because the cancel prompt is only made visible once the open
        // request has been looked up.
        idleUntil(() -> report.isShown() && report.getText().toString().equals("Do you want to cancel your previous O- blood request?"));
        click(again, "Cancel request");
        idleUntil(() -> "Your blood request is cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling deletes the record, so find returns null.
        assertNull(server.find("blood_requests", "user_id", "1001"));
    }

    @Test
    public void landingIconsAndTooltipsOpenWhatTheyName() throws Exception {
        // As a guest, the landing screen routes the service icon to login.
        TestSupport.session().logoutUser();
        // The stub's address is stored after the logout so the guest's requests still go to the
        // stub server.
        TestSupport.session().storeBaseUrl(server.baseUrl());
        Landing_Page_Activity landing = Robolectric.setupActivity(Landing_Page_Activity.class);
        // icons and tips are parallel arrays: entry i of each must start the same screen, given in
        // order by expected.
        int[] icons = {R.id.Landing_Home, R.id.imvEcommerce, R.id.imvpharmecy, R.id.information, R.id.imvNews,
                R.id.rideshare, R.id.busfinder, R.id.service};
        String[] tips = {"Home", "E-Commerce", "Pharmacy", "Information", "News", "Ride Share", "Bus Finder", "Service"};
        String expected = "SplashScreen, Landing_Ecommerce_Activity, PharmacyHomeActivity, MemberReportLoadActivity 22, "
                + "AppDetailsActivity News, AppDetailsActivity rideshare, AppDetailsActivity busfinder, LoginActivity, ";
        StringBuilder byIcon = new StringBuilder();
        StringBuilder byTip = new StringBuilder();
        // Each round taps the tooltip and then the icon, popping the started intent after each
        // tap, so the two strings line up entry by entry.
        for (int i = 0; i < icons.length; i++) {
            // Tooltips are separate windows, not part of the activity's view tree, so tooltip
            // looks them up through the window manager.
            tooltip(tips[i]).performClick();
            byTip.append(way(startedScreen(landing))).append(", ");
            landing.findViewById(icons[i]).performClick();
            byIcon.append(way(startedScreen(landing))).append(", ");
        }
        assertEquals(expected, byIcon.toString());
        assertEquals(expected, byTip.toString());
        // One of the taps also finishes the landing screen as it leaves.
        assertTrue(landing.isFinishing());

        // Logged in again (server data reset), the same icon leads to the services screen instead
        // of login.
        loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        Landing_Page_Activity again = Robolectric.setupActivity(Landing_Page_Activity.class);
        again.findViewById(R.id.service).performClick();
        assertEquals("ServicesActivity", way(startedScreen(again)));
        // Back asks for confirmation first, so the screen must still be running while the dialog
        // shows.
        again.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Are you sure you want to exit?"));
        assertTrue(!again.isFinishing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing may happen in a posted step after the button's click, hence the wait.
        idleUntil(again::isFinishing);
    }

    @Test
    public void appDetailsShowsTheNamedApp() throws Exception {
        // Each pair is the ACTION_TITLE value the landing icons send and the title the details
        // screen must show for it.
        String[][] apps = {{"News", "News Tomorrow"}, {"rideshare", "SPC Ride"}, {"busfinder", "SPC Bus Finder"}};
        for (String[] app : apps) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ixdelin.spc_world", AppDetailsActivity.class.getName());
            String shown = screen(open(intent.putExtra("ACTION_TITLE", app[0])));
            // The expected start is the screen's label followed by the app's title on two lines.
            assertTrue(shown, shown.startsWith("AppDetailsActivity\n" + app[1] + "\n" + app[1] + "\n"));
        }
    }

    @Test
    public void aboutUsFromTheLandingShowsCompanyTextAndProducts() throws Exception {
        TestSupport.session().logoutUser();
        TestSupport.session().storeBaseUrl(server.baseUrl());
        Landing_Page_Activity landing = Robolectric.setupActivity(Landing_Page_Activity.class);
        // The information icon starts the same report form the About Us tile uses.
        landing.findViewById(R.id.information).performClick();
        Activity about = open(startedScreen(landing));
        idleUntil(() -> {
            // Laid out again on every poll because the product rows arrive from the server after
            // the first layout; a list never given a size binds no rows, so their titles would be
            // missing from the screen text.
            layOut(about.findViewById(R.id.productList_recyclerview));
            String shown = screen(about);
            return shown.contains("SPC World is a network-marketing company") && shown.contains("About Us")
                    && shown.contains("SPC Shop\nSPC Pharmacy\nSPC Ride");
        });
        // Checked exactly, so it must equal the version name of the test build.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.txt_AboutUS_VersionName)).getText().toString());
    }

    @Test
    public void webPageTilesShowTitleAndAddress() throws Exception {
        MainActivity main = section("other");
        // Each row holds a tile label, the title the web screen must show and the address its
        // WebView must load.
        String[][] pages = {{"Al-Quran", "Al Quran", "https://quranonline.net/"},
                {"Dhaka Stock Exchange", "DSC", "https://www.dsebd.org"},
                {"Bangladesh Business Directory", "Bangladesh Business Directory", "https://bangladeshyellowpages.com/"}};
        for (String[] page : pages) {
            click(main.getWindow().getDecorView(), page[0]);
            Activity web = open(startedScreen(main));
            // All three tiles share AlQuranActivity and differ only in title and loaded address.
            assertTrue(screen(web).startsWith("AlQuranActivity\n" + page[1]));
            assertEquals(page[2], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void plainScreensShowTheirTitleAndGamesOpenTheirPage() throws Exception {
        MainActivity main = section("other");
        // Each of these tiles opens a plain screen whose toolbar shows the tile label; the home
        // arrow must then finish it.
        for (String tile : new String[]{"Agriculture Info", "SPC Ride", "Air and Bus Ticketing", "Qr & Bar code Scanner",
                "COVID-19 Map", "Weather"}) {
            click(main.getWindow().getDecorView(), tile);
            Activity plain = open(startedScreen(main));
            // The leading newline makes the label start a line of the screen text, not just appear
            // inside another line.
            assertTrue(screen(plain), screen(plain).contains("\n" + tile));
            shadowOf(plain).clickMenuItem(android.R.id.home);
            assertTrue(plain.isFinishing());
        }
        // This screen is only opened; the test passes as long as starting it does not throw.
        click(main.getWindow().getDecorView(), "Bus Finding");
        open(startedScreen(main));
        // These two screens have no tile in this section, so they are opened directly.
        assertTrue(screen(open(new Intent(main, PollCompetitionActivity.class))).contains("Poll Competition"));
        assertTrue(screen(open(new Intent(main, AdPost.class))).contains("Ad Post"));

        click(main.getWindow().getDecorView(), "Games");
        GamesMainActivity games = open(startedScreen(main));
        // The cricket card starts a web screen that loads the game page.
        games.findViewById(R.id.games_card_cricket).performClick();
        Activity web = open(startedScreen(games));
        assertEquals("https://doodlecricket.github.io/", shadowOf((WebView) web.findViewById(R.id.games_webview)).getLastLoadedUrl());
    }

    // ----- helpers -----

    /** MainActivity for a section, its special notice answered, its tiles laid out. */
    private MainActivity section(String dashItem) throws Exception {
        // setup runs create, start and resume, so the section begins its special-notice check at
        // once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("dashItem", dashItem)).setup().get();
        // This expects the section to show a dialog on start; the wait ends once that latest
        // dialog has closed.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Without a layout the recycler binds no rows, and findViewHolderForAdapterPosition would
        // return null for each tile.
        layOut(main.findViewById(R.id.dashBoardRecycler));
        return main;
    }

    /** "title=what the tap started, " for each tile of the section. */
    private String tiles(String dashItem) throws Exception {
        MainActivity main = section(dashItem);
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecycler);
        StringBuilder got = new StringBuilder();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            // The dialog seen before the tap and a cleared toast let the check below tell which of
            // the three outcomes the tap caused.
            Dialog before = ShadowDialog.getLatestDialog();
            ShadowToast.reset();
            tile.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Outcomes are tried in order: a started intent wins, then a new dialog, then the
            // latest toast text, which is null if the tap showed nothing.
            String way = next != null ? way(next) : ShadowDialog.getLatestDialog() != before ? "dialog" : ShadowToast.getTextOfLatestToast();
            got.append(((TextView) tile.findViewById(R.id.dashItemTitle)).getText()).append('=').append(way).append(", ");
        }
        return got.toString();
    }

    /** A started screen's class and extra, or a link's address. */
    private static String way(Intent intent) {
        // Links have no component: a link set to one package prints as that package, a space, and
        // the address.
        if (intent.getComponent() == null) {
            return (intent.getPackage() == null ? "" : intent.getPackage() + " ") + intent.getDataString();
        }
        String name = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        // Keys are tried in this order and every present one is appended, so MainActivity with
        // dashItem "join" gives "MainActivity join"; AlQuranActivity keeps only its class name.
        for (String key : new String[]{"FRGID", "dashItem", "ACTION_TITLE"}) {
            if (intent.hasExtra(key) && !name.equals("AlQuranActivity")) {
                name += " " + intent.getStringExtra(key);
            }
        }
        return name;
    }

    /** Another member's session, the server's data kept (loggedInAs resets it). */
    private void switchTo(String id, String user, String pass, String categoryType, String name) {
        // Unlike loggedInAs this only writes the session, so records made earlier in the test
        // remain; the image path is built from the user name.
        TestSupport.session().createLoginSession(id, user, pass, "", categoryType, name, "", "SPC World",
                server.baseUrl(), "uploads/member/" + user + ".png", "");
    }

    /** Lays a list out tall enough for all its rows. */
    private static void layOut(View list) {
        // An exact 1080 by 20000 size gives the list room to bind every row, not just those of a
        // normal screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Clicks the view, or the row, that shows the text. */
    private static void click(View root, String text) {
        View found = find(root, text);
        // Climbs from the view showing the text to the first ancestor with a click listener; with
        // none, it ends at the root and clicks that.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The click area of the tooltip with the label (a window of its own). */
    @SuppressWarnings("unchecked")
    private static View tooltip(String label) throws Exception {
        // WindowManagerGlobal is hidden API, so its instance and its list of root views are
        // reached through reflection.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // A copy of the list is walked, not the live field.
        for (View root : new ArrayList<>((List<View>) views.get(global))) {
            View click = root.findViewById(R.id.layout_click);
            // Several tooltips share the layout_click id, so a window counts only if it also shows
            // the wanted label.
            if (click != null && find(root, label) != null) {
                return click;
            }
        }
        throw new AssertionError("no tooltip " + label);
    }
}

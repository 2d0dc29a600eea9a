/*
 * Robolectric tests for the video gallery, news, professions, services and the timed quiz game,
 * logged in as member 1001 against the stub server. Screens are reached from the "others" tab of
 * MainActivity through tile, or opened directly from intents. The private helpers find list rows
 * by binding the adapter itself, click buttons by their exact label and pick spinner items by
 * their text. Results are checked both on screen and in the records the stub server stored.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.GameQuestionActivity;
import com.ixdelin.spc_world.activity.GameStartActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;
import com.ixdelin.spc_world.activity.ProfessionApplyActivity;
import com.ixdelin.spc_world.activity.news.CreateNewsActivity;
import com.ixdelin.spc_world.profession.activity.ProfessionHomeNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/** Videos, news, professions, services and games. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Shared stub server; tests read its stored records through find and list.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    /** Binds the list's rows as the list does and returns the one showing that text. */
    private static View row(Activity a, int listId, String label) {
        // The search walks the adapter's positions, not the children the RecyclerView has laid
        // out, so rows that have not been laid out are found too.
        RecyclerView list = a.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // A fresh holder for each position, so the returned view is not one of the list's own
            // children. It carries only what the adapter set when creating and binding it.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            if (texts(row.itemView).contains(label)) {
                return row.itemView;
            }
        }
        // No row showing the label fails the test with the label named.
        throw new AssertionError("no row " + label);
    }

    private static <T extends Activity> T tile(String title) throws Exception {
        // The "others" dashItem makes the dashboard list hold the media, news and profession
        // tiles.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "others"));
        row(main, R.id.dashBoardRecycler, title).performClick();
        // The type of the returned screen is inferred from the caller's variable, so a wrong
        // screen fails with a ClassCastException.
        return open(awaitScreen(main));
    }

    private static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the label, ignoring case, so the next line
        // keeps exact matches only.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !label.equals(((TextView) v).getText().toString()));
        // Clicks the first exact match; with none, get(0) throws and the test fails.
        found.get(0).performClick();
    }

    private static void select(Activity a, int spinnerId, String item) throws Exception {
        Spinner spinner = a.findViewById(spinnerId);
        // Spinner items may arrive from the server, so the adapter is awaited first.
        idleUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // Runs the main looper so the selection listener has reacted before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    @Test
    public void videoGalleryListsVideosAndPlaysOne() throws Exception {
        Activity videos = tile("Video Gallery");
        idleUntil(() -> screen(videos).contains("Annual meeting 2023"));
        row(videos, R.id.rv_video, "Using the e-wallet").findViewById(R.id.vdoItem).performClick();
        Activity player = open(awaitScreen(videos));
        // The player screen shows the title and then the date.
        assertTrue(screen(player).contains("Using the e-wallet\n2024-04-18"));
    }

    @Test
    public void createdNewsShowsPendingInTheMembersList() throws Exception {
        Activity dashboard = tile("News");
        row(dashboard, R.id.recycler_view, "Create News").performClick();
        CreateNewsActivity create = open(awaitScreen(dashboard));
        // Registers bytes for this content URI, so the screen can read the photo it is handed.
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A5");
        shadowOf(create.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        create.findViewById(R.id.layout_image).performClick();
        // Completes the picker started for a result, handing back the URI as if the user picked
        // it.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        select(create, R.id.news_spinner_category, "Sports");
        // Choosing "Sports" loads its sub categories; the test waits until "Cricket" is the one
        // selected.
        idleUntil(() -> "Cricket".equals(String.valueOf(((Spinner) create.findViewById(R.id.news_spinner_sub_category)).getSelectedItem())));
        ((EditText) create.findViewById(R.id.edit_title)).setText("Club cup final");
        ((EditText) create.findViewById(R.id.edit_details)).setText("Our team won the cup.");
        create.findViewById(R.id.btn_submit).performClick();

        Activity list = open(awaitScreen(create));
        JsonObject stored = server.find("news", "title", "Club cup final");
        // Checks five stored fields in one string. "publish" is read with get, not getAsString, so
        // a stored number 0 prints as 0, while a string would print quoted and fail.
        assertEquals("1001|2|21|Rahim Uddin|0", stored.get("member_id").getAsString() + "|" + stored.get("member_category_id").getAsString() + "|"
                + stored.get("member_sub_category_id").getAsString() + "|" + stored.get("member_name").getAsString() + "|" + stored.get("publish"));
        idleUntil(() -> screen(list).contains("Club cup final"));
        // The new, unpublished news shows "pending"; already published news shows "publish".
        assertTrue(texts(row(list, R.id.news_recycler_view, "Club cup final")).contains("pending"));
        assertTrue(texts(row(list, R.id.news_recycler_view, "New office in Mirpur")).contains("publish"));

        row(list, R.id.news_recycler_view, "Club cup final").performClick();
        // The details screen lists the title, the stored member_date and the body, in that order.
        assertTrue(screen(open(awaitScreen(list))).contains("Club cup final\n" + stored.get("member_date").getAsString() + "\nOur team won the cup."));
    }

    @Test
    public void professionalsAreCalledAndAnApplicationListsTheMember() throws Exception {
        ProfessionHomeNew home = tile("Profession");
        idleUntil(() -> screen(home).contains("Salma Begum"));
        // Granted beforehand, so a professional's row starts the call without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(home, R.id.rv_professionDetails, "Salma Begum").performClick();
        assertEquals("tel:01711000003", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.btn_professionApply).performClick();
        ProfessionApplyActivity apply = open(awaitScreen(home));
        select(apply, R.id.spnrProfessions, "Lawyer");
        // Together with the term check at the end, the six-month radio button must store term "6".
        apply.findViewById(R.id.radioSixMonths).performClick();
        ((EditText) apply.findViewById(R.id.notesEt)).setText("Land and family law");
        click(apply, "Apply");
        // Applying opens a new profession home and finishes the apply screen.
        ProfessionHomeNew again = open(awaitScreen(apply));
        assertTrue(apply.isFinishing());
        select(again, R.id.spnrProfessionHome, "Lawyer");
        // Filtering by Lawyer lists the new application with the member's name and notes.
        idleUntil(() -> screen(again).contains("Name: Rahim Uddin\nLand and family law"));
        assertEquals("6", server.find("professionals", "member_id", "1001").get("term").getAsString());
    }

    @Test
    public void servicesOpenTheirFacebookAndYouTubePages() throws Exception {
        // Guest landing page; the service button opens the services list.
        Landing_Page_Activity landing = Robolectric.setupActivity(Landing_Page_Activity.class);
        landing.findViewById(R.id.service).performClick();
        Activity services = open(awaitScreen(landing));
        idleUntil(() -> screen(services).contains("Travel club"));
        row(services, R.id.rv_services, "Health card").findViewById(R.id.facebook).performClick();
        // Each row's Facebook and YouTube buttons start an intent carrying that service's page
        // URL.
        assertEquals("https://www.facebook.com/spcworld", shadowOf(services).getNextStartedActivity().getDataString());
        row(services, R.id.rv_services, "Travel club").findViewById(R.id.youtube).performClick();
        assertEquals("https://www.youtube.com/@spctravel", shadowOf(services).getNextStartedActivity().getDataString());
    }

    @Test
    public void gameCountsRightAnswersAndEndsWhenTimeRunsOut() throws Exception {
        // GTIME "30" is a time in seconds: 30 is shown below as 00 : 00 : 30.
        GameStartActivity start = open(new Intent(RuntimeEnvironment.getApplication(), GameStartActivity.class)
                .putExtra("GNAME", "General knowledge").putExtra("GID", "7").putExtra("GTIME", "30").putExtra("GIMAGE", "uploads/game/7.png"));
        assertTrue(screen(start).contains("General knowledge\nTime (h : m : s)\n00 : 00 : 30"));
        start.findViewById(R.id.img_gamePlay).performClick();
        GameQuestionActivity quiz = open(awaitScreen(start));
        idleUntil(() -> screen(quiz).contains("Capital of Bangladesh?"));
        // Answers questions 1 and 2 and leaves question 3 unanswered.
        quiz.findViewById(R.id.gameChoiceB).performClick();
        quiz.findViewById(R.id.gameNext).performClick();
        quiz.findViewById(R.id.gameChoiceC).performClick();
        quiz.findViewById(R.id.gameNext).performClick();
        assertTrue(screen(quiz).contains("Question 3 of 3\nLongest river of Bangladesh?"));
        // The score dialog already exists but is not shown before time runs out.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Advances the main looper by the full 30 seconds, so the game's timer ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Expects the two answered questions to count as right and the third not.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your score: 2 of 3"));
        assertTrue(screen(quiz).contains("Time is up!"));
    }

    @Test
    public void newsWithoutPhotoAndRepeatedApplicationAreRefused() throws Exception {
        CreateNewsActivity create = open(new Intent(RuntimeEnvironment.getApplication(), CreateNewsActivity.class));
        ((EditText) create.findViewById(R.id.edit_title)).setText("No photo");
        create.findViewById(R.id.btn_submit).performClick();
        // Only the title is filled, yet the photo toast is expected, so the photo is checked
        // before the details.
        assertEquals("Select a photo!", ShadowToast.getTextOfLatestToast());

        // Salma already has an application on the stub server, which the count of one below relies
        // on.
        TestSupport.loggedInAs("1003", "salma", "salma123", "3", "Salma Begum");
        ProfessionApplyActivity apply = open(new Intent(RuntimeEnvironment.getApplication(), ProfessionApplyActivity.class));
        select(apply, R.id.spnrProfessions, "Doctor");
        apply.findViewById(R.id.radioOneMonth).performClick();
        ((EditText) apply.findViewById(R.id.notesEt)).setText("Again");
        click(apply, "Apply");
        idleUntil(() -> "Error! You have already applied to this profession!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("professionals").size());
        // A refused application starts no screen.
        assertNull(TestSupport.startedScreen(apply));
    }
}

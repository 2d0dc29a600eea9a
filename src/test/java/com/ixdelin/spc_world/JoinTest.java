/*
 * Robolectric tests cover joining: the Register tile and JoinOptionActivity, the joining form
 * (MemberFormLoadActivity with FRGID 01), member search, and buying special products through an
 * agent. All run against a StubServer whose records are checked once a screen finishes. Fields the
 * app checks with the server show an answer in a suggestion text ("..." while pending), and the
 * helpers wait for that answer before going on. The place spinners reload in a chain, so pickPlace
 * waits until all four hold their pick. Screens started by a tap are taken with awaitScreen and
 * launched with open; a picker screen's answer is handed back with receiveResult.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.JoinOptionActivity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MemberFormLoadActivity;
import com.ixdelin.spc_world.activity.SearchActivity;
import com.ixdelin.spc_world.activity.SpecialProduct.SpecialProductActivity;
import com.ixdelin.spc_world.activity.SpecialProduct.SpecialProductBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Joining new members (Register tile, form 01), member search and special products. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    private StubServer server;
    /**
     * Used to build intents and reach system services without a running activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // The session belongs to member 1001, whose user name the helpers type as referral and
        // placement user.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    @Test
    public void registerTileJoinsUnderAnExistingMemberFoundBySearch() throws Exception {
        // The join section's tiles lead to JoinOptionActivity.
        MainActivity main = open(new Intent(app, MainActivity.class).putExtra("dashItem", "join"));
        click(main, "Register");
        JoinOptionActivity option = open(awaitScreen(main));
        click(option, "New Join");
        Intent newJoin = awaitScreen(option);
        // A new join carries FRGID 01 with user type and user id "0", the same extras
        // openNewJoinForm sends.
        assertEquals("01|0|0", newJoin.getStringExtra("FRGID") + "|" + newJoin.getStringExtra("USERTYPE") + "|" + newJoin.getStringExtra("USERID"));

        click(option, "Join Under an Existing Member");
        Intent searchIntent = awaitScreen(option);
        SearchActivity search = open(searchIntent);
        ((EditText) search.findViewById(R.id.et_search)).setText("salma");
        search.findViewById(R.id.img_search).performClick();
        idleUntil(() -> find(search, "Salma Admin") != null);
        click(search, "Salma Admin");
        // The search screen sets its result when a row is clicked; the result's id is the picked
        // member's.
        ShadowActivity result = shadowOf(search);
        assertEquals("1003", result.getResultIntent().getStringExtra("id"));
        // Robolectric does not pass a result from one activity to another by itself, so it is
        // handed to the option screen here.
        shadowOf(option).receiveResult(searchIntent, result.getResultCode(), result.getResultIntent());
        Intent form = awaitScreen(option);
        // The form for an existing member carries user type "1" and that member's id.
        assertEquals("1|1003", form.getStringExtra("USERTYPE") + "|" + form.getStringExtra("USERID"));

        // the existing member's details come from the server: only the join fields show, sent form-encoded
        MemberFormLoadActivity join = open(form);
        // The existing member's details load from the server, after which the personal fields are
        // hidden and only the join fields remain.
        idleUntil(() -> spinner(join, R.id.spnr_Join_Agent).getCount() > 1
                && join.findViewById(R.id.fl_Join_UserFullName).getVisibility() == View.GONE);
        fillJoinFields(join, "salma2");
        join.findViewById(R.id.btn_Join_Submit).performClick();
        idleUntil(join::isFinishing);
        JsonObject m = server.member("salma2");
        // The stored member takes the existing member's name, the typed password and referral id
        // 1001, the id behind the user name typed in the referral field.
        assertEquals("Salma Admin|pass123|1001", m.get("name").getAsString() + "|" + m.get("password").getAsString() + "|" + m.get("referral_id").getAsString());
    }

    @Test
    public void newMemberJoinsWithGalleryPhotoThenLogsInAndIsFound() throws Exception {
        MemberFormLoadActivity form = openNewJoinForm();
        fillNewJoin(form, "newbie");
        form.findViewById(R.id.chose_image).performClick();
        // The gallery option first asks for storage permission, so no pick starts until the
        // request is answered.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ChoseLoaction_Gallery).performClick();
        // the user grants the storage permission, then picks a photo in the gallery
        ShadowActivity.PermissionsRequest ask = shadowOf(form).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted on the shadow and the result delivered by hand; idle then runs
        // the gallery pick the form starts on success.
        form.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        File photo = File.createTempFile("photo", ".png");
        // A real 300 by 400 PNG, so decoding the picked file yields a bitmap.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickGalleryPhoto(form, photo);
        submitAndAwaitJoin(form);
        JsonObject m = server.member("newbie");
        // The photo is stored under the new member's id with a .jpg name, though a PNG was picked.
        assertEquals("uploads/member/" + m.get("id").getAsString() + ".jpg|Mirpur, Dhaka|1", m.get("image_url").getAsString()
                + "|" + m.get("address").getAsString() + "|" + m.get("placement_hand").getAsString());

        SearchActivity search = open(new Intent(app, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("new member");
        search.findViewById(R.id.img_search).performClick();
        idleUntil(() -> find(search, "New Member") != null);

        // The base URL is stored again after the logout so the login request still reaches the
        // stub.
        TestSupport.session().logoutUser();
        TestSupport.session().storeBaseUrl(server.baseUrl());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_userName)).setText("newbie");
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText("pass123");
        login.findViewById(R.id.btn_login_loginUser).performClick();
        // A successful login starts the dashboard.
        assertEquals(DashboardActivity.class.getName(), awaitScreen(login).getComponent().getClassName());
    }

    @Test
    public void cameraPhotoIsUploaded() throws Exception {
        MemberFormLoadActivity form = openNewJoinForm();
        fillNewJoin(form, "camuser");
        form.findViewById(R.id.chose_image).performClick();
        // The camera option starts an intent; the test answers it with a bitmap in the "data"
        // extra.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ChoseLoaction_Camera).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, shot);
        submitAndAwaitJoin(form);
        assertTrue(server.member("camuser").get("image_url").getAsString().endsWith(".jpg"));
    }

    @Test
    public void takenUserNameBadReferralAndEmptyNameAreRefused() throws Exception {
        MemberFormLoadActivity form = openNewJoinForm();
        fillNewJoin(form, "karim");
        // Counted first, so the end of the test can prove no refused submit added a member.
        int members = server.data.getAsJsonArray("members").size();
        // The user name is already taken, so its check answers "try another" and the submit is
        // refused.
        assertEquals("try another", text(form, R.id.tv_Join_UserSuggest));
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("User not valid!.", error(form, R.id.et_Join_User));

        // Each type call waits for the field's check, so a later submit sees the checked value.
        type(form, R.id.et_Join_User, R.id.tv_Join_UserSuggest, "freename", "OK");
        type(form, R.id.et_Join_RefferalID, R.id.tv_Join_RefferalIDSuggest, "nobody", "try another");
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Referrel ID field not Valid!", error(form, R.id.et_Join_RefferalID));

        type(form, R.id.et_Join_RefferalID, R.id.tv_Join_RefferalIDSuggest, "rahim", "OK");
        ((EditText) form.findViewById(R.id.et_Join_UserFullName)).setText("");
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Name field not valid!", error(form, R.id.et_Join_UserFullName));
        // Any queued work is run before the members are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(members, server.data.getAsJsonArray("members").size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void offlineJoiningFormShowsTheMessageInsteadOfCrashing() throws Exception {
        // The form is opened with no active network.
        MemberFormLoadActivity form = openJoinFormOffline();
        // a snackbar left by an earlier test is let go first, so the clock moves while waiting
        idleUntil(() -> {
            // The shadow clock moves 100 ms per poll so a timed snackbar can end and the new
            // message show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen(form).contains("Internet connection problem");
        });
    }

    @Test
    public void submitOnAJoiningFormOpenedOfflineSaysItIsNotLoaded() throws Exception {
        MemberFormLoadActivity form = openJoinFormOffline();
        form.findViewById(R.id.btn_Join_Submit).performClick();
        // Submitting before the form's fields have loaded shows this toast instead.
        assertEquals("Form fields not loaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryFileThatIsNoImageJoinsWithoutAPhoto() throws Exception {
        MemberFormLoadActivity form = openNewJoinForm();
        fillNewJoin(form, "nophoto");
        // as on a phone, a file that holds no image decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notAnImage = File.createTempFile("photo", ".jpg");
        Files.write(notAnImage.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        // Granted beforehand, so choosing the gallery starts the pick at once with no permission
        // round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.chose_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ChoseLoaction_Gallery).performClick();
        pickGalleryPhoto(form, notAnImage);
        submitAndAwaitJoin(form);
        // The member still joins, with an empty image_url.
        assertEquals("", server.member("nophoto").get("image_url").getAsString());
    }

    @Test
    public void foundMemberOpensDetailsAndItsMailButtonComposesToThem() throws Exception {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("0191");
        search.findViewById(R.id.img_search).performClick();
        idleUntil(() -> find(search, "Salma Admin") != null);
        click(search, "Salma Admin");
        Intent detailsIntent = awaitScreen(search);
        // PNAME names the screen that started the details.
        assertEquals("SearchActivity", detailsIntent.getStringExtra("PNAME"));
        Activity details = open(detailsIntent);
        assertTrue(screen(details), screen(details).contains("Rank: Admin") && screen(details).contains("Mobile: 01911000003"));
        // The floating button starts a compose screen addressed to the member shown.
        details.findViewById(R.id.fab).performClick();
        Activity compose = open(awaitScreen(details));
        assertTrue(screen(compose), screen(compose).contains("Salma Admin"));
    }

    @Test
    public void specialProductIsBoughtThroughAnAgentAndShowsInTheReferrersList() throws Exception {
        SpecialProductActivity products = Robolectric.setupActivity(SpecialProductActivity.class);
        click(products, "SPC Food");
        Intent buyIntent = awaitScreen(products);
        // companyType tells the buy screen which company's products to load.
        assertEquals("1", buyIntent.getStringExtra("companyType"));
        SpecialProductBuyActivity buy = open(buyIntent);
        // The product list must hold three entries; position 1 is then picked.
        idleUntil(() -> spinner(buy, R.id.spnr_Join_ProductList).getCount() == 3);
        spinner(buy, R.id.spnr_Join_ProductList).setSelection(1);
        type(buy, R.id.et_Join2_RefferalID, R.id.tv_Join2_RefferalIDSuggest, "salma", "OK");
        buy.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        Intent agentIntent = awaitScreen(buy);
        Activity agents = open(agentIntent);
        idleUntil(() -> find(agents, "Karim Agent") != null);
        click(agents, "Karim Agent");
        // The agent list's result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(buy).receiveResult(agentIntent, shadowOf(agents).getResultCode(), shadowOf(agents).getResultIntent());
        buy.findViewById(R.id.btn_Join_Submit).performClick();
        idleUntil(buy::isFinishing);

        // salma logs in (a new session on the same server data)
        TestSupport.session().createLoginSession("1003", "salma", "salma123", "", "3", "Salma Admin", "", "SPC World",
                server.baseUrl(), "uploads/member/salma.png", "");
        SpecialProductActivity mine = Robolectric.setupActivity(SpecialProductActivity.class);
        shadowOf(mine).clickMenuItem(R.id.menu_refer);
        Activity refer = open(awaitScreen(mine));
        // Under the referrer's session, the refer menu lists the order with the buyer's user name,
        // company and CV.
        idleUntil(() -> find(refer, "User : rahim") != null && screen(refer).contains("Comp : SPC Food") && screen(refer).contains("CV : 40"));
    }

    @Test
    public void specialBuyRefusesMissingAgentOnTheAgentFieldAndBadReferral() throws Exception {
        // With companyType "2" the product list holds two entries.
        SpecialProductBuyActivity buy = open(new Intent(app, SpecialProductBuyActivity.class).putExtra("companyType", "2"));
        idleUntil(() -> spinner(buy, R.id.spnr_Join_ProductList).getCount() == 2);
        spinner(buy, R.id.spnr_Join_ProductList).setSelection(1);
        type(buy, R.id.et_Join2_RefferalID, R.id.tv_Join2_RefferalIDSuggest, "nobody", "try another");
        buy.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Agent ID Not Valid!", error(buy, R.id.tv_FundTransferOption_SendTo));
        // With no agent chosen, the agent error is the only one set and the referral is left
        // unchecked.
        assertNull(error(buy, R.id.et_Join2_RefferalID));
        // the agent list returns its pick
        buy.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        Intent agentIntent = shadowOf(buy).getNextStartedActivity();
        // A result with the agent's id and name stands for a pick in the agent list.
        shadowOf(buy).receiveResult(agentIntent, Activity.RESULT_OK, new Intent().putExtra("id", "1002").putExtra("name", "Karim Agent"));
        buy.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Referral ID field not Valid!", error(buy, R.id.et_Join2_RefferalID));
        // The list holds one order before the test, and the refused submits add none.
        assertEquals(1, server.data.getAsJsonArray("special_orders").size());
    }

    // ----- the joining form, filled as a user does -----

    private MemberFormLoadActivity openNewJoinForm() throws Exception {
        MemberFormLoadActivity form = open(new Intent(app, MemberFormLoadActivity.class)
                .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0"));
        // The country list arriving shows the form's fields have loaded.
        idleUntil(() -> spinner(form, R.id.spnr_Join_Country).getCount() > 1);
        return form;
    }

    private MemberFormLoadActivity openJoinFormOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the form counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        return open(new Intent(app, MemberFormLoadActivity.class)
                .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0"));
    }

    private void fillNewJoin(Activity form, String user) throws Exception {
        ((EditText) form.findViewById(R.id.et_Join_UserEmail)).setText("new@example.com");
        ((EditText) form.findViewById(R.id.et_Join_UserFullName)).setText("New Member");
        ((EditText) form.findViewById(R.id.et_Join_UserPhoneNumber)).setText("01711999999");
        ((EditText) form.findViewById(R.id.et_Join_UserNID)).setText("1990123456789");
        // Position 1 picks the first real entry in the gender list.
        spinner(form, R.id.spnr_Join_userGender).setSelection(1);
        pickPlace(form);
        fillJoinFields(form, user);
    }

    /** The fields both join types show: user name, agent, referral, package, placement, password, terms. */
    private void fillJoinFields(Activity form, String user) throws Exception {
        // No answer is expected, so callers can type a taken name and check the refusal
        // themselves.
        type(form, R.id.et_Join_User, R.id.tv_Join_UserSuggest, user, null);
        spinner(form, R.id.spnr_Join_Agent).setSelection(1);
        type(form, R.id.et_Join_RefferalID, R.id.tv_Join_RefferalIDSuggest, "rahim", "OK");
        spinner(form, R.id.spnr_Join_ProductList).setSelection(1);
        type(form, R.id.et_Join_PlacementUserID, R.id.tv_Join_PlacementUserSuggest, "rahim", "OK");
        // The placement-hand list loads only after the placement user passes its check.
        idleUntil(() -> spinner(form, R.id.spnr_Join_PlacementHand).getCount() == 3);
        spinner(form, R.id.spnr_Join_PlacementHand).setSelection(1);
        ((EditText) form.findViewById(R.id.et_Join_UserPassword)).setText("pass123");
        ((EditText) form.findViewById(R.id.et_Join_RePassword)).setText("pass123");
        form.findViewById(R.id.txt_TermsAndCondition_Popup).performClick();
        // The terms popup must be accepted before a submit is allowed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_join_termsAndConAccept).performClick();
    }

    /** The gallery (its permission granted) returns the file as the picked photo. */
    private static void pickGalleryPhoto(Activity form, File photo) {
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The gallery is reached through an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The same URI is registered with a cursor and returned as the pick's data.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Every column of the cursor's single row gives the file's path, so the app's lookup of
        // the picked URI ends at the temp file.
        shadowOf(form.getContentResolver()).setCursor(uri, new BaseCursor() {
            public int getColumnIndexOrThrow(String column) { return 0; }
            public boolean moveToFirst() { return true; }
            public String getString(int column) { return photo.getPath(); }
            public void close() { }
        });
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void submitAndAwaitJoin(Activity form) throws Exception {
        form.findViewById(R.id.btn_Join_Submit).performClick();
        // The form finishes only after the server accepts the join.
        idleUntil(form::isFinishing);
    }

    /**
     * Picks the first country, division, district and thana, each list arriving after the pick above it. A list
     * reloads (and loses its pick) whenever the one above it reports a selection, so the chain must hold a while.
     */
    private void pickPlace(Activity form) throws Exception {
        int[] ids = {R.id.spnr_Join_Country, R.id.spnr_Join_Division, R.id.spnr_Join_District, R.id.spnr_Join_Thana};
        // A one-element array so the lambda can change it between polls.
        int[] stable = {0};
        idleUntil(() -> {
            // Each poll moves the clock 100 ms so the spinners' loads can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int id : ids) {
                // a list being reloaded has no adapter, though getCount still gives the old count
                if (spinner(form, id).getAdapter() == null || spinner(form, id).getAdapter().getCount() < 2) {
                    stable[0] = 0;
                    return false;
                }
                // A list whose pick was lost is set back to position 1 and the streak starts over.
                if (spinner(form, id).getSelectedItemPosition() != 1) {
                    spinner(form, id).setSelection(1);
                    stable[0] = 0;
                    return false;
                }
            }
            // All four lists must hold their pick on five polls in a row, about 500 ms of clock,
            // before the chain counts as settled.
            return ++stable[0] == 5;
        });
    }

    /** Types into a checked field and waits for its check's answer (any answer when expected is null). */
    private void type(Activity a, int field, int suggest, String value, String expected) throws Exception {
        ((EditText) a.findViewById(field)).setText(value);
        // "..." is the pending text; a null expected accepts any other text.
        idleUntil(() -> expected == null ? !text(a, suggest).equals("...") : text(a, suggest).equals(expected));
    }

    private static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        // Null when the field shows no error.
        return e == null ? null : e.toString();
    }

    private static void click(Activity a, String text) {
        View v = find(a, text);
        // Climbs from the text to a view with a listener or to a Button, which may handle its own
        // clicks.
        while (!v.hasOnClickListeners() && !(v instanceof Button)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(Activity a, String text) {
        return TestSupport.find(a.getWindow().getDecorView(), text);
    }

    @Test
    public void specialBuyTakesNoLateReferralAnswerForAnIdSinceShortened() throws Exception {
        SpecialProductBuyActivity buy = open(new Intent(app, SpecialProductBuyActivity.class).putExtra("companyType", "2"));
        // Waiting for no calls in flight keeps the later counts about this test's own calls only.
        idleUntil(() -> spinner(buy, R.id.spnr_Join_ProductList).getCount() == 2 && callsUnderWay() == 0);
        spinner(buy, R.id.spnr_Join_ProductList).setSelection(1);
        buy.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("id", "1002").putExtra("name", "Karim Agent"));
        // the check of "salma" is answered only after the user has shortened the id to "sa"
        EditText referral = buy.findViewById(R.id.et_Join2_RefferalID);
        // Both edits and the wait for exactly one call in flight run inside a block synchronized
        // on the server; the call is waited out only after the block ends.
        synchronized (server) {
            referral.setText("salma");
            referral.setText("sa");
            idleUntil(() -> callsUnderWay() == 1);
        }
        idleUntil(() -> callsUnderWay() == 0);
        // Idling delivers the late answer to the main thread before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        buy.findViewById(R.id.btn_Join_Submit).performClick();
        // The late answer must not mark the shortened id as valid.
        assertEquals("Referral ID field not Valid!", error(buy, R.id.et_Join2_RefferalID));
        assertEquals(1, server.data.getAsJsonArray("special_orders").size());
    }

    /** Calls the app has sent and whose answer is not yet handed to the main thread (OkHttp names the thread after the call). */
    private static long callsUnderWay() {
        // A snapshot of live threads, so the count can change right after it is taken.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("OkHttp http")).count();
    }
}

/*
 * Drives the app's start-up under Robolectric against the shared stub server, whose data is reset
 * before each test. Launch tests run the splash screen, follow the first screen it starts and
 * check it against what the stored session holds: with no session they expect the landing page,
 * and with a session like the one loggedInAs stores they expect the dashboard. Login tests store
 * the stub server's base URL in the session first, then fill in and submit the login form. They
 * then check either the screen started with the member's name or the toast that leaves the form in
 * place.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.ixdelin.spc_world.activity.DashboardActivity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.SplashScreen;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The app's start: the launcher, the stub server and the login to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // server() starts the stub server only once per run but resets its data each time, so
        // changes made by an earlier test never carry over.
        server = TestSupport.server();
    }

    /** Starts the launcher as a user does and prints the screen it reaches (the README's start command). */
    private Activity launch() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // awaitScreen idles the main looper for up to 10 s until the splash starts an intent with
        // a component, skipping permission requests; open then builds and resumes that activity.
        Activity reached = open(awaitScreen(splash));
        System.out.println("Screen reached:\n" + screen(reached));
        return reached;
    }

    @Test
    public void loggedOutStartReachesLandingPageWithTheCompanysServer() throws Exception {
        assertTrue(launch() instanceof Landing_Page_Activity);
        // With no stored login, the session still ends up holding a base URL, and it must equal
        // the stub server's.
        assertEquals(server.baseUrl(), TestSupport.session().getUserDetails().get("baseURL"));
    }

    @Test
    public void loggedInStartReachesDashboard() throws Exception {
        // Stores the session a login of member 1001 would leave, so the launch should skip the
        // landing page.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        assertTrue(launch() instanceof DashboardActivity);
    }

    @Test
    public void loginWithDemoMemberReachesDashboardWithName() throws Exception {
        TestSupport.session().storeBaseUrl(server.baseUrl());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_userName)).setText("rahim");
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText("rahim123");
        ((Button) login.findViewById(R.id.btn_login_loginUser)).performClick();
        // The started intent is checked by class name before open starts it.
        Intent next = awaitScreen(login);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = open(next);
        // The name shows only once the dashboard's data has arrived, so the visible text is polled
        // rather than read once.
        idleUntil(() -> screen(dashboard).contains("Rahim Uddin"));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServersMessage() throws Exception {
        TestSupport.session().storeBaseUrl(server.baseUrl());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_userName)).setText("rahim");
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText("wrong-pass");
        ((Button) login.findViewById(R.id.btn_login_loginUser)).performClick();
        // The refusal arrives as a toast after the reply, so the looper is idled until one exists.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password!", ShadowToast.getTextOfLatestToast());
        // startedScreen drains the started intents; null means the login screen started nothing.
        assertEquals(null, startedScreen(login));
    }
}

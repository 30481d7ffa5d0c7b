/*
 * Robolectric tests for signing in from the guest home screen. setUp starts a StubServer itself
 * and writes preferences that set the language, mark the login notice as seen and point the app at
 * the server's base URL. openLoginFromHome goes splash, home, login menu item, login screen,
 * building each activity from the intent the previous one recorded. submit fills the login form
 * and idles so the server's answer lands before assertions.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoginFragment;
import nbfs.app.core.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Log in from home against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class SignInTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        // Started on port 0; the preferences below read baseUrl only after start, so they point at
        // the server as it actually runs.
        server = StubServer.start(0);
        routes = NbfsRoutes.of(server);
        // commit writes the preferences synchronously, so they are stored before the splash screen
        // is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("locale", "en")
                .putBoolean("isLoginNotified", true)
                .putString("api_base_url", server.baseUrl())
                .commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity openLoginFromHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login));
        Intent login = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    private static void submit(LoginActivity login, String username, String password) {
        LoginFragment form = login.loginFragment;
        form.usernameET.setText(username);
        form.passwordET.setText(password);
        form.loginButton.performClick();
        NbfsTestSupport.idle();
    }

    @Test
    public void userSignsInAndReachesHisHome() {
        LoginActivity login = openLoginFromHome();
        submit(login, "asha.nair", "Gold@2024");

        // The first call the server recorded is the login request.
        assertTrue(routes.calls.get(0).startsWith("login "));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Welcome, Asha Nair", home.getSupportActionBar().getTitle().toString());
        // The session is kept: its token is the one the server issued to this user.
        String token = UserSession.loadSavedUser(PreferenceManager.getDefaultSharedPreferences(home), new com.google.gson.Gson()).accessToken;
        assertEquals("U-1001", routes.tokenOwner(token));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity login = openLoginFromHome();
        submit(login, "asha.nair", "wrong");
        TextView message = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Invalid username or password", message.getText().toString());
        // After a rejected password the login button is enabled again, so the user can retry.
        assertTrue(login.loginButton.isEnabled());

        submit(login, "", "");
        assertEquals(login.getString(R.string.error_username_required), login.loginFragment.usernameET.getError().toString());
        // The empty submission stopped at the form: the wrong-password attempt is the only server
        // call.
        assertEquals(1, routes.calls.size());
    }
}

/*
 * Walks the app from a fresh start to a signed-in home, printing each screen's visible text along
 * the way. The server's base URL is stored in the default shared preferences before any activity
 * is built, and each later step runs only if the one before it started the next activity. When no
 * activity follows the splash, the walk stops and the server is stopped.
 */
package in.lantalor.genericnbfsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Start command of the older generation (not a test): mvn -q -pl phone test -Dtest=NbfsStart
 * Starts the stand-in server on this machine, creates NBFSApplication and its splash under
 * Robolectric and prints what each screen shows on the way to home: the splash, the first-run
 * language sheet, the guest's home, the login form, then the signed-in user's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class NbfsStart {
    @Test
    public void start() throws Exception {
        NbfsTestSupport.syncRx();
        StubServer server = StubServer.start(0);
        String url = server.baseUrl();
        // commit() writes synchronously, so the URL is already stored when the splash below is
        // built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("api_base_url", url).commit();
        System.out.println("[stand-in server] " + url);
        // setup() runs the splash through create, start and resume; idle() then lets its queued
        // work finish before the screen is printed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NbfsTestSupport.idle();
        print("splash", splash.getWindow().getDecorView());
        // The sheet is found by its "language" tag and may be absent, so the language step is
        // skipped when it was not shown.
        DialogFragment sheet = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("language");
        if (sheet != null) {
            RecyclerView list = sheet.getView().findViewById(R.id.languages_rv);
            // A RecyclerView creates no rows until it is measured and laid out; measuring with 0
            // (unspecified, no size) and laying it out at 1080×1920 makes its rows exist, so print
            // can list them.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            print("language sheet", sheet.getView());
            System.out.println("-> choosing the first language");
            sheet.getView().findViewById(R.id.language_ok).performClick();
            NbfsTestSupport.idle();
        }
        // Returns null when the splash started nothing, which skips home and login entirely.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            System.out.println("[home] title: " + ((HomeActivity) home).getSupportActionBar().getTitle());
            print("home", home.getWindow().getDecorView());
            // Sign in as the first user of stubs/server/data.json.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            print("login", login.getWindow().getDecorView());
            System.out.println("-> signing in as asha.nair");
            login.loginFragment.usernameET.setText("asha.nair");
            login.loginFragment.passwordET.setText("Gold@2024");
            login.loginFragment.loginButton.performClick();
            NbfsTestSupport.idle();
            // A rejected sign-in starts no activity, so the signed-in home is only built after a
            // successful login.
            Intent signedIn = shadowOf(login).getNextStartedActivity();
            if (signedIn != null) {
                HomeActivity userHome = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();
                System.out.println("[home] title: " + userHome.getSupportActionBar().getTitle());
            }
        }
        server.stop();
    }

    static void print(String screen, View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        // An empty screen prints just its bracketed name, for example "[splash]".
        System.out.println("[" + screen + "]" + out);
    }

    private static void collect(View view, StringBuilder out) {
        // A GONE or INVISIBLE view is skipped together with all its children, so hidden text never
        // reaches the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

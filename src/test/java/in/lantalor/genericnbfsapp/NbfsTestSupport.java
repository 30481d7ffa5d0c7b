package in.lantalor.genericnbfsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import stubs.server.StubServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Runs the older generation's Rx work on the test thread, then lets the main looper catch up. */
public final class NbfsTestSupport {
    private NbfsTestSupport() {
    }

    public static void syncRx() {
        // The snackbar queue is process-wide: a snackbar left showing by an earlier test would hold
        // back every later one, so each test starts with a fresh queue.
        try {
            java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
            // Likewise a click that an earlier test left "debouncing" would swallow the next one.
            java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a snackbar on the screen shows this text, then until it has timed out and gone, as
     * a user reads it before going on. The clock moves on meanwhile: the snackbar queue holds a new
     * message back until the one before it has timed out.
     */
    public static void assertSnackbar(android.app.Activity activity, String expected) {
        View screen = activity.getWindow().getDecorView();
        String[] seen = {null};
        try {
            com.telmefen.imuthoot.testing.StubBackend.idleUntil(() -> {
                TextView shown = screen.findViewById(com.google.android.material.R.id.snackbar_text);
                seen[0] = shown == null ? null : shown.getText().toString();
                if (expected.equals(seen[0])) {
                    return true;
                }
                com.telmefen.imuthoot.testing.StubBackend.advance(100);
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("No snackbar \"" + expected + "\"; the screen shows " + (seen[0] == null ? "none" : "\"" + seen[0] + "\""), e);
        }
        com.telmefen.imuthoot.testing.StubBackend.idleUntil(() -> {
            if (screen.findViewById(com.google.android.material.R.id.snackbar_text) == null) {
                return true;
            }
            com.telmefen.imuthoot.testing.StubBackend.advance(100);
            return false;
        });
    }

    /** Starts the stand-in server on this machine and points the app's base-URL setting at it. */
    public static StubServer serve() throws Exception {
        StubServer server = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("locale", "en")
                .putBoolean("isLoginNotified", true)
                .putString("api_base_url", server.baseUrl())
                .commit();
        return server;
    }

    /** Signs in on the login screen and returns the home it leads to. */
    public static HomeActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginFragment.usernameET.setText(username);
        login.loginFragment.passwordET.setText(password);
        login.loginFragment.loginButton.performClick();
        idle();
        Intent home = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** The guest's home, as the splash opens it. */
    public static HomeActivity guestHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Taps the home's tile with this label and starts the screen it opens, with the intent the home sent. */
    public static <T extends Activity> T fromTile(HomeActivity home, int label, Class<T> screen) {
        for (LinearLayout block : new LinearLayout[]{home.llLoans, home.llApplyLoan1, home.llApplyLoan2, home.llOtherLoanInnerlayout, home.llOtherLoanInnerlayout2}) {
            for (int i = 0; i < block.getChildCount(); i++) {
                if (home.getString(label).equals(((TextView) block.getChildAt(i)).getText().toString())) {
                    block.getChildAt(i).performClick();
                    return started(home, screen);
                }
            }
        }
        throw new AssertionError("The home has no tile " + home.getString(label));
    }

    /** Picks this entry of the home's own menu and starts the screen it opens. */
    public static <T extends Activity> T fromMenu(HomeActivity home, int item, Class<T> screen) {
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(item));
        return started(home, screen);
    }

    /** Starts the screen that this one opened last, with the intent it sent. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return opened;
    }

    /** The dialog fragment shown under this tag, once the main looper has run. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T sheet(FragmentActivity activity, String tag) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lays the list out and taps its row at this position. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}

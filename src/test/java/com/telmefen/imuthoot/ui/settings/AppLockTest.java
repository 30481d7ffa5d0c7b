/*
 * Robolectric tests of the app-lock flows inside SettingsActivity and of how the next app start
 * reacts to them. Each test starts SettingsActivity through SettingsTestSupport.start. It either
 * passes an app_lock_fragment extra naming the lock screen to open, or seeds locks with setLocks
 * and drives the settings hub. Input is given the way a user would give it: digits into the
 * OtpView, taps on the keypad keys, strokes drawn on the PatternLock, or a direct success call on
 * BiometricCallbackHandler. After each step StubBackend.advance runs the queued main-thread work,
 * so the next fragment is in place. Assertions read the shown fragment and the shared preferences
 * that UserRepository writes.
 */
package com.telmefen.imuthoot.ui.settings;

import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.latestDialog;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.pressPositive;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.prefs;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.setLocks;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.shown;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.mukesh.OtpView;
import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.enable.EnableFingerprintFragment;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.set.FingerprintFragment;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.unlock.FingerprintUnlockFragment;
import com.telmefen.imuthoot.ui.settings.applock.mpin.enable.EnableMpinFragment;
import com.telmefen.imuthoot.ui.settings.applock.mpin.set.MpinFragment;
import com.telmefen.imuthoot.ui.settings.applock.mpin.unlock.MpinUnlockFragment;
import com.telmefen.imuthoot.ui.settings.applock.pattern.enable.EnablePatternFragment;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;
import com.telmefen.imuthoot.ui.settings.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity;
import com.telmefen.imuthoot.ui.splash.SplashActivity;

import callbacks.BiometricCallbackHandler;

import repository.UserRepository;

import tasks.DelayedTask;

import stubs.server.StubServer;

/**
 * The app lock in settings: setting an MPIN, a pattern and the fingerprint, choosing the default
 * lock after the current one is verified, and the wrong-MPIN rule that resets the app lock. What
 * each leaves in the preferences is what the next start (AuthActivity) reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Without a lock name the activity opens on the settings hub. With one, the app_lock_fragment
     * extra picks the setup screen, as MPIN, Pattern or Fingerprint do below.
     */
    private static Intent settings(String lock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (lock != null) {
            intent.putExtra("app_lock_fragment", lock);
        }
        return intent;
    }

    /**
     * Reads a TextView by id under the given root. The tests pass the window's decor view, so text
     * in whichever fragment is shown can be found.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Setting the whole text at once stands for typing every digit; advance(0) then runs the work
     * the OtpView's listener posts.
     */
    private static void enter(SettingsActivity activity, String mpin) {
        ((OtpView) activity.findViewById(R.id.otp_view)).setText(mpin);
        StubBackend.advance(0);
    }

    /** Draws the dots (1 top left .. 9 bottom right) on the pattern view with one stroke. */
    private static void draw(PatternLock view, int... cells) {
        long time = SystemClock.uptimeMillis();
        // Splits the view into a 3 by 3 grid of cells, each w wide and h tall.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        for (int i = 0; i < cells.length; i++) {
            // Dot n sits in column (n-1)%3 and row (n-1)/3, at the cell centre. For example, dot 8
            // gives column 1 and row 2, so x = 1.5w and y = 2.5h.
            float x = ((cells[i] - 1) % 3 + 0.5f) * w;
            float y = ((cells[i] - 1) / 3 + 0.5f) * h;
            // The first dot starts the stroke and every later dot extends it, so the whole
            // sequence forms one gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            // The finger lifts on the last dot, which ends the pattern.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        StubBackend.advance(0);
    }

    private static void pressKeys(SettingsActivity activity, String digits) {
        // Digit d maps to the key at index d, so "1357" presses key_1, key_3, key_5 and key_7.
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7,
                R.id.key_8, R.id.key_9};
        for (char c : digits.toCharArray()) {
            // c - '0' turns the char into its digit value; a non-digit would index outside the
            // array.
            activity.findViewById(keys[c - '0']).performClick();
        }
        // Advancing a full second lets delayed work after the last key run before the test reads
        // the screen.
        StubBackend.advance(1000);
    }

    @Test
    public void theHubShowsTheLocksAndOffersAnMpinWhenNoLockIsSet() {
        // With no lock set, the MPIN row reads Disabled.
        SettingsActivity activity = start(settings(null)).get();
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals("Disabled", text(activity.getWindow().getDecorView(), R.id.tv_mpin_lock_add));
        assertEquals("Version v4.3.1", text(activity.getWindow().getDecorView(), R.id.tv_app_version));
        assertEquals("English", text(activity.getWindow().getDecorView(), R.id.tv_selected_language));

        // Tapping the row opens a dialog, and accepting it leads straight to setting a new MPIN.
        activity.findViewById(R.id.rl_stk).performClick();
        AlertDialog dialog = latestDialog();
        assertNotNull(dialog);
        pressPositive(dialog);
        assertTrue(shown(activity) instanceof MpinFragment);
    }

    /**
     * Starts the app as the launcher does: the splash, stopped by the integrity gate, then what its
     * passing branch posts (the pre-login home), which the gate stops after its first steps.
     */
    private static HomePreLoginActivity startTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // create is expected to throw here. The DelayedTask is then run by hand, which carries out
        // the splash's next step and records the activity it starts on the splash's shadow.
        assertThrows(NullPointerException.class, splash::create);
        new DelayedTask(splash.get(), 6).run();
        ActivityController<HomePreLoginActivity> home =
                Robolectric.buildActivity(HomePreLoginActivity.class, shadowOf(splash.get()).getNextStartedActivity());
        assertThrows(NullPointerException.class, home::create);
        return home.get();
    }

    @Test
    public void setsAnMpinLockThatTheNextStartReads() {
        SettingsActivity activity = start(settings("MPIN")).get();
        UserRepository repository = activity.userRepository;
        // The first start after install clears what the phone holds of a customer, once.
        SettingsTestSupport.signIn(server, repository, "anita.nair");
        // startTheApp is called here only for its effect on the stored customer data.
        startTheApp();
        // After that first start the token is empty and the cleared flag is set. Signing in again
        // stores a new token for the rest of the test.
        assertEquals("", repository.getSecureToken());
        assertTrue(prefs(repository).getBoolean(UserRepository.KEY_CREDENTIALS_CLEARED, false));
        SettingsTestSupport.signIn(server, repository, "anita.nair");
        String token = repository.getSecureToken();
        assertTrue(shown(activity) instanceof MpinFragment);

        // The MPIN must be entered twice; the first entry only changes the title to ask for
        // confirmation.
        enter(activity, "1357");
        assertEquals("Enter the MPIN again to confirm", text(activity.getWindow().getDecorView(), R.id.tv_set_mpin_title));
        enter(activity, "1357");

        assertTrue(shown(activity) instanceof AppLockSuccessFragment);
        assertEquals("MPIN lock enabled successfully", text(activity.getWindow().getDecorView(), R.id.title_text));
        assertTrue(prefs(repository).getBoolean("is_mpin_enabled_key", false));
        assertEquals("MPIN", prefs(repository).getString("app_default_lock_key", ""));
        // getLockTypeName returns the digits just set, 1357.
        assertEquals("1357", repository.getLockTypeName());

        // Done closes the settings screen.
        activity.findViewById(R.id.btn_done).performClick();
        assertTrue(activity.isFinishing());

        // The next start keeps the session and the lock: the pre-login home's sign-in link opens the
        // sign-in screen, which asks for that MPIN and signs in with the stored token.
        HomePreLoginActivity home = startTheApp();
        assertEquals(token, repository.getSecureToken());
        assertEquals("MPIN", prefs(repository).getString("app_default_lock_key", ""));
        // The link is passed both as the activity's intent and to handleDeepLink, so the home
        // screen sees it as if the link had been opened.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/login"));
        home.setIntent(link);
        home.handleDeepLink(link);
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Half a second lets the sign-in screen choose its first fragment.
        StubBackend.advance(500);
        assertTrue(next.getCurrentFragment() instanceof com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment);
        // Pressing 1, 3, 5 and 7 on the sign-in keypad enters the MPIN set above.
        for (int key : new int[] {R.id.rl_one, R.id.rl_three, R.id.rl_five, R.id.rl_seven}) {
            next.findViewById(key).performClick();
        }
        StubBackend.idleUntil(() -> server.last("api/login") != null);
        // The login request carries the token kept from before the restart.
        assertEquals(token, server.last("api/login").data.getAsJsonObject().get("secure_token").getAsString());
    }

    @Test
    public void aConfirmationThatDiffersSetsNoMpin() {
        SettingsActivity activity = start(settings("MPIN")).get();
        enter(activity, "1357");
        // The second entry differs from the first, so the screen stays on MPIN setup and nothing
        // is stored.
        enter(activity, "2468");
        assertTrue(shown(activity) instanceof MpinFragment);
        assertFalse(prefs(activity.userRepository).getBoolean("is_mpin_enabled_key", false));
        assertEquals("", activity.userRepository.getLockTypeName());
    }

    @Test
    public void setsAPatternLock() {
        SettingsActivity activity = start(settings("Pattern")).get();
        PatternLock pattern = activity.findViewById(R.id.pattern_lock_view);
        // Dots 1, 4, 7, 8, 9 trace down the left column and then along the bottom row.
        draw(pattern, 1, 4, 7, 8, 9);
        assertEquals("Draw the pattern again to confirm", text(activity.getWindow().getDecorView(), R.id.tv_set_pattern_title));
        draw(pattern, 1, 4, 7, 8, 9);

        assertTrue(shown(activity) instanceof AppLockSuccessFragment);
        assertEquals("Pattern lock enabled successfully", text(activity.getWindow().getDecorView(), R.id.title_text));
        assertTrue(prefs(activity.userRepository).getBoolean("is_pattern_enabled_key", false));
        // getLockStatusText returns the dots in drawn order as digits, 14789.
        assertEquals("14789", activity.userRepository.getLockStatusText());
        assertEquals("Pattern", prefs(activity.userRepository).getString("app_default_lock_key", ""));
    }

    @Test
    public void confirmsTheFingerprintLockWhenTheDevicePromptSucceeds() {
        SettingsActivity activity = start(settings("Fingerprint")).get();
        // The fingerprint screen is taken from the shown fragment so that its callback can be
        // driven.
        FingerprintFragment screen = (FingerprintFragment) shown(activity);

        // The prompt is the device's: the test gives the screen's callback what a recognised
        // fingerprint would.
        new BiometricCallbackHandler(screen, 3).onAuthenticationSucceeded(null);
        // Runs the main-thread work that the success callback posts.
        StubBackend.advance(0);

        assertTrue(shown(activity) instanceof AppLockSuccessFragment);
        assertEquals("Fingerprint lock enabled successfully", text(activity.getWindow().getDecorView(), R.id.title_text));
        assertTrue(prefs(activity.userRepository).getBoolean("is_fingerprint_enabled_key", false));
        assertEquals("Fingerprint", prefs(activity.userRepository).getString("app_default_lock_key", ""));
    }

    @Test
    public void makesThePatternTheDefaultLockAfterTheMpinIsVerified() {
        // The first start only supplies a UserRepository to seed the locks; the second start reads
        // what was seeded.
        UserRepository repository = start(settings(null)).get().userRepository;
        setLocks(repository, "1357", "14789", false, "MPIN");
        SettingsActivity activity = start(settings(null)).get();

        // The pattern row asks for the current default lock first, so the MPIN check is shown.
        activity.findViewById(R.id.rl_record_recharge).performClick();
        StubBackend.advance(0);
        assertTrue(shown(activity) instanceof MpinUnlockFragment);
        // The correct MPIN, 1357, opens the pattern options, where the pattern can be made the
        // default.
        pressKeys(activity, "1357");

        assertTrue(shown(activity) instanceof EnablePatternFragment);
        activity.findViewById(R.id.rl_default_pattern).performClick();
        assertEquals("Pattern", prefs(repository).getString("app_default_lock_key", ""));
    }

    @Test
    public void threeWrongMpinsWithNoOtherLockResetTheAppLock() {
        UserRepository repository = start(settings(null)).get().userRepository;
        SettingsTestSupport.signIn(server, repository, "anita.nair");
        setLocks(repository, "1357", null, false, "MPIN");
        SettingsActivity activity = start(settings(null)).get();
        // With only an MPIN set, this row opens the MPIN check.
        activity.findViewById(R.id.rl_stk).performClick();
        StubBackend.advance(0);

        pressKeys(activity, "1111");
        // Each wrong entry lowers the count, so after the first one 2 attempts remain.
        assertEquals("Incorrect PIN. Attempts left: 2", text(activity.getWindow().getDecorView(), R.id.tv_lock_message));
        pressKeys(activity, "2222");
        pressKeys(activity, "3333");

        // The third wrong entry brings up a dialog, and the lock state is checked after that
        // dialog is accepted.
        AlertDialog dialog = latestDialog();
        assertNotNull(dialog);
        pressPositive(dialog);
        assertFalse(prefs(repository).getBoolean("is_mpin_enabled_key", true));
        assertEquals("None", prefs(repository).getString("app_default_lock_key", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The next start asks for no lock: it is the password sign-in.
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class).setup().get();
        StubBackend.advance(500);
        assertFalse(next.getCurrentFragment() instanceof com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment);
        assertTrue(next.getCurrentFragment() instanceof com.telmefen.imuthoot.ui.auth.changedlogin.LoginBSContainerFragment);
    }

    @Test
    public void threeWrongMpinsHandOverToThePatternAndThreeWrongPatternsEndIt() {
        UserRepository repository = start(settings(null)).get().userRepository;
        setLocks(repository, "1357", "14789", false, "MPIN");
        SettingsActivity activity = start(settings(null)).get();
        activity.findViewById(R.id.rl_stk).performClick();
        StubBackend.advance(0);
        // Because a pattern is also set, accepting the dialog after three wrong MPINs moves on to
        // the pattern check.
        pressKeys(activity, "1111");
        pressKeys(activity, "1112");
        pressKeys(activity, "1113");

        pressPositive(latestDialog());
        assertTrue(shown(activity) instanceof PatternUnlockFragment);
        PatternLock pattern = activity.findViewById(R.id.pdv_pattern);
        for (int i = 0; i < 3; i++) {
            // Dots 1, 2, 3 form the top row, which is not the seeded pattern.
            draw(pattern, 1, 2, 3);
            // Waits out any delay after each attempt before the next stroke.
            StubBackend.advance(1000);
        }
        // After three wrong patterns, accepting the dialog clears the default lock and finishes
        // the activity.
        pressPositive(latestDialog());
        assertEquals("None", prefs(repository).getString("app_default_lock_key", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePatternCheckOpensTheMpinLockWhichTurnsOff() {
        UserRepository repository = start(settings(null)).get().userRepository;
        setLocks(repository, "1357", "14789", false, "Pattern");
        SettingsActivity activity = start(settings(null)).get();

        // With Pattern as the default, the same row asks for the pattern instead of the MPIN.
        activity.findViewById(R.id.rl_stk).performClick();
        StubBackend.advance(0);
        assertTrue(shown(activity) instanceof PatternUnlockFragment);
        // The correct pattern opens the MPIN lock options.
        draw(activity.findViewById(R.id.pdv_pattern), 1, 4, 7, 8, 9);

        assertTrue(shown(activity) instanceof EnableMpinFragment);
        // The toggle turns the MPIN lock off in the preferences.
        activity.findViewById(R.id.iv_toggle_mpin).performClick();
        assertFalse(prefs(repository).getBoolean("is_mpin_enabled_key", true));
    }

    @Test
    public void theFingerprintCheckOpensTheFingerprintLock() {
        UserRepository repository = start(settings(null)).get().userRepository;
        setLocks(repository, "1357", null, true, "Fingerprint");
        SettingsActivity activity = start(settings(null)).get();

        // With Fingerprint as the default, this row's check is the fingerprint screen.
        activity.findViewById(R.id.rl_device_pin).performClick();
        StubBackend.advance(0);
        FingerprintUnlockFragment check = (FingerprintUnlockFragment) shown(activity);

        // The device's prompt recognised the fingerprint.
        new BiometricCallbackHandler(check, 4).onAuthenticationSucceeded(null);
        StubBackend.advance(0);
        assertTrue(shown(activity) instanceof EnableFingerprintFragment);
    }
}

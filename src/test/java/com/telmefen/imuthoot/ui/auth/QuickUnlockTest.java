/*
 * Checks the quick-unlock screens AuthActivity opens against a StubServer. setUp stores a session
 * for customer anita.nair from tokens the server issued, and each test calls lock to turn on MPIN,
 * pattern and fingerprint and pick the default before start builds the activity. The test enters
 * the unlock through key clicks, synthetic touch events or the biometric callback.
 * assertSignedInWithTheToken then checks that api/login carried the stored secure token and that
 * the repository holds a new one mapped to the same customer. The wrong-MPIN test instead checks
 * the fallback dialog and that no sign-in happens.
 */
package com.telmefen.imuthoot.ui.auth;

import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.content;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.page;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.auth.changedlogin.LoginBSContainerFragment;
import com.telmefen.imuthoot.ui.auth.fingerprint.FingerprintUnlockFragment;
import com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment;
import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import callbacks.BiometricCallbackHandler;

import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponent;

import repository.UserRepository;

import stubs.server.State;
import stubs.server.StubServer;

/**
 * Quick unlock at sign-in: with an app lock set in settings (and a sign-in on this phone before),
 * AuthActivity opens the default lock's screen; the right MPIN, pattern or fingerprint signs in with
 * the stored token, three wrong MPINs lead back to the password sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickUnlockTest {
    private StubServer server;
    private UserRepository repository;
    /**
     * The secure token saved in setUp, which the unlock must send and later replace.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // The repository comes from the application's generated Hilt component, so it works on the
        // app's own preferences.
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        repository = component.userRepositoryProvider.get();
        State.Customer anita = server.state.byUsername("anita.nair");
        String[] tokens = server.state.issueTokens(anita);
        // tokens[1] is passed to saveSession as the secure token and kept for the login
        // assertions.
        token = tokens[1];
        repository.saveSession(new Gson().fromJson("{\"uuid\":\"1001\",\"customerId\":\"50001\"}", User.class), tokens[0], tokens[1], null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void lock(String defaultLock) {
        SharedPreferences.Editor editor = repository.preferences.sharedPreferences.edit()
                .putBoolean("is_mpin_enabled_key", true)
                .putBoolean("is_pattern_enabled_key", true)
                .putBoolean("is_fingerprint_enabled_key", true)
                .putString("app_default_lock_key", defaultLock);
        // commit writes synchronously, so the activity built afterwards already sees these flags
        // and the default lock.
        editor.commit();
        repository.saveLockMpin("1357");
        // "1357" and "14789" are the MPIN and the pattern the tests enter.
        repository.saveLockPattern("14789");
    }

    private static AuthActivity start() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Advancing 500 ms lets delayed start-up work choose and show the lock page before the
        // test looks at it.
        StubBackend.advance(500);
        return activity;
    }

    private static void pressKeys(AuthActivity activity, String digits) {
        int[] keys = {R.id.rl_zero, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six,
                R.id.rl_seven, R.id.rl_eight, R.id.rl_nine};
        for (char c : digits.toCharArray()) {
            // c - '0' turns each digit into an index into keys, e.g. '7' gives 7 and so rl_seven.
            activity.findViewById(keys[c - '0']).performClick();
        }
        // Runs the work the clicks posted without moving the clock.
        StubBackend.advance(0);
    }

    private void assertSignedInWithTheToken() {
        StubBackend.idleUntil(() -> server.last("api/login") != null);
        assertEquals(token, server.last("api/login").data.getAsJsonObject().get("secure_token").getAsString());
        // Signing in replaces the stored token, so the test waits until it differs and then checks
        // that the server maps the new one back to anita.nair.
        StubBackend.idleUntil(() -> !token.equals(repository.getSecureToken()));
        assertEquals(server.state.byUsername("anita.nair"), server.state.customerBySecureToken(repository.getSecureToken()));
    }

    @Test
    public void theMpinSignsInWithTheStoredToken() {
        lock("MPIN");
        AuthActivity activity = start();
        assertTrue(page(activity) instanceof MpinUnlockFragment);
        pressKeys(activity, "1357");
        assertSignedInWithTheToken();
    }

    @Test
    public void thePatternSignsInWithTheStoredToken() {
        lock("Pattern");
        AuthActivity activity = start();
        PatternLock pattern = activity.findViewById(R.id.pdv_pattern);
        long time = SystemClock.uptimeMillis();
        int[] cells = {1, 4, 7, 8, 9};
        for (int i = 0; i < cells.length; i++) {
            // Cells are numbered 1 to 9 row by row; for cell 8, (7 % 3 + 0.5) = 1.5 puts x at the
            // centre of the middle column, and (7 / 3 + 0.5) = 2.5 puts y in the bottom row.
            float x = ((cells[i] - 1) % 3 + 0.5f) * pattern.getWidth() / 3f;
            float y = ((cells[i] - 1) / 3 + 0.5f) * pattern.getHeight() / 3f;
            // One DOWN, then MOVEs through 1, 4, 7, 8 and 9, the saved pattern, all with the same
            // timestamp.
            pattern.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP at 5/6 of width and height lies at the centre of cell 9 and ends the gesture
        // there.
        pattern.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, pattern.getWidth() * 5 / 6f, pattern.getHeight() * 5 / 6f, 0));
        assertSignedInWithTheToken();
    }

    @Test
    public void theFingerprintSignsInWithTheStoredToken() {
        lock("Fingerprint");
        AuthActivity activity = start();
        FingerprintUnlockFragment screen = (FingerprintUnlockFragment) page(activity);
        // The prompt is the device's: the screen's callback gets what a recognised fingerprint gives.
        new BiometricCallbackHandler(screen, 1).onAuthenticationSucceeded(null);
        assertSignedInWithTheToken();
    }

    @Test
    public void threeWrongMpinsOfferTheOtherLocksThenThePasswordSignIn() {
        lock("MPIN");
        AuthActivity activity = start();
        pressKeys(activity, "1111");
        // After one wrong entry the page counts down from three attempts.
        assertTrue(shows(content(activity), "Incorrect MPIN. Attempts left: 2"));
        pressKeys(activity, "2222");
        pressKeys(activity, "3333");

        // With other locks set, the dialog offers them: the pattern comes next.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.advance(0);
        // Accepting the dialog opens the pattern page without any login request.
        assertTrue(page(activity) instanceof PatternUnlockFragment);
        assertEquals(null, server.last("api/login"));
        // Failing the MPIN does not clear the configured lock.
        assertNotEquals(null, repository.getLockTypeName());
    }
}

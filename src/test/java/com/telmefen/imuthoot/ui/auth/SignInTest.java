/*
 * Drives sign-in through AuthActivity under Robolectric, against a StubServer started fresh for
 * each test. The login bottom sheet takes a username and password. The server then issues an OTP,
 * which the test reads from the server's state and types into the OTP page. A correct code
 * finishes the activity and starts the post-login home. The helper open() must run before
 * signIn(), because signIn reads the sheet that open() waited for. Other cases check that a saved
 * app lock skips the sheet, and that an empty field, a wrong password or a wrong OTP leave the
 * customer without a session token.
 */
package com.telmefen.imuthoot.ui.auth;

import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.click;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.page;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.sheet;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.shows;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;
import com.telmefen.imuthoot.ui.home.HomeTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import loginsheet.LoginBottomSheet;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Signing in with username and password, then the OTP the stand-in sent: the sign-in screen as the
 * app opens it for a customer to sign in (no auth_type), the sheet, the OTP screen, the post-login home.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;
    /**
     * The customer record is held by reference, so the hash set below changes what the server
     * checks, and assertEquals can compare it with records the server hands back.
     */
    private State.Customer anita;

    @Before
    public void startBackend() throws Exception {
        server = StubBackend.start();
        anita = server.state.byUsername("anita.nair");
        // The record keeps only the SHA-256 of the password, so the server compares hashes; this
        // sets the password that every test below signs in with.
        anita.password_sha256 = State.sha256("Anita@2024");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Builds the activity with an empty intent, so no auth_type extra is present, and moves the
     * clock 500 ms so delayed work can run. It then idles until the login sheet is attached, so
     * callers can use the sheet at once.
     */
    private AuthActivity open() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        StubBackend.advance(500);
        StubBackend.idleUntil(() -> sheet(activity, LoginBottomSheet.class) != null);
        return activity;
    }

    /**
     * Types both fields of the sheet and taps login, then returns at once; callers idle for the
     * outcome themselves. It expects the sheet that open() waited for.
     */
    private static void signIn(AuthActivity activity, String username, String password) {
        View form = sheet(activity, LoginBottomSheet.class).requireView();
        type(form, R.id.et_login_username, username);
        type(form, R.id.et_login_password, password);
        click(form, R.id.btn_login);
    }

    @Test
    public void signsInWithPasswordAndOtpAndOpensTheHome() {
        AuthActivity activity = open();
        signIn(activity, "anita.nair", "Anita@2024");
        // The OTP page replaces the sheet only after the server answers, so the test waits for it
        // rather than checking right away.
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);
        View otpScreen = page(activity).requireView();
        // The page formats the customer's mobile number into the otp_sent_to string.
        assertTrue(shows(otpScreen, activity.getString(R.string.otp_sent_to, "9876543210")));
        // The page holds only its own controls (none of the older generation's).
        assertNull(otpScreen.findViewById(R.id.verify_otp_button));
        assertNull(otpScreen.findViewById(R.id.resend_otp_view));

        // Resend asks the server for a new OTP; that one signs in.
        click(otpScreen, R.id.tv_resend_otp);
        // Waits until the server has recorded a resend request. The check below expects that
        // request's response code to be 0.
        StubBackend.idleUntil(() -> server.last("api/login-resend-otp") != null);
        assertEquals(0, server.last("api/login-resend-otp").responseCode);
        // The OTP is looked up under "login:" followed by the customer's uuid; after the resend
        // this is the newer code.
        type(otpScreen, R.id.otp_view, server.state.otpFor("login:" + anita.uuid));
        click(otpScreen, R.id.btn_verify_otp);
        // Finishing the activity marks the end of the flow; the next started intent must name the
        // post-login home.
        StubBackend.idleUntil(activity::isFinishing);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity", home.getComponent().getClassName());
        assertEquals("Anita", activity.userRepository.user.getFirst_name());
        // The session token saved in the user repository must map back, on the server, to the same
        // customer record.
        assertEquals(anita, server.state.customerBySecureToken(activity.userRepository.getSecureToken()));
    }

    @Test
    public void aCustomerWithAnAppLockGetsTheDefaultLocksQuickUnlock() {
        // Signs in through HomeTestSupport, then turns on both MPIN and pattern locks with Pattern
        // as the default. With these settings the activity must open PatternUnlockFragment instead
        // of the login sheet.
        HomeTestSupport.signIn(server, "anita.nair", new JsonObject());
        HomeTestSupport.repository().preferences.sharedPreferences.edit()
                .putBoolean("is_mpin_enabled_key", true).putBoolean("is_pattern_enabled_key", true)
                .putString("app_default_lock_key", "Pattern").apply();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        StubBackend.advance(500);
        // Waits for the pattern page to have a view, not just to be current, so the check below
        // runs once it is on screen.
        StubBackend.idleUntil(() -> page(activity) instanceof PatternUnlockFragment && page(activity).getView() != null);
        assertNull(sheet(activity, LoginBottomSheet.class));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefusedOnTheSheet() {
        AuthActivity activity = open();
        // An empty password is refused by the sheet itself: the enter_password text shows, and no
        // api/login request is recorded.
        signIn(activity, "anita.nair", "");
        View form = sheet(activity, LoginBottomSheet.class).requireView();
        assertTrue(shows(form, activity.getString(R.string.enter_password)));
        assertNull(server.last("api/login"));

        // A wrong password does reach the server. The sheet shows the server's error, and no login
        // OTP is stored for the customer.
        signIn(activity, "anita.nair", "Wrong@1");
        StubBackend.idleUntil(() -> shows(form, "Invalid username or password"));
        assertNull(server.state.otpFor("login:" + anita.uuid));
    }

    @Test
    public void aWrongOtpIsRefusedAndTheCustomerStaysSignedOut() {
        AuthActivity activity = open();
        signIn(activity, "anita.nair", "Anita@2024");
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);
        // The issued code is read only to pick a different one: 111111 if it is 000000, and 000000
        // otherwise, so the typed code never matches.
        String issued = server.state.otpFor("login:" + anita.uuid);
        View otpScreen = page(activity).requireView();
        type(otpScreen, R.id.otp_view, issued.equals("000000") ? "111111" : "000000");
        click(otpScreen, R.id.btn_verify_otp);

        StubBackend.idleUntil(() -> shows(otpScreen, "Invalid OTP"));
        assertTrue(page(activity) instanceof ValidateOTPFragment);
        // An empty secure token after the refusal shows that no session was saved, and the OTP
        // page stays current.
        assertEquals("", activity.userRepository.getSecureToken());
    }
}

/*
 * Runs the registration and MPIN sign-in paths of AuthActivity under Robolectric, against a fresh
 * StubServer for each test. open() adds the auth_type extra only when it is not zero.
 * registrationForm() goes from the login sheet to RegisterFragment and fills every field except
 * the terms box, so each test decides the terms itself. A registration waits in the server's
 * pending map until its OTP is verified; that OTP is read from server state under "register:"
 * followed by the pending uuid. Once verified, the customer can be found by username and the
 * post-login home starts. Each refusal leaves the server without the customer and the screen where
 * it was.
 */
package com.telmefen.imuthoot.ui.auth;

import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.click;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.page;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.sheet;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.shows;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.auth.mobilenosignup.MobileNumberSignUpFragment;
import com.telmefen.imuthoot.ui.auth.mpinlogin.MpinLoginContainerFragment;
import com.telmefen.imuthoot.ui.auth.register.RegisterFragment;
import com.telmefen.imuthoot.ui.home.HomeTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import loginsheet.LoginBottomSheet;
import mpinlogin.ProgressDialog;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * A new customer on a fresh install: registering with the form and its OTP, a wrong OTP when signing up
 * by mobile number (the whole sign-up is SetNewMpinTest), and signing in again with the MPIN. The sign-in
 * screen is opened as the pre-login home opens it (auth_type 2 to sign up, 1 to sign in; the form from the
 * sign-in sheet).
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Started before and stopped after each test, so pending registrations and issued OTPs never
     * carry over from one test to the next.
     */
    private StubServer server;

    @Before
    public void startBackend() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * With authType 0 the intent carries no extra, as in SignInTest; for example, open(2) puts
     * auth_type=2, which the mobile-number sign-up test relies on. The method advances 500 ms but
     * waits for no screen, so each caller idles for the screen it needs.
     */
    private static AuthActivity open(int authType) {
        Intent intent = new Intent();
        if (authType != 0) {
            intent.putExtra("auth_type", authType);
        }
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        StubBackend.advance(500);
        return activity;
    }

    private static View registrationForm(AuthActivity activity) {
        // The register link lives on the login sheet, so the sheet must be attached before it can
        // be tapped. The form page must then have a view before its fields can be typed.
        StubBackend.idleUntil(() -> sheet(activity, LoginBottomSheet.class) != null);
        click(sheet(activity, LoginBottomSheet.class).requireView(), R.id.tv_register);
        StubBackend.idleUntil(() -> page(activity) instanceof RegisterFragment && page(activity).getView() != null);
        View form = page(activity).requireView();
        // The first name typed here is the one later read back from the user repository.
        type(form, R.id.third_edit_text, "Kiran");
        type(form, R.id.fourth_edit_text, "Rao");
        type(form, R.id.et_email_address, "kiran.rao@example.com");
        // pendingByMobile looks up this mobile number to find the pending registration.
        type(form, R.id.phone_number_input, "9000011111");
        type(form, R.id.et_username, "kiran.rao");
        // Password and confirmation match; after verification the server holds only the password's
        // SHA-256.
        type(form, R.id.et_password, "Kiran@2024");
        type(form, R.id.et_confirm_password, "Kiran@2024");
        return form;
    }

    /**
     * Scans the server's pending registrations and returns the first with this mobile number, or
     * null when there is none. The refused-registration test relies on that null.
     */
    private State.Customer pendingByMobile(String mobile) {
        for (State.Customer c : server.state.pending.values()) {
            if (mobile.equals(c.mobile_number)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void registersWithTheOtpAndOpensTheHome() {
        AuthActivity activity = open(0);
        View form = registrationForm(activity);
        ((CheckBox) form.findViewById(R.id.terms_check_box)).setChecked(true);
        // The terms box was ticked just above, so the form goes to the server and the OTP page
        // opens.
        click(form, R.id.register_button);
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);

        // The pending record exists before its OTP is verified, and its uuid names the key the OTP
        // is stored under.
        State.Customer pending = pendingByMobile("9000011111");
        View otpScreen = page(activity).requireView();
        type(otpScreen, R.id.otp_view, server.state.otpFor("register:" + pending.uuid));
        click(otpScreen, R.id.btn_verify_otp);
        StubBackend.idleUntil(activity::isFinishing);

        // After verification the customer can be found by username, and its stored password hash
        // must equal the SHA-256 of the typed password.
        State.Customer kiran = server.state.byUsername("kiran.rao");
        assertEquals(State.sha256("Kiran@2024"), kiran.password_sha256);
        assertEquals("Kiran", activity.userRepository.user.getFirst_name());
        assertEquals(kiran, server.state.customerBySecureToken(activity.userRepository.getSecureToken()));
        assertEquals("com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIncompleteOrRefusedRegistrationStaysOnTheForm() {
        AuthActivity activity = open(0);
        View form = registrationForm(activity);
        // The first tap is made with the terms box unticked, so the form shows the
        // error_accept_terms toast. The 100 ms advance lets the toast post.
        click(form, R.id.register_button);
        StubBackend.advance(100);
        assertEquals(activity.getString(R.string.error_accept_terms), ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.terms_check_box)).setChecked(true);
        // With the username cleared, the form stops before the network: no api/register request is
        // recorded.
        type(form, R.id.et_username, "");
        click(form, R.id.register_button);
        StubBackend.advance(100);
        assertNull(server.last("api/register"));

        // The server already holds this username, so it refuses the registration. Its message
        // shows as a toast, the form page stays, and no pending record exists for the mobile
        // number.
        type(form, R.id.et_username, "ravi.kumar");
        click(form, R.id.register_button);
        StubBackend.idleUntil(() -> "This username is already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page(activity) instanceof RegisterFragment);
        assertNull(pendingByMobile("9000011111"));
    }

    @Test
    public void aWrongSignUpOtpSetsNoMpin() {
        // auth_type 2 opens MobileNumberSignUpFragment as a sheet. Its OTP group becomes visible
        // once the request for an OTP is answered.
        AuthActivity activity = open(2);
        StubBackend.idleUntil(() -> sheet(activity, MobileNumberSignUpFragment.class) != null);
        View sheet = sheet(activity, MobileNumberSignUpFragment.class).requireView();
        type(sheet, R.id.et_signup_mobile, "9000022222");
        click(sheet, R.id.btn_signup_get_otp);
        StubBackend.idleUntil(() -> sheet.findViewById(R.id.signup_otp_group).getVisibility() == View.VISIBLE);

        // A two-digit code is typed and must be refused: "Invalid OTP" shows, the sheet stays
        // attached, and no customer exists for the mobile number.
        type(sheet, R.id.et_signup_otp, "12");
        click(sheet, R.id.btn_signup_verify);
        StubBackend.idleUntil(() -> shows(sheet, "Invalid OTP"));
        assertTrue(sheet(activity, MobileNumberSignUpFragment.class) != null);
        assertNull(server.state.byMobile("9000022222"));
    }

    @Test
    public void signsInAgainWithTheMpinSetOnThisDevice() {
        // Setting the server record's MPIN hash gives the MPIN check a value to match. With
        // auth_type 1 the activity opens MpinLoginContainerFragment and the ProgressDialog sheet
        // that holds the MPIN field.
        State.Customer anita = HomeTestSupport.signIn(server, "anita.nair", new JsonObject());
        anita.mpin_sha256 = State.sha256("2468");
        AuthActivity activity = open(1);
        StubBackend.idleUntil(() -> sheet(activity, ProgressDialog.class) != null);
        assertTrue(page(activity) instanceof MpinLoginContainerFragment);
        View sheet = sheet(activity, ProgressDialog.class).requireView();

        // A wrong MPIN shows "Invalid MPIN" and leaves the sheet attached, so the same view can be
        // typed into again.
        type(sheet, R.id.et_mpin, "1111");
        click(sheet, R.id.btn_mpin_login);
        StubBackend.idleUntil(() -> shows(sheet, "Invalid MPIN"));
        assertNotNull(sheet(activity, ProgressDialog.class));

        type(sheet, R.id.et_mpin, "2468");
        click(sheet, R.id.btn_mpin_login);
        StubBackend.idleUntil(activity::isFinishing);
        // The api/login-mpin request must carry the customer's uuid as custdet_id, and the saved
        // token must map back to the same record.
        assertEquals(anita.uuid, server.last("api/login-mpin").data.getAsJsonObject().get("custdet_id").getAsString());
        assertEquals(anita, server.state.customerBySecureToken(activity.userRepository.getSecureToken()));
        assertEquals("com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

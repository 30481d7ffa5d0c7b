/*
 * Drives the forgot-username and forgot-password activities under Robolectric against a StubServer
 * that is started fresh for each test and stopped afterwards. Each test types into the views of
 * the current page and clicks. It then lets StubBackend run queued work until the page in the
 * navigation host changes, a view appears or a toast shows. The OTP it types is read from the
 * server state under "username:" or "password:" followed by the customer's uuid. The assertions
 * cover the screen, the last request body recorded on a path, toasts, and the password hash stored
 * on the customer.
 */
package com.telmefen.imuthoot.ui.auth;

import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.click;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.page;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.shows;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordActivity;
import com.telmefen.imuthoot.ui.forgotpassword.ResetPasswordFragment;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/**
 * Forgotten username and password, as the sign-in sheet's links open them: the mobile number (and
 * username), the OTP the stand-in issued, then the username or a new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotCredentialsTest {
    /**
     * Replaced in every test by startBackend; its state holds the customers and the issued OTPs,
     * and it records the last request on each path.
     */
    private StubServer server;
    /**
     * Customer found by mobile 9123456780; the password test reads the new hash straight off this
     * object, so the server changes this instance rather than a copy.
     */
    private State.Customer ravi;

    @Before
    public void startBackend() throws Exception {
        server = StubBackend.start();
        ravi = server.state.byMobile("9123456780");
    }

    @After
    public void stopBackend() {
        // Stopping here lets the next test's StubBackend.start() begin with a new server and
        // state.
        server.stop();
    }

    @Test
    public void forgottenUsernameComesBackAfterTheOtp() {
        ForgotUsernameActivity activity = Robolectric.buildActivity(ForgotUsernameActivity.class).setup().get();
        type(activity.getCurrentFragment().requireView(), R.id.phone_number_input, "9123456780");
        // Clicking cancel_button sends the number; the answer arrives asynchronously, so the test
        // idles until the OTP page replaces the form.
        click(activity.getCurrentFragment().requireView(), R.id.cancel_button);
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);

        View otpScreen = page(activity).requireView();
        // The forgot-username flow keys its OTP as "username:" plus uuid; the password flow uses
        // "password:" with the same uuid.
        type(otpScreen, R.id.otp_view, server.state.otpFor("username:" + ravi.uuid));
        click(otpScreen, R.id.btn_verify_otp);
        // The view check is needed because the fragment can be in the host before its view is
        // created, and requireView would then throw.
        StubBackend.idleUntil(() -> page(activity) instanceof SuccessFragment && page(activity).getView() != null);

        assertTrue(shows(page(activity).requireView(), "ravi.kumar"));
        // The request on api/forgot-username carried the typed number as mobile_number.
        assertEquals("9123456780", server.last("api/forgot-username").data.getAsJsonObject().get("mobile_number").getAsString());
    }

    @Test
    public void aWrongOtpIsRefusedOnTheOtpScreen() {
        ForgotUsernameActivity activity = Robolectric.buildActivity(ForgotUsernameActivity.class).setup().get();
        type(activity.getCurrentFragment().requireView(), R.id.phone_number_input, "9123456780");
        click(activity.getCurrentFragment().requireView(), R.id.cancel_button);
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);
        String issued = server.state.otpFor("username:" + ravi.uuid);

        View otpScreen = page(activity).requireView();
        // Always types a code unlike the issued one: if "000000" was issued it types "111111",
        // otherwise "000000".
        type(otpScreen, R.id.otp_view, issued.equals("000000") ? "111111" : "000000");
        click(otpScreen, R.id.btn_verify_otp);
        // First waits until the server answers the verify call with responseCode 1, then
        // separately for the error view, which the screen only shows after handling that answer.
        StubBackend.idleUntil(() -> server.last("api/forgot-username").responseCode == 1);
        StubBackend.idleUntil(() -> otpScreen.findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);

        assertTrue(shows(otpScreen, "Invalid OTP"));
        // The refusal leaves the OTP page in place, so the user can retry there.
        assertTrue(page(activity) instanceof ValidateOTPFragment);
    }

    @Test
    public void anUnknownOrMalformedMobileNumberGetsNoOtp() {
        ForgotUsernameActivity activity = Robolectric.buildActivity(ForgotUsernameActivity.class).setup().get();
        View form = activity.getCurrentFragment().requireView();
        // "98765" has five digits and is turned away on the phone, before any request.
        type(form, R.id.phone_number_input, "98765");
        click(form, R.id.cancel_button);
        // Running queued work first means a request sent for the bad number would be recorded and
        // fail the null check.
        StubBackend.advance(100);
        assertNull(server.last("api/forgot-username"));
        assertEquals(activity.getString(R.string.enter_valid_mobile), ShadowToast.getTextOfLatestToast());

        // A well-formed but unregistered number does reach the server, whose message is shown as a
        // toast.
        type(form, R.id.phone_number_input, "9000000000");
        click(form, R.id.cancel_button);
        StubBackend.idleUntil(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // Still the form page: the refusal causes no navigation.
        assertTrue(page(activity) == activity.getCurrentFragment());
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View form = activity.getCurrentFragment().requireView();
        type(form, R.id.et_username, "ravi.kumar");
        type(form, R.id.phone_number_input, "9123456780");
        click(form, R.id.cancel_button);
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);

        View otpScreen = page(activity).requireView();
        type(otpScreen, R.id.otp_view, server.state.otpFor("password:" + ravi.uuid));
        click(otpScreen, R.id.btn_verify_otp);
        StubBackend.idleUntil(() -> page(activity) instanceof ResetPasswordFragment && page(activity).getView() != null);

        View reset = page(activity).requireView();
        // "Fr@1" has four characters, so the server refuses it with the length message shown
        // below.
        type(reset, R.id.et_new_password, "Fr@1");
        type(reset, R.id.et_confirm_new_password, "Fr@1");
        click(reset, R.id.cancel_button);
        StubBackend.idleUntil(() -> "The password must have at least 8 characters".equals(ShadowToast.getTextOfLatestToast()));
        // The refused password leaves the OTP for the corrected one.
        StubBackend.advance(1500);
        type(reset, R.id.et_new_password, "Fresh@2024");
        type(reset, R.id.et_confirm_new_password, "Fresh@2024");
        click(reset, R.id.cancel_button);
        StubBackend.idleUntil(() -> page(activity) instanceof SuccessFragment);

        // The customer's stored hash now matches State.sha256 of the new password.
        assertEquals(State.sha256("Fresh@2024"), ravi.password_sha256);
        // The forgot-password request carried the typed username.
        assertEquals("ravi.kumar", server.last("api/forgot-password").data.getAsJsonObject().get("username").getAsString());
    }

    @Test
    public void aWrongOtpOrUnmatchedPasswordsChangeNothing() {
        // Hash before the flow; the last assertions compare against it.
        String before = ravi.password_sha256;
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View form = activity.getCurrentFragment().requireView();
        type(form, R.id.et_username, "ravi.kumar");
        type(form, R.id.phone_number_input, "9123456780");
        click(form, R.id.cancel_button);
        StubBackend.idleUntil(() -> page(activity) instanceof ValidateOTPFragment);
        String issued = server.state.otpFor("password:" + ravi.uuid);

        View otpScreen = page(activity).requireView();
        type(otpScreen, R.id.otp_view, issued.equals("000000") ? "111111" : "000000");
        click(otpScreen, R.id.btn_verify_otp);
        // A wrong code still moves on to the reset page; the OTP is only judged when the new
        // password is sent.
        StubBackend.idleUntil(() -> page(activity) instanceof ResetPasswordFragment && page(activity).getView() != null);
        View reset = page(activity).requireView();
        type(reset, R.id.et_new_password, "Fresh@2024");
        type(reset, R.id.et_confirm_new_password, "Fresh@2025");
        click(reset, R.id.cancel_button);
        StubBackend.advance(1500);
        // Confirmation "Fresh@2025" differs from "Fresh@2024", so no update request is made.
        assertNull(server.last("api/update-password"));

        // Only the confirmation is retyped; the new-password field still holds "Fresh@2024", so
        // the pair now matches and is sent.
        type(reset, R.id.et_confirm_new_password, "Fresh@2024");
        click(reset, R.id.cancel_button);
        StubBackend.idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The refused OTP left the stored password unchanged and kept the reset page open.
        assertEquals(before, ravi.password_sha256);
        assertTrue(page(activity) instanceof ResetPasswordFragment);
    }
}

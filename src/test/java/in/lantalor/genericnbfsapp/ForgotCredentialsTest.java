/*
 * Drives forgot-username and forgot-password from the login screen's links against the stub
 * server. It reads the texts the server sends through NbfsRoutes instead of a phone. fromLogin
 * builds the chosen screen from the login's started intent; each step then replaces the screen's
 * currentFragment, so tests cast it to the fragment they expect next. Outcomes are read from
 * snackbars, from the latest alert dialog's message and from the last text recorded for a mobile
 * number.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.forgotpassword.ForgotPasswordActivity;
import in.lantalor.genericnbfsapp.ui.activity.forgotusername.ForgotUsernameActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ForgotPasswordFragment;
import in.lantalor.genericnbfsapp.ui.fragment.ForgotUsernameFragment;
import in.lantalor.genericnbfsapp.ui.fragment.NewPasswordSetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Forgot username and forgot password, opened from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class ForgotCredentialsTest {
    private StubServer server;
    /**
     * Built from the server in setUp; gives the texts the server has sent, by mobile number.
     */
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a link on the login screen and opens the screen it starts. */
    private <T extends android.app.Activity> T fromLogin(int link, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link click only records the intent; the assertion checks that it names the expected
        // screen before that screen is built.
        login.findViewById(link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Idles so the screen's first fragment is attached before tests read currentFragment.
        NbfsTestSupport.idle();
        return activity;
    }

    /** The digits of the last text sent to this number. */
    private String code(String mobile) {
        String text = routes.lastSms(mobile);
        // Keeps the first run of four to six digits and drops the rest of a one-line text, so
        // "Code 4821 sent" gives "4821". A text with no such run comes back unchanged.
        return text.replaceAll(".*?(\\d{4,6}).*", "$1");
    }

    private static String alertMessage() {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view of an AlertDialog is android.R.id.message.
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forgotUsernameIsTextedAfterTheOtp() {
        ForgotUsernameActivity screen = fromLogin(R.id.forgot_username_button, ForgotUsernameActivity.class);
        ForgotUsernameFragment form = (ForgotUsernameFragment) screen.currentFragment;
        form.mobileNumberText.setText("9847012345");
        form.resetButton.performClick();
        NbfsTestSupport.idle();

        // A registered number replaces the form with the OTP page.
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.currentFragment;
        // The page holds only its own controls (none of the phone app's OTP page).
        assertNull(otp.requireView().findViewById(R.id.otp_view));
        assertNull(otp.requireView().findViewById(R.id.btn_verify_otp));
        // Once the minute is up, Resend texts a new OTP and the timer starts again; twice. The replaced OTP is refused,
        // the last one verified.
        int texts = routes.sms.size();
        // Counted before resending, so each pass checks that one resend adds exactly one text.
        String replaced = null;
        for (int resend = 1; resend <= 2; resend++) {
            // Moves the clock 61 seconds, just past the one-minute timer, so Resend is offered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals(View.VISIBLE, otp.resendOtp.getVisibility());
            // Read before the click, so after the second pass it holds the code that the second
            // resend replaced.
            replaced = code("9847012345");
            otp.resendOtp.performClick();
            NbfsTestSupport.idle();
            assertEquals(texts + resend, routes.sms.size());
            assertEquals(View.VISIBLE, otp.barTimer.getVisibility());
        }
        String last = code("9847012345");
        // Uses the replaced code, or "0000" if it happens to equal the last one, so the refused
        // entry differs from the code verified next.
        otp.otpPinView.setOtp(replaced.equals(last) ? "0000" : replaced);
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        NbfsTestSupport.assertSnackbar(screen, "The OTP is not valid");
        otp.otpPinView.setOtp(last);
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        // Success shows the username alert, and the username is texted to the same number.
        assertEquals(screen.getString(R.string.webpay_forgot_username), alertMessage());
        assertEquals("Your username is asha.nair", routes.lastSms("9847012345"));
    }

    @Test
    public void unknownMobileAndWrongOtpAreRefused() {
        ForgotUsernameActivity screen = fromLogin(R.id.forgot_username_button, ForgotUsernameActivity.class);
        ForgotUsernameFragment form = (ForgotUsernameFragment) screen.currentFragment;
        form.mobileNumberText.setText("12345");
        form.resetButton.performClick();
        // Five digits fail the form's own check and set a field error, which is read without
        // idling.
        assertEquals(screen.getString(R.string.error_invalid_mobile), form.mobileNumberText.getError().toString());
        form.mobileNumberText.setText("9000000000");
        form.resetButton.performClick();
        NbfsTestSupport.idle();
        // A well-formed number with no account is refused in a snackbar.
        NbfsTestSupport.assertSnackbar(screen, "No account is registered with this mobile number");

        form.mobileNumberText.setText("9847012345");
        form.resetButton.performClick();
        NbfsTestSupport.idle();
        String issued = code("9847012345");
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.currentFragment;
        // Any code but the issued one: "1111" if the issued code is "0000", else "0000".
        otp.otpPinView.setOtp(issued.equals("0000") ? "1111" : "0000");
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        NbfsTestSupport.assertSnackbar(screen, "The OTP is not valid");
    }

    @Test
    public void forgotPasswordTradesTheTextedTemporaryPasswordForANewOne() {
        ForgotPasswordActivity screen = fromLogin(R.id.forgot_password_button, ForgotPasswordActivity.class);
        ForgotPasswordFragment form = (ForgotPasswordFragment) screen.currentFragment;
        form.userNameText.setText("asha.nair");
        form.mobileNumberText.setText("9847012345");
        form.resetButton.performClick();
        NbfsTestSupport.idle();

        NewPasswordSetFragment step = (NewPasswordSetFragment) screen.currentFragment;
        // The temporary password is the digits texted after the reset request.
        step.temporaryPasswordET.setText(code("9847012345"));
        step.newPasswordET.setText("NewGold#99");
        step.confirmNewPasswordET.setText("NewGold#99");
        step.setNewPassword.performClick();
        NbfsTestSupport.idle();
        // Success shows the reset alert; the sign-in that follows proves the new password took
        // effect by yielding the same user uuid.
        assertEquals(screen.getString(R.string.dialog_message_forgot_password_reset_success), alertMessage());

        // The new password now signs in.
        assertEquals("U-1001", NbfsTestSupport.signIn("asha.nair", "NewGold#99").userSession.getUser().uuid);
    }

    @Test
    public void aWebPayUserResetsWithAFiveDigitOtp() {
        ForgotPasswordActivity screen = fromLogin(R.id.forgot_password_button, ForgotPasswordActivity.class);
        ForgotPasswordFragment form = (ForgotPasswordFragment) screen.currentFragment;
        // This account leads to an OTP page rather than to the new-password step.
        form.userNameText.setText("ravi.menon");
        form.mobileNumberText.setText("9895098765");
        form.resetButton.performClick();
        NbfsTestSupport.idle();

        ValidateOtpFragment otp = (ValidateOtpFragment) screen.currentFragment;
        String issued = code("9895098765");
        // Five digits here, within the four to six that code accepts.
        assertEquals(5, issued.length());
        otp.otpPinView.setOtp(issued);
        // The fifth box is set explicitly to the last digit, so "48213" gives "3".
        otp.otpPinView.otp5.setText(issued.substring(4));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        assertEquals(screen.getString(R.string.webpay_password_reset), alertMessage());
        // The reset ends with a new password texted to the account's number.
        assertTrue(routes.lastSms("9895098765").startsWith("Your new password is "));
    }
}

/*
 * Robolectric tests for creating an account from the login screen, with each test given a
 * StubServer started in setUp and stopped in tearDown. openForm opens the registration form inside
 * LoginActivity. fill fixes the name, email and password and varies only the username, mobile and
 * password confirmation, then submits. The tests cover a sign-up carried through the texted OTP,
 * form and server refusals, and keeping the form across a recreated activity.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.fragment.RegistrationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Create account from the login screen: the form, the OTP, then the new user's home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class RegistrationTest {
    private StubServer server;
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

    /**
     * The form is shown through the activity's registrationFragment field, which is what this
     * returns once the sign-up button has been handled.
     */
    private static RegistrationFragment openForm(LoginActivity login) {
        login.findViewById(R.id.custom_signup_button).performClick();
        NbfsTestSupport.idle();
        return login.registrationFragment;
    }

    /**
     * The password is always "Meera@123", so any other confirm value triggers the mismatch error.
     */
    private static void fill(RegistrationFragment form, String username, String mobile, String confirm) {
        form.firstNameET.setText("meera");
        form.lastNameET.setText("pillai");
        form.mobileET.setText(mobile);
        form.emailET.setText("meera@example.com");
        form.usernameET.setText(username);
        form.passwordET.setText("Meera@123");
        form.passwordConfirmET.setText(confirm);
        form.tAndCCheckbox.setChecked(true);
        form.registerButton.performClick();
        NbfsTestSupport.idle();
    }

    @Test
    public void newUserRegistersWithTheTextedOtpAndReachesHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(openForm(login), "meerap", "9744011122", "Meera@123");
        // A resend texts a new OTP on the same page; Back from it goes to the form, which asks again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        ((ValidateOtpFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_container)).resendOtp.performClick();
        NbfsTestSupport.idle();
        // Back from the OTP page returns to the form, so it must be filled and submitted again to
        // get an OTP page back.
        login.onBackPressed();
        NbfsTestSupport.idle();
        assertEquals(login.registrationFragment, login.getSupportFragmentManager().findFragmentById(R.id.login_container));
        fill(login.registrationFragment, "meerap", "9744011122", "Meera@123");

        ValidateOtpFragment otp = (ValidateOtpFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_container);
        // Reads the SMS sent after the second submission, which is the latest to this mobile.
        otp.otpPinView.setOtp(routes.lastSms("9744011122").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Welcome, Meera Pillai", home.getSupportActionBar().getTitle().toString());
        // The server stored the new user's mobile under the chosen username.
        assertEquals("9744011122", routes.user("meerap").get("mobile_number").getAsString());
    }

    @Test
    public void formErrorsAndARegisteredMobileAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistrationFragment form = openForm(login);
        // A five-digit mobile and a confirmation that differs from the password each raise their
        // own field error.
        fill(form, "meerap", "97440", "Other@123");
        assertEquals(login.getString(R.string.error_invalid_mobile), form.mobileET.getError().toString());
        assertEquals(login.getString(R.string.error_password_mismatch), form.passwordConfirmET.getError().toString());

        // The username field takes letters and digits only.
        fill(form, "asha.nair", "9744011122", "Meera@123");
        assertEquals(login.getString(R.string.error_username_required), form.usernameET.getError().toString());
        // This mobile already belongs to an existing user, so the server refuses the sign-up after
        // the form passes.
        fill(form, "asha2", "9847012345", "Meera@123");
        TextView message = login.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("This mobile number is already registered", message.getText().toString());
        // None of the three refused submissions led to an SMS.
        assertEquals(0, routes.sms.size());
    }

    /** Turning the phone with the form open keeps the form (the login screen is made again). */
    @Test
    public void theFormStaysOnTopWhenTheScreenIsTurned() {
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        openForm(login.get());
        // recreate destroys the activity and builds a new one, as a rotation does; login.get()
        // then returns the new instance.
        login.recreate();
        NbfsTestSupport.idle();
        assertEquals(RegistrationFragment.class, login.get().getSupportFragmentManager().findFragmentById(R.id.login_container).getClass());
    }
}

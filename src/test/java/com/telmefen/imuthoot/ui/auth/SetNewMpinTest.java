/*
 * Drives sign-up by mobile number through AuthActivity as far as SetMPINFragment, and checks what
 * entering the MPIN and its confirmation does. setMpinPage opens the activity with auth_type 2,
 * fills in the sign-up sheet and types the OTP the server state holds under "mpin:" plus the
 * secret mapped to that number. The first test checks the save request, the stored hash, the
 * started home activity, the session and the default lock, then restarts AuthActivity and unlocks
 * with the same digits. The second checks that entries that differ clear both fields and reach no
 * server.
 */
package com.telmefen.imuthoot.ui.auth;

import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.click;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.page;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.sheet;
import static com.telmefen.imuthoot.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.auth.mobilenosignup.MobileNumberSignUpFragment;
import com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment;
import com.telmefen.imuthoot.ui.auth.setnewmpin.SetMPINFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Set new MPIN, the last step of signing up by mobile number: the MPIN and its confirmation are sent
 * (SaveCustomerMPINRequest), the customer is signed in, and the MPIN becomes the app lock the next
 * start asks for. A confirmation that differs sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SetNewMpinTest {
    private StubServer server;
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        // Taken from the app's generated Hilt component so the test can read the session and
        // preferences the screens write.
        repository = component.userRepositoryProvider.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs up by mobile number as far as the set-MPIN page (the OTP the stand-in issued). */
    private AuthActivity setMpinPage(String mobile) {
        // With auth_type 2 the activity brings up the MobileNumberSignUpFragment sheet, which the
        // test waits for below.
        Intent intent = new Intent().putExtra("auth_type", 2);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        StubBackend.advance(500);
        StubBackend.idleUntil(() -> sheet(activity, MobileNumberSignUpFragment.class) != null);
        View sheet = sheet(activity, MobileNumberSignUpFragment.class).requireView();
        type(sheet, R.id.et_signup_mobile, mobile);
        click(sheet, R.id.btn_signup_get_otp);
        // The OTP fields only become visible once the server has answered the get-OTP request.
        StubBackend.idleUntil(() -> sheet.findViewById(R.id.signup_otp_group).getVisibility() == View.VISIBLE);
        String secret = null;
        // Finds the secret whose customer has this mobile; if several match the last wins, and if
        // none match, secret stays null and the OTP key becomes "mpin:null".
        for (Map.Entry<String, State.Customer> entry : server.state.mpinSecrets.entrySet()) {
            if (mobile.equals(entry.getValue().mobile_number)) {
                secret = entry.getKey();
            }
        }
        type(sheet, R.id.et_signup_otp, server.state.otpFor("mpin:" + secret));
        click(sheet, R.id.btn_signup_verify);
        StubBackend.idleUntil(() -> page(activity) instanceof SetMPINFragment && page(activity).getView() != null);
        // A short advance after the page appears, before any typing.
        StubBackend.advance(300);
        return activity;
    }

    @Test
    public void theNewMpinSignsInAndLocksTheNextStart() {
        AuthActivity activity = setMpinPage("9000033333");
        View page = page(activity).requireView();
        type(page, R.id.otp_view, "2468");
        type(page, R.id.otp_view_confirm, "2468");
        // There is no click: typing the confirmation alone sends the MPIN, and the test waits for
        // the activity to finish.
        StubBackend.idleUntil(() -> activity.isFinishing());

        // responseCode 0 is what this test expects from a successful save.
        assertEquals(0, server.last("api/save-customer-mpin").responseCode);
        assertEquals("2468", server.last("api/save-customer-mpin").data.getAsJsonObject().get("mpin").getAsString());
        State.Customer customer = server.state.byMobile("9000033333");
        // The server stored the hash of the MPIN for the newly created customer.
        assertEquals(State.sha256("2468"), customer.mpin_sha256);
        assertEquals("com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token the repository now holds belongs to that customer, so the sign-up also signed
        // in.
        assertEquals(customer, server.state.customerBySecureToken(repository.getSecureToken()));
        assertEquals("MPIN", repository.preferences.sharedPreferences.getString("app_default_lock_key", ""));

        // The next start asks for that MPIN and signs in with the stored token.
        String token = repository.getSecureToken();
        // Built without extras this time, so the activity picks the MPIN unlock set by the
        // sign-up.
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class).setup().get();
        StubBackend.advance(500);
        assertTrue(page(next) instanceof MpinUnlockFragment);
        int[] keys = {R.id.rl_two, R.id.rl_four, R.id.rl_six, R.id.rl_eight};
        for (int key : keys) {
            next.findViewById(key).performClick();
        }
        StubBackend.idleUntil(() -> server.last("api/login") != null);
        // The login sends the secure token that was stored after sign-up.
        assertEquals(token, server.last("api/login").data.getAsJsonObject().get("secure_token").getAsString());
    }

    @Test
    public void aConfirmationThatDiffersSendsNothing() {
        AuthActivity activity = setMpinPage("9000044444");
        View page = page(activity).requireView();
        type(page, R.id.otp_view, "2468");
        type(page, R.id.otp_view_confirm, "2469");
        // Lets the mismatch handling run before the checks.
        StubBackend.advance(300);

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_error_mpin).getVisibility());
        // Both entry fields are emptied so the MPIN can be entered again from the start.
        assertEquals("", ((android.widget.TextView) page.findViewById(R.id.otp_view)).getText().toString());
        assertEquals("", ((android.widget.TextView) page.findViewById(R.id.otp_view_confirm)).getText().toString());
        assertNull(server.last("api/save-customer-mpin"));
        // No save request was sent, and the server holds no customer for this number.
        assertNull(server.state.byMobile("9000044444"));
        assertNotNull(page(activity));
    }
}

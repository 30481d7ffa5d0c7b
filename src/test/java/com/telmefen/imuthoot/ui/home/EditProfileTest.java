/*
 * Before each test, a customer is signed in with an e-mail and a second mobile number in the
 * profile. The tests then drive EditProfileActivity in three cases. In the first, a contact change
 * goes to api/edit-account and is confirmed in ValidateOTPFragment with the OTP the server stored.
 * In the second, a malformed address is turned away before any request is sent. In the third, a
 * customer signed in through PostLoginSession submits the CRM form. Outcomes are read from toasts,
 * the fragment shown, the customer in server state and the app's repository.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.editprofile.EditProfileActivity;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.editprofile.EditProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Edit profile: a customer without a Muthoot ID changes the e-mail and mobile number, confirmed by the OTP the server sent. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private StubServer server;
    /**
     * The server's record of the signed-in customer; its email changes only after the right OTP.
     */
    private State.Customer customer;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        JsonObject fields = new JsonObject();
        JsonObject profile = new JsonObject();
        profile.addProperty("email", "meera.das@example.com");
        profile.addProperty("mobile2", "9988776655");
        fields.add("profile", profile);
        customer = HomeTestSupport.signIn(server, "meera.das", fields);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Fragment shown(EditProfileActivity activity) {
        return activity.getCurrentFragment();
    }

    @Test
    public void changesTheContactDetailsAfterTheOtp() {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.second_edit_text);
        // The form opens filled with the e-mail from the profile given at sign-in.
        assertEquals("meera.das@example.com", email.getText().toString());
        email.setText("meera@example.org");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("9000011111");
        activity.findViewById(R.id.btn_edit_profile_submit).performClick();
        StubBackend.idleUntil(() -> shown(activity) instanceof ValidateOTPFragment);
        // The new mobile number is already sent in the edit-account request, before any OTP is
        // entered.
        assertEquals("9000011111", server.last("api/edit-account").data.getAsJsonObject().get("mobile_number").getAsString());

        ((EditText) activity.findViewById(R.id.otp_view)).setText("000000".equals(otp()) ? "111111" : "000000");
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the e-mail on the server unchanged.
        assertEquals("meera.das@example.com", customer.email);

        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp());
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(() -> shown(activity) instanceof SuccessFragment);
        assertEquals("meera@example.org", customer.email);
        // After success, the app's repository also holds the new mobile number.
        assertEquals("9000011111", HomeTestSupport.repository().user.getMobile_number());
    }

    @Test
    public void aWrongAddressGoesNowhere() {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.second_edit_text)).setText("meera@");
        activity.findViewById(R.id.btn_edit_profile_submit).performClick();
        StubBackend.advance(0);
        assertEquals(activity.getString(R.string.enter_valid_contact), ShadowToast.getTextOfLatestToast());
        // No edit-account request is sent, and the form stays on screen.
        assertNull(server.last("api/edit-account"));
        assertTrue(shown(activity) instanceof com.telmefen.imuthoot.ui.editprofile.EditProfileFragment);
    }

    @Test
    public void aCustomerWithAMuthootIdSavesTheCrmDetails() {
        // anita.nair has a Muthoot ID; her profile carries CRM code C50001.
        State.Customer anita = PostLoginSession.signIn(server, "anita.nair");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment form = (EditProfileFragment) shown(activity);
        // A submit with no income or employment choice shows a toast and sends no
        // profile-update-crm request.
        form.binding.submitButton.performClick();
        StubBackend.advance(0);
        assertEquals(activity.getString(R.string.select_crm_details), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("api/profile-update-crm"));

        // The spinner positions 4 and 1 reach the server profile as "4" and "1".
        form.binding.incomeSpinner.setSelection(4);
        form.binding.employmentSpinner.setSelection(1);
        form.binding.submitButton.performClick();
        // The activity finishes itself once the CRM update succeeds.
        StubBackend.idleUntil(activity::isFinishing);
        assertEquals("Details updated", ShadowToast.getTextOfLatestToast());
        assertEquals("4", anita.profile.get("annual_income").getAsString());
        assertEquals("1", anita.profile.get("employment_type").getAsString());
    }

    private String otp() {
        // The server keys the OTP by "edit-account:" plus the customer's uuid.
        return server.state.otpFor("edit-account:" + customer.uuid);
    }
}

/*
 * Tests the loan enquiry a guest makes before signing in: the form, its field checks, the OTP step
 * and the lead the stub creates once the OTP matches. setUp reaches the screen the way the app
 * does. It clicks Apply on the first featured scheme and builds the pre-login activity from the
 * intent that click starts, so the product sent comes from that hand-off. The stub keeps the OTP
 * it issued under a key read with otpFor, which lets a test send a wrong code and then the right
 * one.
 */
package com.telmefen.imuthoot.ui.applyloanprelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity;
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoansTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** The pre-login loan enquiry: the form, the OTP the server sent (a wrong one refused), and the lead it created. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLoanPreLoginTest {
    private StubServer server;
    private ActivityController<ApplyLoanPreLoginActivity> controller;
    private ApplyLoanPreLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // A guest's Apply on a featured scheme opens the enquiry, as the featured loans hand it on.
        FeaturedLoanActivity featured = FeaturedLoansTest.openScheme(0);
        featured.findViewById(R.id.featured_apply_button).performClick();
        Intent intent = Shadows.shadowOf(featured).getNextStartedActivityForResult().intent;
        // Checks that the hand-off reached this activity before building it, so a change in the
        // featured screen fails here rather than deep inside a test.
        assertEquals(ApplyLoanPreLoginActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ApplyLoanPreLoginActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void fill(String mobile) {
        ((Spinner) activity.findViewById(R.id.spinner_title)).setSelection(1);
        StubBackend.advance(0);
        type(R.id.third_edit_text, "Joseph");
        type(R.id.fourth_edit_text, "Varghese");
        type(R.id.second_edit_text, "joseph@example.com");
        type(R.id.fifth_edit_text, mobile);
        type(R.id.pincode_input, "682011");
        type(R.id.amount_input, "2500000");
        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
    }

    private void submitOtp(String otp) {
        // The OTP is typed into otp_view and then verified by the button click.
        type(R.id.otp_view, otp);
        activity.findViewById(R.id.btn_verify_otp).performClick();
    }

    @Test
    public void aVerifiedEnquiryShowsTheLeadTheServerCreated() {
        assertEquals(activity.getString(R.string.apply_for_loan), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        fill("9876543210");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof ValidateOTPFragment);
        StubBackend.advance(0);
        // The mobile number is masked down to its last four digits: 9876543210 shows as
        // ******3210.
        assertEquals("An OTP has been sent to ******3210", ((TextView) activity.findViewById(R.id.tv_otp_message)).getText().toString());
        JsonObject sent = server.last("api/apply-loan-pre-login").data.getAsJsonObject();
        assertEquals("1", sent.get("salutation_id").getAsString());
        // Product 9 is what the first featured scheme hands on.
        assertEquals("9", sent.get("product_id").getAsString());

        String otp = server.state.otpFor("prelogin-lead:9876543210");
        // Sends a code sure to differ from the issued one: 111111 when the issued code is 000000,
        // and 000000 otherwise.
        submitOtp(otp.equals("000000") ? "111111" : "000000");
        StubBackend.idleUntil(() -> "The OTP is not valid".equals(((TextView) activity.findViewById(R.id.tv_otp_error)).getText().toString()));

        // Resend, then Back: the form shows again, and sent again it opens the OTP screen.
        activity.findViewById(R.id.tv_resend_otp).performClick();
        // Back is pressed only after the resend has posted a navigation event on the view model.
        StubBackend.idleUntil(() -> activity.getViewModel().navigationEvent.getValue() != null);
        activity.onBackPressed();
        // Back is given a second of advance before the form is checked as current.
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof ApplyLoanPreLoginFragment);
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof ValidateOTPFragment);

        // The OTP is read from the stub again, since the form was sent a second time.
        submitOtp(server.state.otpFor("prelogin-lead:9876543210"));
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof SuccessFragment);
        StubBackend.advance(0);
        // The stub's leads list starts with three entries, so the one this enquiry creates is at
        // index 3.
        JsonObject lead = server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads").get(3).getAsJsonObject();
        assertEquals("1001", lead.get("uuid").getAsString());
        assertEquals(9, lead.get("crm_product_id").getAsInt());
        String description = ((TextView) activity.findViewById(R.id.description_text)).getText().toString();
        // The success text is checked only to contain the CRM id, leaving the wording around it
        // free.
        assertTrue(description, description.contains(lead.get("crm_lead_id").getAsString()));

        // Back from the success screen ends the enquiry as done.
        activity.onBackPressed();
        // The result is RESULT_OK, so the caller that started the enquiry for a result sees it as
        // done.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormRefusesMissingOrWrongFields() {
        // Submitting an empty form stops at the title check.
        activity.findViewById(R.id.btn_submit_lead).performClick();
        assertEquals("Please select a title", ApplyTestSupport.lastToast());
        // Ten digits that start with 5 are still refused as not a valid mobile number.
        fill("5876543210");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        assertEquals("Please enter a valid 10-digit mobile number", ApplyTestSupport.lastToast());
        // Each refill restores every field, so only the one field changed afterwards is wrong.
        fill("9876543210");
        type(R.id.second_edit_text, "joseph.example.com");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        assertEquals("Please enter a valid e-mail address", ApplyTestSupport.lastToast());
        fill("9876543210");
        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(false);
        activity.findViewById(R.id.btn_submit_lead).performClick();
        assertEquals("Please accept the terms and conditions", ApplyTestSupport.lastToast());
        // None of the four refusals reached the server.
        assertNull(server.last("api/apply-loan-pre-login"));
    }
}

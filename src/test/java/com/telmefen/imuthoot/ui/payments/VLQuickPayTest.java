/*
 * Drives vehicle-loan quick pay through VLQuickPayActivity against a stub server started for each
 * test. fillForm types the fixed loan number, mobile number, EMI and a given date of birth and
 * submits them, and enterOtp types and verifies a code. payTheEmiDue chains these to reach the
 * dues screen, starts paying the overdue EMI and returns the gateway options fragment. The tests
 * then answer the gateway in one of two ways: by running PaymentGatewayActivity and
 * WLCheckoutActivity with a set outcome, or by feeding a cancelled result straight back. Finally
 * they read the receipt and the loan and payment records in server state.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayActivity;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayFragment;
import com.telmefen.imuthoot.ui.vlquickpay.details.VLQuickPayLoanDetailsFragment;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.PaymentRoutes;
import stubs.server.StubServer;

/**
 * Vehicle-loan quick pay: loan number, mobile number, date of birth and EMI bring an OTP; the OTP brings
 * the loan's dues; an amount chosen starts a payment whose options lead to the gateway; the receipt shows
 * what the server recorded of the gateway's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class VLQuickPayTest {
    /**
     * Used three ways: typed into the form, joined after vl: as the key for the server's OTP, and
     * used to look the loan up in server state.
     */
    private static final String LOAN = "VL-0205-000055";
    private StubServer server;
    /**
     * Rebuilt in each setUp; current(), fillForm and enterOtp all read views from it.
     */
    private VLQuickPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        activity = Robolectric.buildActivity(VLQuickPayActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The screen shown is the first child of the host fragment in vl_quick_pay_fragment; get(0)
     * assumes that host already holds a child.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.vl_quick_pay_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Only the date of birth varies between calls, so each call tests either the date's format or
     * whether it matches the loan.
     */
    private void fillForm(String dob) {
        ((EditText) activity.findViewById(R.id.et_vl_loan_number)).setText(LOAN);
        ((EditText) activity.findViewById(R.id.phone_number_input)).setText("9123456780");
        ((EditText) activity.findViewById(R.id.et_vl_dob)).setText(dob);
        ((EditText) activity.findViewById(R.id.et_vl_emi)).setText("14250");
        // Submitting either ends in a local toast or sends the generate-otp request; the tests
        // tell which from the server's record.
        activity.findViewById(R.id.btn_done_submit).performClick();
    }

    private void enterOtp(String otp) {
        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        // On a wrong code the screen shows tv_otp_error; on the right one it moves on to the
        // loan's dues.
        activity.findViewById(R.id.btn_verify_otp).performClick();
    }

    @Test
    public void detailsThatDoNotMatchAndAWrongOtpGoNoFurtherAndAResentOtpOpensTheDues() {
        // Not a date: nothing is sent.
        fillForm("31021985");
        // This date is refused locally, with the vl_fill_all toast and no generate-otp request
        // recorded.
        assertEquals(activity.getString(R.string.vl_fill_all), PaymentsTestSupport.lastToast());
        assertNull(server.last("api/vl-repay-generate-otp"));

        // Another date of birth than the loan's: the server refuses, the form stays.
        fillForm("13041985");
        // Waiting for the request first shows this date passed the local check, so the toast that
        // follows is the server's refusal.
        StubBackend.idleUntil(() -> server.last("api/vl-repay-generate-otp") != null);
        StubBackend.idleUntil(() -> "The details do not match our records".equals(PaymentsTestSupport.lastToast()));
        assertTrue(current() instanceof VLQuickPayFragment);

        // The right details: the OTP screen; a wrong OTP shows there and the dues stay closed.
        fillForm("12041985");
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
        // As in the other OTP checks, the wrong code is whichever fixed value differs from the
        // issued OTP.
        enterOtp("000000".equals(server.state.otpFor("vl:" + LOAN)) ? "111111" : "000000");
        StubBackend.idleUntil(() -> server.last("api/vl-repay-verify-otp") != null);
        // The error text is empty until the verify answer arrives, so a non-empty text marks that
        // the answer was handled.
        StubBackend.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_otp_error)).getText().length() > 0);
        assertEquals("Invalid OTP", ((TextView) activity.findViewById(R.id.tv_otp_error)).getText().toString());
        assertTrue(current() instanceof ValidateOTPFragment);

        // Resend: the form goes again and a new OTP is issued; it opens the dues.
        int sent = (int) server.recorded().stream().filter(r -> r.path.equals("api/vl-repay-generate-otp")).count();
        activity.findViewById(R.id.tv_resend_otp).performClick();
        StubBackend.idleUntil(() -> server.recorded().stream().filter(r -> r.path.equals("api/vl-repay-generate-otp")).count() == sent + 1);
        // The OTP is read again after the resend, so the code issued last is the one typed.
        enterOtp(server.state.otpFor("vl:" + LOAN));
        StubBackend.idleUntil(() -> current() instanceof VLQuickPayLoanDetailsFragment);
    }

    /** The form and its OTP open the loan's dues, whose EMI due (14,250) starts a payment; the options are the server's. */
    private PaymentGatewayFragment payTheEmiDue() {
        fillForm("12041985");
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
        enterOtp(server.state.otpFor("vl:" + LOAN));
        StubBackend.idleUntil(() -> current() instanceof VLQuickPayLoanDetailsFragment);
        // On the dues screen the tv_hl_total_due field is expected to hold the loan number.
        assertEquals(LOAN, ((TextView) activity.findViewById(R.id.tv_hl_total_due)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tv_hl_customer_name)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.rb_hl_overdue)).setChecked(true);
        // With the overdue option checked, paying starts a payment whose amount is the EMI due.
        activity.findViewById(R.id.pay_button).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        JsonObject started = server.last("api/vl-initiate-payment").data.getAsJsonObject();
        // 14250 matches the EMI typed in fillForm.
        assertEquals(14250.0, started.get("transaction_amount").getAsDouble(), 0.001);
        return (PaymentGatewayFragment) current();
    }

    @Test
    public void anEmiPaidAtTheGatewayIsBookedAndNoLongerDue() {
        StubBackend.preloadCheckout();
        PaymentGatewayFragment options = payTheEmiDue();

        // Worldline's checkout, paid (the test sets it so), confirms the payment to the server; the receipt says it was received.
        options.binding.gatewayList.getChildAt(0).findViewById(R.id.radio_gateway).performClick();
        options.binding.payButton.performClick();
        // The options start PaymentGatewayActivity for a result, which Robolectric only records.
        // The test builds that activity from the recorded intent and later returns its result by
        // hand.
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        // outcome is static, so the finally block clears it even if building the checkout fails,
        // keeping it from leaking into other tests.
        WLCheckoutActivity.outcome = new String[] {"0300", "0300|paid"};
        try {
            Robolectric.buildActivity(WLCheckoutActivity.class, PaymentsTestSupport.nextStarted(gateway)).setup();
        } finally {
            WLCheckoutActivity.outcome = null;
        }
        // Delivers the gateway's own result code and intent to the quick-pay activity as the
        // answer to its request.
        Shadows.shadowOf(activity).receiveResult(pay.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        assertEquals(activity.getString(R.string.payment_successful), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // Booked: the loan owes 14,250 less, and its EMI is no longer due (the charges still are).
        JsonObject loan = PaymentsTestSupport.loan(server, LOAN);
        // 310000 outstanding before, less the 14250 paid, leaves 295750.
        assertEquals(295750.0, loan.get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(0.0, loan.get("emi_due").getAsDouble(), 0.001);
        assertEquals(0, loan.get("pending_installments").getAsInt());
        // Paying the EMI leaves the 350 of charges untouched.
        assertEquals(350.0, loan.get("charges").getAsDouble(), 0.001);
    }

    @Test
    public void theDuesPayAndTheReceiptShowsWhatTheServerRecorded() {
        PaymentGatewayFragment options = payTheEmiDue();

        // Google Pay is cancelled: the server keeps the payment unpaid and the receipt says so.
        options.binding.gatewayList.getChildAt(1).findViewById(R.id.radio_gateway).performClick();
        // The second gateway row is chosen; its activity is never run here.
        options.binding.payButton.performClick();
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentGatewayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("Vehicle", pay.intent.getStringExtra("loan_type"));
        // The answer is built by hand and delivered with RESULT_OK, so the cancellation travels
        // only in the pg_status and pg_response extras, not in the result code.
        Intent answer = new Intent().putExtra("pg_status", "Cancel by user").putExtra("pg_response", "Cancel by user");
        Shadows.shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, answer);
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        assertEquals(activity.getString(R.string.payment_cancelled), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        JsonObject update = server.last("api/vl-payment-update").data.getAsJsonObject();
        // txn_id links the update the app sent to the payment record the server keeps.
        String txn = update.get("txn_id").getAsString();
        assertEquals("Cancel by user", server.state.payments.get(txn).get("gateway_response").getAsString());
        assertEquals(PaymentRoutes.PENDING, server.state.payments.get(txn).get("status").getAsString());
        // Nothing was booked: the loan still owes the full 310000, the sum of 295750 and the 14250
        // the other test pays.
        assertEquals(310000.0, PaymentsTestSupport.loan(server, LOAN).get("outstanding_amount").getAsDouble(), 0.001);
    }
}

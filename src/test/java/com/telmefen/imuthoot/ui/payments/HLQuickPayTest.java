/*
 * Drives home-loan quick pay from the quick-pay product list through the stub backend, from
 * details and OTP to dues, payment options, gateway and receipt. The helpers build on each other:
 * askForOtp fills the form and waits for the OTP step, enterOtp submits a code and waits for the
 * loan-details fragment, and openDues runs both with the real OTP. The tests cover mismatched
 * details, a wrong OTP, an amount above the dues and a cancelled Google Pay sheet. They also cover
 * a gateway screen closed without an answer, a cancelled Worldline checkout and a paid Google Pay
 * sheet booked on the loan. Results from the gateway are handed back with receiveResult, as a
 * returning activity would.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayActivity;
import com.telmefen.imuthoot.ui.hlquickpay.details.HLQuickPayLoanDetailsFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;

import loading.Loader;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Home-loan quick pay, opened from the quick-pay product list: the loan number, date of birth and EMI bring an
 * OTP (details that do not match are told); the OTP brings the loan's dues; an amount within them starts a
 * payment, whose options lead to the gateway with the server's order; the gateway's answer goes back to the
 * server; the receipt shows whether the server got the payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class HLQuickPayTest {
    /**
     * The loan number used by every test; the stub keeps its OTP under hl: followed by this
     * number.
     */
    private static final String LOAN = "HL-0205-000310";
    private StubServer server;
    private HLQuickPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // A new run: no screen has shown a loader yet.
        new Loader(0).attach(null);
        QuickPayActivity list = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        // The fifth loan-type row of the list opens home-loan quick pay, and the activity is built
        // straight from the intent that tap started.
        list.findViewById(R.id.loan_type_layout5).performClick();
        activity = Robolectric.buildActivity(HLQuickPayActivity.class, PaymentsTestSupport.nextStarted(list)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment current() {
        // Reads the first fragment of the nav host's child manager, which is the screen shown at
        // each step these tests wait for.
        return activity.getSupportFragmentManager().findFragmentById(R.id.hlQuickPayNavHost)
                .getChildFragmentManager().getFragments().get(0);
    }

    /** The form filled in and the OTP asked for; returns once the OTP step shows. */
    private void askForOtp() {
        ((EditText) activity.findViewById(R.id.et_hl_loan_number)).setText(LOAN);
        ((EditText) activity.findViewById(R.id.et_hl_date_of_birth)).setText("12041985");
        ((EditText) activity.findViewById(R.id.et_hl_emi_amount)).setText("21500");
        activity.findViewById(R.id.btn_hl_request_otp).performClick();
        // Returns only once the OTP fragment is current, so callers can type straight into
        // otp_view.
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
    }

    private void enterOtp(String otp) {
        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        activity.findViewById(R.id.btn_verify_otp).performClick();
        // Waits for the loan-details fragment whatever the code was; the wrong-OTP test relies on
        // that and then finds the loan number still empty.
        StubBackend.idleUntil(() -> current() instanceof HLQuickPayLoanDetailsFragment);
    }

    /** The OTP given and the loan's dues shown; returns once they are in. */
    private void openDues() {
        askForOtp();
        enterOtp(server.state.otpFor("hl:" + LOAN));
        // The loan number appears in the details only once the dues have arrived, so this wait
        // marks them loaded.
        StubBackend.idleUntil(() -> LOAN.contentEquals(((TextView) activity.findViewById(R.id.tv_hl_loan_number)).getText()));
    }

    @Test
    public void detailsThatDoNotMatchTheLoanAreToldOnTheScreen() {
        ((EditText) activity.findViewById(R.id.et_hl_loan_number)).setText(LOAN);
        ((EditText) activity.findViewById(R.id.et_hl_date_of_birth)).setText("01011990");
        ((EditText) activity.findViewById(R.id.et_hl_emi_amount)).setText("21500");
        activity.findViewById(R.id.btn_hl_request_otp).performClick();
        // The wait ends once the validate request is recorded; the toast is read after it.
        StubBackend.idleUntil(() -> server.last("api/hl-repay-validate-details") != null);
        assertEquals("The details do not match our records", PaymentsTestSupport.lastToast());
        // No OTP request shows that the mismatch stopped the flow at validation.
        assertNull(server.last("api/hl-repay-generate-otp"));
    }

    @Test
    public void aWorldlinePaymentOpensTheServersOrderAndItsCancelIsReported() throws Exception {
        StubBackend.preloadCheckout();

        openDues();
        ((RadioButton) activity.findViewById(R.id.radio_button_first)).setChecked(true);
        // The first radio button is the EMI amount, as in the other payment tests.
        activity.findViewById(R.id.pay_button).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        // Takes the transaction id from the stub's payment keys, skipping those with a colon and
        // keeping the last key the set yields, or an empty string if none is left.
        String transaction = server.state.payments.keySet().stream().filter(k -> !k.contains(":")).reduce((a, b) -> b).orElse("");
        PaymentGatewayFragment options = (PaymentGatewayFragment) current();
        // Row 0 of the gateway list is the option whose intent carries pg_type_id 2; row 1 carries
        // 7.
        options.binding.gatewayList.getChildAt(0).findViewById(R.id.radio_gateway).performClick();
        options.binding.payButton.performClick();

        // The gateway screen gets the transaction and the token the server issued with it, and opens Worldline's checkout.
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, pay.intent.getIntExtra("pg_type_id", 0));
        assertEquals(transaction, pay.intent.getStringExtra("transaction_id"));
        PaymentDetailsResponse order = pay.intent.getParcelableExtra("payment_details_response");
        // The token is recomputed as the first 32 hex characters of the SHA-256 of techprocess:
        // joined to the transaction id, so it must match what the server issued with the order.
        assertEquals(State.sha256("techprocess:" + transaction).substring(0, 32), order.getTechprocess_token());
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        Intent checkout = PaymentsTestSupport.nextStarted(gateway);
        assertEquals(WLCheckoutActivity.class.getName(), checkout.getComponent().getClassName());

        // The checkout stand-in answers that the customer cancelled; the answer goes to the server, which has no payment.
        Robolectric.buildActivity(WLCheckoutActivity.class, checkout).setup();
        // Building the checkout activity makes it answer at once, and the gateway finishes with
        // that answer.
        assertTrue(gateway.isFinishing());
        // Passes the gateway's result code and intent back to the quick-pay activity, as if the
        // gateway had returned to it.
        Shadows.shadowOf(activity).receiveResult(pay.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        StubBackend.idleUntil(() -> ("Payment not received for transaction " + transaction).equals(PaymentsTestSupport.lastToast()));
        assertEquals("Cancel by user", server.last("api/hl-repay-update").data.getAsJsonObject().get("gateway_response").getAsString());
    }

    @Test
    public void aWrongOtpShowsNoDues() {
        askForOtp();
        enterOtp("000000".equals(server.state.otpFor("hl:" + LOAN)) ? "111111" : "000000");
        StubBackend.idleUntil(() -> "Invalid OTP".equals(PaymentsTestSupport.lastToast()));
        // After a wrong OTP the loan number field stays empty, so no dues were loaded.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_hl_loan_number)).getText().toString());
    }

    @Test
    public void theAmountMustBeWithinTheDuesAndAnUnpaidPaymentEndsOnAFailedReceipt() {
        askForOtp();
        // The generate-OTP request carries the mobile number the server holds for this loan.
        assertEquals("9123456780", server.last("api/hl-repay-generate-otp").data.getAsJsonObject().get("mobile_number").getAsString());
        enterOtp(server.state.otpFor("hl:" + LOAN));
        StubBackend.idleUntil(() -> LOAN.contentEquals(((TextView) activity.findViewById(R.id.tv_hl_loan_number)).getText()));

        // Another amount, above the total due (21,850), is refused before anything is sent.
        ((RadioButton) activity.findViewById(R.id.rb_hl_other_amount)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_hl_other_amount)).setText("50000");
        activity.findViewById(R.id.pay_button).performClick();
        // The toast is read at once, with no idling, so the amount is checked before any request
        // goes out; no save-transaction request is recorded.
        assertTrue(PaymentsTestSupport.lastToast().startsWith("Enter an amount between 1 and"));
        assertNull(server.last("api/hl-repay-mhil-save-transaction"));

        // The EMI starts a payment (a second tap, a moment later); the options are the server's.
        ((RadioButton) activity.findViewById(R.id.radio_button_first)).setChecked(true);
        StubBackend.advance(1000);
        activity.findViewById(R.id.pay_button).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        // The saved transaction carries 21500, the EMI, as its collected amount.
        assertEquals("21500", server.last("api/hl-repay-mhil-save-transaction").data.getAsJsonObject().get("collectedamount").getAsString());

        // Google Pay: its sheet (the stand-in) is cancelled, so the server has no payment and no receipt shows.
        PaymentGatewayFragment options = (PaymentGatewayFragment) current();
        options.binding.gatewayList.getChildAt(1).findViewById(R.id.radio_gateway).performClick();
        options.binding.payButton.performClick();
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentGatewayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The Google Pay row leads to the gateway screen with pg_type_id 7.
        assertEquals(7, pay.intent.getIntExtra("pg_type_id", 0));
        Intent answer = new Intent().putExtra("pg_status", "Cancel by user").putExtra("pg_response", "Cancel by user");
        Shadows.shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, answer);
        // Waits first for an update request with a body, then for a response code of 1, so last()
        // is never read while still null.
        StubBackend.idleUntil(() -> server.last("api/hl-repay-update") != null && !server.last("api/hl-repay-update").data.isJsonNull());
        StubBackend.idleUntil(() -> server.last("api/hl-repay-update").responseCode == 1);
        // The cancelled payment keeps the options screen open and shows no receipt.
        assertTrue(current() instanceof PaymentGatewayFragment);

        // Paying again, the gateway screen closes without an answer: the receipt says the payment failed.
        StubBackend.advance(1000);
        options.binding.payButton.performClick();
        ShadowActivity.IntentForResult again = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Closing the gateway with RESULT_CANCELED and no data ends on the receipt titled payment
        // failed.
        Shadows.shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        assertEquals(activity.getString(R.string.payment_failed), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aPaymentTheServerGotEndsOnTheReceipt() {
        askForOtp();
        enterOtp(server.state.otpFor("hl:" + LOAN));
        StubBackend.idleUntil(() -> LOAN.contentEquals(((TextView) activity.findViewById(R.id.tv_hl_loan_number)).getText()));
        ((RadioButton) activity.findViewById(R.id.radio_button_first)).setChecked(true);
        activity.findViewById(R.id.pay_button).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        // The transaction id is taken only if a save-transaction request was recorded; otherwise
        // it stays empty and the txn_id check below fails.
        String transaction = server.last("api/hl-repay-mhil-save-transaction") != null
                ? String.valueOf(server.state.payments.keySet().stream().filter(k -> !k.contains(":")).reduce((a, b) -> b).orElse("")) : "";

        // Google Pay's sheet, paid there (the test sets it so), confirms the EMI and its charge (21,500 + 5) to the server.
        PaymentGatewayFragment options = (PaymentGatewayFragment) current();
        options.binding.gatewayList.getChildAt(1).findViewById(R.id.radio_gateway).performClick();
        options.binding.payButton.performClick();
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        ShadowActivity.IntentForResult sheet = Shadows.shadowOf(gateway).getNextStartedActivityForResult();
        // payOnGooglePay answers the sheet the gateway opened, so the gateway finishes with a paid
        // result.
        StubBackend.payOnGooglePay(gateway, sheet.intent);
        Shadows.shadowOf(activity).receiveResult(pay.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());

        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("received for loan " + LOAN));
        // The dialog must name the loan; confirming it moves on to the receipt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        assertEquals(activity.getString(R.string.payment_successful),
                ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The update sent to the server carries the transaction id of the saved payment.
        assertEquals(transaction, server.last("api/hl-repay-update").data.getAsJsonObject().get("txn_id").getAsString());

        // Booked: the loan owes 21,500 less and its overdue EMI is paid (the penal interest is still due).
        JsonObject loan = PaymentsTestSupport.loan(server, LOAN);
        // Booking the 21,500 EMI clears the overdue EMI while the 350 penal interest stays, which
        // is 21,850 due minus 21,500 paid.
        assertEquals(2118500.0, loan.get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(0.0, loan.get("overdue_emi_amount").getAsDouble(), 0.001);
        assertEquals(350.0, loan.get("penal_interest").getAsDouble(), 0.001);
    }
}

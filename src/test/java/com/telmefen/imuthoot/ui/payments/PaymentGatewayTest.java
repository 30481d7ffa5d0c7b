/*
 * Drives the payment gateway screen under Robolectric for three gateway types, chosen by the
 * pg_type_id extra: 9 for Razorpay, 7 for Google Pay and 6 for UPI. Each test builds an intent
 * with payment(), launches the activity and reads the result the screen sets when it finishes,
 * through resultOf(). The static Checkout.outcome hook decides whether a Razorpay launch pays.
 * Left null, the checkout comes back cancelled, so tearDown must clear it.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentStandInActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity;

import org.json.JSONObject;
import com.telmefen.imuthoot.MuthootApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * Paying through a gateway: each stand-in answers that the customer cancelled, and the screen hands
 * that back as its result; only a test makes a payment go through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class PaymentGatewayTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the local stub server and signs customer 50002 in with tokens that server issued,
        // so the screen runs inside a signed-in session.
        server = StubBackend.start();
        PaymentsTestSupport.signIn(server, "50002");
    }

    @After
    public void tearDown() {
        // Checkout.outcome is static, so a value set by one test would make every later Razorpay
        // launch pay unless it is cleared here.
        Checkout.outcome = null;
        server.stop();
    }

    /**
     * This is the intent a caller hands the gateway: amount 2500 for transaction 900123, with
     * Google Pay and UPI charges of 5 from 2000 on. The Google Pay and UPI tests read these back
     * as 2505.0.
     */
    private static Intent payment(int type, PaymentDetailsResponse details) {
        return new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class)
                .putExtra("pg_type_id", type)
                .putExtra("payment_details_response", details)
                .putExtra("transaction_id", "900123")
                .putExtra("amount", "2500")
                .putExtra("loan_type", "Home")
                .putExtra("google_pay_charges", new GooglePay("", "", 5.0, 2000.0))
                .putExtra("upi_charges", new UPI("", "", 5.0, 2000.0));
    }

    /** Order details as a payment's start answers them (only the values a gateway reads are set). */
    private static PaymentDetailsResponse details() {
        // Only the first field, the status, is set; razorpayOrder() and the UPI test add the
        // values their gateways need through setters.
        return new PaymentDetailsResponse("success", null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Razorpay needs an order id and a key id; the PaymentData in the paying test answers with the
     * same order id.
     */
    private static PaymentDetailsResponse razorpayOrder() {
        PaymentDetailsResponse details = details();
        details.setRazorpay_orderid("order_900123");
        details.setRazorpay_keyid("rzp_key");
        return details;
    }

    /**
     * RESULT_OK is required even for a cancellation, because cancellation is reported through the
     * pg_status extra of the returned intent rather than through the result code.
     */
    private static Intent resultOf(Activity activity) {
        StubBackend.idleUntil(activity::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void razorpayEndsCancelledAndPaysOnlyWhenTheCheckoutSaysSo() throws Exception {
        // With Checkout.outcome still null, the Razorpay launch comes back as cancelled by the
        // user.
        PaymentGatewayActivity cancelled = Robolectric.buildActivity(PaymentGatewayActivity.class, payment(9, razorpayOrder())).setup().get();
        assertEquals("Cancel by user", resultOf(cancelled).getStringExtra("pg_status"));

        // From here the hook calls the listener's onPaymentSuccess with payment id pay_77 when the
        // checkout opens, so the next launch finishes paid.
        Checkout.outcome = (activity, key, options, listener) -> listener.onPaymentSuccess("pay_77", new PaymentData() {
            @Override
            public String getPaymentId() {
                return "pay_77";
            }

            @Override
            public String getOrderId() {
                return "order_900123";
            }
        });
        PaymentGatewayActivity paid = Robolectric.buildActivity(PaymentGatewayActivity.class, payment(9, razorpayOrder())).setup().get();
        Intent result = resultOf(paid);
        assertEquals("SUCCESS", result.getStringExtra("pg_status"));
        // pg_response carries the gateway's answer as a JSON string, and the payment id given by
        // the hook comes back under razorpay_payment_id.
        assertEquals("pay_77", new JSONObject(result.getStringExtra("pg_response")).getString("razorpay_payment_id"));
    }

    @Test
    public void googlePayAsksForTheAmountWithItsChargeAndACancelledSheetCancels() throws Exception {
        PaymentGatewayActivity activity = Robolectric.buildActivity(PaymentGatewayActivity.class,
                payment(7, details())).setup().get();
        // Google Pay is started for a result, so its sheet is read from the started-for-result
        // queue rather than through nextStarted.
        ShadowActivity.IntentForResult sheet = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentStandInActivity.class.getName(), sheet.intent.getComponent().getClassName());
        // The payment request travels as a JSON string in the paymentDataRequestJson extra.
        JSONObject request = new JSONObject(sheet.intent.getStringExtra("paymentDataRequestJson"));
        // 2500 is above the 2000 from which Google Pay costs 5 more.
        assertEquals("2505.0", request.getJSONObject("transactionInfo").getString("totalPrice"));

        // PaymentStandInActivity sets its own result code during setup. Feeding that code back
        // with no data is what the gateway treats as a cancelled sheet.
        PaymentStandInActivity standIn = Robolectric.buildActivity(PaymentStandInActivity.class, sheet.intent).setup().get();
        Shadows.shadowOf(activity).receiveResult(sheet.intent, Shadows.shadowOf(standIn).getResultCode(), null);
        assertEquals("Cancel by user", resultOf(activity).getStringExtra("pg_status"));
    }

    @Test
    public void upiCollectAddsTheChargeOnlyFromTheChargeableAmount() {
        PaymentDetailsResponse details = details();
        // The UPI path is given broker connection details on the order before launch, with the
        // address pointing at this machine.
        details.setRabbitmq_ip_address("127.0.0.1");
        details.setRabbitmq_username("guest");
        details.setRabbitmq_password("guest");
        PaymentGatewayActivity above = Robolectric.buildActivity(PaymentGatewayActivity.class, payment(6, details)).setup().get();
        Intent upi = PaymentsTestSupport.nextStarted(above);
        assertEquals(UpiAppsListingActivity.class.getName(), upi.getComponent().getClassName());
        // 2500 is above 2000, so the charge of 5 is added and the amount is passed on as 2505.0.
        assertEquals("2505.0", upi.getStringExtra("amount"));

        // The same order with 1999, which is below 2000: no charge is added, and the amount goes
        // on unchanged as the double 1999.0.
        Intent below = payment(6, details).putExtra("amount", "1999");
        PaymentGatewayActivity small = Robolectric.buildActivity(PaymentGatewayActivity.class, below).setup().get();
        assertEquals("1999.0", PaymentsTestSupport.nextStarted(small).getStringExtra("amount"));
    }

    @Test
    public void withoutOrderDetailsThePaymentIsCancelled() {
        // The intent carries no payment_details_response extra at all, only the Razorpay type.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class).putExtra("pg_type_id", 9);
        PaymentGatewayActivity activity = Robolectric.buildActivity(PaymentGatewayActivity.class, bare).setup().get();
        // The screen is already finishing by the end of setup, before resultOf starts waiting.
        assertTrue(activity.isFinishing());
        assertEquals("Cancel by user", resultOf(activity).getStringExtra("pg_status"));
    }
}

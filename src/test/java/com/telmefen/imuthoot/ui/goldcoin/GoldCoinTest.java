/*
 * Exercises gold coin instalment payments end to end against the stub server. setUp signs a
 * customer in and builds GoldCoinActivity. payWith walks from the home option through the account
 * search and the dues to the payment options, then calls payOn. payOn picks a gateway by its
 * radio's tag, presses Pay and returns the captured intent for PaymentGatewayActivity. openGateway
 * runs that activity and hands its result back. The Paytm and Razorpay SDK classes have static
 * outcome hooks that tests set to answer as paid or leave null. Results are checked on screen and
 * in the server's recorded requests and state.
 */
package com.telmefen.imuthoot.ui.goldcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentStandInActivity;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.goldcoin.detail.GoldCoinDetailFragment;
import com.telmefen.imuthoot.ui.goldcoin.search.GoldCoinFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** Gold coin: an instalment found by account number, its dues, and its payment through the payments' gateway screen. */
@RunWith(RobolectricTestRunner.class)
public class GoldCoinTest {
    /**
     * A new server for each test; its state records payments by transaction id and the account's
     * paid instalments.
     */
    private StubServer server;
    /**
     * Replaced during razorpayLeftUnpaidBooksNothingAndPaidIsBooked for a second visit; every
     * helper reads this field, so helpers act on the newest activity.
     */
    private GoldCoinActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        activity = Robolectric.buildActivity(GoldCoinActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The outcome hooks are static and outlive a test, so they are cleared here; otherwise one
        // test's paid answer would carry into the next.
        TransactionManager.outcome = null;
        Checkout.outcome = null;
        server.stop();
    }

    /**
     * Reads paid_instalments of the first gold_coin_accounts entry in the server's state; the
     * tests expect 3 before a booking and 5 after two instalments are credited.
     */
    private int paidInstalments() {
        return server.state.file.getAsJsonObject("apply").getAsJsonArray("gold_coin_accounts").get(0)
                .getAsJsonObject().get("paid_instalments").getAsInt();
    }

    /** The summary after the gateway's answer: it says the payment was successful. */
    private void assertPaid() {
        // The test waits for the summary fragment, then uses advance(0) so its title is bound
        // before it is read.
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        StubBackend.advance(0);
        assertEquals(activity.getString(2132018421), text(R.id.title_text));
    }

    private Fragment current() {
        return activity.getCurrentFragment();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * modeId 0 leaves every mode radio unchecked, which lets a test reach the missing-mode check.
     * The account number is typed into the field with the id amountInput.
     */
    private void search(int modeId, String account) {
        if (modeId != 0) {
            ((RadioButton) activity.findViewById(modeId)).setChecked(true);
        }
        ((EditText) activity.findViewById(R.id.amountInput)).setText(account);
        // The tests read the outcome from toasts, from the server's recorded gold-coin-detail
        // request or from the next fragment.
        activity.findViewById(R.id.submitButton).performClick();
    }

    /** The dues of MGBC1001 found and paid through the gateway chosen on the payment options: the gateway screen opened. */
    private ShadowActivity.IntentForResult payWith(String gateway) {
        // This option opens the account search, GoldCoinFragment.
        activity.findViewById(R.id.ll_layout_one).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof GoldCoinFragment);

        // Two instalments have fallen due since the last one paid; the older one is late.
        search(R.id.one, "MGBC1001");
        StubBackend.idleUntil(() -> current() instanceof GoldCoinDetailFragment);
        StubBackend.advance(0);
        assertEquals("ANITA NAIR", text(R.id.customer_name_text));
        assertEquals("2 months", text(R.id.due_installments_text));
        assertEquals("10/12/2024", text(R.id.due_date_text));
        // A contains check lets the total carry currency and grouping; the text is also the
        // failure message.
        assertTrue(text(R.id.gc_total_amount_text), text(R.id.gc_total_amount_text).contains("4,050"));

        // Pay on the dues moves to the payment options, PaymentGatewayFragment.
        activity.findViewById(R.id.btn_pay).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        return payOn(gateway);
    }

    /** The payment options shown: the gateway chosen and paid there, the gateway screen opened. */
    private ShadowActivity.IntentForResult payOn(String gateway) {
        StubBackend.advance(0);
        PaymentGatewayFragment options = (PaymentGatewayFragment) current();
        View chosen = null;
        // Rows without a radio_gateway are skipped. The loop keeps the last radio whose tag equals
        // the gateway name; the tags used here are "paytm", "razorpay", "gpay" and "UPI".
        for (int i = 0; i < options.binding.gatewayList.getChildCount(); i++) {
            View radio = options.binding.gatewayList.getChildAt(i).findViewById(R.id.radio_gateway);
            if (radio != null && gateway.equals(radio.getTag())) {
                chosen = radio;
            }
        }
        chosen.performClick();
        options.binding.payButton.performClick();
        // Pay first reports the chosen gateway to the server through mgbc-update-pg-type, then
        // starts the gateway screen for a result. peek waits without taking the start; getNext on
        // the following line takes it.
        StubBackend.idleUntil(() -> server.last("api/mgbc-update-pg-type") != null);
        StubBackend.idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        return Shadows.shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The payments' gateway screen opened with the app's intent; its answer once its gateway's stand-in answered. */
    private void openGateway(ShadowActivity.IntentForResult pay) {
        // The screen is built from the captured intent and runs until it finishes by itself. Its
        // result code and data are then delivered to the gold coin activity, as Android would on
        // return.
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        StubBackend.idleUntil(gateway::isFinishing);
        Shadows.shadowOf(activity).receiveResult(pay.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
    }

    @Test
    public void paysTheDueInstalments() {
        ShadowActivity.IntentForResult pay = payWith("paytm");
        String txn = server.last("api/mgbc-initiate-payment") == null ? null : activity.getViewModel().transactionId;
        assertEquals(PaymentGatewayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Paytm is pg_type_id 4; the other tests expect 9 for Razorpay, 7 for Google Pay and 6 for
        // UPI.
        assertEquals(4, pay.intent.getIntExtra("pg_type_id", 0));
        assertEquals("4050", pay.intent.getStringExtra("amount"));
        assertEquals("MGBC", pay.intent.getStringExtra("loan_type"));
        assertEquals(txn, pay.intent.getStringExtra("transaction_id"));

        // Paytm (set paid by the test) takes the order with the server's token and answers paid; it confirms the order to
        // the server, and the app reports the answer.
        PaytmOrder[] taken = new PaytmOrder[1];
        // The hook keeps the order it was given and answers TXN_SUCCESS at once, inside the SDK
        // call.
        TransactionManager.outcome = (gatewayScreen, order, callback) -> {
            taken[0] = order;
            Bundle answer = new Bundle();
            answer.putString("STATUS", "TXN_SUCCESS");
            callback.onTransactionResponse(answer);
        };
        openGateway(pay);
        // The Paytm order id is the merchant transaction id from the scheme details the server
        // returned.
        assertEquals(String.valueOf(activity.getViewModel().detailResponse.getSchemedetails().getMerchanttxnid()), taken[0].getOrderId());
        assertTrue(!taken[0].getTxnToken().isEmpty());
        assertPaid();
        assertTrue(text(R.id.description_text), text(R.id.description_text).contains("MGBC1001"));

        // The server booked it: the two instalments are credited to the account (3 paid, now 5).
        JsonObject update = server.last("api/mgbc-payment-update").data.getAsJsonObject();
        assertEquals("4050", update.get("amount_paid").getAsString());
        assertEquals("MGBC1001", update.get("loan_account_number").getAsString());
        // The payment record is looked up by the transaction id captured before the gateway
        // opened.
        assertEquals("SUCCESS", server.state.payments.get(txn).get("status").getAsString());
        assertEquals(5, paidInstalments());
    }

    @Test
    public void thePaymentOptionsNameEachGateway() {
        activity.findViewById(R.id.ll_layout_one).performClick();
        StubBackend.advance(0);
        search(R.id.one, "MGBC1001");
        StubBackend.idleUntil(() -> current() instanceof GoldCoinDetailFragment);
        StubBackend.advance(0);
        activity.findViewById(R.id.btn_pay).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        StubBackend.advance(0);
        PaymentGatewayFragment options = (PaymentGatewayFragment) current();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.binding.gatewayList.getChildCount(); i++) {
            names.add(((TextView) options.binding.gatewayList.getChildAt(i).findViewById(R.id.tv_gateway_name)).getText().toString());
        }
        // The rows show the gateways in this order, with these names as their visible text.
        assertEquals(List.of("paytm", "razorpay", "gpay", "UPI"), names);
    }

    @Test
    public void paytmCancelledThenPaidFromTheSameDuesBooksThePaidOne() {
        // Paytm left unpaid: the summary says cancelled; its back arrow, then back, go back past the payment options to the dues.
        ShadowActivity.IntentForResult pay = payWith("paytm");
        // The first attempt's transaction id is kept, so the test can later check that this
        // payment stays unpaid.
        String cancelled = activity.getViewModel().transactionId;
        // No outcome hook is set for this attempt; the summary that follows carries the cancelled
        // title.
        openGateway(pay);
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        StubBackend.advance(0);
        assertEquals(activity.getString(2132018407), text(R.id.title_text));
        // The summary's back arrow returns to the payment options, and the system back from there
        // returns to the dues.
        activity.findViewById(R.id.toolbar_back).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        StubBackend.advance(0);
        activity.onBackPressed();
        StubBackend.idleUntil(() -> current() instanceof GoldCoinDetailFragment);
        StubBackend.advance(0);

        // Pay, Paytm again, set paid by the test: the server books the payment that waited, and the cancelled one stays unpaid.
        activity.findViewById(R.id.btn_pay).performClick();
        StubBackend.idleUntil(() -> current() instanceof PaymentGatewayFragment);
        pay = payOn("paytm");
        // A second Pay from the same dues starts a new transaction, not the cancelled one.
        assertNotEquals(cancelled, activity.getViewModel().transactionId);
        TransactionManager.outcome = (gatewayScreen, order, callback) -> {
            Bundle answer = new Bundle();
            answer.putString("STATUS", "TXN_SUCCESS");
            callback.onTransactionResponse(answer);
        };
        openGateway(pay);
        assertPaid();
        assertEquals(5, paidInstalments());
        assertEquals("SUCCESS", server.state.payments.get(activity.getViewModel().transactionId).get("status").getAsString());
        assertEquals("PENDING", server.state.payments.get(cancelled).get("status").getAsString());
    }

    @Test
    public void razorpayLeftUnpaidBooksNothingAndPaidIsBooked() {
        // Razorpay's checkout opens with the server's order and is left unpaid: the summary says so, nothing is booked.
        ShadowActivity.IntentForResult pay = payWith("razorpay");
        // The test keeps the id to check that this payment stays PENDING after the checkout is
        // left unpaid.
        String txn = activity.getViewModel().transactionId;
        assertEquals(9, pay.intent.getIntExtra("pg_type_id", 0));
        openGateway(pay);
        StubBackend.idleUntil(() -> current() instanceof TransactionSummaryFragment);
        StubBackend.advance(0);
        assertEquals(activity.getString(2132018407), text(R.id.title_text));
        // The app still reports the unpaid checkout to the server, with "Cancel by user" as
        // gateway_response; the payment stays PENDING and the instalments stay at 3.
        assertEquals("Cancel by user", server.last("api/mgbc-payment-update").data.getAsJsonObject().get("gateway_response").getAsString());
        assertEquals("PENDING", server.state.payments.get(txn).get("status").getAsString());
        assertEquals(3, paidInstalments());

        // On a new visit Razorpay (set paid by the test) confirms its order to the server, which credits the two instalments.
        activity = Robolectric.buildActivity(GoldCoinActivity.class).setup().get();
        pay = payWith("razorpay");
        // The listener is answered at once as paid, with payment id "pay_1".
        Checkout.outcome = (gatewayScreen, key, options, listener) -> listener.onPaymentSuccess("pay_1", new PaymentData());
        openGateway(pay);
        assertPaid();
        assertEquals(5, paidInstalments());
    }

    @Test
    public void googlePayPaidWithItsChargeIsBooked() throws Exception {
        // Google Pay's sheet asks for the dues with its charge (4,050 + 5).
        ShadowActivity.IntentForResult pay = payWith("gpay");
        assertEquals(7, pay.intent.getIntExtra("pg_type_id", 0));
        // The gateway is built by hand here, not through openGateway, so the Google Pay sheet it
        // starts can be read and answered before the result is passed back.
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        ShadowActivity.IntentForResult sheet = Shadows.shadowOf(gateway).getNextStartedActivityForResult();
        assertEquals(PaymentStandInActivity.class.getName(), sheet.intent.getComponent().getClassName());
        // 4,050 of dues plus a charge of 5 gives 4055, which the request carries with one decimal
        // place as "4055.0".
        assertEquals("4055.0", new JSONObject(sheet.intent.getStringExtra("paymentDataRequestJson"))
                .getJSONObject("transactionInfo").getString("totalPrice"));

        // Paid there (the test sets the sheet so), Google Pay confirms the payment to the server, which credits the instalments.
        StubBackend.payOnGooglePay(gateway, sheet.intent);
        // The result is passed back as openGateway does, once the sheet has been answered.
        Shadows.shadowOf(activity).receiveResult(pay.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        assertPaid();
        assertEquals(5, paidInstalments());
    }

    @Test
    public void theUpiOptionOpensTheUpiAppsWithTheOrderTheServerAnswered() {
        ShadowActivity.IntentForResult pay = payWith("UPI");
        String txn = activity.getViewModel().transactionId;
        assertEquals(6, pay.intent.getIntExtra("pg_type_id", 0));
        // Choosing UPI marks the transaction's pg_type on the server before the gateway screen
        // opens.
        assertEquals("UPI", server.state.payments.get(txn).get("pg_type").getAsString());

        // The payment screen opens the UPI apps with the server's order and the UPI charge (4,050 + 5).
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay.intent).setup().get();
        // The UPI apps screen is started with startActivity rather than for a result, so it is
        // read with getNextStartedActivity.
        Intent upi = Shadows.shadowOf(gateway).getNextStartedActivity();
        assertEquals(UpiAppsListingActivity.class.getName(), upi.getComponent().getClassName());
        // The UPI amount is the same 4,050 plus 5 as for Google Pay.
        assertEquals("4055.0", upi.getStringExtra("amount"));
        // The rabbitmq_username extra is "upi-" followed by the transaction id.
        assertEquals("upi-" + txn, upi.getStringExtra("rabbitmq_username"));
    }

    @Test
    public void theSearchNeedsAModeAndAKnownAccount() {
        activity.findViewById(R.id.ll_layout_one).performClick();
        StubBackend.advance(0);
        // With no mode chosen, the mode check fires before the account number is looked at.
        search(0, "MGBC1001");
        assertEquals("Please choose a payment mode", ApplyTestSupport.lastToast());
        // An account number of one space counts as empty.
        search(R.id.two, " ");
        assertEquals("Please enter the account number", ApplyTestSupport.lastToast());
        // Neither check sends a gold-coin-detail request.
        assertNull(server.last("api/gold-coin-detail"));

        // An unknown account number does reach the server; the test waits for both the request and
        // the toast.
        search(R.id.two, "MGBC9999");
        StubBackend.idleUntil(() -> server.last("api/gold-coin-detail") != null);
        StubBackend.idleUntil(() -> "No gold coin scheme with account number MGBC9999".equals(ApplyTestSupport.lastToast()));
        assertTrue(current() instanceof GoldCoinFragment);
        // The search stays on screen with its submit button enabled, so the customer can search
        // again.
        assertTrue(activity.findViewById(R.id.submitButton).isEnabled());
    }
}

package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.server.StubServer;

/**
 * The dashboard's dues card per product (jobs 8, 9): "check due" asks the server for the customer's
 * gold loans and shows what is due on each (interest from the paid-up-to date to the business date),
 * and "pay now" checks the payments with the server and opens the payment options; the chosen option
 * hands the payment to the payments part's gateway screen, whose answer the dashboard's result screen
 * shows (an EMI loan's recorded with the server, which books it when paid).
 */
@RunWith(RobolectricTestRunner.class)
public class DuesTest {
    private StubServer server;
    /** The home that payTheDues started. */
    private HomePostLoginActivity activity;
    /** The gateway's screen as payFromTheHome's payment options opened it. */
    private Intent gateway;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHomeLoanCustomersDuesOpenOnALoanTheAppHasACardFor() {
        // ravi.kumar holds a personal, a home and a vehicle loan; the app numbers no dues card for a home loan.
        signIn(server, "ravi.kumar");
        DashboardPostLoginFragment fragment = dashboard(start(null).get());
        assertNull(fragment.getView().findViewWithTag("loan_type_0"));
        assertEquals("Personal loan", ((TextView) fragment.getView().findViewWithTag("loan_type_4")).getText().toString());
        View card = fragment.getView().findViewWithTag("my_loans");
        assertTrue(texts(card).contains("Check the due amount on your personal loans"));
        card.findViewById(R.id.fdTextReveal).performClick();
        StubBackend.idleUntil(() -> server.last("api/sbl-list") != null);
        assertEquals("4", server.last("api/sbl-list").data.getAsJsonObject().get("loan_type").getAsString());
        StubBackend.idleUntil(() -> fragment.getView().findViewWithTag("my_loans").findViewById(R.id.btnApply) != null);
        // The personal loan's dues fill the card.
        List<String> dues = texts(fragment.getView().findViewWithTag("my_loans"));
        assertTrue(dues.toString(), dues.contains("Loan number • PL-0205-000044"));
        assertTrue(dues.contains("₹ 12,577."));
    }

    @Test
    public void aPersonalLoansEmiPaidFromTheHomeIsBookedAndShowsPaid() {
        View result = payTheDues(null, new String[] {"0300", "0300|paid"});
        assertEquals("Payment successful", ((TextView) result.findViewById(R.id.title_text)).getText().toString());
        assertEquals("₹ 12,577.00", ((TextView) result.findViewById(R.id.amount_text)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.description_text)).getText().toString().endsWith("Transaction ID: 100001"));
        JsonObject recorded = server.last("api/sbl-update-payment").data.getAsJsonObject();
        assertEquals("SUCCESS", recorded.get("payment_status").getAsString());
        assertEquals("100001", recorded.get("txn_id").getAsString());
        // Booked: the 12,577 paid comes off the loan's 98,000 outstanding, and its two EMIs are paid.
        assertEquals(85423.0, personalLoan().get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(0, personalLoan().get("pending_installments").getAsInt());

        // Back to Home shows the dashboard and its bottom bar again; its card no longer offers the paid EMIs.
        assertEquals(activity.getString(R.string.back_to_home), ((TextView) result.findViewById(R.id.action_button)).getText().toString());
        result.findViewById(R.id.action_button).performClick();
        settle();
        DashboardPostLoginFragment fragment = dashboard(activity);
        assertTrue(activity.findViewById(R.id.bottomNavigationView).isShown());
        int asked = server.recorded().size();
        fragment.getView().findViewWithTag("my_loans").findViewById(R.id.fdTextReveal).performClick();
        StubBackend.idleUntil(() -> server.recorded().stream().skip(asked).anyMatch(r -> r.path.equals("api/sbl-list")));
        settle();
        assertEquals(List.of("All your personal loans are repaid. You can apply for a new one."), texts(fragment.getView().findViewWithTag("my_loans")));
    }

    @Test
    public void aVehicleLoansInstalmentPaidFromTheHomeIsBooked() {
        View result = payTheDues("loan_type_5", new String[] {"0300", "0300|paid"});
        assertEquals("Payment successful", ((TextView) result.findViewById(R.id.title_text)).getText().toString());
        assertEquals("₹ 14,250.00", ((TextView) result.findViewById(R.id.amount_text)).getText().toString());
        // Booked: the instalment paid comes off the loan's 310,000 outstanding, and it is no longer pending.
        JsonObject loan = server.state.byCustomerId("50002").loans.get(2);
        assertEquals(295750.0, loan.get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(0, loan.get("pending_installments").getAsInt());
    }

    @Test
    public void eachPaymentOfOneVisitAsksChargesAndBooksItsOwn() {
        // The personal loan's EMI paid, then, back to Home, the vehicle loan's instalment twice, in the one visit.
        String[] paid = {"0300", "0300|paid"};
        View result = payTheDues(null, paid);
        for (int i = 1; i <= 2; i++) {
            String last = gateway.getStringExtra("transaction_id");
            result.findViewById(R.id.action_button).performClick();
            settle();
            result = payFromTheHome("loan_type_5", paid);
            // Asked, charged and booked: the instalment, under a transaction of its own.
            assertEquals("14250.0", gateway.getStringExtra("amount"));
            assertNotEquals(last, gateway.getStringExtra("transaction_id"));
            JsonObject charged = server.last("gateway-payment").data.getAsJsonObject();
            assertEquals(gateway.getStringExtra("transaction_id"), charged.get("txn_id").getAsString());
            assertEquals(14250.0, charged.get("amount").getAsDouble(), 0.001);
            assertEquals("Payment successful", ((TextView) result.findViewById(R.id.title_text)).getText().toString());
            assertEquals("₹ 14,250.00", ((TextView) result.findViewById(R.id.amount_text)).getText().toString());
            assertEquals(310000.0 - i * 14250, server.state.byCustomerId("50002").loans.get(2).get("outstanding_amount").getAsDouble(), 0.001);
        }
        assertEquals(85423.0, personalLoan().get("outstanding_amount").getAsDouble(), 0.001);
    }

    @Test
    public void aPersonalLoansEmiLeftUnpaidAtTheGatewayBooksNothing() {
        View result = payTheDues(null, null);
        assertEquals("Payment cancelled", ((TextView) result.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Cancel by user", server.last("api/sbl-update-payment").data.getAsJsonObject().get("payment_status").getAsString());
        assertEquals(98000.0, personalLoan().get("outstanding_amount").getAsDouble(), 0.001);
    }

    /**
     * ravi.kumar's loans on the dashboard's tab [tab] (the first, the personal loan's, when null): check due, pay now,
     * Worldline on the payment options, pay; the checkout answers [outcome] (cancelled when null) and the answer goes back
     * to the home, whose result screen is returned.
     */
    private View payTheDues(String tab, String[] outcome) {
        StubBackend.preloadCheckout();
        signIn(server, "ravi.kumar");
        activity = start(null).get();
        return payFromTheHome(tab, outcome);
    }

    /** payTheDues from the home shown, in the same visit; the gateway's screen it opened is kept in [gateway]. */
    private View payFromTheHome(String tab, String[] outcome) {
        DashboardPostLoginFragment fragment = dashboard(activity);
        if (tab != null) {
            fragment.getView().findViewWithTag(tab).performClick();
            settle();
        }
        fragment.getView().findViewWithTag("my_loans").findViewById(R.id.fdTextReveal).performClick();
        StubBackend.idleUntil(() -> fragment.getView().findViewWithTag("my_loans").findViewById(R.id.btnApply) != null);
        fragment.getView().findViewWithTag("my_loans").findViewById(R.id.btnApply).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.home_nav_host_fragment);
        StubBackend.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.viewPaymentFragment);
        settle();
        View options = PostLoginTestSupport.shown(activity).getView();
        options.findViewWithTag("techprocess").performClick();
        options.findViewById(R.id.pb_pay).performClick();
        settle();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, opened.intent.getIntExtra("pg_type_id", 0));
        gateway = opened.intent;
        WLCheckoutActivity.outcome = outcome;
        try {
            PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, opened.intent).setup().get();
            Robolectric.buildActivity(WLCheckoutActivity.class, shadowOf(gateway).getNextStartedActivity()).setup();
            shadowOf(activity).receiveResult(opened.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        } finally {
            WLCheckoutActivity.outcome = null;
        }
        StubBackend.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.paymentFailedFragment);
        settle();
        return PostLoginTestSupport.shown(activity).getView();
    }

    private JsonObject personalLoan() {
        for (JsonObject loan : server.state.byCustomerId("50002").loans) {
            if ("PL-0205-000044".equals(loan.get("loan_number").getAsString())) {
                return loan;
            }
        }
        return null;
    }

    @Test
    public void goldLoanDuesAndPay() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        View card = fragment.getView().findViewWithTag("my_loans");
        assertTrue(texts(card).contains("Check due"));

        card.findViewById(R.id.fdTextReveal).performClick();
        StubBackend.idleUntil(() -> fragment.getView().findViewWithTag("my_loans").findViewById(R.id.btnApply) != null);
        List<String> dues = texts(fragment.getView().findViewWithTag("my_loans"));
        // 62,000 at 18 % for the 61 days from 1 Dec to 31 Jan, and 40,000 at 21 % for 30 days.
        assertTrue(dues.toString(), dues.contains("₹ 2,555."));
        assertTrue(dues.contains("on 2 loans"));
        assertTrue(dues.contains("₹ 1,865.00"));
        assertTrue(dues.contains("₹ 690.00"));

        fragment.getView().findViewWithTag("my_loans").findViewById(R.id.btnApply).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.home_nav_host_fragment);
        StubBackend.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.viewPaymentFragment);
        settle();
        JsonArray sent = server.last("api/validate-payment").data.getAsJsonObject().getAsJsonArray("payments");
        assertEquals(2, sent.size());
        assertEquals(1865, sent.get(0).getAsJsonObject().get("paying_amount").getAsLong());
        assertEquals(690, sent.get(1).getAsJsonObject().get("paying_amount").getAsLong());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("2555.0", args.getString("amount"));
        assertEquals(2, args.getInt("loan_count"));

        // Google Pay, then pay: the payments part's gateway screen gets the server's transaction.
        View options = PostLoginTestSupport.shown(activity).getView();
        options.findViewWithTag("gpay").performClick();
        options.findViewById(R.id.pb_pay).performClick();
        settle();
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals(7, gateway.getIntExtra("pg_type_id", 0));
        assertEquals("TXN100001", gateway.getStringExtra("transaction_id"));
        assertEquals("2555.0", gateway.getStringExtra("amount"));
        assertEquals("Gold", gateway.getStringExtra("loan_type"));
    }
}

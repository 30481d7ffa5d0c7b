package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.myloans.bnpl.details.BNPLRepayDetailsFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Repaying a BNPL loan's dues: the payment is started with the server, the payment screen opens,
 * the customer leaves it unpaid; what the gateway answered is recorded with the server, which books
 * nothing, and the result shows the repayment as not paid; paid at the gateway the server offers
 * (Worldline), the server books it and the result shows it paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class BnplRepayTest {
    private StubServer server;
    private JsonObject bnpl;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        StubBackend.preloadCheckout();
        MyLoansTestSupport.signIn(server, "50001");
        // The BNPL loan's record as the server keeps it with an EMI due.
        for (JsonObject loan : server.state.byCustomerId("50001").loans) {
            if ("bnpl".equals(loan.get("product").getAsString())) {
                bnpl = loan;
                loan.addProperty("emi_paid_till", "2025-01-01");
                loan.addProperty("interest_due", 250.0);
                loan.addProperty("principal_due", 2750.0);
            }
        }
    }

    @After
    public void tearDown() {
        WLCheckoutActivity.outcome = null;
        server.stop();
    }

    @Test
    public void aRepaymentPaidAtTheGatewayIsBookedAndShowsAsPaid() {
        MyLoansActivity activity = MyLoansTestSupport.open(9);
        // The test has the checkout answer paid.
        WLCheckoutActivity.outcome = new String[] {"0300", "0300|paid"};
        payAtTheGateway(activity);

        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof TransactionSummaryFragment);
        assertEquals(activity.getString(R.string.payment_successful), MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.title_text));
        assertEquals("SUCCESS", server.last("api/sbl-update-payment").data.getAsJsonObject().get("payment_status").getAsString());
        // Booked: the 3,000 paid comes off the loan's outstanding, and the EMI it paid is no longer due.
        assertEquals(6000.0, bnpl.get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(0.0, bnpl.get("interest_due").getAsDouble() + bnpl.get("principal_due").getAsDouble(), 0.001);
    }

    /**
     * Pay on the loan's repay details (the dues, 3,000): the payment is started with the server and
     * the payment screen opens on the gateway the server offers first (Worldline), whose checkout
     * answers; the answer goes back to the repay details.
     */
    private void payAtTheGateway(MyLoansActivity activity) {
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 1);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof BNPLRepayDetailsFragment);

        activity.findViewById(R.id.pay_button).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> server.last("api/sbl-repay-initiate-payment") != null
                && Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("3000.0", server.last("api/sbl-repay-initiate-payment").data.getAsJsonObject().get("transaction_amount").getAsString());
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGatewayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("pg_type_id", 0));
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, opened).setup().get();
        Robolectric.buildActivity(WLCheckoutActivity.class, Shadows.shadowOf(gateway).getNextStartedActivity()).setup();
        assertTrue(gateway.isFinishing());
        Shadows.shadowOf(activity).receiveResult(opened, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
    }

    @Test
    public void aRepaymentLeftUnpaidAtTheGatewayShowsAsNotPaid() {
        MyLoansActivity activity = MyLoansTestSupport.open(9);
        // The customer leaves the checkout without paying.
        payAtTheGateway(activity);

        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof TransactionSummaryFragment);
        JsonObject recorded = server.last("api/sbl-update-payment").data.getAsJsonObject();
        assertEquals("Cancel by user", recorded.get("payment_status").getAsString());
        assertEquals("BNPL-0101-000077", recorded.get("loan_number").getAsString());
        // Nothing was booked: the loan's outstanding is as it was.
        assertEquals(9000.0, bnpl.get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(false, activity.getCurrentFragment().requireArguments().getBoolean("is_success", true));
    }
}

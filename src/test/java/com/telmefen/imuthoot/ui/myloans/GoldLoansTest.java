/*
 * Each test gets a fresh stub backend, signs customer 50001 in and opens the loans hub with no
 * loan type, then drives the screens by clicks and waits with idleUntil until the asynchronous
 * loads have landed. Assertions read both what the views show and what the stub server holds: the
 * last request sent to a route and the customer's loan records in its state. The server and
 * activity fields are shared by setUp, the tests and tearDown, and the pay test replaces the
 * activity with a freshly opened one.
 */
package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * My loans as the post-login home opens it: the signed-in customer's gold loans with what is due on
 * each, a loan paid from the list's Pay now sheet, a loan's details (summary from the server's loan details) and its
 * repayment history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class GoldLoansTest {
    /**
     * Started anew for each test; its state and recorded requests are what the assertions check,
     * so it must be stopped after every test.
     */
    private StubServer server;
    private MyLoansActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must be running before signIn, which is handed it to set up the session.
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        activity = MyLoansTestSupport.open(null);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test start its own server with fresh state.
        server.stop();
    }

    @Test
    public void theCustomersGoldLoansAreListedWithTheirDues() {
        // The list loads asynchronously, so the wait covers both the fragment and its two rows;
        // reading the rows earlier would find none.
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoansFragment
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("0101/GL/123", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_number));
        assertEquals("Outstanding: ₹ 62,000.00", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_outstanding));
        // 62,000 at 18 % from the interest paid-up date (1 Dec 2024) to the business date (31 Jan 2025).
        assertEquals("Interest due: ₹ 1,865.00", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_interest));
        assertEquals("0101/GL/187", MyLoansTestSupport.text(list.getChildAt(1), R.id.tv_gold_loan_number));
        // Checks the body of the list request, not just that the list showed.
        assertEquals("MID1001", server.last("api/loans-list").data.getAsJsonObject().get("muthoot_id").getAsString());
    }

    @Test
    public void theListsPayNowSheetPaysTheInterestAndChargesDueWhichAreBookedOnceTheGatewayConfirmsThem() throws Exception {
        // The loan owes 250 of charges too (set on the stand-in's loan: the data file's gold loans owe none); the hub opened again shows them.
        server.state.byCustomerId("50001").loans.get(0).addProperty("charges", 250.0);
        // The charge is added to the server's record after setUp has already loaded the list, so
        // the hub is opened again to fetch the loan with it.
        activity = MyLoansTestSupport.open(null);
        MyLoansTestSupport.loanRow(activity, 2, 0).findViewById(R.id.btn_gold_loan_action).performClick();
        GoldLoansFragment list = (GoldLoansFragment) activity.getCurrentFragment();
        // The sheet fragment can be attached before its dialog exists, so the wait is on the
        // dialog being non-null before its button is clicked.
        MyLoansTestSupport.idleUntil(activity, () -> list.getChildFragmentManager().getFragments().stream()
                .anyMatch(sheet -> sheet instanceof repay.RepayBottomSheet && ((repay.RepayBottomSheet) sheet).getDialog() != null));
        // The sheet offers the interest due and the charges (1,865 + 250): checked with the server, paid on Worldline, which confirms it.
        list.getRepayBottomSheetFragment().getDialog().findViewById(R.id.btn_repay_proceed).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof PaymentGatewayFragment);
        ShadowActivity.IntentForResult opened = MyLoansTestSupport.payWith(activity, "techprocess");
        // 1,865 interest plus 250 charges gives 2,115, carried as a string extra to the gateway
        // screen.
        assertEquals("2115", opened.intent.getStringExtra("amount"));
        MyLoansTestSupport.payOnWorldline(activity, opened);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRepayTransactionSummaryFragment);
        assertTrue(PostLoginSession.texts(activity.getCurrentFragment().requireView()).contains(activity.getString(2132018421)));
        // The server booked it: the charges cleared, the interest paid up to the business date, the principal unchanged.
        assertEquals(0.0, server.state.byCustomerId("50001").loans.get(0).get("charges").getAsDouble(), 0.001);
        assertEquals("2025-01-31", server.state.byCustomerId("50001").loans.get(0).get("interest_paid_upto").getAsString());
        assertEquals(62000.0, server.state.byCustomerId("50001").loans.get(0).get("outstanding_amount").getAsDouble(), 0.001);
    }

    @Test
    public void aLoansDetailsShowItsSummaryAndItsRepayments() {
        // Clicking is only possible once the rows exist; row 0 is 0101/GL/123, whose advance id
        // 7001 the history request checks below.
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_gold_loan_details).performClick();
        // The view is checked for null before its text is read, because the details layout may not
        // be inflated yet when the fragment becomes current.
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && activity.findViewById(R.id.gls_unit_name) != null
                && !MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).isEmpty());
        assertEquals("Kochi MG Road", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name));
        assertEquals("85,000.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_disbursed_value));
        assertEquals("1,865.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gld_payable_interest));

        activity.findViewById(R.id.gl_ll_history).performClick();
        // The history list is null until its view is shown and may be empty while loading, so both
        // cases keep the wait going until two rows appear.
        MyLoansTestSupport.idleUntil(activity, () -> {
            RecyclerView history = activity.findViewById(R.id.glh_recycler_view);
            return history != null && history.getChildCount() == 2;
        });
        RecyclerView history = activity.findViewById(R.id.glh_recycler_view);
        // Newest first.
        assertEquals("01 Dec 2024", MyLoansTestSupport.text(history.getChildAt(0), R.id.tv_history_date));
        assertEquals("₹ 23,000.00", MyLoansTestSupport.text(history.getChildAt(0), R.id.tv_history_amount));
        assertEquals("01 Sep 2024", MyLoansTestSupport.text(history.getChildAt(1), R.id.tv_history_date));
        assertNotNull(server.last("api/loan-details-history"));
        // The history is fetched for the loan opened, identified by its advance id.
        assertEquals(7001, server.last("api/loan-details-history").data.getAsJsonObject().get("loan_advanceid").getAsInt());
        // The history opens within the details screen rather than replacing it, so the current
        // fragment is still the details one.
        assertTrue(activity.getCurrentFragment() instanceof GoldLoanDetailsFragment);
    }
}

package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawFragment;
import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * Gold loans of other modes: an InstaOD loan (trans mode 3) draws on the room its gold leaves, to
 * the customer's bank account; an IPL loan (trans mode 4) due for renewal is renewed by paying its
 * interest on a scheme, through the gateway (left unpaid here, which the result shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class InstaOdAndIplRenewalTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The customer's loan of that advance id, as the server keeps it, made of that trans mode. */
    private JsonObject loan(String advanceId, int transMode) {
        for (JsonObject loan : server.state.byCustomerId("50001").loans) {
            if (advanceId.equals(loan.get("advance_id").getAsString())) {
                loan.addProperty("trans_mode", transMode);
                return loan;
            }
        }
        return null;
    }

    private static void openDetails(MyLoansActivity activity, int count) {
        MyLoansTestSupport.loanRow(activity, count, 0).findViewById(R.id.btn_gold_loan_details).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).length() > 0);
    }

    @Test
    public void anInstaOdLoanWithdrawsWithinTheRoomItsGoldLeaves() {
        JsonObject od = loan("7002", 3);
        // Home action 57 opens the InstaOD loans (loan type 10).
        MyLoansActivity activity = MyLoansTestSupport.open(10);
        openDetails(activity, 1);
        // Back from the withdrawal, the customer stays on the loan's details; Withdraw opens it again.
        for (boolean back : new boolean[] {true, false}) {
            activity.findViewById(R.id.gls_withdraw_btn).performClick();
            MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof WithdrawFragment
                    && activity.findViewById(R.id.bank_details_layout).isShown());
            if (back) {
                MyLoansTestSupport.backToDetails(activity);
            }
        }
        // 11.2 g at 7,150 and 75 % leave 20,000 over the 40,000 drawn.
        assertEquals(20000.0, ((WithdrawFragment) activity.getCurrentFragment()).getMyLoansViewModel().selectedLoan.getOdg_balance_amount(), 0.001);

        ((EditText) activity.findViewById(R.id.ml_amount_input)).setText("5000");
        activity.findViewById(R.id.submit_button).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> server.last("api/withdrawal") != null);
        JsonObject drawn = server.last("api/withdrawal").data.getAsJsonObject();
        assertEquals("5000", drawn.get("trans_amount").getAsString());
        assertEquals("301", drawn.get("cust_bank_det_id").getAsString());
        assertEquals(45000.0, od.get("outstanding_amount").getAsDouble(), 0.001);
    }

    @Test
    public void anIplLoanDueForRenewalIsRenewedOnAChosenSchemeThroughTheGateway() {
        loan("7001", 4);
        MyLoansActivity activity = MyLoansTestSupport.open(null);
        openDetails(activity, 2);
        assertTrue(activity.findViewById(R.id.gls_renew_btn).isShown());
        activity.findViewById(R.id.gls_renew_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof IplRenewFragment
                && ((Spinner) activity.findViewById(R.id.spinner_ipl_scheme)).getCount() == 2);
        // The interest due (1,865) and the charges (0) are what renewing by IPL costs on either scheme.
        assertEquals("₹ 1,865.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.tv_ipl_renew_payable));

        activity.findViewById(R.id.btn_bank_update).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof PaymentGatewayFragment);
        JsonObject payment = server.last("api/validate-payment").data.getAsJsonObject().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(1865, payment.get("paying_amount").getAsInt());
        assertEquals("5", payment.get("trans_type").getAsString());

        // The customer leaves the gateway unpaid: the result shows the renewal's payment as not made.
        ShadowActivity.IntentForResult opened = MyLoansTestSupport.payWith(activity, "techprocess");
        assertEquals("1865", opened.intent.getStringExtra("amount"));
        MyLoansTestSupport.leaveGateway(activity, opened);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRepayTransactionSummaryFragment);
        assertTrue(activity.getCurrentFragment().requireArguments().getBoolean("is_from_ipl_renew"));
        // The gateway's answer (not paid) is what the result shows.
        assertTrue(PostLoginSession.texts(activity.getCurrentFragment().requireView()).contains(activity.getString(2132018411)));
    }
}

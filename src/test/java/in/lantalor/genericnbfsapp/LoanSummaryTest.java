package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoanGraphFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.TopUpMessageDialogFragment;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Loan summary: a gold loan's details, tenure graph and repayments from the server; pay from it; email its statement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LoanSummaryTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The summary as "my loans" opens it for a row of its list (details not fetched yet). */
    private static LoansSummaryActivity summary(long advanceId) {
        return summary(advanceId, false);
    }

    private static LoansSummaryActivity summary(long advanceId, boolean topUpOffered) {
        Loan loan = new Loan();
        loan.isTopUpAvailable = topUpOffered;
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        loan.loanNumber = advanceId % 1000;
        loan.transMode = 1;
        Intent intent = new Intent().putExtra("arg_loan", Parcels.wrap(loan)).putExtra("arg_loan_position", 0);
        intent.setClassName("com.telmefen.imuthoot", LoansSummaryActivity.class.getName());
        LoansSummaryActivity screen = Robolectric.buildActivity(LoansSummaryActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    @Test
    public void theSummaryShowsTheLoanAndPaysItsInterest() {
        LoansSummaryActivity screen = summary(70011);
        assertEquals("0101/GL/311", screen.getSupportActionBar().getTitle().toString());
        LoanSummaryFragment details = (LoanSummaryFragment) screen.pagerAdapter.getItem(0);
        // Principal, interest and charges due.
        assertEquals("61,850.00", details.totalAmount.getText().toString());
        assertEquals(3, screen.tabLayout.getTabCount());
        LoanGraphFragment graph = (LoanGraphFragment) screen.pagerAdapter.getItem(1);
        // A loan past its expiry has all its tenure elapsed, so its tenure slice is whole.
        assertEquals(1, graph.mChart.getData().getDataSet().getYVals().size());
        assertEquals(100f, graph.mChart.getData().getDataSet().getYVals().get(0).getVal(), 0.001f);
        LoanHistoryFragment history = (LoanHistoryFragment) screen.pagerAdapter.getItem(2);
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());

        // The interest payment is chosen at first: interest and charges due.
        assertEquals("1850.00", details.loanDetailStubManager.payingET.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
    }

    /** A twelve-month loan availed 73 days ago shows that share of its tenure elapsed, not a whole slice. */
    @Test
    public void theGraphShowsTheShareOfTheTenureElapsed() {
        java.time.LocalDate availed = java.time.LocalDate.now().minusDays(73);
        routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject().addProperty("availedOn", availed + " 10:00:00");
        LoanGraphFragment graph = (LoanGraphFragment) summary(70011).pagerAdapter.getItem(1);
        long tenure = java.time.temporal.ChronoUnit.DAYS.between(availed, availed.plusMonths(12));
        assertEquals(2, graph.mChart.getData().getDataSet().getYVals().size());
        assertEquals(7300f / tenure, graph.mChart.getData().getDataSet().getYVals().get(0).getVal(), 1f);
    }

    /** With a comma as the decimal separator, the prefilled interest still pays its amount. */
    @Test
    public void aCommaDecimalLocaleStillPaysThePrefilledInterest() {
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        LoanSummaryFragment details = (LoanSummaryFragment) summary(70011).pagerAdapter.getItem(0);
        assertEquals("1850.00", details.loanDetailStubManager.payingET.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(details.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
    }

    /** Interest payment on a loan whose interest after its waiver equals its charges (divya.raj's 0101/GL/601): paid after the waiver. */
    @Test
    public void aWaivedInterestIsPaidAfterItsWaiver() {
        NbfsTestSupport.signIn("divya.raj", "Divya@2026");
        LoanSummaryFragment details = (LoanSummaryFragment) summary(73101).pagerAdapter.getItem(0);
        // Interest 1,000 waived to 250, and charges 250.
        assertEquals("500.00", details.loanDetailStubManager.payingET.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(details.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("500.0", pay.getStringExtra("paying_amount"));
    }

    /** A part payment typed as a lone "." first, then as 500: pay now pays 500. */
    @Test
    public void aPartAmountTypedAfterALoneDecimalPointIsPaid() {
        LoanSummaryFragment details = (LoanSummaryFragment) summary(70011).pagerAdapter.getItem(0);
        details.loanDetailStubManager.rbPartPayment.performClick();
        details.loanDetailStubManager.payingET.setText(".");
        NbfsTestSupport.idle();
        details.loanDetailStubManager.payingET.setText("500");
        NbfsTestSupport.idle();
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(details.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("500.0", pay.getStringExtra("paying_amount"));
    }

    /** Interest payment on a loan with paise in its dues and a cashback offer (divya.raj's 0101/GL/602): paid with the cashback. */
    @Test
    public void aPrefilledInterestWithPaiseKeepsItsCashback() {
        NbfsTestSupport.signIn("divya.raj", "Divya@2026");
        LoanSummaryFragment details = (LoanSummaryFragment) summary(73102).pagerAdapter.getItem(0);
        // Interest 640.45 and charges 100.20, less the cashback of 40.
        assertEquals("700.65", details.loanDetailStubManager.payingET.getText().toString());
        assertEquals(android.view.View.VISIBLE, details.loanDetailStubManager.waivedAmt.getVisibility());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(details.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("700.65", pay.getStringExtra("paying_amount"));
        java.util.List<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail> paying = Parcels.unwrap(pay.getParcelableExtra("paying_loans"));
        assertEquals(true, paying.get(0).cashbackApplicability);
    }

    /** Full payment on a loan with a cashback offer (divya.raj's 0101/GL/602): pays the amount the field shows, the cashback off once. */
    @Test
    public void aFullPaymentWithACashbackPaysTheAmountShown() {
        NbfsTestSupport.signIn("divya.raj", "Divya@2026");
        LoanSummaryFragment details = (LoanSummaryFragment) summary(73102).pagerAdapter.getItem(0);
        details.loanDetailStubManager.rbFullPayment.performClick();
        NbfsTestSupport.idle();
        // Principal 20,000, interest 640.45 and charges 100.20, less the cashback of 40.
        assertEquals("20700.65", details.loanDetailStubManager.payingET.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(details.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("20700.65", pay.getStringExtra("paying_amount"));
    }

    @Test
    public void theStatementIsEmailedOnConfirmation() {
        LoansSummaryActivity screen = summary(70011);
        LoanHistoryFragment history = (LoanHistoryFragment) screen.pagerAdapter.getItem(2);
        history.download.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.my_loans_history_download_status_text), ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        assertEquals("asha.nair@example.com", routes.emails.get(0)[0]);
    }

    /** Withdrawing from an overdraft's summary fetches the bank accounts, closes the progress and opens the withdrawal. */
    @Test
    public void anOverdraftsSummaryOpensTheWithdrawalWithTheBankAccounts() {
        LoansSummaryActivity screen = summary(70013);
        LoanSummaryFragment details = (LoanSummaryFragment) screen.pagerAdapter.getItem(0);
        details.loanDetailStubManager.odgWithdrawalButton.performClick();
        NbfsTestSupport.idle();
        assertFalse(screen.loadingDialog != null && screen.loadingDialog.isShowing());
        Intent withdraw = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity", withdraw.getComponent().getClassName());
        assertEquals("1000", withdraw.getStringExtra("min_value"));
    }

    /** A loan "my loans" marks for top-up offers it on the summary; proceeding opens the top-up with the loan. */
    @Test
    public void aTopUpOfferedOnTheSummaryOpensTheTopUp() {
        LoansSummaryActivity screen = summary(70011, true);
        LoanSummaryFragment details = (LoanSummaryFragment) screen.pagerAdapter.getItem(0);
        details.loanDetailStubManager.topUpButton.performClick();
        TopUpMessageDialogFragment offer = NbfsTestSupport.sheet(screen, "ImagePreview");
        offer.getDialog().findViewById(R.id.topup_proceed_bt).performClick();
        NbfsTestSupport.idle();
        Intent topUp = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TopUpActivity.class.getName(), topUp.getComponent().getClassName());
        Loan loan = Parcels.unwrap(topUp.getParcelableExtra("TOPUP_LOAN"));
        assertEquals(60000.0, loan.payablePrincipal, 0.001);
    }

    @Test
    public void aLoanOfSomeoneElseShowsTheServersRefusal() {
        LoansSummaryActivity screen = summary(99999);
        TextView message = screen.findViewById(R.id.snackbar_text);
        assertEquals("This loan is not yours", message.getText().toString());
        assertEquals(0, screen.pagerAdapter.getCount());
    }
}

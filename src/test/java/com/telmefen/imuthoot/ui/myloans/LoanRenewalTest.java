package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew.LoanRenewDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.GLRenewDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import paygov.ProceedPayment;
import stubs.server.StubServer;

/**
 * Renewing a gold loan from its details: the renewal details (the schemes the server offers for the
 * loan), the new loan on the cheapest scheme with what is payable now (interest due, charges and the
 * new loan's charge), Renew allowed only once the terms are accepted, then the renewal's OTP, which
 * opens the renewal of the loan (its number shown) for payment. Back on the loans list with that
 * renewal in hand, the Loan renewal tab pays it on PayGov: ordered at what its screen shows, renewed
 * by the server only when paid, the result showing the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class LoanRenewalTest {
    private StubServer server;
    private MyLoansActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        activity = MyLoansTestSupport.open(null);
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_gold_loan_details).performClick();
        // The loan's details answer applied (its unit's name shown), not only asked for.
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && !MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).isEmpty());
    }

    @After
    public void tearDown() {
        ProceedPayment.paidForTests = false;
        server.stop();
    }

    /** Renew on the loan's details: its renewal on the cheapest scheme, with its figures shown, is in hand. */
    private View renewalInHand() {
        activity.findViewById(R.id.gls_renew_btn).performClick();
        // The schemes came when the loan became the renewal's.
        MyLoansViewModel loans = new ViewModelProvider(activity).get(MyLoansViewModel.class);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRenewDetailsFragment
                && loans.closureLoan.getUnit_code() != null);
        View screen = activity.getWindow().getDecorView();
        assertEquals("0101/GL/123", MyLoansTestSupport.text(screen, R.id.tv_renew_loan_number));
        assertEquals("0", server.last("api/scheme-details").data.getAsJsonObject().get("is_topup").getAsString());

        activity.findViewById(R.id.btn_renew).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRenewFragment
                && server.last("api/loan-renewal-details") != null
                && activity.findViewById(R.id.tv_renew_payable_amount) != null
                && MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.tv_renew_payable_amount).length() > 0);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theCheapestSchemesRenewalIsShownAndItsOtpOpensTheLoansRenewal() {
        View screen = renewalInHand();
        // The cheapest scheme (18 %) is the one renewed on.
        assertEquals("11", server.last("api/loan-renewal-details").data.getAsJsonObject().get("scheme_id").getAsString());
        assertEquals("18.0% p.a.", MyLoansTestSupport.text(screen, R.id.tv_renew_new_rate));
        // Interest due 1,865 + charges 0 + the new loan's charge (0.5 % of 62,000 = 310).
        assertTrue(MyLoansTestSupport.text(screen, R.id.tv_renew_payable_amount).contains("2,175"));

        assertFalse(activity.findViewById(R.id.btn_renew_pay).isEnabled());
        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        assertTrue(activity.findViewById(R.id.btn_renew_pay).isEnabled());
        activity.findViewById(R.id.btn_renew_pay).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof ValidateOTPFragment
                && server.last("api/topup-otp") != null);
        assertEquals(7001, server.last("api/topup-otp").data.getAsJsonObject().get("loan_advanceid").getAsInt());

        ((EditText) activity.findViewById(R.id.otp_view)).setText(server.state.otpFor("loan-otp:" + server.state.byCustomerId("50001").uuid));
        activity.findViewById(R.id.btn_verify_otp).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof NewRenewalSuccessFragment);
        NewRenewalSuccessFragment renewal = (NewRenewalSuccessFragment) activity.getCurrentFragment();
        assertEquals("123", renewal.getBinding().loanNumberText.getText().toString());
        // The new loan its figures showed: the 62,000 principal.
        assertEquals("62,000.00", renewal.getBinding().loanAmountText.getText().toString());
        // Its page is offered by the link as well as the button.
        assertTrue(((View) renewal.getBinding().linkText).isShown());
        // The server holds the loan's renewal payment, waiting for the gateway.
        assertEquals("7001", server.state.payments.get(renewal.url.substring(renewal.url.lastIndexOf('/') + 1)).get("advance_id").getAsString());
    }

    /** Renew on the PayGov screen: the gateway is handed the server's order and answers, paid or not; the result the app then shows. */
    private NewRenewalSuccessFragment payOnPayGov(boolean paid) {
        activity.findViewById(R.id.lrd_renew_button).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The app asked the 2,175 its screen showed, and the server's order handed to the gateway is that amount.
        assertEquals("2175", server.last("api/renew-now").data.getAsJsonObject().get("amount").getAsString());
        assertEquals("2175", opened.intent.getStringExtra("amount"));
        ProceedPayment.paidForTests = paid;
        ProceedPayment gateway = Robolectric.buildActivity(ProceedPayment.class, opened.intent).setup().get();
        Shadows.shadowOf(activity).receiveResult(opened.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof NewRenewalSuccessFragment);
        NewRenewalSuccessFragment result = (NewRenewalSuccessFragment) activity.getCurrentFragment();
        assertFalse(((View) result.getBinding().linkText).isShown());
        return result;
    }

    @Test
    public void theRenewalInHandIsPaidOnPayGovAtWhatItsScreenShowsAndBookedOnlyWhenTheServerFindsItPaid() {
        renewalInHand();
        // Back from the renewal's figures, its schemes and the loan's details to the loans list, whose tabs show again.
        for (Class<?> screen : java.util.List.of(GLRenewDetailsFragment.class, GoldLoanDetailsFragment.class, GoldLoansFragment.class)) {
            activity.onBackPressed();
            MyLoansTestSupport.idleUntil(activity, () -> screen.isInstance(activity.getCurrentFragment()));
        }
        // With the renewal in hand, the Loan renewal tab opens its PayGov screen: interest 1,865 + the new loan's 310.
        View tab = activity.findViewById(R.id.product_card1);
        assertTrue(tab.isShown());
        tab.performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof LoanRenewDetailsFragment
                && MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.lrd_payable_amount).length() > 0);
        assertEquals("2,175.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.lrd_payable_amount));

        // Not paid: the server books nothing and the result says the payment failed.
        NewRenewalSuccessFragment result = payOnPayGov(false);
        assertEquals(activity.getString(R.string.payment_failed), result.getBinding().statusText.getText().toString());
        JsonObject loan = server.state.byCustomerId("50001").loans.get(0);
        assertEquals("2024-12-01", loan.get("interest_paid_upto").getAsString());
        assertEquals("2025-03-02", loan.get("expiry_date").getAsString());

        // Done goes back to the renewal; paid this time, the server renews the loan and the result shows it.
        result.getBinding().actionButton.performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof LoanRenewDetailsFragment);
        result = payOnPayGov(true);
        assertEquals(activity.getString(R.string.payment_successful), result.getBinding().statusText.getText().toString());
        assertEquals("GL-0101-000123", result.getBinding().loanNumberText.getText().toString());
        assertEquals("62,000.00", result.getBinding().loanAmountText.getText().toString());
        assertEquals("2025-01-31", loan.get("interest_paid_upto").getAsString());
        assertEquals("2026-01-31", loan.get("expiry_date").getAsString());
    }
}

package com.telmefen.imuthoot.ui.myloans.ready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.GLRenewDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Renewing a gold loan from its details: the renewal details (the schemes the server offers for the
 * loan), the new loan on the cheapest scheme with what is payable now (interest due, charges and the
 * new loan's charge), Renew allowed only once the terms are accepted, then the renewal's OTP, which
 * opens the renewal of the loan (its number shown) for payment.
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
        server.stop();
    }

    @Test
    public void theCheapestSchemesRenewalIsShownAndItsOtpOpensTheLoansRenewal() {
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
        screen = activity.getWindow().getDecorView();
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
        // The server holds the loan's renewal payment, waiting for the gateway.
        assertEquals("7001", server.state.payments.get(renewal.url.substring(renewal.url.lastIndexOf('/') + 1)).get("advance_id").getAsString());
    }
}

/*
 * Walks home-loan quick pay as reached from the home menu without signing in. The search takes a
 * loan number with a date of birth or an EMI amount, and a confirmed mobile number gets an OTP.
 * The verified OTP opens the dues screen, from which a payment goes through the gateway chooser to
 * Razorpay. Checkout.outcome is a static hook that decides the payment's answer and is cleared in
 * tearDown. Checks read screen fields, the final alert and the loan's due as the server holds it.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Home-loan quick pay from the guest's home: loan number and date of birth, OTP, dues, payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class HomeLoanQuickPayTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
    }

    @After
    public void tearDown() {
        // Cleared before stopping the server, so a set answer cannot reach the next test.
        Checkout.outcome = null;
        server.stop();
    }

    /** The home loan quick pay's search, from the guest's home menu. */
    private static HLQuickPayActivity openSearch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_hl_quick_pay));
        return Robolectric.buildActivity(HLQuickPayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** From the home screen to the dues of the loan, through its OTP. */
    private HLQuickPayLoanDetailsActivity openDues() {
        HLQuickPayActivity search = openSearch();
        search.tiedtLoanNumber.setText("HL0045001");
        // The date of birth is typed without leading zeros.
        search.tiedtDOB.setText("5/3/1985");
        search.btnTick.performClick();
        NbfsTestSupport.idle();
        // The default loan's registered mobile number.
        return dues(search, "9747055511");
    }

    /** The loan's mobile number confirmed, its OTP entered: the dues screen. */
    private HLQuickPayLoanDetailsActivity dues(HLQuickPayActivity search, String mobile) {
        search.tiedtMobNumber.setText(mobile);
        search.btnContinue.performClick();
        NbfsTestSupport.idle();
        // The OTP page is attached in the search screen's content_frame_VL container rather than
        // replacing the screen.
        ValidateOtpFragment otp = (ValidateOtpFragment) search.getSupportFragmentManager().findFragmentById(R.id.content_frame_VL);
        // Strips every non-digit from the last text, so all of its digits become the OTP, and "OTP
        // 4821" gives "4821".
        otp.otpPinView.setOtp(routes.lastSms(mobile).replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        // The dues screen is started for a result and built from that intent.
        Intent dues = shadowOf(search).getNextStartedActivityForResult().intent;
        HLQuickPayLoanDetailsActivity screen = Robolectric.buildActivity(HLQuickPayLoanDetailsActivity.class, dues).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    /**
     * Pays the amount already chosen on screen through Razorpay and returns the message of the
     * alert that ends the payment. The chooser's result is delivered back by hand.
     */
    private static String pay(HLQuickPayLoanDetailsActivity screen) {
        screen.tvPayNow.performClick();
        NbfsTestSupport.idle();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.razorPayPaymentGatewayCard.performClick();
        shadowOf(screen).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theBorrowerPaysPartOfTheOverdueAfterTheOtp() {
        HLQuickPayLoanDetailsActivity screen = openDues();
        assertEquals("Devi Krishnan", screen.tvName.getText().toString());
        // Others switches to a custom amount typed into payNowEditText.
        screen.rbOthers.performClick();
        NbfsTestSupport.idle();
        screen.payNowEditText.setText("5000");
        // Makes Razorpay report success with a fixed payment id.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_hl_1", new PaymentData());
        // The payment is reported done for 5000, and 13850 of the 18850 due remains on the server.
        assertEquals(screen.getString(R.string.hl_payment_done, "5000"), pay(screen));
        // The penal interest (350) goes first, then the overdue EMI.
        assertEquals(18850.0 - 5000, NbfsRoutes.homeLoanDue(routes.homeLoan("HL0045001")), 0.001);
    }

    /** By the EMI amount: its radio switches the field (one group), and the mobile step waits for the loan found. */
    @Test
    public void theEmiAmountFindsTheLoanBeforeTheMobileNumberIsAsked() {
        HLQuickPayActivity search = openSearch();
        // The mobile-number step stays hidden until a loan is found.
        assertEquals(View.GONE, search.llButton.getVisibility());
        search.rbEMIAmount.performClick();
        // Both radios share one group, so choosing EMI amount unchecks date of birth and swaps the
        // visible field.
        assertFalse(search.rbD0B.isChecked());
        assertEquals(View.VISIBLE, search.rlEMI.getVisibility());
        assertEquals(View.GONE, search.rlDOB.getVisibility());
        search.tiedtLoanNumber.setText("HL0052501");
        search.tiedtEMI.setText("12400");
        search.btnTick.performClick();
        NbfsTestSupport.idle();
        // Finding the loan by EMI amount reveals the mobile-number step.
        assertEquals(View.VISIBLE, search.llButton.getVisibility());

        HLQuickPayLoanDetailsActivity screen = dues(search, "9847025251");
        assertEquals("Joseph Mathew", screen.tvName.getText().toString());
        // The overdue EMI and the other charges.
        assertEquals(app.core.common.util.FormatUtils.formatAmount(12550.0), screen.tvTotalOverDue.getText().toString());
    }

    @Test
    public void aCancelledPaymentAndTooLargeAnAmountLeaveTheDues() {
        HLQuickPayLoanDetailsActivity screen = openDues();
        screen.rbOthers.performClick();
        NbfsTestSupport.idle();
        screen.payNowEditText.setText("90000");
        screen.tvPayNow.performClick();
        NbfsTestSupport.idle();
        // 90000 exceeds the total due of 18850, so paying is stopped with a field error naming the
        // formatted maximum.
        assertEquals(screen.getString(R.string.hl_amount_range, app.core.common.util.FormatUtils.formatAmount(18850.0)), screen.payNowEditText.getError().toString());
        screen.rbEMI.performClick();
        NbfsTestSupport.idle();
        assertEquals(screen.getString(R.string.hl_payment_not_done), pay(screen));
        // Back on the EMI option with no outcome set, the payment is reported as not done and the
        // due stays at 18850.
        assertEquals(18850.0, NbfsRoutes.homeLoanDue(routes.homeLoan("HL0045001")), 0.001);
    }
}

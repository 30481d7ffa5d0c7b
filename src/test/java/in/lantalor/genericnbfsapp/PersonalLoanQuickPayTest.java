/*
 * Covers personal-loan quick pay without signing in. The home menu opens the quick-pay screen, a
 * search by loan number sends an OTP, and the verified OTP opens the loan's dues screen. search
 * and dues build each screen from the intent the one before it started, and they idle between
 * steps so server replies and fragment changes settle. The server records the SMS it sent and each
 * personal loan's due, and the tests read both back. tearDown clears the static Checkout.outcome,
 * so a paid answer never carries into another test.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails.PLQuickPayLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.PLQuickPayLoanNoFragment;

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

/** Personal-loan quick pay from home: loan number, OTP, dues by repayment type, Razorpay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class PersonalLoanQuickPayTest {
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
        Checkout.outcome = null;
        server.stop();
    }

    private PLQuickPayActivity search(String loanNo) {
        // The home is built with no extras and no sign-in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_pl_quick_pay));
        PLQuickPayActivity screen = Robolectric.buildActivity(PLQuickPayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        NbfsTestSupport.idle();
        // The loan-number form is the pager's first page.
        PLQuickPayLoanNoFragment form = (PLQuickPayLoanNoFragment) screen.pagerAdapter.getItem(0);
        form.edtLoanNo.setText(loanNo);
        form.searchButton.performClick();
        NbfsTestSupport.idle();
        return screen;
    }

    private PLQuickPayLoanDetailsActivity dues() {
        // PL/4501 is the loan whose OTP goes to the number read below.
        PLQuickPayActivity screen = search("PL/4501");
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        otp.otpPinView.setOtp(routes.lastSms("9656012345").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        // The dues screen is started for a result, so it is read from that queue.
        Intent details = shadowOf(screen).getNextStartedActivityForResult().intent;
        PLQuickPayLoanDetailsActivity loan = Robolectric.buildActivity(PLQuickPayLoanDetailsActivity.class, details).setup().get();
        NbfsTestSupport.idle();
        return loan;
    }

    @Test
    public void theBorrowerPaysTheEmiDueThroughRazorpay() {
        PLQuickPayLoanDetailsActivity loan = dues();
        assertEquals("Joseph Mathew", loan.tvName.getText().toString());
        // Pays 14400 of the loan's dues.
        loan.edtPaymentAmt.setText("14400");
        loan.btContinue.performClick();
        NbfsTestSupport.idle();
        Intent chooser = shadowOf(loan).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.razorPayPaymentGatewayCard.performClick();
        // The stand-in checkout answers paid only because this test says so.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_pl_1", new PaymentData());
        // The chooser's answer reaches the dues screen only here, after the outcome has been set
        // above.
        shadowOf(loan).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(loan.getString(R.string.payment_success), ((TextView) done.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // 300 of charges, 3400 of interest, then 10700 of the principal due.
        assertEquals(14700.0 - 14400, NbfsRoutes.personalLoanDue(routes.personalLoanById(9101)), 0.001);
    }

    @Test
    public void anUnknownLoanAndAWrongOtpAreRefused() {
        // An unknown loan number is refused with a snackbar.
        PLQuickPayActivity screen = search("PL/9999");
        TextView message = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("No personal loan matches these details", message.getText().toString());

        // Called again mid-test to reset the snackbar queue and the click debounce. Without it,
        // the snackbar still showing would hold back the next one, and the next search click could
        // be swallowed.
        NbfsTestSupport.syncRx();
        screen = search("PL/4501");
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        String issued = routes.lastSms("9656012345").replaceAll("\\D", "");
        // Whatever code was issued, the code entered differs from it.
        otp.otpPinView.setOtp(issued.equals("0000") ? "1111" : "0000");
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        message = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("The OTP is not valid", message.getText().toString());

        // A resend keeps the one OTP page: Back goes to the search tabs, Back again leaves quick pay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        otp.resendOtp.performClick();
        NbfsTestSupport.idle();
        screen.onBackPressed();
        NbfsTestSupport.idle();
        // The tabs are visible again, so the back press left the OTP page.
        assertEquals(android.view.View.VISIBLE, screen.tabLayout.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}

/*
 * Walks each card of a signed-in customer's my loans through to its end. setUp signs in and opens
 * my loans before each test, and tearDown clears the scripted payment result and stops the server.
 * The helper next reads the intent the last screen started, checks its target and builds that
 * screen from it, so screens chain as the app starts them. The test then checks the dialog or
 * result screen shown last against the server's loan records. topUp is static so the home tests
 * can run the same top-up as a linking user.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OTPDialogFragment;
import in.lantalor.genericnbfsapp.ui.fragment.TopUpMessageDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/**
 * My loans' cards of joseph.mathew (stubs/server/data.json): a gold loan that may be topped up, an expired gold
 * loan that may be renewed and an IPL loan; each card opens its job, which ends in what the stand-in computed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LoanCardsTest {
    private StubServer server;
    private NbfsRoutes routes;
    /**
     * Set by setUp to the my-loans screen reached from the signed-in home's tile; every test
     * starts from it.
     */
    private LoanActivity myLoans;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        // My loans from the signed-in customer's home.
        myLoans = NbfsTestSupport.fromTile(NbfsTestSupport.signIn("joseph.mathew", "Joseph@2025"), R.string.title_activity_my_loan, LoanActivity.class);
    }

    @After
    public void tearDown() {
        // Checkout.outcome is static, so clearing it keeps one test's scripted payment from
        // answering another's.
        Checkout.outcome = null;
        server.stop();
    }

    private View card(int position) {
        RecyclerView list = myLoans.myLoansRecyclerView;
        // Measuring and laying out the list by hand makes it bind view holders;
        // findViewHolderForAdapterPosition finds none before a layout. The 4000 height leaves room
        // for the three cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the last one started, as the app started it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idle first, so a start that waits on a server reply has happened before the intent is
        // read.
        NbfsTestSupport.idle();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Fails at once if the app started a different screen than the caller expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent gives the new screen exactly the extras the app sent.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    private static String dialogText() {
        // Reads the message of the latest AlertDialog, which each flow below ends on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aCardOpensItsLoansSummary() {
        card(0).performClick();
        LoansSummaryActivity summary = next(myLoans, LoansSummaryActivity.class);
        // Card 0's summary is titled 0205/GL/501.
        assertEquals("0205/GL/501", summary.getSupportActionBar().getTitle().toString());
        // Principal and interest due.
        assertEquals("41,200.00", ((LoanSummaryFragment) summary.pagerAdapter.getItem(0)).totalAmount.getText().toString());
    }

    @Test
    public void aCardsTopUpClosesTheLoanIntoALargerOne() {
        // The holder's own mobile receives the pledge form's OTP when the holder tops up from
        // their own list.
        assertTrue(topUp(myLoans, routes, "9847025251").startsWith("Top-up done: new loan 0205/GL/504 of \u20B9 51,265.00"));
        // The second account chosen on the confirm screen is recorded as bank detail BA2501.
        assertEquals("BA2501", routes.topUps.get(0).get("cust_bank_det_id").getAsString());
        // The old loan, first in the holder's list, owes nothing once the top-up closes it.
        assertEquals(0.0, NbfsRoutes.due(routes.user("joseph.mathew").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }

    /**
     * Top up on my loans' first card (joseph.mathew's CUST2501 loan 0205/GL/501): 10,000 under the first scheme to the
     * second bank account, the pledge form e-signed with the OTP texted to this mobile; what the app showed at the end.
     */
    static String topUp(LoanActivity myLoans, NbfsRoutes routes, String mobile) {
        // The top-up button first shows an offer sheet, found by its tag, whose proceed button
        // starts the top-up screen.
        MyLoansTest.row(myLoans.myLoansRecyclerView, 0).findViewById(R.id.top_up_button).performClick();
        TopUpMessageDialogFragment offer = NbfsTestSupport.sheet(myLoans, "ImagePreview");
        offer.getDialog().findViewById(R.id.topup_proceed_bt).performClick();
        TopUpActivity topUp = next(myLoans, TopUpActivity.class);
        // The dues the card fetched, with the closure charges (0.1 % of 40,000 and 25).
        assertEquals("41,265.00", topUp.payableAmount.getText().toString());

        // The OK button leads to the scheme list, where row 0 is chosen.
        topUp.findViewById(R.id.topup_ok_button).performClick();
        LoanSelectActivity schemes = next(topUp, LoanSelectActivity.class);
        NbfsTestSupport.tapRow(schemes.recyclerView, 0);
        schemes.findViewById(R.id.loan_select_proceed_button).performClick();
        TopUpEntryActivity entry = next(schemes, TopUpEntryActivity.class);
        // 10,000 on top of the 41,265 payoff becomes the new loan's 51,265 asserted by callers.
        entry.topUpAmountET.setText("10000");
        entry.findViewById(R.id.topup_proceed_button).performClick();
        LoanServiceConfirmActivity confirm = next(entry, LoanServiceConfirmActivity.class);
        // Index 1 picks the second bank account; idle lets the selection settle before confirming.
        confirm.bankAccSpinner.setSelection(1);
        NbfsTestSupport.idle();
        confirm.findViewById(R.id.confirm_button).performClick();
        OTPDialogFragment otp = NbfsTestSupport.sheet(confirm, "otp_verify");
        // The OTP is the last SMS to the given mobile with non-digits stripped. onOtpVerify is
        // called directly on the sheet.
        otp.otpET.setText(routes.lastSms(mobile).replaceAll("\\D", ""));
        otp.onOtpVerify();
        NbfsTestSupport.idle();
        // Returns the final dialog's message, so callers can check the new loan's number and
        // amount.
        return dialogText();
    }

    @Test
    public void anExpiredLoansRenewPaysAndRenewsIt() {
        // Card 1, the expired gold loan, shows the normal-loan renew button.
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.renew_normal_loan_button).getVisibility());
        card(1).findViewById(R.id.renew_normal_loan_button).performClick();
        SelectSchemeActivity schemes = next(myLoans, SelectSchemeActivity.class);
        // The scheme screen proceeds with its default choice.
        schemes.findViewById(R.id.loan_select_proceed_button).performClick();
        RenewEntryActivity renewal = next(schemes, RenewEntryActivity.class);
        // Interest due 900 and the new loan's charges (0.5 % of 30,000 and 50).
        assertEquals(1100, renewal.payableAmount);

        // The scripted success also overrides getPaymentId to return pay_R2501, the id passed to
        // onPaymentSuccess.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_R2501", new PaymentData() {
            @Override
            public String getPaymentId() {
                return "pay_R2501";
            }
        });
        renewal.confirmRenewButton.performClick();
        PaymentGatewayActivity gateways = next(renewal, PaymentGatewayActivity.class);
        gateways.razorPayPaymentGatewayCard.performClick();
        // The gateway's result is handed straight to the renewal screen's onActivityResult rather
        // than through receiveResult.
        renewal.onActivityResult(805, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();

        assertEquals("Your loan is renewed: the new loan number is 0205/GL/504.", dialogText());
        // The renewed loan is appended at index 3 with a principal of 30,000, the same as the loan
        // it renews, and exactly one renewal is recorded.
        JsonObject renewed = routes.user("joseph.mathew").getAsJsonArray("loans").get(3).getAsJsonObject();
        assertEquals(30000.0, renewed.get("payablePrincipal").getAsDouble(), 0.001);
        assertEquals(1, routes.renewals.size());
    }

    @Test
    public void anIplLoansRenewPaysUnderTheChosenScheme() {
        // Card 2, the IPL loan, shows the my-loan renew button, which opens the IPL renewal
        // screen.
        assertEquals(View.VISIBLE, card(2).findViewById(R.id.my_loan_renew_button).getVisibility());
        card(2).findViewById(R.id.my_loan_renew_button).performClick();
        IPLRenewalActivity renewal = next(myLoans, IPLRenewalActivity.class);
        // Scheme "12": interest due 1,500 and 0.5 % of 50,000 to renew.
        assertEquals("1,750.00", renewal.payableAmount.getText().toString());
        renewal.renewButton.performClick();
        PaymentConfirmationActivity confirm = next(renewal, PaymentConfirmationActivity.class);

        // Scripted before confirming, so the gateway the confirmation reaches answers success.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_I2501", new PaymentData());
        confirm.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        // Confirm starts the gateway chooser for a result. After the Razorpay card is tapped, its
        // result is delivered back to the confirmation by hand.
        Intent chooser = shadowOf(confirm).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.razorPayPaymentGatewayCard.performClick();
        shadowOf(confirm).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        SuccessFailureActivity result = next(confirm, SuccessFailureActivity.class);

        assertEquals(result.getString(R.string.payment_success), result.transactionSuccess.getText().toString());
        JsonObject loan = routes.user("joseph.mathew").getAsJsonArray("loans").get(2).getAsJsonObject();
        // The interest is paid, the renewal charge kept apart; the loan runs on under scheme "12".
        assertEquals(50000.0, NbfsRoutes.due(loan), 0.001);
        assertEquals("12", loan.get("schemeId").getAsString());
    }
}

/*
 * Robolectric tests that walk a guest through quick pay. The guest finds a loan by its number, a
 * customer id or a scanned QR code, then passes the OTP texted to the borrower. Robolectric
 * records each activity a screen starts rather than running it, so every test builds the next
 * screen from the intent the previous one recorded and idles the main looper after each tap. Each
 * test gets its own StubServer and NbfsRoutes from setUp, and tearDown stops the server and clears
 * the static Checkout.outcome. The helpers open, search, snackbar and row hold the steps the tests
 * share.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayCustomerIdFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanIdFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanQRFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Quick pay without signing in, as its shortcut opens it: find the loan by its number, the OTP, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class QuickPayTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to a fresh server.
     */
    private StubServer server;
    /**
     * Wraps the server so tests can read the SMS it sent, the calls it received and the users it
     * holds, and change that data before a screen loads it.
     */
    private NbfsRoutes routes;

    /**
     * The server must be running before any activity is built, because every screen below calls it
     * as soon as it is set up.
     */
    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
    }

    @After
    public void tearDown() {
        // Checkout.outcome is static and so outlives the test; clearing it keeps one test's
        // payment answer from leaking into the next.
        Checkout.outcome = null;
        server.stop();
    }

    /** The screen as the quick-pay shortcut opens it for a guest, past the guest's notice. */
    private static QuickPayActivity open() {
        // The shortcut's action plus an explicit class name make the activity start as if launched
        // from the app shortcut.
        Intent intent = new Intent("com.telmefen.imuthoot.appshortcuts.QUICK_PAY");
        intent.setClassName("com.telmefen.imuthoot", QuickPayActivity.class.getName());
        QuickPayActivity screen = Robolectric.buildActivity(QuickPayActivity.class, intent).setup().get();
        // The same "quickpay_message" tag is used later for the top-up offer and the sign-in
        // prompt, so each lookup gets whichever sheet is showing at that moment.
        DialogFragment notice = NbfsTestSupport.sheet(screen, "quickpay_message");
        // Tapping back_view goes past the notice; the idle that follows lets its dismissal settle
        // before the caller touches the tabs.
        notice.getView().findViewById(R.id.back_view).performClick();
        NbfsTestSupport.idle();
        return screen;
    }

    private static void search(QuickPayActivity screen, String branch, String type, String number) {
        // Page 0 of the pager is the loan-number form with its three fields: branch, loan type and
        // number.
        QuickPayLoanIdFragment form = (QuickPayLoanIdFragment) screen.pagerAdapter.getItem(0);
        form.loanIdBRET.setText(branch);
        form.loanIdTypeET.setText(type);
        form.loanIdGLET.setText(number);
        // The search is asynchronous, so the idle lets the server's answer reach the form before
        // the caller asserts.
        form.searchButton.performClick();
        NbfsTestSupport.idle();
    }

    /**
     * Reads whichever snackbar is showing in the activity's window; the caller must idle first or
     * none may be attached yet.
     */
    private static String snackbar(QuickPayActivity screen) {
        return ((TextView) screen.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void aGuestFindsTheLoanByItsNumberAndPaysItsInterest() {
        QuickPayActivity screen = open();
        // Branch "00101" with type GL and number 311 is the loan the later title shows as
        // 0101/GL/311.
        search(screen, "00101", "GL", "311");

        // The borrower's mobile gets the OTP; the right one lets the guest on.
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Stripping every non-digit takes all the digits in the last SMS to that mobile as the
        // OTP.
        otp.otpPinView.setOtp(routes.lastSms("9847012345").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();

        // The loan's gold allows a top-up: the guest is offered it and goes on without signing in.
        DialogFragment offer = NbfsTestSupport.sheet(screen, "quickpay_message");
        String message = ((TextView) offer.getView().findViewById(R.id.message_tv)).getText().toString();
        // Its 20 g at 4,500 a gram, 85 % lent, less the 61,935 that closes the loan.
        assertTrue(message, message.startsWith("You have an eligible TOPUP Value of Rs.14565 on your loan."));
        offer.getView().findViewById(R.id.back_view).performClick();
        NbfsTestSupport.idle();

        // The top-up sheet's back_view does not stop the flow: the loan list is started for a
        // result and is built here from that recorded intent.
        Intent loans = shadowOf(screen).getNextStartedActivityForResult().intent;
        QuickPayLoanActivity list = Robolectric.buildActivity(QuickPayLoanActivity.class, loans).setup().get();
        NbfsTestSupport.idle();
        assertEquals("0101/GL/311", list.title.getText().toString());
        // Row 1 must already be laid out, which row ensures, before its interest-payment radio can
        // be clicked.
        row(list.myLoansRecyclerView, 1).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();
        list.totalPaymentView.performClick();
        NbfsTestSupport.idle();

        Intent confirm = shadowOf(list).getNextStartedActivityForResult().intent;
        PaymentConfirmationActivity payment = Robolectric.buildActivity(PaymentConfirmationActivity.class, confirm).setup().get();
        NbfsTestSupport.idle();
        payment.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        Intent chooser = shadowOf(payment).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.razorPayPaymentGatewayCard.performClick();
        // The stand-in checkout answers paid only because this test says so.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_qp_1", new PaymentData());
        // The outcome is set after the gateway card is clicked but before the gateway's result
        // reaches the payment screen.
        shadowOf(payment).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
        Intent done = shadowOf(payment).getNextStartedActivityForResult().intent;
        SuccessFailureActivity result = Robolectric.buildActivity(SuccessFailureActivity.class, done).setup().get();
        assertEquals(result.getString(R.string.payment_success), result.transactionSuccess.getText().toString());
        // The interest is paid on the borrower's loan.
        assertEquals(60000.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);

        // Closing the result keeps the loan among quick pay's recents, offered on the next visit.
        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        NbfsTestSupport.idle();
        // The result screen's code goes back with no data intent; the payment screen must handle a
        // null here.
        shadowOf(payment).receiveResult(done, shadowOf(result).getResultCode(), null);
        NbfsTestSupport.idle();
        // A brand-new QuickPayActivity still shows the loan, so the recents outlive the activity
        // that saved them.
        QuickPayLoanIdFragment form = (QuickPayLoanIdFragment) open().pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, form.llRecentItems.getVisibility());
        assertEquals("0101/GL/311", ((TextView) row(form.recyclerView, 0).findViewById(R.id.tv_loan_number)).getText().toString());
    }

    @Test
    public void fieldsLeftEmptyAndAnUnknownLoanAreRefused() {
        QuickPayActivity screen = open();
        // An empty branch and a number holding a letter each get their own error, while the valid
        // type "GL" gets none.
        search(screen, "", "GL", "31a");
        QuickPayLoanIdFragment form = (QuickPayLoanIdFragment) screen.pagerAdapter.getItem(0);
        assertEquals(screen.getString(R.string.quick_pay_branch_code_error), form.loanIdBRET.getError().toString());
        assertEquals(null, form.loanIdTypeET.getError());
        assertEquals(screen.getString(R.string.quick_pay_loan_number_error), form.loanIdGLET.getError().toString());

        // A well-formed number with no matching loan fails on the server's answer, not on the
        // form.
        search(screen, "00101", "GL", "999");
        assertEquals("No loan matches this number", snackbar(screen));
        assertEquals(View.VISIBLE, screen.tabLayout.getVisibility());
        // No SMS was sent for either refused search, so no OTP step was reached.
        assertTrue(routes.sms.isEmpty());
    }

    @Test
    public void aCustomerIdNeedsTheRightOtpThenListsTheCustomersLoans() {
        QuickPayActivity screen = open();
        // Page 1 is the customer-id form; the idle lets the pager settle on it.
        screen.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        QuickPayCustomerIdFragment form = (QuickPayCustomerIdFragment) screen.pagerAdapter.getItem(1);
        // Searching with the field empty stops at the form with an error and makes no request.
        form.searchButton.performClick();
        NbfsTestSupport.idle();
        assertEquals(screen.getString(R.string.valid_customer_id), form.customerIdET.getError().toString());

        form.customerIdET.setText("CUST1001");
        form.searchButton.performClick();
        NbfsTestSupport.idle();
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        String issued = routes.lastSms("9847012345").replaceAll("\\D", "");
        // Chooses a code that cannot equal the issued one: "1111" when the issued code is "0000",
        // otherwise "0000".
        otp.otpPinView.setOtp(issued.equals("0000") ? "1111" : "0000");
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        assertEquals("The OTP is not valid", snackbar(screen));
        // After a wrong OTP the OTP page stays in its frame, so the guest can try again.
        assertEquals(View.VISIBLE, screen.contentFrame.getVisibility());
        // Resent once the minute is up: the new OTP goes to the same page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // Advancing the looper clock by 61 seconds first lets the resend button act.
        otp.resendOtp.performClick();
        NbfsTestSupport.idle();
        issued = routes.lastSms("9847012345").replaceAll("\\D", "");

        otp.otpPinView.setOtp(issued);
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        // A guest is asked to sign in first; not now goes on to the customer's loans.
        DialogFragment prompt = NbfsTestSupport.sheet(screen, "quickpay_message");
        assertEquals("Register / Login", ((TextView) prompt.getView().findViewById(R.id.title_tv)).getText().toString());
        prompt.getView().findViewById(R.id.back_view).performClick();
        NbfsTestSupport.idle();
        Intent loans = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The loan list gets the customer id as "Arg_QuickPay", not a single loan.
        assertEquals("CUST1001", loans.getStringExtra("Arg_QuickPay"));
        QuickPayLoanActivity list = Robolectric.buildActivity(QuickPayLoanActivity.class, loans).setup().get();
        NbfsTestSupport.idle();
        assertEquals(3, list.myLoansRecyclerView.getAdapter().getItemCount());
        // Back on quick pay's tabs leaves it.
        screen.onBackPressed();
        // Back on the tabs finishes the activity rather than returning to an earlier step.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecentLoanThatHasClosedIsDroppedFromTheRecents() {
        // The recents live in default shared preferences, so seeding them before open() is what
        // the screen reads on start.
        android.content.SharedPreferences preferences = android.preference.PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // As the payment screen leaves them after two quick payments.
        preferences.edit().putString("quick_pay_recents", new core.app.base.util.QuickPayDataSource(preferences).encode(
                "[{\"unit_code\":\"0101\",\"ptype_short_name\":\"GL\",\"loan_number\":\"0101/GL/312\"},"
                        + "{\"unit_code\":\"0101\",\"ptype_short_name\":\"GL\",\"loan_number\":\"0101/GL/311\"}]")).commit();
        // Marks the user's second loan closed on the server only; the stored recents still list
        // it.
        routes.user("asha.nair").getAsJsonArray("loans").get(1).getAsJsonObject().addProperty("closed", true);
        QuickPayActivity screen = open();
        QuickPayLoanIdFragment form = (QuickPayLoanIdFragment) screen.pagerAdapter.getItem(0);
        assertEquals(2, form.recyclerView.getAdapter().getItemCount());

        // Row 0 is 0101/GL/312, the first entry in the stored list, and the closed one.
        row(form.recyclerView, 0).findViewById(R.id.btn_pay_now).performClick();
        NbfsTestSupport.idle();
        AlertDialog closed = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the closed-loan dialog removes that entry, which leaves 0101/GL/311 as the
        // only row.
        closed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertEquals(1, form.recyclerView.getAdapter().getItemCount());
        assertEquals("0101/GL/311", ((TextView) row(form.recyclerView, 0).findViewById(R.id.tv_loan_number)).getText().toString());
    }

    @Test
    public void aScannedQrCodeFindsTheLoanAndOneWithoutATopUpOpensAtOnce() {
        // Granting CAMERA up front lets the scan button start the scanner instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QuickPayActivity screen = open();
        screen.viewPager.setCurrentItem(2);
        NbfsTestSupport.idle();
        ((QuickPayLoanQRFragment) screen.pagerAdapter.getItem(2)).scanQr.performClick();
        NbfsTestSupport.idle();
        // The scan is started for a result, so the test answers it by delivering the code the
        // scanner would return.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(QrScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer, as it hands back the code it read.
        shadowOf(screen).receiveResult(scan, 11, new Intent().putExtra("QR_SCAN_RESULT", "0101/GL/312"));
        NbfsTestSupport.idle();

        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        otp.otpPinView.setOtp(routes.lastSms("9847012345").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();

        // The loan holds no gold, so no top-up is offered: the loan opens as one found by its number.
        assertTrue(routes.calls.get(routes.calls.size() - 1).contains("\"loan_advance_id\":70012"));
        Intent loans = shadowOf(screen).getNextStartedActivityForResult().intent;
        // QuickPayType "LoanID" shows the QR path ends the same way as a search by loan number.
        assertEquals("LoanID", loans.getStringExtra("QuickPayType"));
        Loan loan = Parcels.unwrap(loans.getParcelableExtra("Arg_Loan"));
        assertEquals(70012, loan.loanAdvanceId);
        // The tabs stay visible behind the loan list that has been started.
        assertEquals(View.VISIBLE, screen.tabLayout.getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; 1080 wide and
        // up to 4000 tall is enough for the rows read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // The position must fit in the laid-out height, or no holder is found for it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

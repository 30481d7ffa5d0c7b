/*
 * Drives the home screen under Robolectric against a stub server that setUp starts fresh for each
 * test and tearDown stops. Pushes go to the messaging service, and the intent saved on the posted
 * notification opens the home; the test then checks which screen the home starts. Guests tap tiles
 * and the options menu. Signed-in users walk the link-product banner through customer id and OTP.
 * The helpers tapPush, link, payInterest and quickPay chain screens the same way: they read each
 * started intent, build the next activity from it, and idle between steps so the server's replies
 * land before anything is asserted.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.service.NBFSFirebaseMessagingService;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductAddFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayCustomerIdFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanIdFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** The home: the loan page a push names, what a guest's tiles open, and the link-product banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class HomeTest {
    /**
     * One loan, in the form a push's loan extra carries it. The summary title asserted below,
     * 0101/GL/311, is its unit_code, ptype_short_name and loan_number joined by slashes.
     */
    private static final String GOLD_LOAN =
            "{\"loan_advanceid\":\"70011\",\"unit_code\":\"0101\",\"ptype_short_name\":\"GL\",\"loan_number\":\"311\",\"trans_mode\":\"1\"}";
    /**
     * Started anew in setUp for each test, so every route helper that reads it sees only what this
     * test's requests changed.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Called before the server starts and before any screen is built, so every request made in
        // the test runs under it.
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    /**
     * Runs after every test, pass or fail, so no state is carried into the next test.
     */
    @After
    public void tearDown() {
        // Checkout.outcome is static. Clearing it keeps a payment result scripted by payInterest
        // from answering a later test's gateway.
        Checkout.outcome = null;
        server.stop();
    }

    /** The service posts the push; tapping its notification opens the home with the push's extras. */
    private static HomeActivity tapPush(String id, String loan) {
        // A fresh service instance, run through its create step as the system would start it.
        NBFSFirebaseMessagingService service = Robolectric.buildService(NBFSFirebaseMessagingService.class).create().get();
        // Title, body and notification_id travel as data fields. The id is later parsed with
        // Integer.parseInt to find the posted notification, so it must be numeric.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm")
                .addData("title", "Your loan").addData("body", "Tap to see it").addData("notification_id", id);
        // With no loan extra the push names no loan, and the home it opens is expected to start
        // nothing.
        if (loan != null) {
            message.addData("loan", loan);
        }
        // onMessageReceived posts the notification, and the next lines look it up under the same
        // id.
        service.onMessageReceived(message.build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Unwraps the notification's content PendingIntent to the Intent it saved, giving exactly
        // the extras a tap would deliver.
        Intent opens = shadowOf(shadowOf(notifications).getNotification(Integer.parseInt(id)).contentIntent).getSavedIntent();
        // setup takes the home through create, start and resume, so whatever it starts from the
        // push's extras is already recorded when this returns.
        return Robolectric.buildActivity(HomeActivity.class, opens).setup().get();
    }

    @Test
    public void aPayNowPushOpensItsLoansSummaryWhereItIsPaid() {
        // Signing in first makes the home handle the push as a customer's. For a guest, the third
        // test shows the same push opening nothing.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // Push id 1 with GOLD_LOAN: the home it opens must start the loans summary of that one
        // loan.
        LoansSummaryActivity summary = NbfsTestSupport.started(tapPush("1", GOLD_LOAN), LoansSummaryActivity.class);
        assertEquals("0101/GL/311", summary.getSupportActionBar().getTitle().toString());
        LoanSummaryFragment details = (LoanSummaryFragment) summary.pagerAdapter.getItem(0);
        // 61,850.00 is the loan's total on the details tab, while pay now below sends only 1850.0
        // of it to payment.
        assertEquals("61,850.00", details.totalAmount.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        // Pay now starts payment confirmation for a result, so the intent is read with
        // getNextStartedActivityForResult.
        Intent pay = shadowOf(summary).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        // The amount is passed as a double's string form, hence 1850.0 rather than 1,850.00.
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
    }

    @Test
    public void aTopUpPushOffersTheTopUpAndAPushWithoutALoanStaysHome() {
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // Same loan, push id 3: the summary it opens must show the top-up button on its details
        // tab.
        LoansSummaryActivity summary = NbfsTestSupport.started(tapPush("3", GOLD_LOAN), LoansSummaryActivity.class);
        LoanSummaryFragment details = (LoanSummaryFragment) summary.pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, details.loanDetailStubManager.topUpButton.getVisibility());
        // Push id 5 carries no loan, so the home it opens starts no activity at all.
        assertNull(shadowOf(tapPush("5", null)).getNextStartedActivity());
    }

    @Test
    public void aGuestSignsInForLoansTypesTheirOwnDetailsAndGetsNoLoanPage() {
        HomeActivity home = NbfsTestSupport.guestHome();
        // fromTile taps the tile titled by the string resource and expects the named screen; for a
        // guest, my loans leads to sign-in.
        NbfsTestSupport.fromTile(home, R.string.title_activity_my_loan, LoginActivity.class);
        // Home and vehicle applications need a customer: the guest signs in first.
        NbfsTestSupport.fromTile(home, R.string.home_loan, LoginActivity.class);
        NbfsTestSupport.fromTile(home, R.string.vehicle_loan, LoginActivity.class);
        // Personal loan is the only application tile here that opens its form for a guest instead
        // of sign-in.
        ApplyLoanCRMActivity personal = NbfsTestSupport.fromTile(home, R.string.personal_loan, ApplyLoanCRMActivity.class);
        assertEquals(personal.getString(R.string.apply_personal_loan_title), personal.getSupportActionBar().getTitle().toString());
        // The name field is enabled, so the guest types a name rather than having one filled in.
        assertTrue(personal.tiedtName.isEnabled());
        // The guest's own details (the e-mail first mistyped) take a personal loan lead under the mobile number typed in.
        personal.tiedtName.setText("Nisha Varghese");
        // This e-mail has no @, so the first apply below is refused with a snackbar.
        personal.tiedtEmailId.setText("nisha.example.com");
        personal.tiedtMobileNumber.setText("9847099001");
        personal.rbFemale.setChecked(true);
        personal.tiedtLoanAmount.setText("80000");
        // The state listener is called directly with position 1, then idle lets the city list for
        // that state load before a city is picked.
        personal.spinnerState.getOnItemSelectedListener().onItemSelected(personal.spinnerState, null, 1, 1);
        NbfsTestSupport.idle();
        personal.spinnerCity.setSelection(1);
        // The city spinner's selection and its listener call both name position 1, so the form
        // reads the same city either way.
        personal.spinnerCity.getOnItemSelectedListener().onItemSelected(personal.spinnerCity, null, 1, 1);
        personal.tiedtPincode.setText("682030");
        personal.llApplyNow.performClick();
        NbfsTestSupport.assertSnackbar(personal, "Please enter valid Email Id");
        personal.tiedtEmailId.setText("nisha@example.com");
        // The second apply, with a well-formed e-mail, goes through; idle lets the request finish
        // before the dialog is read.
        personal.llApplyNow.performClick();
        NbfsTestSupport.idle();
        assertEquals("You have successfully created Personal Loan request. We will get in touch with you shortly.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_description)).getText().toString());
        // The lead is read back from the server's saved file. The last lead in nbfs_applications
        // holds the mobile number typed, which shows the request used it.
        JsonArray leads = server.state.file.getAsJsonObject("nbfs_applications").getAsJsonArray("leads");
        assertEquals("9847099001", leads.get(leads.size() - 1).getAsJsonObject().get("mobile_number").getAsString());

        // The guest's menu: the calculator on its guest form; Coupon Khazana and insurance (a customer's own) are not offered.
        RoboMenu menu = new RoboMenu(home);
        // Filling a RoboMenu directly shows what the home offers a guest; a null lookup means that
        // entry is absent.
        home.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.menu_coupons));
        assertNull(menu.findItem(R.id.menu_insurance));
        LoanEligibiltyCalculatorActivity calculator = NbfsTestSupport.fromMenu(home, R.id.menu_eligibility, LoanEligibiltyCalculatorActivity.class);
        calculator.nameLoanEligibilityEt.setText("Nisha Varghese");
        calculator.mobileLoanEligibilityEt.setText("9847099001");
        // With a gold weight of 10, the calculator must show 33750 once idle has let its request
        // complete.
        calculator.goldWeightAmountRequiredEt.setText("10");
        calculator.calculateResetBtn.performClick();
        NbfsTestSupport.idle();
        assertEquals("33750", calculator.eligibleAmountRequiredGoldValueTv.getText().toString());
        List<String> calls = NbfsAccountsRoutes.of(server).calls;
        // The last accounts-route call carries the guest's mobile, so the calculation was
        // requested under the number typed.
        assertTrue(calls.get(calls.size() - 1).contains("9847099001"));
        // A guest tapping the same gold-loan push that opened a summary for a customer gets no
        // loan page.
        assertNull(shadowOf(tapPush("1", GOLD_LOAN)).getNextStartedActivity());
    }

    /** Links this customer from the home's banner, with the OTP sent to the customer's mobile (first mistyped). */
    private void link(HomeActivity home, String customerId, String customerMobile) {
        // The banner is expected to be visible only while the signed-in user has no customer
        // linked; the helper fails early otherwise.
        assertEquals(View.VISIBLE, home.linkProductView.getVisibility());
        home.linkProductButton.performClick();
        LinkProductActivity link = NbfsTestSupport.started(home, LinkProductActivity.class);
        LinkProductAddFragment add = (LinkProductAddFragment) link.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The form opens prefilled with the signed-in user's own mobile, 9895098765, before it is
        // switched to a customer id.
        assertEquals("9895098765", add.customerIdMobNoET.getText().toString());
        // Choosing the customer-id option before typing makes the field's text be read as an id.
        add.rbCustomerId.setChecked(true);
        add.customerIdMobNoET.setText(customerId);
        add.linkNowButton.performClick();
        NbfsTestSupport.idle();
        // The OTP is texted to the customer's mobile, not the user's, and its last four characters
        // are taken as the code.
        String otp = NbfsRoutes.of(server).lastSms(customerMobile);
        otp = otp.substring(otp.length() - 4);
        ValidateOtpFragment otpScreen = (ValidateOtpFragment) link.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Picks a code certain to differ from the real one: 1111 when the real code is 0000,
        // otherwise 0000. That way the first verify always fails.
        otpScreen.otpPinView.setOtp(otp.equals("0000") ? "1111" : "0000");
        otpScreen.verifyButton.performClick();
        NbfsTestSupport.assertSnackbar(link, "The OTP is not right");
        otpScreen.otpPinView.setOtp(otp);
        otpScreen.verifyButton.performClick();
        NbfsTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // Robolectric does not route an activity result back on its own, so the link screen's
        // result is handed to the home here. Only after that may the banner be gone.
        shadowOf(home).receiveResult(link.getIntent(), shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        assertEquals(View.GONE, home.linkProductView.getVisibility());
    }

    /**
     * A signed-in user with no customer linked gets the banner; its button opens the link screen on their mobile. A
     * customer linked by its id and OTP (first mistyped) takes the banner away and its loans are my loans, also at the
     * next sign-in.
     */
    @Test
    public void anUnlinkedUsersBannerOpensTheLinkScreen() {
        // Sign-in returns the home this user lands on, which the link helper then works from.
        HomeActivity home = NbfsTestSupport.signIn("ravi.menon", "Ravi#5678");
        link(home, "CUST1001", "9847012345");
        // The server now lists CUST1001 as the only product link of user U-1002, and the user
        // record's customer-id field holds CUST1001.
        assertEquals("[CUST1001]", NbfsAccountsRoutes.of(server).productLinks("U-1002").toString());
        assertEquals("CUST1001", NbfsRoutes.of(server).user("ravi.menon").get("muthoot_id").getAsString());
        // My loans lists the linked customer's three loans.
        assertEquals(3, NbfsTestSupport.fromTile(home, R.string.title_activity_my_loan, LoanActivity.class).loanAdapter.getAdapterItemCount());
        // A second sign-in must keep the link: the banner stays gone and the same three loans are
        // listed.
        HomeActivity again = NbfsTestSupport.signIn("ravi.menon", "Ravi#5678");
        assertEquals(View.GONE, again.linkProductView.getVisibility());
        LoanActivity loans = NbfsTestSupport.fromTile(again, R.string.title_activity_my_loan, LoanActivity.class);
        assertEquals(3, loans.loanAdapter.getAdapterItemCount());
        // Pay on a linked loan's card: the server answers its dues, and its payment card opens under it.
        MyLoansTest.row(loans.myLoansRecyclerView, 0).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        // Pay inserts a payment card under the tapped card, so the recycler holds 4 rows for 3
        // loans.
        assertEquals(4, loans.myLoansRecyclerView.getAdapter().getItemCount());
    }

    /** Pays the interest due on this card of my loans through the footer, the gateway answering paid. */
    private static SuccessFailureActivity payInterest(LoanActivity loans, int card, String total) {
        // Pay on a card fetches its dues and inserts a payment card at card + 1, which is where
        // the interest option is found.
        MyLoansTest.row(loans.myLoansRecyclerView, card).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        MyLoansTest.row(loans.myLoansRecyclerView, card + 1).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();
        // Choosing interest fills the footer total. For example, card 0 of the held customer shows
        // ₹ 1,200.00, and paying it leaves the loan's 40,000.
        assertEquals(total, loans.totalPayingAmount.getText().toString());
        loans.totalPaymentView.performClick();
        NbfsTestSupport.idle();
        // The footer starts payment confirmation for a result; its intent is then used to build
        // that screen directly.
        Intent pay = shadowOf(loans).getNextStartedActivityForResult().intent;
        // Scripted before the confirmation is built, so the Checkout call it makes answers success
        // with payment id pay_40.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_40", new PaymentData());
        // Returns the success screen that the confirmation leads to once the scripted payment
        // succeeds.
        return PaymentTest.payWithRazorpay(Robolectric.buildActivity(PaymentConfirmationActivity.class, pay).setup().get());
    }

    /** Quick pay as its shortcut opens it. */
    private static QuickPayActivity quickPay() {
        // The shortcut's action plus an explicit class name reproduce its launch intent, so the
        // screen starts as the shortcut would start it.
        Intent shortcut = new Intent("com.telmefen.imuthoot.appshortcuts.QUICK_PAY");
        shortcut.setClassName("com.telmefen.imuthoot", QuickPayActivity.class.getName());
        QuickPayActivity screen = Robolectric.buildActivity(QuickPayActivity.class, shortcut).setup().get();
        // Idle lets the screen's start-up requests finish before a tab is used.
        NbfsTestSupport.idle();
        return screen;
    }

    /**
     * A customer whose holder is listed after the linking user (ravi.menon links joseph.mathew's CUST2501): the
     * holder's loans are the linking user's my loans and take payments, still do for the holder, and a quick pay by
     * a loan's number or by the customer id sends its OTP to the holder's mobile.
     */
    @Test
    public void aCustomerHeldByAUserListedLaterIsPaidByTheLinkingUserAndTheHolder() {
        HomeActivity home = NbfsTestSupport.signIn("ravi.menon", "Ravi#5678");
        // CUST2501 is held by another user, so the OTP goes to that holder's mobile, 9847025251.
        link(home, "CUST2501", "9847025251");
        LoanActivity loans = NbfsTestSupport.fromTile(home, R.string.title_activity_my_loan, LoanActivity.class);
        assertEquals(3, loans.loanAdapter.getAdapterItemCount());
        // Interest on card 0 is 1,200. Afterwards the holder's first loan owes 40,000, the
        // principal alone.
        SuccessFailureActivity paid = payInterest(loans, 0, "\u20B9 1,200.00");
        assertEquals(paid.getString(R.string.payment_success), paid.transactionSuccess.getText().toString());
        JsonArray held = NbfsRoutes.of(server).user("joseph.mathew").getAsJsonArray("loans");
        // The payment is read back from the holder's own loan list on the server, which shows it
        // landed on the holder's loan.
        assertEquals(40000.0, NbfsRoutes.due(held.get(0).getAsJsonObject()), 0.001);

        // The holder signs in and sees the same three loans, then pays card 1's interest of 900,
        // which leaves 30,000 on the second loan.
        LoanActivity own = NbfsTestSupport.fromTile(NbfsTestSupport.signIn("joseph.mathew", "Joseph@2025"), R.string.title_activity_my_loan, LoanActivity.class);
        assertEquals(3, own.loanAdapter.getAdapterItemCount());
        paid = payInterest(own, 1, "\u20B9 900.00");
        assertEquals(paid.getString(R.string.payment_success), paid.transactionSuccess.getText().toString());
        assertEquals(30000.0, NbfsRoutes.due(held.get(1).getAsJsonObject()), 0.001);

        // Quick pay, as its shortcut opens it, by a loan's number and by the customer id: the OTPs go to the holder's mobile.
        List<String[]> sms = NbfsRoutes.of(server).sms;
        // The SMS log's size before the searches marks where each search's OTP will land: sent for
        // the first, sent + 1 for the second.
        int sent = sms.size();
        // A fresh quick pay screen for each search; tab 0 searches by branch, type and number,
        // here 0205/GL/502.
        QuickPayLoanIdFragment byNumber = (QuickPayLoanIdFragment) quickPay().pagerAdapter.getItem(0);
        byNumber.loanIdBRET.setText("0205");
        byNumber.loanIdTypeET.setText("GL");
        byNumber.loanIdGLET.setText("502");
        byNumber.searchButton.performClick();
        NbfsTestSupport.idle();
        // Each SMS entry begins with its recipient. The loan-number search texts the holder, not
        // the signed-in linking user.
        assertEquals("9847025251", sms.get(sent)[0]);
        QuickPayActivity byCustomer = quickPay();
        // Tab 1 searches by customer id; idle lets the pager settle before its fragment is used.
        byCustomer.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        QuickPayCustomerIdFragment form = (QuickPayCustomerIdFragment) byCustomer.pagerAdapter.getItem(1);
        form.customerIdET.setText("CUST2501");
        form.searchButton.performClick();
        NbfsTestSupport.idle();
        // Exactly one SMS per search, both to the holder.
        assertEquals(sent + 2, sms.size());
        assertEquals("9847025251", sms.get(sent + 1)[0]);
    }

    /**
     * The linking user (ravi.menon, joseph.mathew's CUST2501 linked) tops up a held loan from my loans: the new loan is
     * booked on the holder's loans, the old one closed, and both users' my loans list the new one.
     */
    @Test
    public void aLinkingUsersTopUpIsBookedOnTheHoldersLoan() {
        HomeActivity home = NbfsTestSupport.signIn("ravi.menon", "Ravi#5678");
        // Linking first makes the held customer's bank accounts and loans this user's, which
        // everything below relies on.
        link(home, "CUST2501", "9847025251");
        // The customer's bank accounts (the holder's, which the top-up pays into) are the linking user's linked bank accounts.
        in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity accounts =
                NbfsTestSupport.fromMenu(home, R.id.menu_bank_accounts, in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity.class);
        NbfsTestSupport.idle();
        // The bank-account list fragment is found by its tag; it must list one account, the
        // holder's 250101234567, which the top-up pays into.
        in.lantalor.genericnbfsapp.ui.fragment.LinkedBankAccountListingFragment bankList = (in.lantalor.genericnbfsapp.ui.fragment.LinkedBankAccountListingFragment)
                accounts.getSupportFragmentManager().findFragmentByTag("LinkedBankAccountListingFragment");
        assertEquals(1, bankList.adapter.getAdapterItemCount());
        assertEquals("250101234567", bankList.adapter.getAdapterItem(0).bankAccount.accountNumber);
        LoanActivity loans = NbfsTestSupport.fromTile(home, R.string.title_activity_my_loan, LoanActivity.class);
        // The pledge form's OTP goes to the signed-in user's mobile.
        assertTrue(LoanCardsTest.topUp(loans, NbfsRoutes.of(server), "9895098765").startsWith("Top-up done: new loan 0205/GL/504 of \u20B9 51,265.00"));
        // The holder's list after the top-up: index 0 is the closed loan and index 3 the one just
        // booked.
        JsonArray held = NbfsRoutes.of(server).user("joseph.mathew").getAsJsonArray("loans");
        assertEquals(0.0, NbfsRoutes.due(held.get(0).getAsJsonObject()), 0.001);
        // The new loan owes 51,265, the old loan's 41,265 payoff plus the 10,000 topped up, while
        // the old loan owes nothing.
        assertEquals(51265.0, NbfsRoutes.due(held.get(3).getAsJsonObject()), 0.001);
        // The linking user and the holder sign in in turn. Each sees three cards, with the new
        // loan 0205/GL/504 on the third row.
        for (String[] user : new String[][]{{"ravi.menon", "Ravi#5678"}, {"joseph.mathew", "Joseph@2025"}}) {
            LoanActivity listed = NbfsTestSupport.fromTile(NbfsTestSupport.signIn(user[0], user[1]), R.string.title_activity_my_loan, LoanActivity.class);
            assertEquals(3, listed.loanAdapter.getAdapterItemCount());
            assertEquals("0205/GL/504", ((TextView) MyLoansTest.row(listed.myLoansRecyclerView, 2).findViewById(R.id.loan_card_item_title)).getText().toString());
        }
    }
}

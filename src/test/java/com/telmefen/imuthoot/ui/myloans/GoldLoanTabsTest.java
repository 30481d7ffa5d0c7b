package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.GLRenewDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.topuprenew.GLTopUpAmountDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import banksheet.BankSelectionSheet;
import stubs.server.MyLoansRoutes;
import stubs.server.PaymentRoutes;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * The hub's top-up and renewal journeys, as the post-login home opens them: the top-up tab lists
 * the loans whose gold allows more and a top-up of one is requested (booked at once as its summary
 * showed); the loan renewal tab, with no
 * renewal in hand, lists the loans due for renewal, whose renewal is confirmed with its OTP and paid
 * on the gateway's page the result opens in the browser (booked only once that page is paid, of the amount due); the renew tab's renewal with a
 * top-up, which asks no payment, booked at once with the new loan and credit its summary promised. A renewed loan
 * is a new one, no longer due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class GoldLoanTabsTest {
    private StubServer server;
    private State.Customer customer;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        customer = server.state.byCustomerId("50001");
    }

    @After
    public void tearDown() {
        MyLoansRoutes.renewalPagePaid = false;
        server.stop();
    }

    private JsonObject loan(String advanceId) {
        for (JsonObject loan : customer.loans) {
            if (advanceId.equals(loan.get("advance_id").getAsString())) {
                return loan;
            }
        }
        return null;
    }

    /**
     * The top-up amount screen's offer: Continue with the terms unticked requests nothing; with them accepted the new
     * loan is requested, and its result offers no page (nothing is left to complete).
     */
    private void requestTheTopUp(MyLoansActivity activity) {
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLTopUpAmountDetailsFragment
                && MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gta_charges_text).length() > 0);
        activity.findViewById(R.id.gta_continue_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(server.last("api/initiate-transaction"));
        ((CheckBox) activity.findViewById(R.id.gta_terms_check_box)).setChecked(true);
        activity.findViewById(R.id.gta_continue_button).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof NewRenewalSuccessFragment);
        assertFalse(((android.view.View) ((NewRenewalSuccessFragment) activity.getCurrentFragment()).getBinding().urlButton).isShown());
        assertFalse(((android.view.View) ((NewRenewalSuccessFragment) activity.getCurrentFragment()).getBinding().linkText).isShown());
    }

    /** The tab of that loan type lists the loan first: its action opens the loan's schemes. */
    private static MyLoansActivity schemesFromTheTab(int loanType, String loanNumber) {
        return schemesFromTheTab(MyLoansTestSupport.open(loanType), loanNumber);
    }

    private static MyLoansActivity schemesFromTheTab(MyLoansActivity activity, String loanNumber) {
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoansFragment);
        android.view.View row = MyLoansTestSupport.loanRow(activity, 1, 0);
        assertEquals(loanNumber, MyLoansTestSupport.text(row, R.id.tv_gold_loan_number));
        row.findViewById(R.id.btn_gold_loan_action).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRenewDetailsFragment
                && activity.findViewById(R.id.btn_renew_with_topup).isShown());
        return activity;
    }

    /** The top-up booked for that loan (the payment the server keeps for it). */
    private JsonObject topUpOf(String advanceId) {
        return server.state.payments.values().stream()
                .filter(p -> p.has("kind") && "topup".equals(p.get("kind").getAsString()) && advanceId.equals(p.get("advance_id").getAsString()))
                .findFirst().orElse(null);
    }

    @Test
    public void theTopUpTabListsTheLoanItsGoldAllowsMoreOnAndTheTopUpIsBookedAsItsSummaryShowed() {
        // Home action 37 opens the top-up tab (loan type 3).
        // 0101/GL/123 is due for renewal (it expires within 30 days), so only 0101/GL/187 is offered a top-up.
        MyLoansActivity activity = schemesFromTheTab(3, "0101/GL/187");
        assertEquals("1", server.last("api/scheme-details").data.getAsJsonObject().get("is_topup").getAsString());
        // Back on the loan's details the customer stays there; its Top up opens the top-up again.
        MyLoansTestSupport.backToDetails(activity);
        MyLoansTestSupport.idleUntil(activity, () -> activity.findViewById(R.id.gls_topup_btn).isShown());
        activity.findViewById(R.id.gls_topup_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRenewDetailsFragment
                && activity.findViewById(R.id.btn_renew_with_topup).isShown());

        activity.findViewById(R.id.btn_renew_with_topup).performClick();
        // The gold (11.2 g at 7,150 and 75 %) allows 20,000 over the 40,000 outstanding. The summary promises a new loan
        // of 40,000 + 20,000 + interest 690 + the closure's 150, and the top-up less the new loan's charges (100 + 150) credited.
        MyLoansTestSupport.idleUntil(activity, () -> MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gta_charges_text).length() > 0);
        assertEquals("60,840.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gta_loan_amount_text));
        assertEquals("19,750.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gta_payable_text));
        requestTheTopUp(activity);
        JsonObject requested = server.last("api/initiate-transaction").data.getAsJsonObject();
        assertEquals("20000.0", requested.get("top_up_amount").getAsString());
        assertEquals("11", requested.get("scheme_id").getAsString());
        assertEquals(0, server.last("api/initiate-transaction").responseCode);
        // The result shows what the summary promised, and the server booked just that: the new loan on the scheme, the credit.
        java.util.List<String> shown = PostLoginSession.texts(activity.getCurrentFragment().requireView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("60,840.00", "Your top-up of 19,750.00 is credited to your bank account.")));
        assertEquals(60840.0, loan("7002").get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(19750, topUpOf("7002").get("credit").getAsLong());
        assertEquals("2025-01-31", loan("7002").get("interest_paid_upto").getAsString());
        assertEquals(18.0, loan("7002").get("interest_rate").getAsDouble(), 0.001);
    }

    @Test
    public void theTopUpsResultShowsTheLoanItWasRequestedOn() {
        MyLoansActivity activity = schemesFromTheTab(3, "0101/GL/187");
        activity.findViewById(R.id.btn_renew_with_topup).performClick();
        requestTheTopUp(activity);
        assertEquals("187", ((NewRenewalSuccessFragment) activity.getCurrentFragment()).getBinding().loanNumberText.getText().toString());
    }

    @Test
    public void theRenewTabsRenewalWithATopUpIsBookedAsItsSummaryPromisedAndTheLoanIsNoLongerDue() {
        // Home action 36 opens the renew tab (loan type 2): 0101/GL/123 is due for renewal.
        MyLoansActivity activity = schemesFromTheTab(2, "0101/GL/123");
        assertEquals("0", server.last("api/scheme-details").data.getAsJsonObject().get("is_topup").getAsString());

        activity.findViewById(R.id.btn_renew_with_topup).performClick();
        requestTheTopUp(activity);
        // 24.5 g allow 69,300 over the 62,000 outstanding; the screen's rate is the scheme's.
        assertEquals("69300.0", server.last("api/initiate-transaction").data.getAsJsonObject().get("top_up_amount").getAsString());
        // The result promises a new loan of 62,000 + 69,300 + interest 1,865 + the closure's 150, and the top-up
        // less the new loan's charges (347 + 150) credited; the server booked just that, with no payment asked.
        java.util.List<String> shown = PostLoginSession.texts(activity.getCurrentFragment().requireView());
        assertTrue(shown.toString(), shown.contains(activity.getString(2132018834)) && shown.contains("1,33,315.00")
                && shown.toString().contains("A top-up of 68,803.00 is credited"));
        assertEquals(133315.0, loan("7001").get("outstanding_amount").getAsDouble(), 0.001);
        assertEquals(68803, topUpOf("7001").get("credit").getAsLong());
        assertEquals("2025-01-31", loan("7001").get("interest_paid_upto").getAsString());
        assertEquals(18.0, loan("7001").get("interest_rate").getAsDouble(), 0.001);
        // The new loan runs from the business date for 12 months: the renew tab no longer lists it.
        assertEquals(133315.0, loan("7001").get("loan_amount").getAsDouble(), 0.001);
        assertEquals("2026-01-31", loan("7001").get("expiry_date").getAsString());
        MyLoansActivity again = MyLoansTestSupport.open(2);
        MyLoansTestSupport.idleUntil(again, () -> again.getCurrentFragment() instanceof GoldLoansFragment
                && PostLoginSession.texts(again.getCurrentFragment().requireView()).contains(again.getString(R.string.no_loans_to_renew)));
    }

    /** The top-up summary of the loan whose details show (its Renew with top-up), and its Change bank: the sheet of accounts. */
    private static BankSelectionSheet openTheBankSheet(MyLoansActivity activity) {
        activity.findViewById(R.id.btn_renew_with_topup).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gta_charges_text).length() > 0);
        activity.findViewById(R.id.gta_change_bank_text).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("") instanceof BankSelectionSheet
                && activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("").getView() != null);
        return (BankSelectionSheet) activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("");
    }

    @Test
    public void theTopUpsChangeBankListsTheCustomersAccountAndPickingItClosesTheList() {
        MyLoansActivity activity = schemesFromTheTab(3, "0101/GL/187");
        BankSelectionSheet sheet = openTheBankSheet(activity);
        android.view.ViewGroup accounts = sheet.requireView().findViewById(R.id.ll_bank_accounts);
        assertEquals(1, accounts.getChildCount());
        assertEquals("State Bank of India", MyLoansTestSupport.text(accounts.getChildAt(0), R.id.bank_account_bank));
        assertEquals("*******5678", MyLoansTestSupport.text(accounts.getChildAt(0), R.id.bank_account_number));
        accounts.getChildAt(0).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("") == null);
    }

    @Test
    public void theBankSheetOpenWhenTheScreenTurnsClosesAndTheTopUpSummaryStays() {
        ActivityController<MyLoansActivity> controller = Robolectric.buildActivity(MyLoansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLoansActivity.class).putExtra("loan_type", 3)).setup();
        openTheBankSheet(schemesFromTheTab(controller.get(), "0101/GL/187"));

        controller.recreate();
        MyLoansActivity turned = controller.get();
        MyLoansTestSupport.idleUntil(turned, () -> turned.getCurrentFragment() instanceof GLTopUpAmountDetailsFragment
                && turned.getCurrentFragment().getChildFragmentManager().findFragmentByTag("") == null);
        assertEquals("60,840.00", MyLoansTestSupport.text(turned.getCurrentFragment().requireView(), R.id.gta_loan_amount_text));
    }

    /**
     * From the loan renewal tab (home action 45, loan type 6), which with no renewal in hand lists the loans due,
     * 0101/GL/123's renewal, its terms accepted, confirmed with its OTP: the result offers its payment page.
     */
    private MyLoansActivity renewFromTheLoanRenewalTab() {
        MyLoansActivity activity = schemesFromTheTab(6, "0101/GL/123");
        activity.findViewById(R.id.btn_renew).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRenewFragment
                && MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.tv_renew_payable_amount).length() > 0);
        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        activity.findViewById(R.id.btn_renew_pay).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof ValidateOTPFragment
                && server.last("api/topup-otp") != null);
        ((EditText) activity.findViewById(R.id.otp_view)).setText(server.state.otpFor("loan-otp:" + customer.uuid));
        activity.findViewById(R.id.btn_verify_otp).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof NewRenewalSuccessFragment);
        return activity;
    }

    /** The result's "Open the page": the browser the app starts opens its address (a GET, as a browser's); the page's answer. */
    private JsonObject openThePage(MyLoansActivity activity) throws java.io.IOException {
        ((NewRenewalSuccessFragment) activity.getCurrentFragment()).getBinding().urlButton.performClick();
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        try (java.io.InputStream in = new java.net.URL(browser.getDataString()).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void theLoanRenewalTabListsTheLoansDueAndARenewalIsBookedOnlyOnceItsGatewayPageIsPaid() throws Exception {
        // The OTP confirms the renewal: its payment page (interest 1,865 + the new loan's 310) is offered, nothing is booked yet.
        MyLoansActivity activity = renewFromTheLoanRenewalTab();
        String txn = ((NewRenewalSuccessFragment) activity.getCurrentFragment()).url.replace(server.baseUrl() + "gateway-page/", "");
        assertEquals(2175, server.state.payments.get(txn).get("amount").getAsLong());
        assertEquals("2024-12-01", loan("7001").get("interest_paid_upto").getAsString());

        // Opened in the browser, the page is not paid: the payment is cancelled, nothing is booked, the loan stays due.
        assertEquals("Cancel by user", openThePage(activity).getAsJsonObject("data").get("status").getAsString());
        assertEquals("Cancel by user", server.state.payments.get(txn).get("status").getAsString());
        assertEquals("2024-12-01", loan("7001").get("interest_paid_upto").getAsString());

        // Renewed again and its page paid: the gateway confirms the 2,175 due and the loan is renewed on the scheme.
        MyLoansActivity again = renewFromTheLoanRenewalTab();
        MyLoansRoutes.renewalPagePaid = true;
        assertEquals(PaymentRoutes.SUCCESS, openThePage(again).getAsJsonObject("data").get("status").getAsString());
        String paid = ((NewRenewalSuccessFragment) again.getCurrentFragment()).url.replace(server.baseUrl() + "gateway-page/", "");
        assertEquals(2175, server.state.payments.get(paid).get("amount").getAsLong());
        assertEquals("2025-01-31", loan("7001").get("interest_paid_upto").getAsString());
        assertEquals(18.0, loan("7001").get("interest_rate").getAsDouble(), 0.001);
        // A new loan of its principal, no longer due.
        assertEquals(62000.0, loan("7001").get("loan_amount").getAsDouble(), 0.001);
        assertEquals("2026-01-31", loan("7001").get("expiry_date").getAsString());
    }
}

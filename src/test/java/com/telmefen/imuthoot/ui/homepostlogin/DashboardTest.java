/*
 * Signs a customer in against a fresh local server, starts HomePostLoginActivity and reads the
 * dashboard fragment's view tree as a flat list of texts from PostLoginTestSupport.texts. Order is
 * checked through indexOf positions, and calculator results are read through the fragment's
 * binding after a weight is typed. Navigation is checked through the next intent the activity
 * started, after settle() runs the pending work. The KYC tests change the customer's profile on
 * the server before sign-in, so the dashboard loads the changed status.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.StubServer;

/**
 * The dashboard tab (jobs 7, 11-13): its sections in the order the server's config names them, the
 * gold rate and the gold-loan calculator, the offers carousel, and the KYC card.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Started and stopped around each test, so profile changes made by one test never reach
     * another.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sectionsRateCalculatorAndOffers() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        View sections = fragment.getView().findViewById(R.id.linearRoot);
        // The texts come in view order, so positions in the list stand for order on screen.
        List<String> shown = texts(sections);
        // The server's dashboard_order: gold_price, my_loans, loan_products, offers, gl_calculator, product_for_you.
        int rate = shown.indexOf("₹7,150");
        int dues = shown.indexOf("Check due");
        int products = shown.indexOf("Loan products");
        int offers = shown.indexOf("Top up your gold loan");
        int calculator = shown.indexOf("Gold rate ₹7150/gm");
        int forYou = shown.indexOf("Products for you");
        // Each index must exceed the one before it and the rate must be at least 0, which together
        // prove all six texts were found, since a missing one gives -1. The list is passed as the
        // message so a failure shows what was on screen.
        assertTrue(shown.toString(), 0 <= rate && rate < dues && dues < products && products < offers && offers < calculator && calculator < forYou);
        // Today's rate against yesterday's (7,090).
        assertEquals("+₹60", shown.get(rate + 1));
        // The loan types the customer holds (gold, small business, buy now pay later).
        assertTrue(shown.containsAll(java.util.Arrays.asList("Gold loan", "Small business loan", "Buy now pay later")));

        // Calculator: 22 carat, 10 g at today's rate.
        fragment.layoutCvGoldLoanCalcBinding.getClCalc22k().performClick();
        ((EditText) fragment.layoutCvGoldLoanCalcBinding.getGoldQuantityEditText()).setText("10");
        // Waits until the amount field has text, since the amount is not filled in straight after
        // typing; 10 g at 7,150 gives 71,500.
        StubBackend.idleUntil(() -> fragment.layoutCvGoldLoanCalcBinding.getAmountValue().getText().length() > 0);
        // The expected text keeps the trailing full stop that the field shows.
        assertEquals("₹ 71,500.00.", fragment.layoutCvGoldLoanCalcBinding.getAmountValue().getText().toString());

        // The personalised offer's button routes its page (37: my loans on top-up).
        assertTrue(shown.contains("₹ 25,000.00"));
        // The button is looked up within the sections root, the same tree the offer amount was
        // read from.
        sections.findViewById(R.id.tvOfferButton).performClick();
        settle();
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telmefen.imuthoot.ui.myloans.MyLoansActivity", offer.getComponent().getClassName());
        // The offer's page leads to MyLoansActivity with loan_type 3.
        assertEquals(3, offer.getIntExtra("loan_type", 0));
    }

    @Test
    public void calculatorTakesADecimalWeight() {
        signIn(server, "anita.nair");
        DashboardPostLoginFragment fragment = dashboard(start(null).get());
        fragment.layoutCvGoldLoanCalcBinding.getClCalc22k().performClick();
        EditText weight = (EditText) fragment.layoutCvGoldLoanCalcBinding.getGoldQuantityEditText();
        weight.setText("10");
        // Replacing "10" with "7.5" checks that the amount follows the latest text and that a
        // decimal weight is parsed.
        weight.setText("7.5");
        // settle runs the pending work so the recomputed amount is in place; 7.5 g at 7,150 gives
        // 53,625.
        settle();
        // 7.5 g at today's rate of 7,150.
        assertEquals("₹ 53,625.00.", fragment.layoutCvGoldLoanCalcBinding.getAmountValue().getText().toString());
    }

    @Test
    public void kycCard() {
        // A customer whose KYC is on record (status 1): the card with name, address and days left.
        server.state.byUsername("ravi.kumar").profile.addProperty("customer_kyc_status", "1");
        // The status is changed before signIn, so the profile the dashboard loads carries it.
        signIn(server, "ravi.kumar");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        View card = fragment.getView().findViewById(R.id.kycCard);
        List<String> shown = texts(card);
        assertTrue(shown.toString(), shown.contains("Ravi S Kumar"));
        assertTrue(shown.contains("4 Anna Salai, Chennai, 600002"));
        assertTrue(shown.contains("10 days left to update your KYC details"));
        card.findViewById(R.id.completeKycButton).performClick();
        // settle runs the work the button started, after which the KYC renewal activity is the
        // next intent.
        settle();
        assertEquals("com.telmefen.imuthoot.ui.kycrenewal.KycRenewalActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kycReverifyPrompt() {
        // Status 4: a prompt that cannot be dismissed, whose button completes the KYC.
        server.state.byUsername("ravi.kumar").profile.addProperty("customer_kyc_status", "4");
        signIn(server, "ravi.kumar");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // The prompt opens on start without any tap, so the latest dialog is the one the dashboard
        // showed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(
                "Your KYC details expire in 10 days. Re-verify them to keep using your loans."));
        // The prompt's own action button leads on to KYC renewal.
        prompt.findViewById(R.id.actionView).performClick();
        settle();
        assertEquals("com.telmefen.imuthoot.ui.kycrenewal.KycRenewalActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

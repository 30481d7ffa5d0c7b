/*
 * Exercises the home's bottom tabs other than the dashboard under Robolectric, with a stub backend
 * for each test. The home helper signs a user in, starts the home, waits on the dashboard and
 * selects a tab. Tests then click views of the shown fragment and read each started intent through
 * next, which settles first. assertExtra checks the target class under the app's ui package and
 * one int extra. Server-side effects are read from the stub server's last recorded request for a
 * path, once idling has waited for that request to appear.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.shown;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.loanproducts.LoanProductsFragment;
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment;
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment;
import com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail.StatementOnEmailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import binding.LayoutBinding;
import rating.RatingBottomSheet;
import stubs.server.StubServer;

/**
 * The home's other tabs (jobs 6, 18-21): the loans tab (its rows and product cards, the rating
 * prompt whose feedback the server records), the loan products list, the services tab and the
 * statement sent by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shared entry for every test. tab is a bottom-navigation item id such as
     * R.id.myLoansFragment, and the settle() after selecting it lets shown() return that tab's
     * fragment.
     */
    private static HomePostLoginActivity home(StubServer server, int tab) {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        settle();
        return activity;
    }

    /**
     * Settles before popping the oldest started intent, so a start that is still pending after a
     * click gets recorded. Returns null when nothing was started.
     */
    private static Intent next(HomePostLoginActivity activity) {
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * screen is relative to com.telmefen.imuthoot.ui, for example "myloans.MyLoansActivity", and
     * doubles as the failure message when the intent is null. A missing extra reads as -1, which
     * none of the expected values equal.
     */
    private static void assertExtra(Intent intent, String screen, String key, int value) {
        assertNotNull(screen, intent);
        assertEquals("com.telmefen.imuthoot.ui." + screen, intent.getComponent().getClassName());
        assertEquals(value, intent.getIntExtra(key, -1));
    }

    @Test
    public void loansTab() {
        HomePostLoginActivity activity = home(server, R.id.myLoansFragment);
        MyLoansFragment loans = (MyLoansFragment) shown(activity);
        // A loan-type row opens my loans on its type; a product card asks for a lead (campaign 3).
        loans.getBinding().loanTypeLayout3.performClick();
        // Row layout 3 sends loan type 1 and layout 2 sends type 4. Layout numbers and types do
        // not line up, so each one is checked explicitly.
        Intent gold = next(activity);
        assertExtra(gold, "myloans.MyLoansActivity", "loan_type", 1);
        loans.getBinding().loanTypeLayout2.performClick();
        assertExtra(next(activity), "myloans.MyLoansActivity", "loan_type", 4);
        loans.getBinding().productCard3.performClick();
        Intent lead = next(activity);
        // campaign_id defaults to 0 when absent, so a card that left the extra out would fail the
        // check for 3.
        assertExtra(lead, "leadcreation.LeadCreationActivity", "product_id", 6);
        assertEquals(3, lead.getIntExtra("campaign_id", 0));
    }

    @Test
    public void eachLoanRowOpensTheLoansOfItsLabel() {
        HomePostLoginActivity activity = home(server, R.id.myLoansFragment);
        MyLoansFragment loans = (MyLoansFragment) shown(activity);
        // My loans' loan types: 1 gold loans, 2 renew, 3 top-up, 4 home loan, 5 vehicle loan, 6 loan renewal,
        // 7 gold loans to top up, 8 gold loans to renew.
        String[] labels = {"My gold loans", "Renew", "Top-up", "Home loan", "Vehicle loan", "Loan renewal",
                "Top up gold loan", "Renew gold loan"};
        // Walks every child of the logged-in section. A row's first text must equal
        // labels[loan_type - 1]; for example, a row sending loan_type 4 must read "Home loan". A
        // missing extra gives 0, index -1, and the lookup throws.
        ViewGroup rows = activity.findViewById(R.id.loggedInSection);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String label = texts(row).get(0);
            row.performClick();
            assertEquals(label, labels[next(activity).getIntExtra("loan_type", 0) - 1]);
        }
        // Checked after the loop, so eight rows were walked, one for each label listed.
        assertEquals(8, rows.getChildCount());
    }

    @Test
    public void feedbackFromTheRatingPrompt() {
        HomePostLoginActivity activity = home(server, R.id.myLoansFragment);
        MyLoansFragment loans = (MyLoansFragment) shown(activity);
        // Card 2 opens the rating prompt as a plain dialog, so it is fetched as the latest shown
        // dialog and not through the fragment manager.
        loans.getBinding().productCard2.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Rate now leads to a RatingBottomSheet, found by scanning the fragments. If several
        // match, the last one wins.
        prompt.findViewById(R.id.button_rate_now).performClick();
        settle();
        RatingBottomSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RatingBottomSheet) {
                sheet = (RatingBottomSheet) f;
            }
        }
        assertNotNull(sheet);
        ((RatingBar) sheet.getView().findViewById(R.id.ratingApp)).setRating(4);
        ((EditText) sheet.getView().findViewById(R.id.etFeedback)).setText("Quick and easy");
        sheet.getView().findViewById(R.id.btnSubmitFeedback).performClick();
        // The request body is read only after the stub server has recorded a request to this path.
        StubBackend.idleUntil(() -> server.last("api/save-customer-feedback") != null);
        JsonObject sent = server.last("api/save-customer-feedback").data.getAsJsonObject();
        assertEquals(4, sent.get("rating").getAsInt());
        assertEquals("Quick and easy", sent.get("feedback").getAsString());
        // The id and name are not entered on the sheet; they must match the signed-in customer.
        assertEquals("50001", sent.get("customer_id").getAsString());
        assertEquals("Anita Nair", sent.get("customer_name").getAsString());
    }

    @Test
    public void loanProducts() {
        HomePostLoginActivity activity = home(server, R.id.loanProductsFragment);
        LoanProductsFragment products = (LoanProductsFragment) shown(activity);
        // The cards follow the config's product_details_order: gold loan, gold loan at home, personal, home loan.
        products.binding.productCard0.performClick();
        // Card 0 goes to apply-loan with product 9. Cards 2 and 3 go to lead creation with
        // products 6 and 1. Card 1 is not clicked.
        assertExtra(next(activity), "applyloan.ApplyLoanActivity", "product_id", 9);
        products.binding.productCard2.performClick();
        Intent personal = next(activity);
        assertExtra(personal, "leadcreation.LeadCreationActivity", "product_id", 6);
        // The same product 6 carries campaign 2 here but campaign 3 from the loans tab's card.
        assertEquals(2, personal.getIntExtra("campaign_id", 0));
        products.binding.productCard3.performClick();
        assertExtra(next(activity), "leadcreation.LeadCreationActivity", "product_id", 1);
    }

    @Test
    public void servicesAndStatement() {
        HomePostLoginActivity activity = home(server, R.id.servicesFragment);
        ServicesFragment services = (ServicesFragment) shown(activity);
        LayoutBinding cards = services.binding;
        // The loan services screen gets the home's offers, the gold rate and the session.
        cards.third.performClick();
        Intent hub = next(activity);
        assertEquals("com.telmefen.imuthoot.ui.loan.LoanActivity", hub.getComponent().getClassName());
        // The gold rate travels as the string "7150" and is read with getStringExtra.
        assertEquals("7150", hub.getStringExtra("market_rate"));
        assertTrue(hub.getBooleanExtra("is_logged_in", false));
        assertNotNull(hub.getParcelableExtra("offers_response"));
        // For the first card only the target class is checked.
        cards.first.performClick();
        assertEquals("com.telmefen.imuthoot.ui.loanrequest.LoanRequestActivity", next(activity).getComponent().getClassName());

        // Statement on e-mail: the gold loans, a month, and the server sends it.
        cards.fifth.performClick();
        // The conditions are checked in order: the statement fragment is shown, its view exists,
        // and only then is its binding's list read and expected to hold two rows.
        StubBackend.idleUntil(() -> shown(activity) instanceof StatementOnEmailFragment && shown(activity).getView() != null
                && ((RecyclerView) ((StatementOnEmailFragment) shown(activity)).getBinding().third).getChildCount() == 2);
        RecyclerView list = (RecyclerView) ((StatementOnEmailFragment) shown(activity)).getBinding().third;
        // Row 0 is the gold loan numbered 0101/GL/123, and its send button posts the ledger
        // request for advance id 7001.
        assertTrue(texts(list.getChildAt(0)).contains("0101/GL/123"));
        list.getChildAt(0).findViewById(R.id.btnSendStatement).performClick();
        StubBackend.idleUntil(() -> server.last("api/loan-ledger") != null);
        settle();
        JsonObject sent = server.last("api/loan-ledger").data.getAsJsonObject();
        assertEquals(7001, sent.get("loan_advanceid").getAsInt());
        // The toast names the loan in the form GL-0101-000123, not the row's 0101/GL/123, together
        // with the customer's e-mail address.
        assertEquals("The statement of GL-0101-000123 was sent to anita.nair@example.com",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

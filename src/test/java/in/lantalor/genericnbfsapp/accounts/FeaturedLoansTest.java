/*
 * Walks the featured loan schemes from the list to the details screen and on to the loan request
 * form, checking what the stub server records. Robolectric records started activities without
 * launching them, so each test builds the next screen itself from the captured intent and, where a
 * result travels back, hands it over with receiveResult. Signed-in runs end in a created loan the
 * stub keeps in createdLoans; the guest run ends in a chain of results that takes the home screen
 * to sign-in. The choose helper drives the form's chained spinners by label.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.createloan.CreateLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.featuredloan.FeaturedLoansActivity;
import in.lantalor.genericnbfsapp.ui.activity.featuredloandetail.FeaturedLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.fragment.FeaturedLoanDetailsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.FeaturedLoanZoneBSDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.telmefen.imuthoot.testing.StubBackend;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Featured loans: the schemes from the server, searched, one's details and zones, then a loan requested for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class FeaturedLoansTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the adapter for an item equal to the label and selects its position, then idles so
     * work set off by the selection, such as filling the next spinner, runs before the caller
     * moves on.
     */
    private static void choose(android.widget.Spinner spinner, String label) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                NbfsTestSupport.idle();
                return;
            }
        }
        // A label the spinner doesn't offer fails the test with that label in the message instead
        // of leaving the previous selection in place.
        throw new AssertionError(label + " is not offered");
    }

    @Test
    public void aSchemeFoundBySearchIsRequestedWithABankPayout() {
        // Signs in, then opens the featured loans tile from the home screen the sign-in returns.
        FeaturedLoansActivity list = NbfsTestSupport.fromTile(NbfsTestSupport.signIn("asha.nair", "Gold@2024"),
                com.telmefen.imuthoot.R.string.activity_featured_loans, FeaturedLoansActivity.class);
        RecyclerView cards = list.featuredLoansRecyclerView;
        // The stub serves two schemes, with the first at position 0.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Personal Gold Advantage", list.adapter.getAdapterItem(0).loan.title);

        // The list filters off the main thread and hands the result back.
        ((EditText) list.searchView.getChildAt(0)).setText("flexi");
        // The search filters on another thread, so this waits until the adapter has narrowed to
        // one row instead of idling a fixed number of times.
        StubBackend.idleUntil(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("Gold Loan Flexi", list.adapter.getAdapterItem(0).loan.title);
        NbfsTestSupport.tapRow(cards, 0);
        // The details screen is not started by Robolectric; the intent it would have received is
        // captured here.
        Intent details = shadowOf(list).getNextStartedActivity();

        FeaturedLoanDetailsActivity detailScreen = Robolectric.buildActivity(FeaturedLoanDetailsActivity.class, details).setup().get();
        NbfsTestSupport.idle();
        assertEquals("Gold Loan Flexi", detailScreen.getTitle().toString());
        FeaturedLoanDetailsFragment fragment = (FeaturedLoanDetailsFragment) detailScreen.getSupportFragmentManager()
                .findFragmentById(com.telmefen.imuthoot.R.id.content_frame);
        // Benefits are shown as bullet lines, each ending in a newline, including the last.
        assertEquals("• Loan in 30 minutes\n• Pay the interest monthly, the principal at the end\n", fragment.benefits.getText().toString());
        assertEquals("Scheme terms", fragment.detailsUrl.getText().toString());
        // Tapping the second interest-rate row opens the zones bottom sheet, looked up by its
        // fragment tag.
        NbfsTestSupport.tapRow(fragment.interestRatesRecycler, 1);
        FeaturedLoanZoneBSDialogFragment zones = NbfsTestSupport.sheet(detailScreen, "ZONE_BOTTOMSHEET");
        assertEquals(3, zones.southAdapter.getAdapterItemCount());
        assertEquals("Kerala", zones.southAdapter.getAdapterItem(0).state);

        fragment.createLoan.performClick();
        Intent request = shadowOf(detailScreen).getNextStartedActivity();
        CreateLoanActivity form = Robolectric.buildActivity(CreateLoanActivity.class, request).setup().get();
        NbfsTestSupport.idle();
        // The scheme title travels in the intent to the request form.
        assertEquals("Gold Loan Flexi", form.title.getText().toString());

        // Bank mode position 1 is the bank payout; the bank, state, city and branch spinners below
        // are filled in that order because each choice feeds the next.
        form.bankModeSpinner.setSelection(1);
        NbfsTestSupport.idle();
        choose(form.bankSelector, "Union Bank of India");
        choose(form.stateSelector, "Kerala");
        choose(form.citySelector, "Kochi");
        choose(form.branchSelector, "Kakkanad");
        // Choosing the branch fills the IFSC field by itself.
        assertEquals("UBIN0531202", form.ifscET.getText().toString());
        form.nameET.setText("Asha Nair");
        form.accNumberET.setText("1234");
        form.address1ET.setText("Rose Villa");
        form.pinCodeET.setText("682030");
        // The address state and city are picked apart from the bank's state and city.
        choose(form.stateET, "Kerala");
        choose(form.cityET, "Kochi");
        form.rbFemale.setChecked(true);
        form.tiedtLoanAmount.setText("150000");

        // A short account number is refused on the form.
        form.submitButton.performClick();
        NbfsTestSupport.idle();
        // A four-digit account number sets an error on the field, and no loan reaches the server.
        assertEquals("Enter a valid account number", form.accNumberET.getError().toString());
        assertTrue(NbfsAccountsRoutes.of(server).createdLoans.isEmpty());

        // Twelve digits pass the form check.
        form.accNumberET.setText("520101234567");
        form.submitButton.performClick();
        NbfsTestSupport.idle();
        JsonObject taken = NbfsAccountsRoutes.of(server).createdLoans.get(0);
        assertEquals("FL00001", taken.get("lead_no").getAsString());
        // productId 9 comes from the scheme picked on the list, and lead_no "FL00001" is the
        // stub's reference for the first loan it takes.
        assertEquals(9, taken.get("productId").getAsInt());
        assertEquals("UBIN0531202", taken.get("ifsc").getAsString());
        assertEquals("bank", taken.get("accountType").getAsString());
        // Kochi goes out as cityId "3201"; the female radio gives gender 2.
        assertEquals("3201", taken.get("cityId").getAsString());
        assertEquals(2, taken.get("gender").getAsInt());
        assertEquals("U-1001", taken.get("uuid").getAsString());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The positive button of the confirmation dialog finishes the form.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aGuestIsAskedToSignInAndTheSchemesCloseOnOk() {
        // The home screen opens with no one signed in.
        HomeActivity home = NbfsTestSupport.guestHome();
        FeaturedLoansActivity list = NbfsTestSupport.fromTile(home, com.telmefen.imuthoot.R.string.activity_featured_loans, FeaturedLoansActivity.class);
        NbfsTestSupport.tapRow(list.featuredLoansRecyclerView, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        FeaturedLoanDetailsActivity detailScreen = Robolectric.buildActivity(FeaturedLoanDetailsActivity.class, details).setup().get();
        NbfsTestSupport.idle();
        FeaturedLoanDetailsFragment fragment = (FeaturedLoanDetailsFragment) detailScreen.getSupportFragmentManager()
                .findFragmentById(com.telmefen.imuthoot.R.id.content_frame);
        // This scheme has no page of its own.
        assertEquals(android.view.View.GONE, fragment.detailsUrl.getVisibility());

        // As a guest, Create Loan starts nothing and shows a sign-in prompt instead.
        fragment.createLoan.performClick();
        NbfsTestSupport.idle();
        assertEquals(null, shadowOf(detailScreen).getNextStartedActivity());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertTrue(detailScreen.isFinishing());
        // OK on the prompt finishes the details screen with RESULT_OK, which the list relies on
        // below.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detailScreen).getResultCode());

        // The result is handed back by hand; receiving RESULT_OK makes the list finish too.
        shadowOf(list).receiveResult(details, android.app.Activity.RESULT_OK, shadowOf(detailScreen).getResultIntent());
        assertTrue(list.isFinishing());
        // Back on the home, the guest is taken to the sign-in.
        shadowOf(home).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anImtPayoutSkipsTheBankAndTheServerRefusesANilAmount() {
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // The scheme is built in the test with just an id and a title, skipping the list and
        // details screens; 402 should come back as productId.
        in.lantalor.genericnbfsapp.data.model.FeaturedLoan scheme = new in.lantalor.genericnbfsapp.data.model.FeaturedLoan();
        scheme.id = 402;
        scheme.title = "Personal Gold Advantage";
        // The form reads the scheme from the "selected_loan" extra, wrapped with Parceler.
        Intent request = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateLoanActivity.class)
                .putExtra("selected_loan", org.parceler.Parcels.wrap(scheme));
        CreateLoanActivity form = Robolectric.buildActivity(CreateLoanActivity.class, request).setup().get();
        NbfsTestSupport.idle();
        // Bank mode position 2 hides the bank details block, so none of the bank fields are
        // filled.
        form.bankModeSpinner.setSelection(2);
        NbfsTestSupport.idle();
        assertEquals(android.view.View.GONE, form.bankDetailsView.getVisibility());
        form.address1ET.setText("12 Anna Salai");
        form.pinCodeET.setText("600002");
        choose(form.stateET, "Tamil Nadu");
        choose(form.cityET, "Chennai");
        form.rbMale.setChecked(true);
        // A zero amount is stopped on the form: a snackbar shows the message and nothing is
        // posted.
        form.tiedtLoanAmount.setText("0");
        form.submitButton.performClick();
        NbfsTestSupport.idle();
        // The snackbar's text view is found by the Material library's id.
        android.widget.TextView message = form.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Enter the loan amount", message.getText().toString());
        assertTrue(NbfsAccountsRoutes.of(server).createdLoans.isEmpty());

        form.tiedtLoanAmount.setText("50000");
        form.submitButton.performClick();
        NbfsTestSupport.idle();
        JsonObject taken = NbfsAccountsRoutes.of(server).createdLoans.get(0);
        // The IMT payout sends accountType "imt" with imt "1"; Chennai goes out as cityId "3301",
        // and the male radio gives salutation 1.
        assertEquals("imt", taken.get("accountType").getAsString());
        assertEquals("1", taken.get("imt").getAsString());
        assertEquals("3301", taken.get("cityId").getAsString());
        assertEquals(402, taken.get("productId").getAsInt());
        assertEquals(1, taken.get("salutation").getAsInt());
    }
}

/*
 * Tests the featured loans screen against the stub server. It covers the scheme list, the toolbar
 * SearchView filter, the details fragment inside the nav host and Apply. Apply only records an
 * intent for ApplyLoanActivity, so the test builds that form from the captured intent, submits it
 * and feeds its result code back to the featured activity, which then finishes. openScheme is
 * public and static, so other tests can use it to reach a scheme's details.
 */
package com.telmefen.imuthoot.ui.featuredloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.featuredloans.featuredloandetails.FeaturedLoanDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** Featured loans: the schemes on offer, the search by scheme name, a scheme's details and its Apply. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedLoansTest {
    /**
     * Started fresh for each test and stopped in tearDown.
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

    /**
     * The destination on screen is the nav host's primary navigation fragment, read through its
     * child fragment manager.
     */
    private static Fragment current(FeaturedLoanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.featured_loans_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The featured loans as the home opens them, with the details of the scheme at that row open. */
    public static FeaturedLoanActivity openScheme(int row) {
        // The activity is created, started and resumed by setup(); the list fills from the stub
        // server afterwards.
        FeaturedLoanActivity activity = Robolectric.buildActivity(FeaturedLoanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The test waits for the adapter first, then calls advance(0) so that queued work settles
        // before rows are read.
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        StubBackend.advance(0);
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at an explicit 1000 by 1000 size; without this getChildAt(row) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // row is a child index among the laid-out rows, so it must be one of the rows that fit in
        // the 1000-pixel height.
        list.getChildAt(row).performClick();
        StubBackend.advance(0);
        return activity;
    }

    @Test
    public void applyOnASchemeSendsAGoldLoanRequestAndClosesTheSchemes() {
        // Customer 50001 is signed in before the screen opens; the loan request later goes out
        // under this session.
        ApplyTestSupport.signIn(server, "50001");
        FeaturedLoanActivity featured = openScheme(0);
        featured.findViewById(R.id.featured_apply_button).performClick();
        // The start is only recorded, not performed; the form is built by hand from this intent at
        // the next step.
        ShadowActivity.IntentForResult apply = Shadows.shadowOf(featured).getNextStartedActivityForResult();
        assertEquals(ApplyLoanActivity.class.getName(), apply.intent.getComponent().getClassName());
        assertEquals(9, apply.intent.getIntExtra("product_id", 0));

        // The loan request form it opened: state, city, pincode and amount, sent; the server keeps the lead.
        ApplyLoanActivity form = Robolectric.buildActivity(ApplyLoanActivity.class, apply.intent).setup().get();
        StubBackend.advance(0);
        // State and city are handled in that order. Each spinner is waited on until it holds more
        // than one entry, then position 1 is selected. advance(0) runs after each choice, so
        // whatever the choice starts is done before the next spinner is read.
        for (int spinner : new int[] {R.id.pl_state_spinner, R.id.pl_city_spinner}) {
            StubBackend.idleUntil(() -> ((Spinner) form.findViewById(spinner)).getCount() > 1);
            ((Spinner) form.findViewById(spinner)).setSelection(1);
            StubBackend.advance(0);
        }
        ((EditText) form.findViewById(R.id.pincode_input)).setText("682011");
        ((EditText) form.findViewById(R.id.amount_input)).setText("60000");
        // After the submit, the success screen appears as the first child fragment of the form's
        // fragment_container.
        form.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.idleUntil(() -> form.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getFragments().get(0) instanceof SuccessFragment);
        // server.last returns the most recent request to a path; its data is the JSON body the app
        // sent.
        assertEquals("9", server.last("api/apply-gold-loan").data.getAsJsonObject().get("product_id").getAsString());
        assertEquals(form.getString(R.string.loan_request_received),
                ((TextView) form.findViewById(R.id.description_text)).getText().toString());

        // Back from the form's success screen answers RESULT_OK: the featured loans close.
        form.onBackPressed();
        // Robolectric does not deliver results between the two activities, so the form's result
        // code is passed back by hand.
        Shadows.shadowOf(featured).receiveResult(apply.intent, Shadows.shadowOf(form).getResultCode(), null);
        assertTrue(featured.isFinishing());
    }

    @Test
    public void searchesTheSchemesAndOpensOne() {
        // The same sign-in and loading wait as openScheme.
        ApplyTestSupport.signIn(server, "50001");
        FeaturedLoanActivity activity = Robolectric.buildActivity(FeaturedLoanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        StubBackend.advance(0);
        // The scheme the server no longer offers is not listed.
        assertEquals(3, list.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The uppercase "AGRI" still matches one scheme, and the count is asserted at once, so the
        // filter runs synchronously on each query change.
        search.setQuery("AGRI", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // A query of only spaces counts as empty and lists all three schemes again.
        search.setQuery("  ", false);
        assertEquals(3, list.getAdapter().getItemCount());
        // "business" leaves the Business Gold Loan as the only row, so it is child 0 after the
        // layout below.
        search.setQuery("business", false);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // advance(0) lets the navigation to the details fragment complete before current() is
        // read.
        StubBackend.advance(0);

        assertTrue(current(activity) instanceof FeaturedLoanDetailsFragment);
        assertEquals("Business Gold Loan", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Traders and shop owners", ((TextView) activity.findViewById(R.id.featured_target_group_text)).getText().toString());
        // The benefits text is expected to end with a space, exactly as asserted.
        assertEquals("Higher per-gram rate. Overdraft option. ", ((TextView) activity.findViewById(R.id.featured_benefits_text)).getText().toString());
    }
}

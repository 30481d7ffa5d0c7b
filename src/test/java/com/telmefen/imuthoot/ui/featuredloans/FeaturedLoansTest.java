package com.telmefen.imuthoot.ui.featuredloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.featuredloans.featuredloandetails.FeaturedLoanDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Featured loans: the schemes on offer, the search by scheme name, and a scheme's details. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedLoansTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Fragment current(FeaturedLoanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.featured_loans_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void searchesTheSchemesAndOpensOne() {
        ApplyTestSupport.signIn(server, "50001");
        FeaturedLoanActivity activity = Robolectric.buildActivity(FeaturedLoanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        StubBackend.advance(0);
        // The scheme the server no longer offers is not listed.
        assertEquals(3, list.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("AGRI", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("  ", false);
        assertEquals(3, list.getAdapter().getItemCount());
        search.setQuery("business", false);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        StubBackend.advance(0);

        assertTrue(current(activity) instanceof FeaturedLoanDetailsFragment);
        assertEquals("Business Gold Loan", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Traders and shop owners", ((TextView) activity.findViewById(R.id.featured_target_group_text)).getText().toString());
        assertEquals("Higher per-gram rate. Overdraft option. ", ((TextView) activity.findViewById(R.id.featured_benefits_text)).getText().toString());
    }
}

/*
 * Supplies the featured loan details screen with an analytics object that holds nothing and with a
 * pager adapter.
 */
package nbfs.app.core.ui.activity.featuredloandetail;

import in.lantalor.genericnbfsapp.ui.activity.featuredloandetail.FeaturedLoanDetailsActivity;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;

/** What the featured loan details screen is given. */
public class FeaturedLoanDetailsModule {
    private final FeaturedLoanDetailsActivity activity;

    public FeaturedLoanDetailsModule(FeaturedLoanDetailsActivity activity) {
        this.activity = activity;
    }

    public FeaturedLoanDetailsAnalytics provideAnalytics() {
        return new FeaturedLoanDetailsAnalytics();
    }

    /**
     * Each call makes a new adapter on the captured activity's support fragment manager.
     */
    public LinkedAccountsPagerAdapter providePagerAdapter() {
        return new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
    }
}

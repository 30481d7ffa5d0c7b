package nbfs.app.core.ui.activity.featuredloandetail;

import in.lantalor.genericnbfsapp.ui.activity.featuredloandetail.FeaturedLoanDetailsActivity;

/** Fills the featured loan details screen's dependencies. */
public interface FeaturedLoanDetailsComponent {
    void inject(FeaturedLoanDetailsActivity activity);
}

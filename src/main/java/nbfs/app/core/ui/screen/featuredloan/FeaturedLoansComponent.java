package nbfs.app.core.ui.screen.featuredloan;

import in.lantalor.genericnbfsapp.ui.activity.featuredloan.FeaturedLoansActivity;

/** Fills the featured loans screen's dependencies. */
public interface FeaturedLoansComponent {
    void inject(FeaturedLoansActivity activity);
}

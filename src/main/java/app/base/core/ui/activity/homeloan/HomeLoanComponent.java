package app.base.core.ui.activity.homeloan;

import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;

/** Fills the home loan screen's dependencies. */
public interface HomeLoanComponent {
    void inject(HomeLoanActivity activity);
}

/*
 * Captures the featured loans activity and creates a presenter for it from the caller's accounts
 * API and session; every call gives a fresh instance.
 */
package nbfs.app.core.ui.screen.featuredloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.featuredloan.FeaturedLoansActivity;
import nbfs.app.core.util.UserSession;

/** What the featured loans screen is given. */
public class FeaturedLoansModule {
    private final FeaturedLoansActivity activity;

    public FeaturedLoansModule(FeaturedLoansActivity activity) {
        this.activity = activity;
    }

    public FeaturedLoansPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new FeaturedLoansPresenter(activity, api, session);
    }
}

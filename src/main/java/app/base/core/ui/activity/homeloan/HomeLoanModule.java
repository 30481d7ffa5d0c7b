/*
 * Builds the home loan screen's presenter, passing the activity held since construction together
 * with the accounts API, the applications API and the session that the caller supplies.
 */
package app.base.core.ui.activity.homeloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;
import nbfs.app.core.util.UserSession;

/** What the home loan screen is given. */
public class HomeLoanModule {
    private final HomeLoanActivity activity;

    public HomeLoanModule(HomeLoanActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new presenter, so views registered on one presenter are not seen by
     * another.
     */
    public HomeLoanView providePresenter(NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, UserSession session) {
        return new HomeLoanView(activity, api, applicationsApi, session);
    }
}

/*
 * Holds the gold loan screen it was made with and builds that screen's presenter from it, the
 * accounts API and the user session.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import nbfs.app.core.util.UserSession;

/** What the gold loan screen is given. */
public class GoldLoanModule {
    private final GoldLoanActivity activity;

    public GoldLoanModule(GoldLoanActivity activity) {
        this.activity = activity;
    }

    public GoldLoanPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new GoldLoanPresenter(activity, api, session);
    }
}

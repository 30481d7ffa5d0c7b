/*
 * Keeps the dues screen and builds its presenter from that screen, the API service and the user
 * session, so each presenter callback goes back to that same screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import nbfs.app.core.util.UserSession;

public class HLQuickPayLoanDetailsModule {
    private final HLQuickPayLoanDetailsActivity activity;

    public HLQuickPayLoanDetailsModule(HLQuickPayLoanDetailsActivity activity) {
        this.activity = activity;
    }

    public HLQuickPayLoanDetailsPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new HLQuickPayLoanDetailsPresenter(activity, api, session);
    }
}

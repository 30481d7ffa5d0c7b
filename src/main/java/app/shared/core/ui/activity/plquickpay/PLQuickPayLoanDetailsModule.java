/*
 * Builds the PL quick pay details screen's presenter around the activity given to the constructor.
 * The api and session come from the caller.
 */
package app.shared.core.ui.activity.plquickpay;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails.PLQuickPayLoanDetailsActivity;
import nbfs.app.core.util.UserSession;

public class PLQuickPayLoanDetailsModule {
    private final PLQuickPayLoanDetailsActivity activity;

    public PLQuickPayLoanDetailsModule(PLQuickPayLoanDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new presenter, with the activity as its view.
     */
    public PLQuickPayLoanDetailsPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new PLQuickPayLoanDetailsPresenter(activity, api, session);
    }
}

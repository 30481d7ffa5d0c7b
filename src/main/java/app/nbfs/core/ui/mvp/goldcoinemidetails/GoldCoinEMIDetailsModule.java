/*
 * Keeps the gold-coin EMI details activity. Given an API service and user session, each
 * providePresenter call builds a new GoldCoinEMIDetailsPresenter bound to that activity.
 */
package app.nbfs.core.ui.mvp.goldcoinemidetails;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails.GoldCoinEMIDetailsActivity;
import nbfs.app.core.util.UserSession;

public class GoldCoinEMIDetailsModule {
    private final GoldCoinEMIDetailsActivity activity;

    public GoldCoinEMIDetailsModule(GoldCoinEMIDetailsActivity activity) {
        this.activity = activity;
    }

    public GoldCoinEMIDetailsPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new GoldCoinEMIDetailsPresenter(activity, api, session);
    }
}

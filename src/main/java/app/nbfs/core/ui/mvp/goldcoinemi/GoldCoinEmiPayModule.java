/*
 * Keeps the gold-coin EMI pay activity. Given an API service and user session, each
 * providePresenter call builds a new GoldCoinEmiPayPresenter wired to that activity.
 */
package app.nbfs.core.ui.mvp.goldcoinemi;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;
import nbfs.app.core.util.UserSession;

public class GoldCoinEmiPayModule {
    private final GoldCoinEmiPayActivity activity;

    public GoldCoinEmiPayModule(GoldCoinEmiPayActivity activity) {
        this.activity = activity;
    }

    public GoldCoinEmiPayPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new GoldCoinEmiPayPresenter(activity, api, session);
    }
}

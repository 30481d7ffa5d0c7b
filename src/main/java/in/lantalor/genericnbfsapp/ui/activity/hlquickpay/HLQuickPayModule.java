/*
 * Keeps the first quick pay screen and builds its presenter around that screen, the API service
 * and the user session passed in.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpay;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import nbfs.app.core.util.UserSession;

public class HLQuickPayModule {
    private final HLQuickPayActivity activity;

    public HLQuickPayModule(HLQuickPayActivity activity) {
        this.activity = activity;
    }

    public HLQuickPayPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new HLQuickPayPresenter(activity, api, session);
    }
}

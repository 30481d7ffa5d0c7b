/*
 * Hands the injector one PLQuickPayActivity, both as itself and as the view of a new presenter
 * built with the supplied API service and session. Both provided objects therefore refer to the
 * same screen.
 */
package core.nbfs.app.ui.presenter.plquickpay;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;
import nbfs.app.core.util.UserSession;

public class PLQuickPayModule {
    private final PLQuickPayActivity activity;

    public PLQuickPayModule(PLQuickPayActivity activity) {
        this.activity = activity;
    }

    public PLQuickPayActivity provideActivity() {
        return activity;
    }

    public PLQuickPayPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new PLQuickPayPresenter(activity, api, session);
    }
}

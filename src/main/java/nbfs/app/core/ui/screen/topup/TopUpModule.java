/*
 * Creates a new top-up presenter per call, with the module's activity as the view and the given
 * API service and session.
 */
package nbfs.app.core.ui.screen.topup;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import nbfs.app.core.util.UserSession;

public class TopUpModule {
    private final TopUpActivity activity;

    public TopUpModule(TopUpActivity activity) {
        this.activity = activity;
    }

    public TopUpPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new TopUpPresenter(activity, api, session);
    }
}

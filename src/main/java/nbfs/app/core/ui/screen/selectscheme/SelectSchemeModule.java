/*
 * Provides scheme selection objects for one activity: each providePresenter call creates a new
 * presenter with that activity as its view, plus the given API service and session.
 */
package nbfs.app.core.ui.screen.selectscheme;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import nbfs.app.core.util.UserSession;

public class SelectSchemeModule {
    private final SelectSchemeActivity activity;

    public SelectSchemeModule(SelectSchemeActivity activity) {
        this.activity = activity;
    }

    public SelectSchemePresenter providePresenter(NbfsApiService api, UserSession session) {
        return new SelectSchemePresenter(activity, api, session);
    }
}

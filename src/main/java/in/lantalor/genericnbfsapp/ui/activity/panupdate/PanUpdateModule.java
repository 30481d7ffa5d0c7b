/*
 * Supplies the PAN update screen's presenter, built on each call from the activity given at
 * construction plus the API and session passed in.
 */
package in.lantalor.genericnbfsapp.ui.activity.panupdate;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import nbfs.app.core.util.UserSession;

public class PanUpdateModule {
    private final PanUpdateActivity activity;

    public PanUpdateModule(PanUpdateActivity activity) {
        this.activity = activity;
    }

    public PanUpdatePresenter providePresenter(NbfsApiService api, UserSession session) {
        return new PanUpdatePresenter(activity, api, session);
    }
}

/*
 * Creates the top-up entry screen's objects for one activity: a new presenter with the activity as
 * its view, and a new PasswordChangePresenter from provideAmountValidator. Each call returns a
 * fresh instance.
 */
package nbfs.app.core.ui.screen.topupentry;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;
import nbfs.app.core.util.PasswordChangePresenter;
import nbfs.app.core.util.UserSession;

public class TopUpEntryModule {
    private final TopUpEntryActivity activity;

    public TopUpEntryModule(TopUpEntryActivity activity) {
        this.activity = activity;
    }

    public TopUpEntryPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new TopUpEntryPresenter(activity, api, session);
    }

    public PasswordChangePresenter provideAmountValidator() {
        return new PasswordChangePresenter();
    }
}

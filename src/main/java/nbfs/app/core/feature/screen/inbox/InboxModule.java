/*
 * Builds the inbox presenter. The activity is fixed when the module is made, and the API and
 * session are passed in on each call.
 */
package nbfs.app.core.feature.screen.inbox;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.inbox.InboxActivity;
import nbfs.app.core.util.UserSession;

/** What the inbox is given. */
public class InboxModule {
    private final InboxActivity activity;

    public InboxModule(InboxActivity activity) {
        this.activity = activity;
    }

    public InboxPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new InboxPresenter(activity, api, session);
    }
}

/*
 * Gives the link-product screen back its own activity and a presenter built on that activity, the
 * accounts API client and the session passed in; each providePresenter call makes a new presenter
 * with an empty list adapter.
 */
package nbfs.core.app.ui.screen.linkproduct;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import nbfs.app.core.util.UserSession;

/** What the link-product screen is given. */
public class LinkProductModule {
    private final LinkProductActivity activity;

    public LinkProductModule(LinkProductActivity activity) {
        this.activity = activity;
    }

    public LinkProductActivity provideActivity() {
        return activity;
    }

    public LinkProductPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new LinkProductPresenter(activity, api, session);
    }
}

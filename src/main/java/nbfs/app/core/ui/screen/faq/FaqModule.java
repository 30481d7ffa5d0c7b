/*
 * Builds a FaqPresenter for the activity given at construction, with the accounts API and the
 * graph used to make guest requests.
 */
package nbfs.app.core.ui.screen.faq;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.faq.FaqActivity;
import nbfs.core.app.AccountsGraph;

/** What the FAQ screen is given. */
public class FaqModule {
    private final FaqActivity activity;

    public FaqModule(FaqActivity activity) {
        this.activity = activity;
    }

    public FaqPresenter providePresenter(NbfsAccountsApi api, AccountsGraph graph) {
        return new FaqPresenter(activity, api, graph);
    }
}

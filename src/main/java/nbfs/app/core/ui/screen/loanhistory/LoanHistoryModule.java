/*
 * Gives the application history activity two pieces: a tab pager adapter bound to its support
 * fragment manager, and a presenter that uses the activity as host for loading state and messages.
 */
package nbfs.app.core.ui.screen.loanhistory;

import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

/** What the application history is given. */
public class LoanHistoryModule {
    private final ApplyLoanHistoryActivity activity;

    public LoanHistoryModule(ApplyLoanHistoryActivity activity) {
        this.activity = activity;
    }

    public LinkedAccountsPagerAdapter providePagerAdapter() {
        // Each call gives a new adapter that starts empty; pages come only from addFragment.
        return new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
    }

    public LoanHistoryPresenter providePresenter(NbfsApplicationsApi api, UserSession session) {
        return new LoanHistoryPresenter(activity, api, session);
    }
}

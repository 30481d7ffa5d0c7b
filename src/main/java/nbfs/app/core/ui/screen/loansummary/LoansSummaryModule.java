/*
 * Builds the loan summary screen's objects around one activity: a presenter that uses the activity
 * as its view, and a pager adapter on the activity's support fragment manager. Each provider call
 * makes a new instance.
 */
package nbfs.app.core.ui.screen.loansummary;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

public class LoansSummaryModule {
    private final LoansSummaryActivity activity;

    public LoansSummaryModule(LoansSummaryActivity activity) {
        this.activity = activity;
    }

    public LoansSummaryPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new LoansSummaryPresenter(activity, api, session);
    }

    public LinkedAccountsPagerAdapter providePagerAdapter() {
        return new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
    }
}

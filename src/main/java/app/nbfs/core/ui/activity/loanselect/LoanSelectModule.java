/*
 * Holds the loan-select activity and builds its presenter from it plus a supplied API service and
 * user session. Each providePresenter call returns a new presenter bound to the same activity.
 */
package app.nbfs.core.ui.activity.loanselect;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;
import nbfs.app.core.util.UserSession;

public class LoanSelectModule {
    private final LoanSelectActivity activity;

    public LoanSelectModule(LoanSelectActivity activity) {
        this.activity = activity;
    }

    public LoanSelectPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new LoanSelectPresenter(activity, api, session);
    }
}

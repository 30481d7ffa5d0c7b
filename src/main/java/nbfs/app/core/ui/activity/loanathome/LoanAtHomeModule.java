/*
 * Builds the Loan@Home service around the activity it was made with, so the service reports back
 * to that same screen; each provideService call gives a new service.
 */
package nbfs.app.core.ui.activity.loanathome;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.loanathome.LoanAtHomeActivity;
import nbfs.app.core.util.UserSession;

/** What the Loan@Home screen is given. */
public class LoanAtHomeModule {
    private final LoanAtHomeActivity activity;

    public LoanAtHomeModule(LoanAtHomeActivity activity) {
        this.activity = activity;
    }

    public LoanAtHomeService provideService(NbfsAccountsApi api, UserSession session) {
        return new LoanAtHomeService(activity, api, session);
    }
}

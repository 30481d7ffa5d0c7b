/*
 * Gives the eligibility calculator a service bound to this activity and, from
 * provideWeightValidator, a new PasswordChangePresenter; each provider call builds a fresh object,
 * so nothing is shared between calls.
 */
package nbfs.app.core.ui.activity.loaneligibility;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;
import nbfs.app.core.util.PasswordChangePresenter;
import nbfs.app.core.util.UserSession;

/** What the eligibility calculator is given. */
public class LoanEligibilityModule {
    private final LoanEligibiltyCalculatorActivity activity;

    public LoanEligibilityModule(LoanEligibiltyCalculatorActivity activity) {
        this.activity = activity;
    }

    public LoanEligibilityService provideService(NbfsAccountsApi api, UserSession session) {
        return new LoanEligibilityService(activity, api, session);
    }

    public PasswordChangePresenter provideWeightValidator() {
        return new PasswordChangePresenter();
    }
}

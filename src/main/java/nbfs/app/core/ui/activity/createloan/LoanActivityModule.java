/*
 * Supplies the create loan presenter. The activity is captured once when the module is built, and
 * each providePresenter call pairs it with the given API and session in a new presenter.
 */
package nbfs.app.core.ui.activity.createloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.createloan.CreateLoanActivity;
import nbfs.app.core.util.UserSession;

/** What the create loan screen is given. */
public class LoanActivityModule {
    private final CreateLoanActivity activity;

    public LoanActivityModule(CreateLoanActivity activity) {
        this.activity = activity;
    }

    public CreateLoanPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new CreateLoanPresenter(activity, api, session);
    }
}

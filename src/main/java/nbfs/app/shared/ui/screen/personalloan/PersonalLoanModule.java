/*
 * Keeps the activity it was built for and, on each providePresenter call, gives it together with
 * the two account APIs, the service and the session to a new PersonalLoanContract.
 */
package nbfs.app.shared.ui.screen.personalloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;
import nbfs.app.core.util.UserSession;

/** What the personal loan screen is given. */
public class PersonalLoanModule {
    private final PersonalLoanActivity activity;

    public PersonalLoanModule(PersonalLoanActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new contract on every call and caches nothing, so a caller that wants one presenter
     * per screen must call this once.
     */
    public PersonalLoanContract providePresenter(NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, NbfsApiService nbfsApi, UserSession session) {
        return new PersonalLoanContract(activity, api, applicationsApi, nbfsApi, session);
    }
}

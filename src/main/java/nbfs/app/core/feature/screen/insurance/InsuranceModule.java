/*
 * Builds the insurance presenter for the activity given at construction. Each call makes a new
 * presenter bound to that activity, with the API and session passed in.
 */
package nbfs.app.core.feature.screen.insurance;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.insurance.InsuranceActivity;
import nbfs.app.core.util.UserSession;

/** What the insurance screen is given. */
public class InsuranceModule {
    private final InsuranceActivity activity;

    public InsuranceModule(InsuranceActivity activity) {
        this.activity = activity;
    }

    public InsurancePresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new InsurancePresenter(activity, api, session);
    }
}

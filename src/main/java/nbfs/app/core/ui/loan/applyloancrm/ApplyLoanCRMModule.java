/*
 * Builds the lead screen's presenter and binds it to the activity captured at construction; the
 * caller passes in both APIs and the session.
 */
package nbfs.app.core.ui.loan.applyloancrm;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import nbfs.app.core.util.UserSession;

/** What the CRM lead screen is given. */
public class ApplyLoanCRMModule {
    private final ApplyLoanCRMActivity activity;

    public ApplyLoanCRMModule(ApplyLoanCRMActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new presenter.
     */
    public LoanApplyPresenter providePresenter(NbfsApplicationsApi api, NbfsAccountsApi accountsApi, UserSession session) {
        return new LoanApplyPresenter(activity, api, accountsApi, session);
    }
}

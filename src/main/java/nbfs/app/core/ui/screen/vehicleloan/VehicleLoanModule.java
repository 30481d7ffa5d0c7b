/*
 * Creates a new vehicle loan presenter on each call, giving it the module's activity together with
 * both the accounts API and the applications API and the session.
 */
package nbfs.app.core.ui.screen.vehicleloan;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;
import nbfs.app.core.util.UserSession;

/** What the vehicle loan screen is given. */
public class VehicleLoanModule {
    private final VehicleLoanActivity activity;

    public VehicleLoanModule(VehicleLoanActivity activity) {
        this.activity = activity;
    }

    public VehicleLoanPresenter providePresenter(NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, UserSession session) {
        return new VehicleLoanPresenter(activity, api, applicationsApi, session);
    }
}

/*
 * Holds the appointment activity and builds an AppointmentPresenter around it from the accounts
 * API and session the caller supplies; each call returns a new presenter.
 */
package nbfs.app.core.ui.screen.appointment;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;
import nbfs.app.core.util.UserSession;

/** What the branch-appointment screen is given. */
public class AppointmentModule {
    private final AppointmentActivity activity;

    public AppointmentModule(AppointmentActivity activity) {
        this.activity = activity;
    }

    public AppointmentPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new AppointmentPresenter(activity, api, session);
    }
}

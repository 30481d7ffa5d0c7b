package nbfs.app.core.ui.screen.appointment;

import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;

/** Injects the branch-appointment screen (UserAccountsGraph writes it out). */
public interface AppointmentComponent {
    void inject(AppointmentActivity activity);
}

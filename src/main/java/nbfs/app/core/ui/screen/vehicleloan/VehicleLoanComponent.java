package nbfs.app.core.ui.screen.vehicleloan;

import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

/** Fills the vehicle loan screen's dependencies. */
public interface VehicleLoanComponent {
    void inject(VehicleLoanActivity activity);
}

package nbfs.app.core.ui.activity.createloan;

import in.lantalor.genericnbfsapp.ui.activity.createloan.CreateLoanActivity;

/** Fills the create loan screen's dependencies. */
public interface CreateLoanComponent {
    void inject(CreateLoanActivity activity);
}

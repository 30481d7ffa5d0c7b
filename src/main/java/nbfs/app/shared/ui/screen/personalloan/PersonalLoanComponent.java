package nbfs.app.shared.ui.screen.personalloan;

import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;

/** Fills the personal loan screen's dependencies. */
public interface PersonalLoanComponent {
    void inject(PersonalLoanActivity activity);
}

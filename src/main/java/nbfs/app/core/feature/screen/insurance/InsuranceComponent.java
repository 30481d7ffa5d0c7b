package nbfs.app.core.feature.screen.insurance;

import in.lantalor.genericnbfsapp.ui.activity.insurance.InsuranceActivity;

/** Injects the insurance screen (UserAccountsGraph writes it out). */
public interface InsuranceComponent {
    void inject(InsuranceActivity activity);
}

package nbfs.app.core.ui.activity.loaneligibility;

import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;

/** Injects the eligibility calculator (UserAccountsGraph writes it out). */
public interface LoanEligibilityComponent {
    void inject(LoanEligibiltyCalculatorActivity activity);
}

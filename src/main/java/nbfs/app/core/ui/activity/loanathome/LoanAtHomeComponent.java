package nbfs.app.core.ui.activity.loanathome;

import in.lantalor.genericnbfsapp.ui.activity.loanathome.LoanAtHomeActivity;

/** Injects the Loan@Home screen (UserAccountsGraph writes it out). */
public interface LoanAtHomeComponent {
    void inject(LoanAtHomeActivity activity);
}

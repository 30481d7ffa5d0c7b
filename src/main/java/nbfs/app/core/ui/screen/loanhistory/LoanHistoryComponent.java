package nbfs.app.core.ui.screen.loanhistory;

import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;

/** Injects the application history (UserApplicationsGraph writes it out). */
public interface LoanHistoryComponent {
    void inject(ApplyLoanHistoryActivity activity);
}

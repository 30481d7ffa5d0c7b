/*
 * Declares the single injection entry point for the loan summary activity.
 */
package nbfs.app.core.ui.screen.loansummary;

import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;

public interface LoansSummaryComponent {
    void inject(LoansSummaryActivity activity);
}

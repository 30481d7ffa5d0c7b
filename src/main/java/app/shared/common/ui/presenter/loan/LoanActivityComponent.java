/*
 * Declares the one injection entry for the loan list activity.
 */
package app.shared.common.ui.presenter.loan;

import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;

public interface LoanActivityComponent {
    void inject(LoanActivity activity);
}

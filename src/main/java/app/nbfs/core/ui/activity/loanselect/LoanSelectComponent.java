/*
 * Declares the hook that fills a LoanSelectActivity's dependencies when it is handed that
 * activity.
 */
package app.nbfs.core.ui.activity.loanselect;

import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;

public interface LoanSelectComponent {
    void inject(LoanSelectActivity activity);
}

/*
 * Declares injection of the loan service confirmation screen's dependencies into
 * LoanServiceConfirmActivity.
 */
package nbfs.app.core.ui.activity.loanservice;

import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;

public interface LoanServiceConfirmComponent {
    void inject(LoanServiceConfirmActivity activity);
}

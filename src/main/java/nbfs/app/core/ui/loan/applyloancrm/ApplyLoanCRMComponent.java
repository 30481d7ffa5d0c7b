package nbfs.app.core.ui.loan.applyloancrm;

import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;

/** Injects the CRM lead screen (UserLoanRequestGraph writes it out). */
public interface ApplyLoanCRMComponent {
    void inject(ApplyLoanCRMActivity activity);
}

package loanapply;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telmefen.imuthoot.ui.applyloan.ApplyLoanFragment;

/**
 * The answer of the vehicle loan (0) or home loan (1) application that the loan request handed on to: once it
 * was sent (RESULT_OK) the request's success screen shows the lead; otherwise the form stays.
 */
public final class LoanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ApplyLoanFragment fragment;
    public final int kind;

    public LoanResultCallback(ApplyLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.showSuccessDialog(fragment.pendingLeadId);
        }
    }
}

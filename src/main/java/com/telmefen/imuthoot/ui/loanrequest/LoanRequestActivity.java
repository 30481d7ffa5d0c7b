package com.telmefen.imuthoot.ui.loanrequest;

import android.os.Bundle;

import com.telmefen.imuthoot.R;

import kotlin.jvm.internal.Reflection;

/**
 * Hosts the loan request screen; Hilt_LoanRequestActivity.injectDependencies fills its fields.
 */
public final class LoanRequestActivity extends Hilt_LoanRequestActivity {
    public LoanRequestActivity() {
        // The view model class reference is resolved here; the result is not kept.
        Reflection.getOrCreateKotlinClass(LoanRequestViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loan_request);
    }
}

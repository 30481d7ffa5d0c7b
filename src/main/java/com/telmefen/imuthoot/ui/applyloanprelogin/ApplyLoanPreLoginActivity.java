/*
 * Hosts the pre-login loan application flow. onCreate copies the product id from the launching
 * intent into the view model and observes its success and error events. The OTP callbacks hand
 * verification and resend work to coroutines in the view model's scope. The view model is resolved
 * lazily, so every method that calls getViewModel must run after the activity is attached. Back
 * presses look at the fragment currently shown in the navigation host to decide whether to finish
 * with RESULT_OK.
 */
package com.telmefen.imuthoot.ui.applyloanprelogin;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import applyloan.ActivityLazyProducer;
import applyloan.ResendOtpAction;
import applyloan.ResultCallback;
import applyloan.VerifyOtpAction;

import callbacks.HLQuickPayCallbacks;

import com.telmefen.imuthoot.data.api.request.ApplyLoanPreLoginRequest;
import com.telmefen.imuthoot.ui.SuccessFragment;

import observers.LiveDataObserver;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ApplyLoanPreLoginActivity extends Hilt_ApplyLoanPreLoginActivity implements HLQuickPayCallbacks {
    public final ViewModelLazy viewModelDelegate;
    public static final int $stable;

    static {
        $stable = 0;
    }

    public ApplyLoanPreLoginActivity() {
        ActivityLazyProducer factoryProducer = new ActivityLazyProducer(this, 0);
        // ViewModelLazy takes the store, factory and extras producers in that order, so the
        // producer built with 0 fills the factory role. Nothing is created until getViewModel
        // first calls getValue.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApplyLoanPreLoginViewModel.class), new ActivityLazyProducer(this, 1), factoryProducer, new ActivityLazyProducer(this, 2));
    }

    public final ApplyLoanPreLoginViewModel getViewModel() { return (ApplyLoanPreLoginViewModel) viewModelDelegate.getValue(); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        // A launching intent without product_id yields 9, which matches the view model's own field
        // default.
        getViewModel().productId = getIntent().getIntExtra("product_id", 9);
        LiveData successEvent = getViewModel().successEvent;
        ResultCallback successCallback = new ResultCallback(this, 0);
        // The observers are bound to the activity's lifecycle, so events are delivered only while
        // it is started and the observers are removed when it is destroyed.
        successEvent.observe(this, new LiveDataObserver(10, successCallback));
        LiveData errorEvent = getViewModel().errorEvent;
        ResultCallback errorCallback = new ResultCallback(this, 1);
        errorEvent.observe(this, new LiveDataObserver(10, errorCallback));
    }

    @Override
    public final void onSubmitOtp(String otp) {
        ApplyLoanPreLoginViewModel viewModel = getViewModel();
        // An empty OTP is ignored: the request is left unchanged and no verification is launched.
        if (otp.length() != 0) {
            ApplyLoanPreLoginRequest request = viewModel.applyLoanRequest;
            request.setOtp(otp);
            // The verification runs in the view model's scope, so it survives a configuration
            // change of this activity and is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyOtpAction(viewModel, null));
        }
    }

    @Override
    public final void onResendOtp() {
        ApplyLoanPreLoginViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpAction(viewModel, null));
    }

    @Override
    public final void onBackPressed() {
        // On the success screen, back does not return to the form: it sets RESULT_OK and
        // closes the activity.
        if (getCurrentFragment() instanceof SuccessFragment) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    // First child of the navigation host container, or null when the host is absent.
    public final Fragment getCurrentFragment() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(2131362741);
        return navHost == null ? null : navHost.getChildFragmentManager().getFragments().get(0);
    }
}

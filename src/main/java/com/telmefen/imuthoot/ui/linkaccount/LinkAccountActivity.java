/*
 * Hosts the link-account flow. The activity builds its view model lazily, observes the model's
 * step LiveData once created, and answers the OTP callbacks by launching coroutines in the view
 * model's scope with the stored customer ID and mobile number. Back presses are routed by the
 * fragment currently shown inside the navigation host.
 */
package com.telmefen.imuthoot.ui.linkaccount;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import J9.ActivityCallback;
import J9.ResendOtpCoroutine;
import J9.ValidateOtpCoroutine;
import J9.ViewModelProducer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;

import utils.ViewUtils;

import java.util.List;

import callbacks.HLQuickPayCallbacks;

import loading.Loader;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LinkAccountActivity extends Hilt_LinkAccountActivity implements HLQuickPayCallbacks {


    public static final int DEFAULT_TAB = 0;

    public Loader eventHandler;
    /**
     * Resolves the view model only on the first getValue() call and returns the same instance
     * afterwards; by position the producers are store (variant 1), factory (variant 0) and extras
     * (variant 2).
     */
    public final ViewModelLazy viewModelLazy;

    public LinkAccountActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LinkAccountViewModel.class),
                new ViewModelProducer(this, 1),
                factoryProducer,
                new ViewModelProducer(this, 2));
    }

    @Override
    public void validateOtp(String otp) {

        LinkAccountViewModel viewModel = getViewModel();
        String customerId = getViewModel().customerId;
        String mobileNumber = String.valueOf(getViewModel().mobileNumber);

        // Launched in the view model's scope rather than the activity's, so the work survives
        // activity recreation and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ValidateOtpCoroutine(viewModel, customerId, mobileNumber, otp, null));
    }

    @Override
    public void resendOtp() {
        LinkAccountViewModel viewModel3 = getViewModel();
        String mobileNumber = String.valueOf(getViewModel().mobileNumber);
        // Unlike validateOtp, passes only the mobile number, in the same view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ResendOtpCoroutine(viewModel3, mobileNumber, null));
    }

    @Override
    public void onBackPressed() {
        // A success screen leads on to the post-login home activity, an OTP screen closes this
        // activity outright, and any other screen, including a null result, falls back to the
        // default back handling.
        Fragment fragment = currentFragment();
        if (fragment instanceof SuccessFragment) {
            ViewUtils.openActivity(this, HomePostLoginActivity.class);
        } else if (fragment instanceof ValidateOTPFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558459);
        LiveData currentStepData = getViewModel().currentStep;
        ActivityCallback stepCallback = new ActivityCallback(this, 1);
        // Both observers use the activity as lifecycle owner, so the callbacks run only while it
        // is at least started and are removed when it is destroyed.
        currentStepData.observe(this, new LiveDataObserver(14, stepCallback));
        LiveData stepChangeData = getViewModel().stepChange;
        ActivityCallback stepChangeCallback = new ActivityCallback(this, 0);
        stepChangeData.observe(this, new LiveDataObserver(14, stepChangeCallback));
    }


    public final Fragment currentFragment() {
        // Looks up the navigation host, then takes the first fragment of its child manager, which
        // holds the destination being shown; a missing host yields null.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.navigation_host);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List list = childFragmentManager.getFragments();
                if (list != null) {
                    return (Fragment) list.get(0);
                }
            }
        }
        return null;
    }

    public final LinkAccountViewModel getViewModel() {
        return (LinkAccountViewModel) viewModelLazy.getValue();
    }

}

/*
 * Hosts a navigation container and forwards mobile-number and OTP submissions to
 * ForgotPasswordViewModel as coroutines in the view model's scope. The fragment currently shown in
 * the container decides how back presses are handled. onCreate must find the container in the
 * inflated layout before anything else, then subscribes the activity to the view model's
 * resetEvents and errorEvents. The view model is created on the first getValue call and reused for
 * every later call.
 */
package com.telmefen.imuthoot.ui.forgotpassword;

import dialogs.DialogDismissListener;

import dialogs.DialogConfirmListener;

import androidx.lifecycle.ViewModelLazy;

import observers.LiveDataObserver;

import quickpaysupport.ActivityProducer;
import forgotpasswordactions.ForgotPasswordObserver;
import forgotpasswordactions.SubmitMobileNumberAction;
import forgotpasswordactions.SubmitOtpAction;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import callbacks.HLQuickPayCallbacks;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ForgotPasswordActivity extends Hilt_ForgotPasswordActivity implements HLQuickPayCallbacks {
    public static final int $stable;
    public final ViewModelLazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public ForgotPasswordActivity() {
        ActivityProducer factoryProducer = new ActivityProducer(this, 0);
        // ViewModelLazy takes the class, then store, factory and extras producers, so
        // ActivityProducer index 1 supplies the store, index 0 the factory and index 2 the extras.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), new ActivityProducer(this, 1),
                factoryProducer, new ActivityProducer(this, 2));
    }

    @Override
    public final void submitMobileNumber(String mobileNumber) {
        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) viewModel$delegate.getValue();
        // The guard reads the view model's stored number, which starts as an empty string, so
        // nothing is launched until that field is set; the coroutine is cancelled if the view
        // model is cleared.
        if (!viewModel.getMobileNumber().isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitMobileNumberAction(viewModel, mobileNumber, null));
        }
    }

    @Override
    public final void submitOtp() {
        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) viewModel$delegate.getValue();
        // Same guard as submitMobileNumber: the action is launched only once a mobile number is
        // stored.
        if (!viewModel.getMobileNumber().isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitOtpAction(viewModel, null));
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment currentFragment = this.getCurrentFragment();
        // Back on the success screen closes the activity rather than returning to earlier steps.
        if (currentFragment instanceof SuccessFragment) {
            finish();
        } else if (currentFragment instanceof ResetPasswordFragment) {
            super.onBackPressed();
        } else if (currentFragment instanceof ValidateOTPFragment) {
            // On the OTP step the press is not passed to super; a dialog is shown and the screen
            // stays until one of its listeners acts.
            String string = this.getString(2132017222);
            String string2 = this.getString(2132018349);
            ViewUtils.showDialog(this, string, string2, false, 2132018326, new DialogConfirmListener(this, 23), 2132019003, new DialogDismissListener(11));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558446, null, false);
        // The layout must contain the navigation host container.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) == null) {
            String resourceName = view.getResources().getResourceName(2131362741);
            // Failing here with the resource name reports a wrong layout at startup instead of a
            // later null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view must be a ConstraintLayout or this cast throws ClassCastException.
        setContentView((ConstraintLayout) view);
        ViewModelLazy viewModelLazy = viewModel$delegate;
        LiveData resetEvents = ((ForgotPasswordViewModel) viewModelLazy.getValue()).resetEvents;
        ForgotPasswordObserver resetObserver = new ForgotPasswordObserver(this, 0);
        // With the activity as owner, events arrive only while it is at least started, and the
        // observer is dropped when it is destroyed.
        resetEvents.observe(this, new LiveDataObserver(4, resetObserver));
        LiveData errorEvents = ((ForgotPasswordViewModel) viewModelLazy.getValue()).errorEvents;
        ForgotPasswordObserver errorObserver = new ForgotPasswordObserver(this, 1);
        errorEvents.observe(this, new LiveDataObserver(4, errorObserver));
    }

    /** Returns the fragment currently shown inside the navigation host, or null if there is no host. */
    public final Fragment getCurrentFragment() {
        Fragment hostFragment = this.getSupportFragmentManager().findFragmentById(2131362741);
        // If the host has no child fragments, get(0) throws IndexOutOfBoundsException; with
        // several, the first in the list is returned.
        return hostFragment == null ? null : hostFragment.getChildFragmentManager().getFragments().get(0);
    }
}

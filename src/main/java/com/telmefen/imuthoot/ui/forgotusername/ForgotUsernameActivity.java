/*
 * Runs the forgot-username screen by hosting child screens in a fragment container and passing the
 * OTP callbacks to a ForgotUsernameViewModel, whose work runs as coroutines in its viewModelScope.
 * onCreate inflates the layout, checks that the container exists, then observes the view model's
 * otpSentEvent and successEvent for the activity's lifetime. The mobileNumber held on the view
 * model gates both OTP calls. What a back press does depends on which child screen is visible, as
 * found by getCurrentFragment.
 */
package com.telmefen.imuthoot.ui.forgotusername;

import dialogs.DialogDismissListener;

import dialogs.DialogConfirmListener;

import androidx.lifecycle.ViewModelLazy;

import observers.LiveDataObserver;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import recovery.ForgotUsernameObserver;
import quickpaysupport.ActivityProducer;
import recovery.ResendOtpAction;
import recovery.VerifyOtpAction;

import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import kotlinx.coroutines.BuildersKt;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import callbacks.HLQuickPayCallbacks;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ForgotUsernameActivity extends Hilt_ForgotUsernameActivity implements HLQuickPayCallbacks {
    
    public static final int DEFAULT_STEP = 0;
    /**
     * Resolved on the first getValue() and cached by ViewModelLazy, so every method here works on
     * the same view model instance.
     */
    public final ViewModelLazy viewModel;
    
    public ForgotUsernameActivity() {
        super();
        
        ActivityProducer factoryProducer = new ActivityProducer(this, 0);
        ActivityProducer storeProducer = new ActivityProducer(this, 1);
        ActivityProducer extrasProducer = new ActivityProducer(this, 2);
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order, so the producer built with 1 supplies the store and the one built with 0 supplies
        // the factory.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgotUsernameViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }
    
    @Override
    public final void verifyOtp(String otp) {
        ForgotUsernameViewModel value = (ForgotUsernameViewModel) viewModel.getValue();
        String mobileNumber = value.mobileNumber;
        // Nothing to verify until a mobile number has been entered.
        if (mobileNumber.length() != 0) {
            // Launching in the view model's scope keeps verification running across configuration
            // changes and cancels it when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyOtpAction(value, otp, null));
        }
    }
    
    @Override
    public final void resendOtp() {
        ForgotUsernameViewModel value = (ForgotUsernameViewModel) viewModel.getValue();
        String mobileNumber = value.mobileNumber;
        // Resend uses the same empty-number guard as verifyOtp, so neither call reaches the view
        // model before a number is stored.
        if (mobileNumber.length() != 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpAction(value, null));
        }
    }
    
    @Override
    public final void onBackPressed() {
        androidx.fragment.app.Fragment currentFragment = getCurrentFragment();
        // A back press on the success screen closes the flow instead of returning to the OTP step.
        if (currentFragment instanceof SuccessFragment) {
            finish();
            return;
        }
        if (currentFragment instanceof ValidateOTPFragment) {
            String message = getString(2132017222);
            String string = getString(2132018349);
            // On the OTP screen, a back press shows an alert dialog with a confirm and a dismiss
            // listener instead of popping the screen; any other screen gets the default behaviour.
            ViewUtils.showAlertDialog(this, message, string, false, 2132018326, new DialogConfirmListener(this, 25), 2132019003, new DialogDismissListener(12));
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public final void onCreate(android.os.Bundle savedInstance) {
        super.onCreate(savedInstance);
        View view = getLayoutInflater().inflate(2131558447, null, false);
        // The fragment container must exist because getCurrentFragment looks it up by this same
        // id; a missing view fails at once with its resource name in the message.
        if (ViewBindings.findChildViewById(view, 2131362741) == null) {
            String resourceName = view.getResources().getResourceName(2131362741);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        setContentView((ConstraintLayout) view);
        LiveData otpSentEvent = ((ForgotUsernameViewModel) viewModel.getValue()).otpSentEvent;
        // Both observers are bound to the activity's lifecycle, so events reach them only while it
        // is started and they are removed on destroy.
        otpSentEvent.observe(this, new LiveDataObserver(6, new ForgotUsernameObserver(this, 0)));
        LiveData successEvent = ((ForgotUsernameViewModel) viewModel.getValue()).successEvent;
        successEvent.observe(this, new LiveDataObserver(6, new ForgotUsernameObserver(this, 1)));
    }
    
    public final Fragment getCurrentFragment() {
        Fragment requestHostFragment = getSupportFragmentManager().findFragmentById(2131362741);
        // The first child of the container's child fragment manager is treated as the visible
        // screen; if the container is not found, the result is null.
        Fragment currentFragment = requestHostFragment == null ? null : requestHostFragment.getChildFragmentManager().getFragments().get(0);
        return currentFragment;
    }
}

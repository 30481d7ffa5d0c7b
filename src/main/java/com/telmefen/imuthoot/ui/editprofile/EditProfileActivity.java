/*
 * Hosts the edit-profile flow in a navigation host fragment. It observes the view model's error
 * and load-status LiveData, and it handles the HLQuickPayCallbacks name-update and OTP-resend
 * requests by launching coroutines in the view model's scope. What back does depends on the
 * fragment on screen: a success fragment goes to the post-login home, OTP validation closes the
 * activity, and anything else gets the default behaviour.
 */
package com.telmefen.imuthoot.ui.editprofile;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import callbacks.HLQuickPayCallbacks;

import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;

import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;

import observers.LiveDataObserver;

import profile.EditProfileObserver;
import profile.ResendOtpBlock;
import profile.UpdateNameBlock;
import profile.ViewModelInitializer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileActivity extends Hilt_EditProfileActivity implements HLQuickPayCallbacks {
    public static final int DEFAULT_SOURCE_ID;

    static {
        DEFAULT_SOURCE_ID = 0;
    }

    public final ViewModelLazy viewModel$delegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558443);
        // Both observers read through the same lazy, so they watch LiveData on one shared view
        // model instance.
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        LiveData errorMessage = ((EditProfileViewModel) viewModelLazy.getValue()).errorMessage;
        EditProfileObserver errorObserver = new EditProfileObserver(this, 0);
        errorMessage.observe(this, new LiveDataObserver(29, errorObserver));
        LiveData loadStatus = ((EditProfileViewModel) viewModelLazy.getValue()).loadStatus;
        EditProfileObserver loadObserver = new EditProfileObserver(this, 1);
        loadStatus.observe(this, new LiveDataObserver(29, loadObserver));
    }

    @Override
    public final void onBackPressed() {
        Fragment currentFragment = this.getCurrentFragment();
        // The success check comes first, so a back press from a finished flow goes home instead of
        // returning to earlier steps.
        if (currentFragment instanceof SuccessFragment) {
            ViewUtils.navigateTo(this, HomePostLoginActivity.class);
        } else if (currentFragment instanceof ValidateOTPFragment) {
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns null when the navigation host is absent; otherwise it assumes the host holds at
     * least one child fragment, because get(0) throws on an empty list.
     */
    public final Fragment getCurrentFragment() {
        Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(2131362741);
        return navHostFragment == null ? null : navHostFragment.getChildFragmentManager().getFragments().get(0);
    }

    @Override
    public final void updateName(String name) {
        EditProfileViewModel viewModel = (EditProfileViewModel) this.viewModel$delegate.getValue();
        // The update runs in viewModelScope, so it continues across activity recreation and stops
        // only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNameBlock(viewModel, name, null));
    }

    @Override
    public final void resendOtp() {
        EditProfileViewModel viewModel = (EditProfileViewModel) this.viewModel$delegate.getValue();
        // Resending takes no arguments from the activity; the view model's block decides what to
        // send.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpBlock(viewModel, null));
    }

    public EditProfileActivity() {
        ViewModelInitializer factoryProducer = new ViewModelInitializer(this, 0);
        // As in the other activities, initializer 1 supplies the ViewModelStore, 0 the factory and
        // 2 the creation extras, and the view model is created only on the first getValue.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), new ViewModelInitializer(this, 1), factoryProducer, new ViewModelInitializer(this, 2));
    }
}

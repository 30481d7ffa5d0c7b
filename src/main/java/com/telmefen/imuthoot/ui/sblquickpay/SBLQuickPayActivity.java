/*
 * Hosts the SBL quick pay flow in one fragment container and relays the HLQuickPayCallbacks calls
 * to SBLQuickPayViewModel. fetchCustomerDetails, requestOtp and validateOtp each launch a
 * coroutine in the view model's scope, so the work survives configuration changes and is cancelled
 * only when the view model is cleared. onCreate checks that the container exists, then observes
 * the view model's loading and OTP LiveData with this activity as lifecycle owner. A back press
 * while the OTP fragment is showing opens a dialog instead of leaving.
 */
package com.telmefen.imuthoot.ui.sblquickpay;

import dialogs.DialogDismissListener;
import observers.LiveDataObserver;

import dialogs.DialogConfirmListener;

import quickpay.ActivityLambda;
import quickpay.ActivityObserver;
import quickpay.FetchCustomerDetailsAction;
import quickpay.RequestOtpAction;
import quickpay.VerifyOtpAction;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import callbacks.HLQuickPayCallbacks;

import loading.Loader;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SBLQuickPayActivity extends Hilt_SBLQuickPayActivity implements HLQuickPayCallbacks {
    public static final int initialState = 0;
    /**
     * Assigned by the parent class's injectDependencies, which creates a new Loader the first time
     * it runs.
     */
    public Loader loadingIndicator;
    /**
     * Resolves the view model on the first getValue call and returns the same instance from the
     * activity's store after that.
     */
    public final ViewModelLazy viewModel;

    public SBLQuickPayActivity() {
        // Built first but passed second, so the lambda with index 0 becomes the factory producer.
        // Index 1 supplies the store and index 2 the creation extras.
        ActivityLambda activityLambda = new ActivityLambda(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SBLQuickPayViewModel.class), new ActivityLambda(this, 1), activityLambda, new ActivityLambda(this, 2));
    }

    // Returns the first fragment hosted by the container's child fragment manager.
    public final Fragment getCurrentFragment() {
        // The fragment in the container is itself a host. The screen actually shown is taken from
        // that fragment's own child fragments.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fcv_container);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List list = childFragmentManager.getFragments();
                if (list != null) {
                    return (Fragment) list.get(0);
                }
            }
        }
        // Returned when the container holds no fragment. onBackPressed then falls back to the
        // default back behaviour.
        return null;
    }

    public final SBLQuickPayViewModel getViewModel() {
        // The first call triggers creation through ViewModelLazy. This can happen here, in a
        // callback, or in onCreate, whichever runs first.
        return (SBLQuickPayViewModel) this.viewModel.getValue();
    }

    @Override
    public final void fetchCustomerDetails(String accountNumber) {
        SBLQuickPayViewModel viewModel = getViewModel();
        // CoroutineStart.DEFAULT schedules the action at once, and the method returns without
        // waiting for its result. The account number is passed along without any check.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCustomerDetailsAction(viewModel, accountNumber, null));
    }

    @Override
    public final void requestOtp() {
        SBLQuickPayViewModel viewModel = getViewModel();
        // Same launch pattern as fetchCustomerDetails, but no argument beyond the view model is
        // passed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestOtpAction(viewModel, null));
    }

    /** The OTP typed on the OTP screen goes to the server (VerifyOtpAction); its answer comes back in otpLiveData. */
    @Override
    public final void validateOtp(String otp) {
        SBLQuickPayViewModel viewModel = getViewModel();
        // The otp string is handed on as given, with no trimming or length check here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyOtpAction(viewModel, otp, null));
    }

    @Override
    public final void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // Any other fragment, or none at all, keeps the normal back behaviour.
        if (!(currentFragment instanceof ValidateOTPFragment)) {
            super.onBackPressed();
            return;
        }
        String string = getString(2132017222);
        String string2 = getString(2132018349);
        // super.onBackPressed is not called on this path, so the screen stays open until one of
        // the dialog's listeners acts. The confirm listener receives this activity; the dismiss
        // listener does not.
        ViewUtils.showAlertDialog(this, string, string2, false, 2132018326, new DialogConfirmListener(this, 11), 2132019003, new DialogDismissListener(7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558479, null, false);
        // Only the container is required from this layout, so one check takes the place of a full
        // binding chain. A missing container throws with its resource name.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fcv_container) == null) {
            String resourceName = view.getResources().getResourceName(R.id.fcv_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        setContentView((ConstraintLayout) view);
        // With this activity as owner, both observers get updates only while the activity is
        // started and are removed when it is destroyed. If no callback ran earlier, this is the
        // call that creates the view model.
        getViewModel().loadingLiveData.observe(this, new LiveDataObserver(18, new ActivityObserver(this, 0)));
        getViewModel().otpLiveData.observe(this, new LiveDataObserver(18, new ActivityObserver(this, 1)));
    }
}

/*
 * Shows the appointment host screen. onCreate inflates the layout and requires a back button and a
 * fragment container. It then reads the market_rate extra into BookAppointmentViewModel as an int
 * and observes the view model's appointment LiveData. onStart launches the data-fetch coroutine
 * once. The view model is created lazily, and the activity-result launcher is registered while the
 * activity is constructed.
 */
package com.telmefen.imuthoot.ui.bookappointment;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.PaymentResultCallback;

import appointment.ActivityCallback;
import appointment.FetchDataCoroutine;
import appointment.ViewModelFactoryLambda;

import androidx.activity.result.ActivityResultLauncher;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;

import viewbindings.LoanActivityBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BookAppointmentActivity extends Hilt_BookAppointmentActivity {
    public static final int DEFAULT_CODE = 0;
    public LoanActivityBinding binding;
    public Loader helper;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BookAppointmentViewModel.class), new ViewModelFactoryLambda(this, 1), new ViewModelFactoryLambda(this, 0), new ViewModelFactoryLambda(this, 2));
    /**
     * Registered in a field initializer, which runs during construction, before the activity
     * starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultCallback(this, 20));

    public final BookAppointmentViewModel getViewModel() {
        return (BookAppointmentViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        String marketRate = null;
        View view = layoutInflater.inflate(2131558438, null, false);
        // missingId is moved to each id before its lookup, so the exception below names the view
        // that was absent.
        int missingId = 2131362704;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362704);
        if (backButton != null) {
            missingId = 2131362741;
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new LoanActivityBinding(23, root, backButton);
                setContentView(root);
                ViewUtils.setOnClickListener(this.binding.backButton, new ActivityCallback(this, 0));
                BookAppointmentViewModel model = getViewModel();
                BaseBundle extras = getIntent().getExtras();
                if (extras != null) {
                    marketRate = extras.getString("market_rate");
                }
                // Throws NullPointerException when the intent has no extras or no market_rate
                // string; parseInt then needs a plain integer, so "5500" becomes 5500 while "55.5"
                // throws NumberFormatException.
                Intrinsics.checkNotNull(marketRate);
                model.marketRate = Integer.parseInt(marketRate);
                getViewModel().appointmentLiveData.observe(this, new LiveDataObserver(16, new ActivityCallback(this, 1)));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag lives in the view model and is set before the launch, so starting this activity
        // again with the same view model does not fetch again.
        if (!getViewModel().dataLoaded) {
            getViewModel().dataLoaded = true;
            BookAppointmentViewModel model = getViewModel();
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when the activity stops.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(model, null));
        }
    }
}

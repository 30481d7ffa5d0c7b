/*
 * Hosts the gold coin flow. The screens live in a navigation host fragment, and one lazily created
 * GoldCoinViewModel keeps the loaded details, the payment mode and the transaction results.
 * onCreate subscribes to the view model's navigation and error LiveData. It then uses the
 * mgbc_screen_type extra either to start a details load or to jump to the add-coin overview.
 * selectPaymentMode records the chosen mode and starts a coroutine with the gateway name. The
 * static showTransactionSummary and resetPaymentView read that same view model and act on
 * whichever fragment the host currently shows.
 */
package com.telmefen.imuthoot.ui.goldcoin;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse;
import com.telmefen.imuthoot.data.api.response.SchemeDetails;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.goldcoin.type.GoldCoinTypeSelectionFragment;

import helpers.ViewModelProducer;
import helpers.PaymentModeSelector;

import androidx.activity.result.ActivityResultLauncher;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import callbacks.BackPressHandler;

import loading.Loader;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

import helpers.ActivityCallback;
import helpers.DetailsLoader;
import observers.LiveDataObserver;
import callbacks.TaskCallbackAdapter;


import layoutbindings.PaymentGatewayBinding;
import kotlin.Pair;

public final class GoldCoinActivity extends Hilt_GoldCoinActivity implements BackPressHandler {

    public static final int DEFAULT_VALUE = 0;

    public AmountFormatter formatter;

    public Loader helper;

    /**
     * ViewModelLazy builds the view model on the first getValue call and returns the same instance
     * afterwards; the three producers supply, in order, the ViewModelStore, the factory and the
     * creation extras.
     */
    public final ViewModelLazy viewModelDelegate =
            new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(GoldCoinViewModel.class),
                    new ViewModelProducer(this, 1),
                    new ViewModelProducer(this, 0),
                    new ViewModelProducer(this, 2));

    public final ActivityResultLauncher launcher;

    public GoldCoinActivity() {
        // Registration sits in the constructor because the activity result API requires callers to
        // register before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new TaskCallbackAdapter(this, 10)
        );
    }

    /**
     * Builds the summary screen's arguments from the view model's status, account number and
     * transaction id plus the formatted total payable, then navigates. The total is read only when
     * both the detail response and its scheme details are present.
     */
    public static final void showTransactionSummary(GoldCoinActivity activity, boolean isSuccess, ScratchCard card) {
        GoldCoinDetailResponse detailResponse = activity.getViewModel().detailResponse;
        SchemeDetails schemeDetails;
        Integer totalPayable;
        if (detailResponse != null && (schemeDetails = detailResponse.getSchemedetails()) != null) {
            totalPayable = schemeDetails.getTotalpayable();
        } else {
            totalPayable = null;
        }
        String amount = String.valueOf(totalPayable);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("is_success", isSuccess));
        bundle.putString("pg_status", activity.getViewModel().pgStatus);
        bundle.putString("account_number", activity.getViewModel().accountNumber);
        bundle.putString("transaction_id", activity.getViewModel().transactionId);
        // The formatter is set during injection; if it is still null this throws
        // UninitializedPropertyAccessException before any navigation happens.
        if (activity.formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        bundle.putString("formatted_amount", AmountFormatter.format(amount));
        // Scratch card keys are added only when a card was passed, so the summary screen must cope
        // with their absence.
        if (card != null) {
            bundle.putString("scratch_cardid", card.getScratch_cards_tran_id());
            bundle.putString("scratch_cardvalue", card.getScratch_cardvalue());
        }
        navController.navigate(2131362028, bundle, null);
    }

    // Shows the pay button again and hides the progress bar on the payment screen.
    public static final void resetPaymentView(GoldCoinActivity activity, String message) {
        Fragment currentFragment = activity.getCurrentFragment();
        if (currentFragment instanceof PaymentGatewayFragment) {
            PaymentGatewayFragment fragment = (PaymentGatewayFragment) currentFragment;
            PaymentGatewayBinding binding = fragment.binding;
            // Throws UninitializedPropertyAccessException when the fragment's binding is still
            // null; the same check repeats before the progress bar is read.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout rlPay = binding.rlPay;
            ViewUtils.setVisible(rlPay, true);
            PaymentGatewayBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = binding2.progressBar;
            ViewUtils.setVisible(progressBar, false);
        }
    }

    @Override
    public final void selectPaymentMode(int paymentMode) {
        // The mode is stored first, so the view model holds it even when no gateway name matches
        // below.
        getViewModel().selectedPaymentMode = paymentMode;
        GoldCoinViewModel viewModel = getViewModel();
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // Maps the selected payment mode to its gateway name.
        switch (paymentMode) {
            case 2:
                objectRef.element = "techprocess";
                break;
            // Modes 3 and 8 and any unlisted value leave the name null; for example mode 6 yields
            // "UPI", mode 3 yields null, and either result is handed on unchanged.
            case 3:
            case 8:
            default:
                break;
            case 4:
                objectRef.element = "paytm";
                break;
            case 5:
                objectRef.element = "yesbankupi";
                break;
            case 6:
                objectRef.element = "UPI";
                break;
            case 7:
                objectRef.element = "gpay";
                break;
            case 9:
                objectRef.element = "razorpay";
                break;
            case 10:
                objectRef.element = "hdfcsmart";
                break;
        }
        // The work runs in viewModelScope, so it survives configuration changes of this activity
        // and is cancelled when the view model is cleared; the ObjectRef carries the chosen name
        // into the coroutine.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PaymentModeSelector(viewModel, objectRef,
                        null)
        );
    }

    @Override
    public final void onBackPressed() {
        // On the summary screen, back finishes the whole activity instead of returning to the
        // payment screens behind it in the back stack.
        if (getCurrentFragment() instanceof TransactionSummaryFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getCurrentFragment below looks up the navigation host by id, so the layout is set first.
        setContentView(R.layout.goldcoin_activity);
        // Both observers are bound to this activity's lifecycle, so their callbacks stop once it
        // is destroyed.
        getViewModel().navigationLiveData.observe(this, new LiveDataObserver(10, new ActivityCallback(this, 1)));
        getViewModel().errorLiveData.observe(this, new LiveDataObserver(10, new ActivityCallback(this, 0)));
        // A missing extra reads as 0, which matches neither branch and leaves the start
        // destination as it is. Value 1 loads details on the type selection screen, and value 2
        // navigates from it to the add-coin overview; both act only when the current fragment is
        // GoldCoinTypeSelectionFragment.
        int intExtra = getIntent().getIntExtra("mgbc_screen_type", 0);
        if (intExtra == 1) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof GoldCoinTypeSelectionFragment) {
                GoldCoinViewModel viewModel = ((GoldCoinTypeSelectionFragment) currentFragment).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailsLoader(viewModel, null));

            }
        } else if (intExtra == 2) {
            Fragment currentFragment2 = getCurrentFragment();
            if (currentFragment2 instanceof GoldCoinTypeSelectionFragment) {
                NavHostFragment.findNavController(
                        (GoldCoinTypeSelectionFragment) currentFragment2).navigate(R.id.add_coin_overview_fragment,
                        null,
                        null
                );
            }
        }
    }

    // Returns the first fragment inside the navigation host, or null when there is no host.
    public final Fragment getCurrentFragment() {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return navHostFragment == null
                ? null
                : navHostFragment.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Each call returns the same lazily created instance, so the static helpers and the callers
     * that go through this method share its state.
     */
    public final GoldCoinViewModel getViewModel() {
        return (GoldCoinViewModel) viewModelDelegate.getValue();
    }
}

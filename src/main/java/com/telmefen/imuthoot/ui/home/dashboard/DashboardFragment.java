/*
 * Runs the home dashboard. onViewCreated binds every required child view by ID, throwing on the
 * first one missing, then wires clicks to numbered DashboardAction and DashboardHandler callbacks
 * and observes DashboardViewModel LiveData. Most destinations first ask
 * UserRepository.isFeatureBlocked and, when the feature is blocked, show one shared message
 * resource instead of opening. HomeViewModel carries the user, the web URL and permissionState,
 * which onLoanAtHomeClicked sets to 2 before the camera-and-location flow runs. menuType holds a
 * pending destination that navigateByMenuType opens after the scratch-card check, and a watch
 * connection attempt shows a loader that onDataChanged resolves through onConnectionResult.
 */
package com.telmefen.imuthoot.ui.home.dashboard;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import com.google.android.gms.wearable.DataClient;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;

import com.google.zxing.integration.android.IntentIntegrator;

import androidx.navigation.fragment.NavHostFragment;

import actions.ConnectionTimeoutTask;
import actions.DashboardAction;
import actions.DashboardActionListener;
import actions.DashboardHandler;
import actions.DashboardMenuListener;
import actions.DashboardStaticActions;
import actions.PermissionDialogClick;
import actions.ResultHandler;
import actions.ScratchCardCheckSuspend;
import actions.ViewModelProducer;
import actions.WearDataCheckSuspend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;

import bindings.BnplRepayDetailsBinding;
import bindings.QuickLinksGridBinding;

import callbacks.DialogCallback;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.LocationRequest;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity;
import com.telmefen.imuthoot.ui.faq.FAQActivity;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity;
import com.telmefen.imuthoot.ui.home.HomeActivity;
import com.telmefen.imuthoot.ui.home.HomeViewModel;
import com.telmefen.imuthoot.ui.insurance.InsuranceActivity;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.mynps.MyNPSActivity;
import com.telmefen.imuthoot.ui.settings.SettingsActivity;
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import consumers.ConsumerAdapter;

import dialogs.AlertDialogBuilder;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.wearable.DataMapItem;

import includes.IncludedSectionBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.SuccessListenerAdapter;

import loading.Loader;

import observers.LiveDataObserver;

import owners.LazyOwnerLambda;

import producers.OwnerProvider;

import repository.UserRepository;

import sections.DashboardSectionBinding;

import com.google.android.gms.tasks.Task;

import h5.AppConfig;
import utils.ViewUtils;

import com.google.android.gms.wearable.Wearable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Implements three listener interfaces. The entry points they reach here are onDialogResult, the
 * privacy, terms, FAQ and language clicks, and onDataChanged. binding and loader exist only after
 * onViewCreated, so any entry point that touches them needs the view created first.
 */
public final class DashboardFragment extends BaseFragment implements DashboardActionListener, DashboardMenuListener, DataClient.OnDataChangedListener {

    /**
     * Created and configured near the end of onViewCreated, and null until that point is reached.
     */
    public IntentIntegrator scanner;
    /**
     * Outcome flag of a watch connection attempt. showLoaderWithTimeout clears it, and in this
     * class it becomes true again only when showing the loader throws or when onConnectionResult
     * receives true.
     */
    public boolean connected;
    /**
     * Created only by onLoanAtHomeClicked. onLocationPermissionResult dereferences it without a
     * null check, so that method must run after a loan-at-home click has set it.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds every bound view of the dashboard. It is assigned once binding succeeds in
     * onViewCreated and stays null if a required view is missing.
     */
    public BnplRepayDetailsBinding binding;
    /**
     * Created at the start of onViewCreated. showLoaderWithTimeout and onConnectionResult use it
     * without a null check.
     */
    public Loader loader;
    /**
     * Pending destination read by navigateByMenuType: 2 opens insurance, 3 gold coin, 4 bill
     * payment, 5 my loans and 6 zero zone, and any other value opens nothing. This class only
     * reads it and never assigns it.
     */
    public int menuType;
    /**
     * Resolved on the first getViewModel call and cached by ViewModelLazy after that.
     */
    public final ViewModelLazy viewModel$delegate;
    public final ViewModelLazy homeViewModel$delegate;
    public final ActivityResultLauncher<Intent> goldLoanLauncher;
    public final ActivityResultLauncher<Intent> locationSettingsLauncher;

    public DashboardFragment() {
        super(2);
        // The dashboard view model's owner is itself a lazy value. LazyThreadSafetyMode.NONE makes
        // it unsynchronized, so it must be first read on a single thread. The store and extras
        // producers below both read this one owner, so the store and the creation extras come from
        // the same owner.
        ViewModelProducer ownerProducer = new ViewModelProducer(this, 3);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 15));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(owner, 23);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(owner, 24);
        // The factory producer gets both the fragment and the same lazy owner. ViewModelLazy takes
        // its arguments as class, store, factory, extras, which is why factoryProducer sits third
        // in the call below.
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(18, this, owner);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass homeViewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        // The HomeViewModel uses three producers built on this fragment, tagged 0, 1 and 2 for
        // store, extras and factory. They are passed in the order store, factory, extras to match
        // the ViewModelLazy constructor.
        ViewModelProducer homeStoreProducer = new ViewModelProducer(this, 0);
        ViewModelProducer homeExtrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer homeFactoryProducer = new ViewModelProducer(this, 2);
        homeViewModel$delegate = new ViewModelLazy(homeViewModelClass, homeStoreProducer, homeFactoryProducer, homeExtrasProducer);
        // Both launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the fragment is created. Results go to ResultHandler
        // tags 0 and 1. Only goldLoanLauncher is launched in this class, from
        // openGoldLoanCalculator.
        goldLoanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 0));
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 1));
    }

    /**
     * Used by onCardResult when the card flow reports a cancel. The positive button runs
     * DashboardAction 16 and the negative runs DashboardAction 17, both bound to the given
     * fragment. The dialog is built on requireActivity, so it throws when the fragment is
     * detached.
     */
    public static final void showConfirmationDialog(DashboardFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = fragment.getString(2132017993);
        builder.applyDefaults();
        builder.setIcon(2131232140);
        builder.positiveText = fragment.getString(2132017996);
        builder.positiveAction = new DashboardAction(fragment, 16);
        builder.negativeText = fragment.getString(2132018793);
        builder.negativeAction = new DashboardAction(fragment, 17);
        builder.show();
    }

    /**
     * Not called within this class. The message comes from a resource rather than a title. The
     * positive button runs DashboardAction 19, and the negative uses the shared static dismiss
     * action instead of a fragment-bound one.
     */
    public static final void showErrorDialog(DashboardFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(2132017999);
        builder.applyDefaults();
        builder.setIcon(2131232140);
        builder.positiveText = fragment.getString(2132017996);
        builder.positiveAction = new DashboardAction(fragment, 19);
        builder.negativeText = fragment.getString(2132018311);
        builder.negativeAction = DashboardStaticActions.errorDialogDismiss;
        builder.show();
    }

    /**
     * Gated by feature 15. When the feature is open, the calculator receives the amount text
     * currently shown in the included section as "market_rate", and its result returns through
     * goldLoanLauncher to ResultHandler 0.
     */
    public static final void openGoldLoanCalculator(DashboardFragment fragment) {
        if (UserRepository.isFeatureBlocked(15)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            CharSequence text = fragment.binding.includedSection.amountText.getText();
            // Only an empty text and the exact string "0" are rejected. So "" and "0" fall through
            // to the snackbar and a reload, while "0.00" or " 0" pass and open the calculator with
            // that text.
            if (text.length() != 0
                    && !Objects.equals(fragment.binding.includedSection.amountText.getText().toString(), "0")) {
                Intent intent = new Intent(fragment.getActivity(), GoldLoanCalculatorActivity.class);
                // The extra is stored as the CharSequence taken from the view, so it keeps
                // whatever formatting the text view shows rather than a parsed number.
                intent.putExtra("market_rate", fragment.binding.includedSection.amountText.getText());
                fragment.goldLoanLauncher.launch(intent);
                return;
            }
            RelativeLayout llMainContainer = fragment.binding.llMainContainer;
            // With no usable amount the offers are requested again. Observers for that reload
            // exist only if onViewCreated ran with AppConfig.skipOffers false.
            ViewUtils.showSnackbar(llMainContainer, "Unable to contact server. Please try again later");
            fragment.getViewModel().loadOffers();
        }
    }

    /**
     * Gated by feature 28. LinkBankActivity starts with no extras.
     */
    public static final void openLinkBank(DashboardFragment fragment) {
        if (UserRepository.isFeatureBlocked(28)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LinkBankActivity.class));
        }
    }

    /**
     * Gated by feature 40. MyNPSActivity starts with no extras.
     */
    public static final void openMyNps(DashboardFragment fragment) {
        if (UserRepository.isFeatureBlocked(40)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), MyNPSActivity.class));
        }
    }

    /**
     * Gated by feature 41. When open, it loads webUrl from HomeViewModel inside this fragment's
     * navigation graph instead of starting a separate activity.
     */
    public static final void openWebPage(DashboardFragment fragment) {
        if (UserRepository.isFeatureBlocked(41)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else if (fragment.getHomeViewModel().webUrl != null
                && !Objects.equals(fragment.getHomeViewModel().webUrl, "")) {
            // Reached only with a webUrl that is neither null nor "". The title comes from a
            // string resource and the URL is read from the view model a second time, which
            // requireNonNull re-checks.
            String string = fragment.getString(2132017343);
            String webUrl = fragment.getHomeViewModel().webUrl;
            Objects.requireNonNull(webUrl);
            Bundle bundle = new Bundle();
            bundle.putString("title", string);
            bundle.putString("url", webUrl);
            NavHostFragment.findNavController(fragment).navigate(2131361894, bundle, null);
            // The cast throws ClassCastException for any host other than HomeActivity. A detached
            // fragment gives null and skips hideOverlay, but navigation has already happened by
            // then.
            HomeActivity homeActivity = (HomeActivity) fragment.getActivity();
            if (homeActivity != null) {
                homeActivity.hideOverlay(false);
            }
        } else {
            // A null or empty webUrl shows the same message as a blocked feature, so the user
            // cannot tell the two cases apart.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        }
    }

    /**
     * Handles only requestCode 1. resultCode 1 with a loanId navigates to that loan, 2 shows
     * message as text, and 3 shows errorMessage. For code 2, message must be non-null or
     * requireNonNull throws. Any other code, or code 1 with a null loanId, does nothing. Example:
     * (1, 1, null, 42, null) calls navigateTo(42, null, null) on the HomeActivity host.
     */
    @Override
    public final void onDialogResult(int requestCode, int resultCode, String message, Integer loanId, String errorMessage) {
        if (requestCode == 1) {
            if (resultCode != 1) {
                if (resultCode != 2) {
                    if (resultCode == 3) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ViewUtils.showErrorMessage(activity, errorMessage);
                        }
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Objects.requireNonNull(message);
                        ViewUtils.showTextMessage(activity, message);
                    }
                }
            } else if (loanId != null) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity != null) {
                    homeActivity.navigateTo(loanId, null, null);
                }
            }
        }
    }

    /**
     * Chooses between the settings check, the explanation dialog, app settings and lead creation
     * from permissionState and the current grants. The camera counts only when permissionState is
     * not 1. State 1 therefore checks location alone, while state 2, set by the loan-at-home
     * click, needs the camera as well.
     */
    public final void checkLocationPermissions() {
        int state = getHomeViewModel().permissionState;
        boolean locationOnly = true;
        // cameraDenied is 1 only when the camera counts and is refused.
        int cameraDenied = state != 1
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED ? 1 : 0;
        // checkSelfPermission returns only GRANTED or DENIED, so "not denied" means granted. This
        // branch is entered when fine and coarse location, and the camera when it counts, are all
        // granted.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_DENIED
                && cameraDenied == 0) {
            int cameraMissing = getHomeViewModel().permissionState != 1
                    && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED ? 0 : 1;
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && cameraMissing != 0) {
                // The argument is true only for permissionState 1, which keeps the dialog's
                // default texts. Every other state swaps in the alternative title, message and
                // icon.
                showLocationDialog(getHomeViewModel().permissionState != 1 ? false : locationOnly);
                return;
            }
            // With the needed permissions granted, the next step checks whether the device
            // location settings meet a high-accuracy request.
            requestLocationSettings();
        } else {
            // shouldShowRequestPermissionRationale is true after an earlier refusal that the
            // system still lets the app ask about again. It is false both before the first request
            // and after a permanent refusal, so the dialog branch below covers both of those
            // cases.
            boolean fineRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
            boolean coarseRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
            boolean cameraRationale = getHomeViewModel().permissionState != 1
                    ? shouldShowRequestPermissionRationale("android.permission.CAMERA") : false;
            // With no rationale pending on any counted permission, the explanation dialog is
            // shown. Worked case: state 1 with location never asked gives false for fine and
            // coarse and skips the camera, so showLocationDialog(true) runs.
            if (!fineRationale && !coarseRationale && !cameraRationale) {
                showLocationDialog(getHomeViewModel().permissionState != 1 ? false : locationOnly);
            } else if (getHomeViewModel().permissionState == 1) {
                // With a rationale pending, state 1 sends the user to app settings and state 2
                // opens lead creation in the browser, while other states do nothing. Example: a
                // loan-at-home tap after one camera refusal reaches openLeadCreation(true).
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewUtils.navigateToSettings(activity);
                }
            } else if (getHomeViewModel().permissionState == 2) {
                openLeadCreation(true);
            }
        }
    }

    /**
     * Asks whether the current device settings satisfy a high-accuracy request every 10 seconds,
     * delivered at most every 5 seconds. The task completes later on the main thread. Success goes
     * to DashboardHandler 1 and failure to ResultHandler 2, so neither runs before this method
     * returns.
     */
    public final void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        Task task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
        DashboardHandler onSuccess = new DashboardHandler(this, 1);
        task.addOnSuccessListener(new SuccessListenerAdapter(onSuccess, 28));
        task.addOnFailureListener(new ResultHandler(this, 2));
    }

    /**
     * Opens the policy only as an in-app document destination. Nothing starts an outside viewer,
     * and a blocked feature shows the shared message instead.
     */
    @Override
    public final void onPrivacyPolicyClicked() {
        // Feature 9 gates the privacy policy. The event is logged only when the feature is not
        // blocked.
        if (UserRepository.isFeatureBlocked(9)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            FragmentActivity activity = requireActivity();
            ViewUtils.logEvent(activity, "privacy_policy_clicked", getHomeViewModel().userRepository.user.getUuid(), null, 12);
            String string = getString(2132018867);
            // The suffix match is case-sensitive. A value ending in ".PDF", or with a query after
            // ".pdf", opens nothing even though the click event has already been logged.
            if (StringsKt.endsWith(string, ".pdf", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(2132018866));
                bundle.putString("url", string);
                NavHostFragment.findNavController(this).navigate(2131361896, bundle, null);
            }
        }
    }

    public final HomeViewModel getHomeViewModel() {
        // ViewModelLazy caches the first instance, so later calls return the same HomeViewModel
        // without running the producers again.
        return (HomeViewModel) homeViewModel$delegate.getValue();
    }

    public final void onScratchCardCheck() {
        // A missing profile yields null, which fails the "1" comparison and, like any other flag
        // value, goes straight to navigateByMenuType with no check.
        Profile profile = getHomeViewModel().userRepository.user.getProfile();
        if (Objects.equals(profile != null ? profile.is_scratch_card() : null, "1")) {
            // The pending flag is cleared before the check starts, so it is already false while
            // the coroutine runs. The check runs in viewModelScope, which cancels it when the view
            // model is cleared, and its answer arrives through the scratchCard observer set in
            // onViewCreated.
            AppConfig.scratchCardPending = false;
            DashboardViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardCheckSuspend(viewModel, null));
        } else {
            navigateByMenuType();
        }
    }

    public final Loader getLoader() {
        // Returns null before onViewCreated has run.
        return loader;
    }

    public final void onLocationPermissionResult(Boolean isAllow) {
        // Without fine or coarse location the method stops, first sending permissionState 1 to app
        // settings. isAllow is only passed on to the location consumer.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (getHomeViewModel().permissionState == 1) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewUtils.navigateToSettings(activity);
                }
            }
            return;
        }
        // Needs fusedLocationClient from onLoanAtHomeClicked. The last known location can be null,
        // for example when there is no recent fix, and the consumer tagged 22 receives whatever
        // the task yields.
        FusedLocationProviderClient locationClient = fusedLocationClient;
        Task task = locationClient.getLastLocation();
        ConsumerAdapter onLocation = new ConsumerAdapter(22, this, isAllow);
        task.addOnSuccessListener(new SuccessListenerAdapter(onLocation, 27));
    }

    @Override
    public final void onFaqClicked() {
        // The event is logged before openFaq checks feature 7, so it is recorded even when the FAQ
        // is blocked.
        FragmentActivity activity = requireActivity();
        ViewUtils.logEvent(activity, "faq_pre_login_clicked", getHomeViewModel().userRepository.user.getUuid(), null, 12);
        openFaq();
    }

    /**
     * Resolves the dashboard view model through the lazy owner set up in the constructor, then
     * reuses the cached instance.
     */
    public final DashboardViewModel getViewModel() {
        return (DashboardViewModel) viewModel$delegate.getValue();
    }

    public final void showLoaderWithTimeout() {
        // connected is cleared before the loader appears, so each attempt starts from false. If
        // showing the loader throws, the flag is set back to true, but the timeout and the watch
        // check still run.
        connected = false;
        try {
            Loader currentLoader = getLoader();
            FragmentActivity activity = requireActivity();
            currentLoader.show(activity);
        } catch (Exception e) {
            connected = true;
        }
        // After 10 seconds on the main looper, ConnectionTimeoutTask 0 runs whether or not an
        // answer came. Nothing in this class cancels the posted task.
        new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTimeoutTask(this, 0), 10000L);
        // GlobalScope on the IO dispatcher is not tied to this fragment, so the watch check keeps
        // running after the view or fragment is gone. A reply under /user_data_response/ reaches
        // onDataChanged only while the fragment is resumed.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WearDataCheckSuspend(this, null));
    }

    public final void navigateByMenuType() {
        // Worked cases: menuType 5 opens MyLoansActivity with loan_type 1 if feature 34 is open, 3
        // opens GoldCoinActivity with no feature check at all, and 0 or 7 opens nothing.
        int type = menuType;
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    if (type != 5) {
                        if (type == 6) {
                            if (UserRepository.isFeatureBlocked(29)) {
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    ViewUtils.showMessage(activity, 2132017733);
                                }
                            } else {
                                startActivity(new Intent(getActivity(), ZeroZoneActivity.class));
                            }
                        }
                    } else {
                        // openMyLoans receives the gate result instead of checking itself, and
                        // gets 1 as the loan type even though the field value here is 5.
                        openMyLoans(1, UserRepository.isFeatureBlocked(34));
                    }
                } else {
                    if (UserRepository.isFeatureBlocked(13)) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ViewUtils.showMessage(activity, 2132017733);
                        }
                    } else {
                        startActivity(new Intent(getActivity(), BillPaymentActivity.class));
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), GoldCoinActivity.class));
            }
        } else {
            if (UserRepository.isFeatureBlocked(11)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewUtils.showMessage(activity, 2132017733);
                }
            } else {
                startActivity(new Intent(getActivity(), InsuranceActivity.class));
            }
        }
    }

    /**
     * Shows the terms document through the same in-app document destination as the privacy policy,
     * with its own title and URL resources.
     */
    @Override
    public final void onTermsClicked() {
        // Same shape as onPrivacyPolicyClicked, gated by feature 10.
        if (UserRepository.isFeatureBlocked(10)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            FragmentActivity activity = requireActivity();
            ViewUtils.logEvent(activity, "terms_conditions_clicked", getHomeViewModel().userRepository.user.getUuid(), null, 12);
            String string = getString(2132018548);
            if (StringsKt.endsWith(string, ".pdf", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(2132018546));
                bundle.putString("url", string);
                NavHostFragment.findNavController(this).navigate(2131361896, bundle, null);
            }
        }
    }

    public final void onLoanAtHomeClicked() {
        // The quick-link event is logged before the feature 25 gate, so blocked taps are counted
        // too.
        FragmentActivity activity = requireActivity();
        ViewUtils.logEvent(activity, "loan_at_home_quick_links_clicked", getHomeViewModel().userRepository.user.getUuid(), null, 12);
        if (UserRepository.isFeatureBlocked(25)) {
            FragmentActivity currentActivity = getActivity();
            if (currentActivity != null) {
                ViewUtils.showMessage(currentActivity, 2132017733);
            }
        } else {
            // The client is created before the permission check because onLocationPermissionResult
            // reads it later. permissionState 2 makes checkLocationPermissions count the camera
            // and take the lead-creation route when a rationale is pending.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            getHomeViewModel().permissionState = 2;
            checkLocationPermissions();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity activity = requireActivity();
        // Removing the listener here mirrors adding it in onResume, so Data Layer events reach
        // onDataChanged only while the fragment is resumed.
        Wearable.getDataClient(activity).removeListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        // The listener hears data-changed events on the wear scheme from any host.
        Wearable.getDataClient(activity).addListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new Loader is made on every view creation, before binding, so it exists even when
        // binding throws.
        loader = new Loader(0);
        // Bind the layout; the first required view that is missing is reported after the block
        View missingRoot = view;
        int missingId;
        // missingRoot follows the view whose subtree the current lookup searches: the root, then
        // the quick-links view, then the section view, then the root again. The final error
        // resolves the missing ID's resource name through it.
        bind: {
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, 2131362576);
            if (dotsIndicator == null) {
                missingId = 2131362576;
                break bind;
            }
            ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(view, 2131362914);
            if (ivHeader == null) {
                missingId = 2131362914;
                break bind;
            }
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, 2131362938);
            if (ivLogo == null) {
                missingId = 2131362938;
                break bind;
            }
            AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362982);
            if (ivMenu == null) {
                missingId = 2131362982;
                break bind;
            }
            ImageView ivFaq = (ImageView) ViewBindings.findChildViewById(view, 2131363012);
            if (ivFaq == null) {
                missingId = 2131363012;
                break bind;
            }
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(view, 2131363013);
            if (ivEdit == null) {
                missingId = 2131363013;
                break bind;
            }
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363018);
            if (ivClose == null) {
                missingId = 2131363018;
                break bind;
            }
            AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363030);
            if (ivSearch == null) {
                missingId = 2131363030;
                break bind;
            }
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363120);
            if (ivBack == null) {
                missingId = 2131363120;
                break bind;
            }
            LinearLayout llDetails = (LinearLayout) ViewBindings.findChildViewById(view, 2131363174);
            if (llDetails == null) {
                missingId = 2131363174;
                break bind;
            }
            // Some IDs are only checked for presence and never kept. A layout without those views
            // still fails here even though nothing binds them.
            if (ViewBindings.findChildViewById(view, 2131363251) == null) {
                missingId = 2131363251;
                break bind;
            }
            LinearLayout llLoanInfo = (LinearLayout) ViewBindings.findChildViewById(view, 2131363256);
            if (llLoanInfo == null) {
                missingId = 2131363256;
                break bind;
            }
            LinearLayout llContact = (LinearLayout) ViewBindings.findChildViewById(view, 2131363273);
            if (llContact == null) {
                missingId = 2131363273;
                break bind;
            }
            View includedView = ViewBindings.findChildViewById(view, 2131363285);
            if (includedView == null) {
                missingId = 2131363285;
                break bind;
            }
            // The included layout is bound by IncludedSectionBinding.bind, which does its own
            // lookups inside includedView and may throw for its own missing views.
            IncludedSectionBinding includedSection = IncludedSectionBinding.bind(includedView);
            LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(view, 2131363295);
            if (llRate == null) {
                missingId = 2131363295;
                break bind;
            }
            LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(view, 2131363297);
            if (llHelp == null) {
                missingId = 2131363297;
                break bind;
            }
            LinearLayout llBanner = (LinearLayout) ViewBindings.findChildViewById(view, 2131363314);
            if (llBanner == null) {
                missingId = 2131363314;
                break bind;
            }
            LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(view, 2131363315);
            if (llHeader == null) {
                missingId = 2131363315;
                break bind;
            }
            // The root view itself is the main container, so the fragment's layout root must be a
            // RelativeLayout or this cast throws.
            RelativeLayout llMainContainer = (RelativeLayout) view;
            LinearLayout llProfile = (LinearLayout) ViewBindings.findChildViewById(view, 2131363319);
            if (llProfile == null) {
                missingId = 2131363319;
                break bind;
            }
            LinearLayout llPromo = (LinearLayout) ViewBindings.findChildViewById(view, 2131363345);
            if (llPromo == null) {
                missingId = 2131363345;
                break bind;
            }
            LinearLayout llSecondary = (LinearLayout) ViewBindings.findChildViewById(view, 2131363346);
            if (llSecondary == null) {
                missingId = 2131363346;
                break bind;
            }

            // Lookups from here search only inside quickLinksView. The IDs bound here as
            // linkCalculator, linkGold and linkNps reappear under the section view as llCardC,
            // llCardD and llCardH, and each lookup returns the view in its own subtree.
            View quickLinksView = ViewBindings.findChildViewById(view, 2131363378);
            if (quickLinksView == null) {
                missingId = 2131363378;
                break bind;
            }
            missingRoot = quickLinksView;
            LinearLayout linkRepay = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363183);
            if (linkRepay == null) {
                missingId = 2131363183;
                break bind;
            }
            LinearLayout linkTopUp = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363185);
            if (linkTopUp == null) {
                missingId = 2131363185;
                break bind;
            }
            LinearLayout linkInsurance = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363232);
            if (linkInsurance == null) {
                missingId = 2131363232;
                break bind;
            }
            LinearLayout linkMyLoans = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363259);
            if (linkMyLoans == null) {
                missingId = 2131363259;
                break bind;
            }
            LinearLayout linkRenew = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363272);
            if (linkRenew == null) {
                missingId = 2131363272;
                break bind;
            }
            LinearLayout linkStatement = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363291);
            if (linkStatement == null) {
                missingId = 2131363291;
                break bind;
            }
            LinearLayout linkLinkBank = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363292);
            if (linkLinkBank == null) {
                missingId = 2131363292;
                break bind;
            }
            LinearLayout linkPayBill = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363331);
            if (linkPayBill == null) {
                missingId = 2131363331;
                break bind;
            }
            LinearLayout linkBnpl = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363332);
            if (linkBnpl == null) {
                missingId = 2131363332;
                break bind;
            }
            LinearLayout linkCalculator = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363334);
            if (linkCalculator == null) {
                missingId = 2131363334;
                break bind;
            }
            LinearLayout linkLanguage = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363335);
            if (linkLanguage == null) {
                missingId = 2131363335;
                break bind;
            }
            LinearLayout linkHelp = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363336);
            if (linkHelp == null) {
                missingId = 2131363336;
                break bind;
            }
            LinearLayout linkGold = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363343);
            if (linkGold == null) {
                missingId = 2131363343;
                break bind;
            }
            // The quick-links container itself becomes quickLinksRoot, which later gets its own
            // click action, and it must be a LinearLayout.
            LinearLayout quickLinksRoot = (LinearLayout) quickLinksView;
            if (ViewBindings.findChildViewById(quickLinksView, 2131363380) == null) {
                missingId = 2131363380;
                break bind;
            }
            LinearLayout linkNps = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363396);
            if (linkNps == null) {
                missingId = 2131363396;
                break bind;
            }
            LinearLayout linkProfile = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363409);
            if (linkProfile == null) {
                missingId = 2131363409;
                break bind;
            }
            LinearLayout linkZeroZone = (LinearLayout) ViewBindings.findChildViewById(quickLinksView, 2131363471);
            if (linkZeroZone == null) {
                missingId = 2131363471;
                break bind;
            }
            if (ViewBindings.findChildViewById(quickLinksView, 2131365245) == null) {
                missingId = 2131365245;
                break bind;
            }
            QuickLinksGridBinding quickLinks = new QuickLinksGridBinding(linkRepay, linkTopUp,
                    linkInsurance, linkMyLoans, linkRenew, linkStatement,
                    linkLinkBank, linkPayBill, linkBnpl, linkCalculator,
                    linkLanguage, linkHelp, linkGold, quickLinksRoot,
                    linkNps, linkProfile, linkZeroZone);
            // Later lookups search from the root again, so an error message resolves through the
            // root view.
            missingRoot = view;

            View sectionView = ViewBindings.findChildViewById(view, 2131363379);
            if (sectionView == null) {
                missingId = 2131363379;
                break bind;
            }
            missingRoot = sectionView;
            // The ID bound from the root as llHelp is only checked for presence inside the
            // section, not kept.
            if (ViewBindings.findChildViewById(sectionView, 2131363297) == null) {
                missingId = 2131363297;
                break bind;
            }
            LinearLayout llCardA = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363298);
            if (llCardA == null) {
                missingId = 2131363298;
                break bind;
            }
            LinearLayout llCardB = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363310);
            if (llCardB == null) {
                missingId = 2131363310;
                break bind;
            }
            LinearLayout llCardC = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363334);
            if (llCardC == null) {
                missingId = 2131363334;
                break bind;
            }
            LinearLayout llCardD = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363343);
            if (llCardD == null) {
                missingId = 2131363343;
                break bind;
            }
            // The section container itself is card E, which is made visible right after binding.
            LinearLayout llCardE = (LinearLayout) sectionView;
            LinearLayout llCardF = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363381);
            if (llCardF == null) {
                missingId = 2131363381;
                break bind;
            }
            LinearLayout llCardG = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363383);
            if (llCardG == null) {
                missingId = 2131363383;
                break bind;
            }
            LinearLayout llCardH = (LinearLayout) ViewBindings.findChildViewById(sectionView, 2131363396);
            if (llCardH == null) {
                missingId = 2131363396;
                break bind;
            }
            DashboardSectionBinding dashboardSection = new DashboardSectionBinding(llCardA, llCardB, llCardC,
                    llCardD, llCardE, llCardF, llCardG, llCardH);
            missingRoot = view;

            LinearLayout llAccount = (LinearLayout) ViewBindings.findChildViewById(view, 2131363389);
            if (llAccount == null) {
                missingId = 2131363389;
                break bind;
            }
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(view, 2131363403);
            if (llTop == null) {
                missingId = 2131363403;
                break bind;
            }
            if (ViewBindings.findChildViewById(view, 2131363443) == null) {
                missingId = 2131363443;
                break bind;
            }
            RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363920);
            if (rlBanner == null) {
                missingId = 2131363920;
                break bind;
            }
            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363987);
            if (rlContent == null) {
                missingId = 2131363987;
                break bind;
            }
            if (ViewBindings.findChildViewById(view, 2131364053) == null) {
                missingId = 2131364053;
                break bind;
            }
            if (ViewBindings.findChildViewById(view, 2131364367) == null) {
                missingId = 2131364367;
                break bind;
            }
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131365250);
            if (viewPager == null) {
                missingId = 2131365250;
                break bind;
            }
            if (ViewBindings.findChildViewById(view, 2131365255) == null) {
                missingId = 2131365255;
                break bind;
            }
            binding = new BnplRepayDetailsBinding(dotsIndicator, ivHeader, ivLogo, ivMenu,
                    ivFaq, ivEdit, ivClose, ivSearch, ivBack,
                    llDetails, llLoanInfo, llContact, includedSection, llRate,
                    llHelp, llBanner, llHeader, llMainContainer,
                    llProfile, llPromo, llSecondary, quickLinks, dashboardSection,
                    llAccount, llTop, rlBanner, rlContent,
                    viewPager);

            // Initial visibility: back button, secondary area and profile quick link are hidden,
            // header, banner and card E are shown, and llTop is hidden through hide.
            ViewUtils.setVisible(binding.ivBack, false);
            ViewUtils.setVisible(binding.llHeader, true);
            ViewUtils.setVisible(binding.llSecondary, false);
            ViewUtils.setVisible(binding.rlBanner, true);
            ViewUtils.setVisible(binding.dashboardSection.llCardE, true);
            ViewUtils.setVisible(binding.quickLinks.linkProfile, false);
            ViewUtils.hide(binding.llTop);

            // Listener instances are told apart only by the integer passed with this fragment.
            // DashboardHandler tags 0 to 30 and DashboardAction tags 0 to 19 appear in this class,
            // so rewiring a view means keeping its tag.
            ViewUtils.setOnClick(binding.llProfile, new DashboardHandler(this, 13));
            ViewUtils.setOnClick(binding.ivBack, new DashboardHandler(this, 23));
            ViewUtils.setOnClick(binding.ivClose, new DashboardAction(this, 4));
            ViewUtils.setOnClick(binding.ivSearch, new DashboardAction(this, 10));
            ViewUtils.setOnClick(binding.ivMenu, new DashboardAction(this, 11));
            ViewUtils.setOnClick(binding.ivEdit, new DashboardAction(this, 12));
            ViewUtils.setOnClick(binding.llPromo, DashboardStaticActions.promoLinkAction);
            ViewUtils.setOnClick(binding.ivFaq, new DashboardAction(this, 13));
            ViewUtils.setOnClick(binding.includedSection.icon, new DashboardAction(this, 14));
            ViewUtils.setOnClick(binding.llHelp, new DashboardHandler(this, 3));
            ViewUtils.setOnClick(binding.llContact, new DashboardHandler(this, 4));
            ViewUtils.setOnClick(binding.llLoanInfo, new DashboardHandler(this, 5));
            ViewUtils.setOnClick(binding.llDetails, new DashboardHandler(this, 6));
            ViewUtils.setOnClick(binding.includedSection.tvAction, new DashboardHandler(this, 7));
            ViewUtils.setOnClick(binding.dashboardSection.llCardF, new DashboardHandler(this, 8));
            ViewUtils.setOnClick(binding.dashboardSection.llCardA, new DashboardHandler(this, 9));
            ViewUtils.setOnClick(binding.dashboardSection.llCardB, new DashboardHandler(this, 10));
            ViewUtils.setOnClick(binding.dashboardSection.llCardC, new DashboardHandler(this, 11));
            ViewUtils.setOnClick(binding.dashboardSection.llCardD, new DashboardHandler(this, 12));
            ViewUtils.setOnClick(binding.dashboardSection.llCardG, new DashboardHandler(this, 14));
            ViewUtils.setOnClick(binding.llBanner, new DashboardHandler(this, 15));
            ViewUtils.setOnClick(binding.llAccount, new DashboardHandler(this, 16));
            ViewUtils.setOnClick(binding.llOffers, new DashboardHandler(this, 17));
            ViewUtils.setOnClick(binding.llTop, DashboardStaticActions.topLinkAction);
            ViewUtils.setOnClick(binding.quickLinks.linkBnpl, new DashboardHandler(this, 18));
            ViewUtils.setOnClick(binding.quickLinks.linkRepay, new DashboardHandler(this, 19));
            ViewUtils.setOnClick(binding.quickLinks.linkStatement, new DashboardHandler(this, 20));
            ViewUtils.setOnClick(binding.quickLinks.linkLinkBank, new DashboardHandler(this, 21));
            ViewUtils.setOnClick(binding.quickLinks.linkLanguage, new DashboardHandler(this, 22));
            ViewUtils.setOnClick(binding.quickLinks.linkRenew, new DashboardHandler(this, 24));
            ViewUtils.setOnClick(binding.quickLinks.linkTopUp, new DashboardHandler(this, 25));
            ViewUtils.setOnClick(binding.quickLinks.linkInsurance, new DashboardHandler(this, 26));
            ViewUtils.setOnClick(binding.quickLinks.linkGold, new DashboardHandler(this, 27));
            ViewUtils.setOnClick(binding.quickLinks.linkHelp, new DashboardHandler(this, 28));
            ViewUtils.setOnClick(binding.quickLinks.linkNps, new DashboardHandler(this, 29));
            ViewUtils.setOnClick(binding.llTop, new DashboardAction(this, 0));
            ViewUtils.setOnClick(binding.llRate, new DashboardAction(this, 1));
            ViewUtils.setOnClick(binding.ivLogo, new DashboardAction(this, 2));
            ViewUtils.setOnClick(binding.quickLinks.linkPayBill, new DashboardAction(this, 3));
            ViewUtils.setOnClick(binding.quickLinks.quickLinksRoot, new DashboardAction(this, 5));
            ViewUtils.setOnClick(binding.quickLinks.linkMyLoans, new DashboardAction(this, 6));
            ViewUtils.setOnClick(binding.quickLinks.linkCalculator, new DashboardAction(this, 7));
            ViewUtils.setOnClick(binding.dashboardSection.llCardH, new DashboardAction(this, 8));
            ViewUtils.setOnClick(binding.quickLinks.linkZeroZone, new DashboardAction(this, 9));

            // With AppConfig.skipOffers true, no offers are loaded and no loading, error or
            // maintenance observer exists. The scratch-card observer below is registered either
            // way.
            if (!AppConfig.skipOffers) {
                getViewModel().loadOffers();
                LiveData loadingState = getViewModel().loadingState;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                DashboardAction loadingObserver = new DashboardAction(this, 15);
                // Observers use the view lifecycle owner, so they detach when the view is
                // destroyed and a recreated view does not stack a second set on the same LiveData.
                loadingState.observe(viewLifecycleOwner, new LiveDataObserver(27, loadingObserver));
                LiveData errorMessage = getViewModel().errorMessage;
                LifecycleOwner errorLifecycleOwner = getViewLifecycleOwner();
                DashboardHandler errorObserver = new DashboardHandler(this, 2);
                errorMessage.observe(errorLifecycleOwner, new LiveDataObserver(27, errorObserver));
                LiveData maintenanceDialogState = getViewModel().maintenanceDialogState;
                LifecycleOwner maintenanceLifecycleOwner = getViewLifecycleOwner();
                DashboardHandler maintenanceObserver = new DashboardHandler(this, 0);
                maintenanceDialogState.observe(maintenanceLifecycleOwner, new LiveDataObserver(27, maintenanceObserver));
            }
            // The scratch-card check's answer: its card shown over the dashboard, or the menu destination.
            getViewModel().scratchCard.observe(getViewLifecycleOwner(), new LiveDataObserver(27, new DashboardHandler(this, 30)));

            // The scanner is configured with orientation unlocked, an empty prompt, camera id 0,
            // no beep and the barcode image kept. Each null check passes because scanner was
            // assigned on this line.
            IntentIntegrator integrator = scanner = new IntentIntegrator(requireActivity());
            Boolean disabled = Boolean.FALSE;
            integrator.setOrientationLocked(disabled);
            if (scanner != null) {
                scanner.setPrompt("");
            }
            if (scanner != null) {
                Integer cameraId = 0;
                scanner.setCameraId(cameraId);
            }
            if (scanner != null) {
                scanner.setBeepEnabled(disabled);
            }
            if (scanner != null) {
                Boolean enabled = Boolean.TRUE;
                scanner.setBarcodeImageEnabled(enabled);
            }
            FragmentActivity activity = requireActivity();
            // The screen event is logged only after binding, listeners, observers and scanner
            // setup have all succeeded.
            ViewUtils.logEvent(activity, "home_screen_pre_login", getHomeViewModel().userRepository.user.getUuid(), null, 12);
            // This return skips the throw below. Only a break out of the bind block reaches it.
            return;
        }
        String resourceName = missingRoot.getResources().getResourceName(missingId);
        // The message ends with the resource name of the first missing ID, so a layout without the
        // view pager reports that view's entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the permission explanation dialog. bLocation true keeps the layout's own texts, and
     * false replaces the title, message and icon.
     */
    public final void showLocationDialog(boolean bLocation) {

        // If no activity context, just return
        if (getActivity() == null) {
            return;
        }

        // If the hosting Activity is finishing, navigate to Settings immediately
        if (requireActivity().isFinishing()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.navigateToSettings(activity);
            }
            return;
        }
        // The dialog is built on requireActivity after the two checks above, so it exists only for
        // an attached, non-finishing host.
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(2131558489);
        Button positiveButton = (Button) dialog.findViewById(2131362172);
        TextView negativeButton = (TextView) dialog.findViewById(2131364491);
        if (!bLocation) {
            TextView titleView = (TextView) dialog.findViewById(2131365101);
            TextView messageView = (TextView) dialog.findViewById(2131364588);
            ImageView iconView = (ImageView) dialog.findViewById(2131363107);
            titleView.setText(getString(2132017225));
            messageView.setText(getString(2132017821));
            iconView.setImageDrawable(getResources().getDrawable(2131231308));
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // Window size and background are set before show. The background is null when the
            // activity has detached in between.
            window.setLayout(-2, -2);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            Context context = getActivity();
            window2.setBackgroundDrawable(context != null ? context.getDrawable(2131230982) : null);
        }
        // Not cancelable, so the back key and outside taps do not dismiss it, and the user has to
        // use one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // Buttons are looked up before show and listeners attached after it, and requireNonNull
        // throws if the layout lacks either one. Each PermissionDialogClick gets the dialog and
        // this fragment, with 0 for the positive button and 1 for the negative.
        Objects.requireNonNull(positiveButton);
        ViewUtils.setOnClick(positiveButton, new PermissionDialogClick(dialog, this, 0));
        Objects.requireNonNull(negativeButton);
        ViewUtils.setOnClick(negativeButton, new PermissionDialogClick(dialog, this, 1));
    }

    /**
     * Not called within this class. loanId, which may be null, travels with the positive action,
     * and the negative uses the shared static dismiss.
     */
    public final void showLoanPromptDialog(Integer loanId) {
        FragmentActivity activity = requireActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(2132018063);
        builder.applyDefaults();
        builder.setIcon(2131232140);
        builder.positiveText = getString(2132018327);
        builder.positiveAction = new ConsumerAdapter(23, loanId, this);
        builder.negativeText = getString(2132017362);
        builder.negativeAction = DashboardStaticActions.loanPromptDismiss;
        builder.show();
    }

    /**
     * Gated by feature 7. Called from onFaqClicked after that method's event is already logged.
     */
    public final void openFaq() {
        if (UserRepository.isFeatureBlocked(7)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            startActivity(new Intent(getActivity(), FAQActivity.class));
        }
    }

    public final void openLeadCreation(boolean bOpenBrowser) {
        // Product and campaign ids are fixed at 4, and open_in_browser comes from the caller.
        // checkLocationPermissions passes true.
        Intent intent = new Intent(requireActivity(), LeadCreationActivity.class);
        intent.putExtra("product_id", 4);
        intent.putExtra("campaign_id", 4);
        intent.putExtra("open_in_browser", bOpenBrowser);
        startActivity(intent);
    }

    @Override
    public final void onChangeLanguageClicked() {
        // Logs before the feature 8 gate, so blocked taps are counted too. SettingsActivity
        // receives go_to set to change_language.
        FragmentActivity activity = requireActivity();
        ViewUtils.logEvent(activity, "change_language_clicked", getHomeViewModel().userRepository.user.getUuid(), null, 12);
        if (UserRepository.isFeatureBlocked(8)) {
            FragmentActivity currentActivity = getActivity();
            if (currentActivity != null) {
                ViewUtils.showMessage(currentActivity, 2132017733);
            }
        } else {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("go_to", "change_language");
            startActivity(intent);
        }
    }

    /**
     * The menuType parameter shadows the field and becomes the loan_type extra. is_from_quick_pay
     * is false for every call made here.
     */
    public final void openMyLoans(int menuType, boolean isBlocked) {
        if (isBlocked) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
            }
        } else {
            Intent intent = new Intent(getActivity(), MyLoansActivity.class);
            intent.putExtra("is_from_quick_pay", false);
            intent.putExtra("loan_type", menuType);
            startActivity(intent);
        }
    }

    public final void onConnectionResult(boolean isConnected) {
        // The loader is hidden first in both outcomes, so it must exist from onViewCreated. On
        // failure, the alert is skipped when the fragment has detached.
        getLoader().hide();
        if (isConnected) {
            connected = true;
            Toast.makeText(getActivity(), "Connected successfully", Toast.LENGTH_SHORT).show();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String title = getString(2132017724);
                String message = getString(2132019029);
                ViewUtils.showAlertDialog(activity, title, message, true, 2132018326, new DialogCallback(18), 0, null);
            }
        }
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEvents) {
        // Every changed item whose path starts with /user_data_response/ calls onConnectionResult,
        // so a buffer with two such items hides the loader and reports twice. Deleted items are
        // skipped.
        for (DataEvent event : dataEvents) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                String path = event.getDataItem().getUri().getPath();
                if (path != null) {
                    boolean isConnected = false;
                    // The prefix match is case-sensitive and needs the trailing slash.
                    // "/user_data_response" alone or "/User_Data_Response/x" is ignored and leaves
                    // the loader to the timeout.
                    if (StringsKt.startsWith(path, "/user_data_response/", false)) {
                        // Read "connection_status" as a Boolean, falling back to false
                        isConnected = DataMapItem.fromDataItem(event.getDataItem()).getDataMap().getBoolean("connection_status", false);
                        onConnectionResult(isConnected);
                    }
                }
            }
        }
    }

    /**
     * The card flow's answer (HomeActivity): false - done, the chosen destination opens; true - cancelled,
     * asked once more whether to go on; null - nothing follows.
     */
    public final void onCardResult(Boolean cancelled) {
        // A null answer returns without touching menuType or showing anything.
        if (cancelled == null) {
            return;
        }
        // menuType is not changed here, so navigateByMenuType opens the destination picked before
        // the card. A cancel goes through showConfirmationDialog instead.
        if (cancelled) {
            showConfirmationDialog(this);
        } else {
            navigateByMenuType();
        }
    }

    /** The app's store link was scanned from the watch: the session goes to the watch. */
    public final void onPlayStoreQrScanned() {
        // Clears connected, shows the loader, posts the 10-second timeout and starts the watch
        // check on the IO dispatcher.
        showLoaderWithTimeout();
    }

    /** A push for page 25 (HomeActivity): the loan-at-home lead. */
    public final void showNotificationFeature() {
        // Takes the same path as the quick link: the analytics event, the feature 25 gate, and
        // permissionState set to 2 before the permission check.
        onLoanAtHomeClicked();
    }
}

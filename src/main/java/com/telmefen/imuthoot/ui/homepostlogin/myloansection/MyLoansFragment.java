/*
 * Shows the loans screen. onViewCreated binds the layout by hand, fills an offers pager, starts a
 * timer that advances it, and wires each product card and loan-type row to a coded click listener.
 * Two lazily created view models supply the data: the home view model gives the rate and the
 * offers, and the loans view model gives the repository, the loan type and the loans LiveData.
 * Other screens open through intents that carry the loan type or product id as extras. Location
 * work is split into a settings check and a last-known-location read, and the read needs a
 * permission grant. The banner timer is created in onViewCreated and cancelled in onDestroyView.
 */
package com.telmefen.imuthoot.ui.homepostlogin.myloansection;

import offers.HandlerTask;
import offers.OffersPagerAdapter;

import kotlinx.coroutines.BuildersKt;

import base.BaseFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationRequest;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Offers;
import com.telmefen.imuthoot.data.api.response.OffersResponse;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import com.google.android.gms.location.FusedLocationProviderClient;

import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import h5.AppConfig;
import utils.ViewUtils;

import repository.UserRepository;

import java.util.ArrayList;
import java.util.Timer;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import loading.Loader;

import dashboard.DashboardMenuListener;

import com.google.android.gms.tasks.Task;

import factories.ViewModelFactoryProducer;

import kotlin.jvm.internal.Ref;

import banners.BannerRunnable;

import loanactions.FragmentClickListener;
import loanactions.FragmentProducer;
import loanactions.ScratchCardCoroutine;

import includes.IncludedSectionBinding;

import androidx.navigation.fragment.NavHostFragment;

import observers.LiveDataObserver;

import dialogs.AlertDialogBuilder;

import actions.ActionHandler;
import actions.OwnerProducer;

import listeners.ListenerAdapter;

import producers.LazyProducer;

import rating.RatingBottomSheet;

import dismissal.DismissListener;

import transformers.CardPageTransformer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Several methods cast getActivity() to HomePostLoginActivity, so hosting this fragment in any
 * other activity throws ClassCastException when those paths run.
 */
public final class MyLoansFragment extends BaseFragment implements DashboardMenuListener {
    public Loader locationHelper;

    /**
     * Holds the rate text from the offer response; it stays empty until onViewCreated finds an
     * offer response.
     */
    public String rate;
    /**
     * openLoansForCurrentTab acts only when this equals 5; an int field starts at 0, so by default
     * that method does nothing.
     */
    public int currentTab;
    /**
     * Must be assigned before fetchCurrentLocation runs, because that method dereferences it right
     * after the permission check.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until onViewCreated builds it; getBinding() returns it unchecked, so view code that
     * runs earlier gets null.
     */
    public MyLoansBinding binding;
    /**
     * ViewModelLazy creates the view model on the first getValue() call, after the fragment is
     * attached, and not during construction, when no store is available yet.
     */
    public final ViewModelLazy homePostLoginViewModel;
    public final ViewModelLazy myLoansViewModel;
    /**
     * Non-null only while the offer banner auto-scrolls; it is set in the offer branch of
     * onViewCreated, then cancelled and cleared in onDestroyView.
     */
    private Timer bannerTimer;

    public MyLoansFragment() {
        super(6);
        // ViewModelLazy takes its producers in the order store, factory, extras, so codes 0, 2 and
        // 1 supply the store, the factory and the creation extras.
        KClass homeViewModelClass = Reflection.getOrCreateKotlinClass(HomePostLoginViewModel.class);
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        homePostLoginViewModel = new ViewModelLazy(homeViewModelClass, storeProducer, factoryProducer, extrasProducer);
        FragmentProducer ownerProducer = new FragmentProducer(this, 3);
        // The store and the extras for the loans view model both come from this one lazy owner.
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race across
        // threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 7));
        KClass loansViewModelClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        // Codes 25 and 26 read the owner's store and extras; the factory comes from
        // ViewModelFactoryProducer code 5, which gets both this fragment and the owner.
        LazyProducer ownerStoreProducer = new LazyProducer(owner, 25);
        LazyProducer ownerExtrasProducer = new LazyProducer(owner, 26);
        ViewModelFactoryProducer ownerFactoryProducer = new ViewModelFactoryProducer(this, owner, 5);
        myLoansViewModel = new ViewModelLazy(loansViewModelClass, ownerStoreProducer, ownerFactoryProducer, ownerExtrasProducer);
        rate = "";
    }

    /**
     * Static entry point that takes the fragment explicitly. When the flag matches, it resets
     * AppConfig.scratchCardShown and launches ScratchCardCoroutine in the loans view model's
     * scope, so the work is cancelled when that view model is cleared; otherwise it falls through
     * to the current-tab loans.
     */
    public static final void checkScratchCard(MyLoansFragment fragment) {
        Profile profile = fragment.getMyLoansViewModel().userRepository.getProfile();
        // areEqual tolerates null, so a missing profile or a missing flag compares unequal to "1"
        // and takes the else branch.
        if (Intrinsics.areEqual(profile != null ? profile.is_scratch_card() : null, "1")) {
            AppConfig.scratchCardShown = false;
            MyLoansViewModel model = fragment.getMyLoansViewModel();
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the coroutine at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardCoroutine(model, null));
        } else {
            fragment.openLoansForCurrentTab();
        }
    }

    public final HomePostLoginViewModel getHomePostLoginViewModel() {
        return (HomePostLoginViewModel) homePostLoginViewModel.getValue();
    }

    public final MyLoansBinding getBinding() {
        return binding;
    }

    /**
     * Returns silently unless fine or coarse location is granted; either
     * grant is enough. forceRefresh may be null and is handed on unchanged to the result handler.
     */
    public final void fetchCurrentLocation(Boolean forceRefresh) {
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only success is listened for, so a failed task produces no callback. A successful task
        // can still yield a null location when none is cached, and ActionHandler code 6 receives
        // that result together with forceRefresh.
        Task task = fusedLocationClient.getLastLocation();
        ActionHandler locationHandler = new ActionHandler(6, this, forceRefresh);
        task.addOnSuccessListener(new ListenerAdapter(locationHandler, 20));
    }

    public final void requestLocationSettings() {
        // Asks whether the device settings allow high-accuracy updates every 10000 ms, delivered
        // no faster than every 5000 ms. This only checks the settings and requests no updates.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList requests = new ArrayList();
        requests.add(locationRequest);
        // The request is put in a one-element list because addAllLocationRequests takes a
        // collection.
        Task task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());

        // Play services Tasks also run listeners added after completion, so attaching them after
        // the call loses no result. Success goes to FragmentClickListener code 0, and failure goes
        // to this fragment wrapped as ListenerAdapter code 22.
        Intrinsics.checkNotNullExpressionValue(task, "checkLocationSettings(...)");
        FragmentClickListener successListener = new FragmentClickListener(this, 0);
        task.addOnSuccessListener(new ListenerAdapter(successListener, 21));
        task.addOnFailureListener(new ListenerAdapter(this, 22));
    }

    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) myLoansViewModel.getValue();
    }

    /**
     * Only tab 5 does anything. It passes the view model's loanType, and the isFeatureEnabled(34)
     * result decides in openMyLoans between a toast and opening the activity.
     */
    public final void openLoansForCurrentTab() {
        if (currentTab == 5) {
            boolean isFeatureBlocked = UserRepository.isFeatureEnabled(34);
            openMyLoans(getMyLoansViewModel().loanType, isFeatureBlocked);
        }
    }

    /**
     * Both guards are needed: getActivity() is null after detach, where requireActivity() would
     * throw, and showing a Dialog for a finishing activity can fail with a bad window token.
     */
    public final void showRatingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (requireActivity().isFinishing()) {
            return;
        }
        Dialog customDialog = new Dialog(requireActivity());
        customDialog.setContentView(R.layout.layout_rating);
        Button rateNow = customDialog.findViewById(R.id.button_rate_now);
        TextView no_thank = customDialog.findViewById(R.id.tv_no_thanks);

        // Wrap content on both axes plus a transparent window background leave the layout's own
        // shape as the only visible frame; each getWindow() result is null-checked on its own.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window window1 = customDialog.getWindow();
        if (window1 != null) {
            Context context = getActivity();
            // getActivity() is read again here, so a null activity leaves the background null
            // instead of throwing.
            window1.setBackgroundDrawable(context != null ? context.getDrawable(R.drawable.drawable_transperent) : null);
        }
        // Not cancelable, so a back press or an outside touch leaves it open; it closes only
        // through the button handlers.
        customDialog.setCancelable(false);
        customDialog.show();

        // Throws NullPointerException if the dialog layout lacks either button id.
        Intrinsics.checkNotNull(rateNow);
        // ActionHandler code 7 gets both the dialog and this fragment, while "No thanks" gets only
        // the dialog through DismissListener.
        ViewUtils.setOnClick(rateNow, new ActionHandler(7, customDialog, this));

        Intrinsics.checkNotNull(no_thank);
        ViewUtils.setOnClick(no_thank, new DismissListener(customDialog, 14));
    }

    /**
     * campaign_id is fixed at 3 for every lead opened from here; productId and browserPref are
     * passed through unchanged.
     */
    public final void openLeadCreation(int productId, boolean browserPref) {
        Intent intent = new Intent(requireActivity(), LeadCreationActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("campaign_id", 3);
        intent.putExtra("open_in_browser", browserPref);
        startActivity(intent);
    }

    /**
     * Builds the recommendation dialog by setting fields on the builder. The title is assigned
     * before setup(), and the icon, button texts and listeners after it, ending with show(). The
     * positive and negative buttons map to FragmentClickListener codes 21 and 22.
     */
    public static final void showConfirmationDialog(MyLoansFragment fragment) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        AlertDialogBuilder alert = new AlertDialogBuilder(context);
        String title = fragment.getString(R.string.info_make_a_recommendation);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        alert.title = title;
        alert.setup();
        alert.setIcon(R.drawable.recommendation);
        String positiveButtonText = fragment.getString(R.string.recommend_text);
        Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(...)");
        alert.positiveText = positiveButtonText;
        alert.positiveListener = new FragmentClickListener(fragment, 21);
        String negativeButtonText = fragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(negativeButtonText, "getString(...)");
        alert.negativeText = negativeButtonText;
        alert.negativeListener = new FragmentClickListener(fragment, 22);
        alert.show();
    }

    /**
     * The sheet goes on the activity's fragment manager with no tag, so it is not tied to this
     * fragment's child manager and cannot be looked up by tag; cancelable lets the user dismiss
     * it.
     */
    public static final void showBottomSheet(MyLoansFragment fragment) {
        RatingBottomSheet bottomSheet = new RatingBottomSheet();
        bottomSheet.cancelable = true;
        bottomSheet.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Only action 1 is handled, and typeId then picks the response; any other action or typeId is
     * ignored. typeId 1 routes the notification for value and needs both a value and a host
     * activity. typeId 2 shows type as an error and throws if type is null. typeId 3 shows status
     * as info. For example, (1, 2, "Timeout", null, null) shows the error "Timeout".
     */
    @Override
    public final void onActionSelected(int action, int typeId, String type, Integer value, String status) {
        if (action == 1) {
            if (typeId == 1) {
                if (value != null) {
                    HomePostLoginActivity homePostLoginActivity = (HomePostLoginActivity) getActivity();
                    if (homePostLoginActivity != null) {
                        homePostLoginActivity.routeNotification(null, value, 0, true);
                    }
                }
            } else if (typeId == 2) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNull(type);
                    ViewUtils.showErrorMessage(activity, type);
                }
            } else if (typeId == 3) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewUtils.showInfoMessage(activity, status);
                }
            }
        }
    }

    /**
     * tabIndex is sent as the loan_type extra, and is_from_quick_pay is always false from here.
     * When isFeatureBlocked is true, no activity starts and only a toast with the
     * service-not-available message appears.
     */
    public final void openMyLoans(int tabIndex, boolean isFeatureBlocked) {
        if (isFeatureBlocked) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ViewUtils.showToast(context, R.string.service_not_available_message);
        }
        else {
            Intent intent = new Intent(requireActivity(), MyLoansActivity.class);
            intent.putExtra("is_from_quick_pay", false);
            intent.putExtra("loan_type", tabIndex);
            startActivity(intent);
        }
    }

    /**
     * Binds the layout through nested lookups; on the first null, the nesting falls through to the
     * throw at the end, with missingId naming that view. After binding, it updates the host and
     * the toolbar, fills or abandons the offer pager, wires the click listeners and observes the
     * loans.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Binds the layout by hand; each lookup records its id so a missing view can be reported below
        int missingId = 2131363187;
        LinearLayout loanTypeLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363187);
        if (loanTypeLayout1 != null) {
            missingId = 2131363249;
            LinearLayout loanTypeLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363249);
            if (loanTypeLayout2 != null) {
                missingId = 2131363258;
                LinearLayout loanTypeLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363258);
                if (loanTypeLayout3 != null) {
                    missingId = 2131363259;
                    LinearLayout loanTypeLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363259);
                    if (loanTypeLayout4 != null) {
                        missingId = 2131363267;
                        LinearLayout loanTypeLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363267);
                        if (loanTypeLayout5 != null) {
                            missingId = 2131363285;
                            View includedView = ViewBindings.findChildViewById(view, 2131363285);
                            if (includedView != null) {
                                IncludedSectionBinding includedSection = IncludedSectionBinding.bind(includedView);
                                missingId = 2131363297;
                                LinearLayout loanTypeLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363297);
                                if (loanTypeLayout6 != null) {
                                    missingId = 2131363306;
                                    LinearLayout loanTypeLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363306);
                                    if (loanTypeLayout7 != null) {
                                        // The root is cast without a check, so a root view that is
                                        // not a ConstraintLayout throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        missingId = 2131363333;
                                        // This lookup and the one just before the toolbar only
                                        // prove that the view exists; neither result is stored in
                                        // the binding.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363333) != null) {
                                            missingId = 2131363359;
                                            LinearLayout loanTypeLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363359);
                                            if (loanTypeLayout8 != null) {
                                                missingId = 2131363967;
                                                RelativeLayout productCard1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363967);
                                                if (productCard1 != null) {
                                                    missingId = 2131363992;
                                                    RelativeLayout productCard2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363992);
                                                    if (productCard2 != null) {
                                                        missingId = 2131363993;
                                                        RelativeLayout productCard3 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                2131363993);
                                                        if (productCard3 != null) {
                                                            missingId = 2131363994;
                                                            RelativeLayout productCard4 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                    2131363994);
                                                            if (productCard4 != null) {
                                                                missingId = 2131363995;
                                                                RelativeLayout productCard5 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                        2131363995);
                                                                if (productCard5 != null) {
                                                                    missingId = 2131363996;
                                                                    RelativeLayout productCard6 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                            2131363996);
                                                                    if (productCard6 != null) {
                                                                        missingId = 2131363997;
                                                                        RelativeLayout productCard7 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                2131363997);
                                                                        if (productCard7 != null) {
                                                                            missingId = 2131363998;
                                                                            RelativeLayout productCard8 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                    2131363998);
                                                                            if (productCard8 != null) {
                                                                                missingId = 2131364053;
                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364053)
                                                                                        != null) {
                                                                                    missingId = 2131364368;
                                                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                    if (toolbarView != null) {
                                                                                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                                        missingId = 2131365169;
                                                                                        TypefacedTextView titleText = (TypefacedTextView) ViewBindings.findChildViewById(view,
                                                                                                2131365169);
                                                                                        if (titleText != null) {
                                                                                            missingId = 2131365250;
                                                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view,
                                                                                                    2131365250);
                                                                                            if (viewPager != null) {
                                                                                                // The binding is built only after every required
                                                                                                // view is found, so this call either assigns a
                                                                                                // complete binding or assigns none.
                                                                                                binding = new MyLoansBinding(loanTypeLayout1, loanTypeLayout2,
                                                                                                        loanTypeLayout3, loanTypeLayout4, loanTypeLayout5,
                                                                                                        includedSection, loanTypeLayout6, loanTypeLayout7, root,
                                                                                                        loanTypeLayout8, productCard1, productCard2, productCard3,
                                                                                                        productCard4, productCard5, productCard6, productCard7,
                                                                                                        productCard8, toolbar, titleText, viewPager);

                                                                                                HomePostLoginActivity homePostLoginActivity = (HomePostLoginActivity) getActivity();
                                                                                                if (homePostLoginActivity != null) {
                                                                                                    homePostLoginActivity.setProfileCardVisible(false);
                                                                                                }
                                                                                                getBinding().toolbar.title.setText(getString(R.string.loans));
                                                                                                // AppConfig.selectedTab is static, so any code that
                                                                                                // reads it sees 1 once this view is created.
                                                                                                AppConfig.selectedTab = 1;

                                                                                                // The rate section is hidden only for an exact "0";
                                                                                                // a null or any other rate2 leaves it as the layout
                                                                                                // defines.
                                                                                                if (Intrinsics.areEqual(getHomePostLoginViewModel().getRate2(), "0")) {
                                                                                                    ViewUtils.setVisible(getBinding().includedSection.container, false);
                                                                                                }
                                                                                                boolean visibleWithNoOffer = getHomePostLoginViewModel().hasOfferResponse();
                                                                                                // With an offer response, the pager is filled and
                                                                                                // auto-scrolling starts. Without one, only
                                                                                                // findNavController(this).popBackStack() runs.
                                                                                                if (visibleWithNoOffer) {
                                                                                                    OffersResponse visibleResponse = getHomePostLoginViewModel().getOfferResponse();
                                                                                                    rate = getHomePostLoginViewModel().getOfferResponse().getRate();
                                                                                                    getBinding().includedSection.rateText.setText(rate);
                                                                                                    ArrayList loanOffersRaw = new ArrayList();
                                                                                                    // Only offers whose offer_type is exactly 1 reach
                                                                                                    // the pager, and null types are skipped. Offers
                                                                                                    // typed [1, 2, null, 1] give a pager with two pages.
                                                                                                    for (Offers code : visibleResponse.getOffers()) {
                                                                                                        Integer offerType = code.getOffer_type();
                                                                                                        if (offerType != null && offerType.intValue() == 1) {
                                                                                                            loanOffersRaw.add(code);
                                                                                                        }
                                                                                                    }
                                                                                                    getBinding().viewPager.setAdapter(new OffersPagerAdapter(requireContext(), loanOffersRaw, this));
                                                                                                    // A page margin of -30 pixels draws neighbouring
                                                                                                    // pages 30 pixels into each other, and an offscreen
                                                                                                    // limit of 2 keeps two pages built on each side of
                                                                                                    // the current one.
                                                                                                    getBinding().viewPager.setPageMargin(-30);
                                                                                                    getBinding().viewPager.setOffscreenPageLimit(2);
                                                                                                    // CardPageTransformer code 23 transforms each page
                                                                                                    // as it scrolls; false keeps the normal drawing
                                                                                                    // order.
                                                                                                    getBinding().viewPager.setPageTransformer(false, new CardPageTransformer(23));
                                                                                                    // Timer runs its tasks on its own background thread,
                                                                                                    // so HandlerTask is given a main-looper handler
                                                                                                    // along with the runnable, because views may only
                                                                                                    // change on the main thread.
                                                                                                    Handler uiHandler = new Handler(Looper.getMainLooper());
                                                                                                    // A mutable int shared with the runnable, so the
                                                                                                    // page position carries over from one tick to the
                                                                                                    // next.
                                                                                                    Ref.IntRef pageCounter = new Ref.IntRef();
                                                                                                    BannerRunnable bannerRunnable = new BannerRunnable(pageCounter, visibleResponse, 3, this);
                                                                                                    bannerTimer = new Timer();
                                                                                                    // The first tick comes after 500 ms and then one
                                                                                                    // every 6000 ms, for example at 0.5 s, 6.5 s and
                                                                                                    // 12.5 s. A new Timer is made on each onViewCreated
                                                                                                    // that has an offer, and onDestroyView cancels the
                                                                                                    // previous one.
                                                                                                    bannerTimer.schedule(new HandlerTask(uiHandler, bannerRunnable, 9), 500L, 6000L);

                                                                                                } else {
                                                                                                    // Popping the back stack does not end this method:
                                                                                                    // the listeners and the loans observer below are
                                                                                                    // still set up.
                                                                                                    NavHostFragment.findNavController(this).popBackStack();
                                                                                                }
                                                                                                // Each FragmentClickListener code selects the action
                                                                                                // for its view. Codes 2 to 20 are used once each
                                                                                                // here, 1 goes to the loans observer, and 0, 21 and
                                                                                                // 22 appear in the location and recommendation
                                                                                                // paths.
                                                                                                ViewUtils.setOnClick(getBinding().titleText, new FragmentClickListener(this, 12));
                                                                                                ViewUtils.setOnClick(getBinding().productCard3, new FragmentClickListener(this, 13));
                                                                                                ViewUtils.setOnClick(getBinding().productCard5, new FragmentClickListener(this, 14));
                                                                                                ViewUtils.setOnClick(getBinding().productCard4, new FragmentClickListener(this, 15));
                                                                                                ViewUtils.setOnClick(getBinding().productCard6, new FragmentClickListener(this, 16));
                                                                                                ViewUtils.setOnClick(getBinding().productCard8, new FragmentClickListener(this, 17));
                                                                                                ViewUtils.setOnClick(getBinding().productCard7, new FragmentClickListener(this, 18));
                                                                                                ViewUtils.setOnClick(getBinding().productCard2, new FragmentClickListener(this, 19));
                                                                                                ViewUtils.setOnClick(getBinding().productCard1, new FragmentClickListener(this, 20));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout3, new FragmentClickListener(this, 2));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout5, new FragmentClickListener(this, 3));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout8, new FragmentClickListener(this, 4));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout2, new FragmentClickListener(this, 5));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout6, new FragmentClickListener(this, 6));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout4, new FragmentClickListener(this, 7));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout1, new FragmentClickListener(this, 8));
                                                                                                ViewUtils.setOnClick(getBinding().loanTypeLayout7, new FragmentClickListener(this, 9));
                                                                                                ViewUtils.setOnClick(getBinding().includedSection.icon, new FragmentClickListener(this, 10));
                                                                                                ViewUtils.setOnClick(getBinding().includedSection.titleText, new FragmentClickListener(this, 11));

                                                                                                // Observing with the view lifecycle owner removes
                                                                                                // the observer when the view is destroyed, so a
                                                                                                // recreated view does not add a second one; a value
                                                                                                // already set is delivered once the observer starts.
                                                                                                getMyLoansViewModel().loans.observe(getViewLifecycleOwner(), new LiveDataObserver(new FragmentClickListener(this, 1), 26));
                                                                                                // Returns past the throw, which is reached only when
                                                                                                // a lookup failed.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away stops further scheduled ticks from posting to a
        // destroyed view. Nulling the field lets a repeat call skip this block, and the next
        // onViewCreated makes a new timer.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The home screen hands the location-settings answer here: true when the user cancelled.
     */
    public final void onResultReceived(boolean cancelled) {
        // The cancelled flag becomes forceRefresh, so a cancelled settings request still leads to
        // a last-location read whenever a location permission is granted.
        fetchCurrentLocation(cancelled);
    }
}

/*
 * Shows the result screen after a gold loan renewal or top-up, using the result details passed in
 * the fragment's arguments. onAttach builds a component-wrapped context and injects the amount
 * formatter once, and getContext and the layout inflater hand out that wrapper. onViewCreated then
 * binds every required child view, reads the arguments and renders one of two layouts: a
 * completed-result card with rotating offer pages, or a payment-status outcome picked by the
 * status string. Offer clicks go to onBannerClick, which opens a screen or URL, logs an event and
 * submits the lead amount through the loans view model. The timer that rotates the offer pages,
 * started in onViewCreated, is cancelled in onDestroyView; onAttach must run first because the
 * formatter it injects is required during rendering.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import animation.LottieAnimatorListener;

import callbacks.ApplyPersonalLoanBinding;

import com.airbnb.lottie.LottieAnimationView;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.ConfigValues;
import com.telmefen.imuthoot.ui.intermediate.IntermediateActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.ApplicationComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dialogs.DialogDismissListener;

import errors.ErrorDialogListener;

import androidx.core.content.ContextCompat;

import formatting.AmountFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import layouts.LoanPayLayoutBinding;

import lazyinit.OwnerLazyProvider;

import listeners.BackClickListener;

import observers.LiveDataObserver;

import offers.FusedLocationClient;
import offers.LoanCardAdapter;

import pager.ActivityResultHandler;
import pager.ScrollTask;

import kotlin.jvm.internal.Ref;

import renewsuccess.FragmentCallback;
import renewsuccess.FragmentStoreOwner;
import renewsuccess.HiltEntryPoint;
import renewsuccess.SubmitScratchCardAction;
import factories.ViewModelFactoryLambda;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import scrolling.PageScrollTask;

import toolbar.ToolbarBinding;

import h5.AppConfig;
import utils.ViewUtils;

import viewers.PdfViewerBinding;

import androidx.viewbinding.ViewBindings;

import viewmodelstore.ViewModelStoreFactory;

import withdraw.FragmentWithdrawBinding;

/**
 * The fragment is its own listener for the offer cards and the retry callback, and
 * generatedComponent below is the source of the component used for injection.
 */
public final class NewRenewalSuccessFragment extends Fragment implements ApplyPersonalLoanBinding, FusedLocationClient, GeneratedComponentManager<Object> {
    /**
     * Wrapper around the base context, created by initializeComponentContext and kept until the
     * fragment is discarded; onAttach(Activity) compares the activity behind it with a newly
     * attached one.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is first built; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the fully built
     * manager to threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run on one attach, so this flag makes the formatter lookup
     * happen only once per instance.
     */
    public boolean injected = false;
    /**
     * Set only at the end of the view lookups in onViewCreated; getBinding throws while it is
     * still null.
     */
    public LoanPayLayoutBinding binding;
    /**
     * Injected in onAttach; every read in onViewCreated throws an uninitialized-property error if
     * injection never ran.
     */
    public AmountFormatter formatter;
    /**
     * From the arguments; together with isTopup it picks the message, the status text and the
     * logged event name.
     */
    public boolean isRenewWithTopup;
    /**
     * From the arguments; true shows the completed-result card with offers, false shows the
     * payment-status outcome driven by pgStatus.
     */
    public boolean isSuccess;
    /**
     * From the arguments; picks the toolbar title and is checked first when choosing the logged
     * event.
     */
    public boolean isTopup;
    /**
     * Neither lazy creates its view model until getValue is first called.
     */
    public final ViewModelLazy myLoansViewModel;
    public final ViewModelLazy newRenewalSuccessViewModel;
    /**
     * These defaults stay in place when the fragment has no arguments; the argument reads use the
     * same defaults, so a missing key gives the same value.
     */
    public String loanNumber = "";
    public String newLoanAmount = "";
    public String amount = "0";
    public String url = "";
    public String pgStatus = "";
    /**
     * Read without a default, so it becomes null when the key is absent; the status branch checks
     * for null before showing it.
     */
    public String transactionId = "";
    /**
     * Like transactionId, this and the next field can become null from a missing key.
     */
    public String scratchCardId = "";
    public String scratchCardValue = "";
    /**
     * One listener instance, created with the fragment and attached to the status animation in the
     * completed-result branch.
     */
    public final LottieAnimatorListener bannerListener = new LottieAnimatorListener(new FragmentCallback(this, 0));
    /**
     * Rotates the offer pages while the view exists. It is cancelled when the view is destroyed.
     */
    private Timer offersTimer;

    /**
     * Passing the layout id to the Fragment constructor makes the base class inflate that layout,
     * so onViewCreated receives it. The view model lazies are only built here and are not
     * resolved.
     */
    public NewRenewalSuccessFragment() {
        super(2131558647);
        // NONE means the owner lazy does no locking; its first read builds the owner once and
        // later reads reuse it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLazyProvider(new FragmentStoreOwner(this, 3), 19));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewRenewalSuccessViewModel.class);
        ViewModelStoreFactory viewModelStoreFactory = new ViewModelStoreFactory(ownerLazy, 19);
        ViewModelStoreFactory viewModelStoreFactory2 = new ViewModelStoreFactory(ownerLazy, 20);
        ViewModelFactoryLambda viewModelFactoryLambda = new ViewModelFactoryLambda(0, this, ownerLazy);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer, and all of them draw on the single owner lazy above.
        this.newRenewalSuccessViewModel = new ViewModelLazy(orCreateKotlinClass, viewModelStoreFactory, viewModelFactoryLambda, viewModelStoreFactory2);
        // The loans view model gets its store, factory and extras producers from three
        // FragmentStoreOwner variants of this fragment.
        this.myLoansViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyLoansViewModel.class), new FragmentStoreOwner(this, 0), new FragmentStoreOwner(this, 2), new FragmentStoreOwner(this, 1));
    }

    /**
     * Returns the binding made in onViewCreated. A call before then, or after a failed view
     * lookup, throws; the throw null line is never reached because the call before it always
     * throws.
     */
    public final LoanPayLayoutBinding getBinding() {
        LoanPayLayoutBinding loanPayLayoutBinding = this.binding;
        if (loanPayLayoutBinding != null) {
            return loanPayLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public final NewRenewalSuccessViewModel getViewModel() {
        return (NewRenewalSuccessViewModel) this.newRenewalSuccessViewModel.getValue();
    }

    /**
     * Runs from both onAttach overloads and from getContext, but only the first call with a null
     * wrapper does any work; later calls keep the existing wrapper and flag.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns at once when the repository reports a logged-in user, and otherwise shows the dialog
     * only while an activity is attached. The string and listener arguments go to
     * ViewUtils.showDialog.
     */
    public final void showErrorDialog() {
        if (getViewModel().repository.isUserLoggedIn()) {
            return;
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ViewUtils.showDialog(fragmentActivity, getString(2132018577), getString(2132018576), true, 2132018326, new ErrorDialogListener(this, 1), 2132017359, new DialogDismissListener(18));
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Only category 1 navigates. Action 1 opens IntermediateActivity on the given page, and does
     * nothing when applyPageNo is null; action 2 opens a URL. Every click, including other
     * categories, logs the click event and passes leadAmount to the loans view model. For example,
     * category 2 with action 1 only logs the event and submits the amount. A null leadAmount
     * throws before anything runs.
     */
    @Override
    public final void onBannerClick(int category, int actionType, String url, Integer applyPageNo, String leadAmount) {
        Intrinsics.checkNotNullParameter(leadAmount, "leadAmount");
        if (category == 1) {
            if (actionType == 1) {
                if (applyPageNo != null) {
                    Intent intent = new Intent(getActivity(), IntermediateActivity.class);
                    intent.putExtra("applyPageNo", applyPageNo.intValue());
                    intent.putExtra("goToInternalScreen", 0);
                    intent.putExtra("isFromBannerClick", true);
                    startActivity(intent);
                }
            } else if (actionType == 2) {
                ConfigValues configValues = AppConfig.configValues;
                String pl_banner_lead_creation = configValues != null ? configValues.getPl_banner_lead_creation() : null;
                // The configured URL wins only when it is non-empty and begins with the lowercase
                // text http, checked case-sensitively. A value starting with https passes, while
                // one starting with HTTP or lacking a scheme falls back to the url parameter.
                if (pl_banner_lead_creation != null && pl_banner_lead_creation.length() != 0 && StringsKt.startsWith(pl_banner_lead_creation, "http", false)) {
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null) {
                        ViewUtils.openUrl(fragmentActivity, pl_banner_lead_creation);
                    }
                } else {
                    FragmentActivity fragmentActivity2 = getActivity();
                    if (fragmentActivity2 != null) {
                        // On this fallback path a null url throws instead of opening.
                        Intrinsics.checkNotNull(url);
                        ViewUtils.openUrl(fragmentActivity2, url);
                    }
                }
            }
        }
        // requireActivity throws when the fragment is detached, so a click after detach fails here
        // rather than skipping the event.
        FragmentActivity requiredActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");
        // The user id comes from the loans view model's repository, so this line resolves that
        // view model if nothing has yet.
        ViewUtils.trackEvent(requiredActivity, "success_screen_offer_click", ((MyLoansViewModel) this.myLoansViewModel.getValue()).repository.user.getUuid(), null, 12);
        ((MyLoansViewModel) this.myLoansViewModel.getValue()).submitLeadAmount(leadAmount);
    }

    /**
     * Returns null once the base context is gone, unless the fix is disabled; otherwise returns
     * the wrapper, creating it on first use, so callers get the component context rather than the
     * plain one.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Wraps the default factory with the fragment factory from DefaultViewModelFactories, so view
     * models requested from this fragment go through it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The GPS flag is ignored; every retry request goes through showErrorDialog and its login
     * check.
     */
    @Override
    public final void onRetryRequested(boolean isGPSAvailable) {
        showErrorDialog();
    }

    /**
     * The Fragment base class may call onAttach(Activity) from inside super.onAttach(context), so
     * that overload can inject first; the injected flag then skips a second lookup here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to both entry-point types, so it must implement them
            // or this throws ClassCastException.
            this.formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (HiltEntryPoint) generatedComponent());
        }
    }

    /**
     * The cloned inflater carries the component context wrapper, so views inflated through it see
     * that wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Binds the view in a fixed order, then reads the arguments, sets up the toolbar, observes the
     * view model, renders either the completed result or the payment status, wires the click
     * handlers and logs one screen event. The first absent required view stops everything with a
     * NullPointerException naming that view's resource.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId is updated just before each early lookup, so a failure that drops to the end
        // of the labelled block reports exactly that view.
        int missingId = 2131362216;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362216);
        // Every break lookup leaves this block for the throw at the end of the method; only the
        // full success path returns before it.
        lookup:
        {
            if (appCompatButton != null) {
                missingId = 2131362223;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362223);
                if (appCompatButton2 != null) {
                    missingId = 2131362538;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362538);
                    if (constraintLayout != null) {
                        missingId = 2131362878;
                        ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, 2131362878);
                        if (scrollingPagerIndicator != null) {
                            missingId = 2131362879;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362879);
                            if (linearLayout != null) {
                                missingId = 2131363881;
                                // This view and a few others below are only checked for presence
                                // and are not kept in the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363881) != null) {
                                    missingId = 2131364015;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364015) != null) {
                                        missingId = 2131364016;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364016);
                                        if (relativeLayout != null) {
                                            missingId = 2131364278;
                                            // The status header is a nested layout, so its two
                                            // children are looked up inside it and tracked with
                                            // their own missing id.
                                            View statusView = ViewBindings.findChildViewById(view, 2131364278);
                                            if (statusView != null) {
                                                int missingStatusId = 2131363090;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(statusView, 2131363090);
                                                if (appCompatImageView != null) {
                                                    missingStatusId = 2131363493;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(statusView, 2131363493);
                                                    if (lottieAnimationView != null) {
                                                        RelativeLayout statusLayout = (RelativeLayout) statusView;
                                                        // The icon and the animation from the header are
                                                        // grouped into one object that the binding exposes
                                                        // as its status header.
                                                        PdfViewerBinding pdfViewerBinding = new PdfViewerBinding(25, appCompatImageView, lottieAnimationView);
                                                        // From here on missingId is not set before each
                                                        // lookup; the exit branches further down record the
                                                        // failed id instead.
                                                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                        if (toolbarView != null) {
                                                            // The included toolbar is bound through its own bind
                                                            // method, which the binding then exposes for the
                                                            // title and back button.
                                                            ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(toolbarView);
                                                            TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364464);
                                                            if (typefacedTextView != null) {
                                                                TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                                                                if (typefacedTextView2 != null) {
                                                                    TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
                                                                    if (typefacedTextView3 != null) {
                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364762) != null) {
                                                                            TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364867);
                                                                            if (typefacedTextView4 != null) {
                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364869) != null) {
                                                                                    TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364959);
                                                                                    if (typefacedTextView5 != null) {
                                                                                        TypefacedTextView typefacedTextView6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
                                                                                        if (typefacedTextView6 != null) {
                                                                                            if (ViewBindings.findChildViewById(view, 2131365236) != null) {
                                                                                                if (ViewBindings.findChildViewById(view, 2131365237) != null) {
                                                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131365281);
                                                                                                    if (viewPager != null) {
                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                        // The binding is assigned only when every lookup has
                                                                                                        // succeeded, so getBinding never returns a partly
                                                                                                        // bound screen.
                                                                                                        this.binding = new LoanPayLayoutBinding(appCompatButton, appCompatButton2, constraintLayout, scrollingPagerIndicator, linearLayout, relativeLayout, pdfViewerBinding, toolbarBindingBind, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5, typefacedTextView6, viewPager);
                                                                                                        // Without arguments every field keeps its default.
                                                                                                        // For example, isSuccess stays false and pgStatus
                                                                                                        // stays empty, so the status branch shows its last,
                                                                                                        // generic outcome.
                                                                                                        Bundle arguments = getArguments();
                                                                                                        if (arguments != null) {
                                                                                                            // The two-argument getString returns the default for
                                                                                                            // a missing or null value, so the not-null checks on
                                                                                                            // these reads always pass.
                                                                                                            String string = arguments.getString("loan_number", "");
                                                                                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                                                            this.loanNumber = string;
                                                                                                            String string2 = arguments.getString("new_loan_amount", "");
                                                                                                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                                                                            this.newLoanAmount = string2;
                                                                                                            String string3 = arguments.getString("url", "");
                                                                                                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                                                                            this.url = string3;
                                                                                                            String string4 = arguments.getString("amount", "0");
                                                                                                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                                                                                            this.amount = string4;
                                                                                                            String string5 = arguments.getString("pg_status", "");
                                                                                                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                                                                                            this.pgStatus = string5;
                                                                                                            this.isSuccess = arguments.getBoolean("is_success", false);
                                                                                                            // The one-argument reads here and below return null
                                                                                                            // for a missing key, unlike the reads above.
                                                                                                            this.transactionId = arguments.getString("transaction_id");
                                                                                                            this.isRenewWithTopup = arguments.getBoolean("is_renew_with_topup", false);
                                                                                                            this.isTopup = arguments.getBoolean("is_topup", false);
                                                                                                            this.scratchCardId = arguments.getString("scratch_cardid");
                                                                                                            this.scratchCardValue = arguments.getString("scratch_cardvalue");
                                                                                                        }
                                                                                                        // The host must be an AppCompatActivity here and a
                                                                                                        // MyLoansActivity further down; either cast throws
                                                                                                        // ClassCastException for any other host.
                                                                                                        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                                                                                        if (appCompatActivity != null) {
                                                                                                            appCompatActivity.setSupportActionBar(getBinding().toolbarBinding.toolbar);
                                                                                                        }
                                                                                                        // Title and back button are set only when the
                                                                                                        // activity has a support action bar. The bar title
                                                                                                        // is cleared, and the title text view in the toolbar
                                                                                                        // layout carries the screen name instead.
                                                                                                        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
                                                                                                        if (supportActionBar != null) {
                                                                                                            supportActionBar.setTitle("");
                                                                                                            LoanPayLayoutBinding binding = getBinding();
                                                                                                            boolean topup = this.isTopup;
                                                                                                            ToolbarBinding toolbarBinding = binding.toolbarBinding;
                                                                                                            TextView titleText = toolbarBinding.titleText;
                                                                                                            // Top-up results get one title string and all other
                                                                                                            // results get the other.
                                                                                                            if (topup) {
                                                                                                                titleText.setText(getString(2132018879));
                                                                                                            } else {
                                                                                                                titleText.setText(getString(2132018035));
                                                                                                            }
                                                                                                            AppCompatImageView backButton = toolbarBinding.backButton;
                                                                                                            ViewUtils.setVisible(backButton, true);
                                                                                                            // The back listener receives the host activity; the
                                                                                                            // number passed with it is left as given.
                                                                                                            ViewUtils.setOnClickListener(backButton, new BackClickListener(appCompatActivity, 7));
                                                                                                        }
                                                                                                        LiveData liveData = getViewModel().liveData;
                                                                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                                                        // Observing with the view lifecycle owner removes
                                                                                                        // the observer when the view is destroyed, so
                                                                                                        // callbacks never reach a stale binding.
                                                                                                        liveData.observe(viewLifecycleOwner, new LiveDataObserver(new FragmentCallback(this, 4), 9));
                                                                                                        MyLoansActivity myLoansActivity = (MyLoansActivity) getActivity();
                                                                                                        if (myLoansActivity != null) {
                                                                                                            // The activity's own toolbar and scroll bar are
                                                                                                            // hidden because this screen shows its own toolbar.
                                                                                                            myLoansActivity.setToolbarVisible(false);
                                                                                                            myLoansActivity.setScrollBarVisible(false);
                                                                                                        }
                                                                                                        // The completed-result branch makes the offers
                                                                                                        // container visible first and hides it again below
                                                                                                        // when there are no banners or no offers.
                                                                                                        if (this.isSuccess) {
                                                                                                            ViewUtils.setVisible(getBinding().offersContainer, true);
                                                                                                            if (AppConfig.banners != null) {
                                                                                                                // resolving the lazy creates the shared view model
                                                                                                                MyLoansViewModel loansViewModel = (MyLoansViewModel) this.myLoansViewModel.getValue();
                                                                                                                // The offer list comes from a static builder on
                                                                                                                // MyLoansViewModel, not from the resolved instance
                                                                                                                // above.
                                                                                                                ArrayList offers = MyLoansViewModel.buildTempOffers();
                                                                                                                if (!offers.isEmpty()) {
                                                                                                                    LoanPayLayoutBinding binding2 = getBinding();
                                                                                                                    FragmentActivity fragmentActivity = getActivity();
                                                                                                                    AmountFormatter amountFormatter = this.formatter;
                                                                                                                    // Throws if onAttach never injected the formatter,
                                                                                                                    // before the adapter is built.
                                                                                                                    if (amountFormatter == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // Passing this fragment as the listener is what
                                                                                                                    // routes offer taps to onBannerClick.
                                                                                                                    LoanCardAdapter loanCardAdapter = new LoanCardAdapter(fragmentActivity, offers, amountFormatter, this);
                                                                                                                    binding2.offersPager.setAdapter(loanCardAdapter);
                                                                                                                    // A negative page margin makes neighbouring pages
                                                                                                                    // overlap by that many pixels, and an offscreen
                                                                                                                    // limit of 1 keeps one page on each side created.
                                                                                                                    getBinding().offersPager.setPageMargin(-22);
                                                                                                                    getBinding().offersPager.setOffscreenPageLimit(1);
                                                                                                                    getBinding().offersPager.setPageTransformer(false, new ActivityResultHandler(28));
                                                                                                                    ArrayList banners = AppConfig.banners;
                                                                                                                    // The indicator is hidden only when there is exactly
                                                                                                                    // one banner. For example, 3 banners, or a null
                                                                                                                    // list, leave it visible, while 1 banner hides it.
                                                                                                                    // The count used is the banner list, not the built
                                                                                                                    // offers.
                                                                                                                    if (banners == null || banners.size() != 1) {
                                                                                                                        ViewUtils.setVisible(getBinding().indicatorContainer, true);
                                                                                                                    } else {
                                                                                                                        ViewUtils.setVisible(getBinding().indicatorContainer, false);
                                                                                                                    }
                                                                                                                    Collection banners2 = AppConfig.banners;
                                                                                                                    // The indicator is attached to the pager only when
                                                                                                                    // the banner list has at least one entry.
                                                                                                                    if (banners2 != null && !banners2.isEmpty()) {
                                                                                                                        getBinding().pagerIndicator.attachToPager(getBinding().offersPager, new FragmentWithdrawBinding());
                                                                                                                    }
                                                                                                                    // rotates the offer pages every six seconds
                                                                                                                    Ref.IntRef currentPage = new Ref.IntRef();
                                                                                                                    // Timer runs its task on its own background thread,
                                                                                                                    // so page changes are posted through this
                                                                                                                    // main-looper handler to reach the pager on the UI
                                                                                                                    // thread.
                                                                                                                    Handler handler = new Handler(Looper.getMainLooper());
                                                                                                                    this.offersTimer = new Timer();
                                                                                                                    // First run after 500 ms, then every 6000 ms.
                                                                                                                    // currentPage persists across runs, so each run
                                                                                                                    // advances from where the last one left off. The
                                                                                                                    // timer is kept in a field so onDestroyView can
                                                                                                                    // cancel it.
                                                                                                                    this.offersTimer.schedule(new ScrollTask(handler, new PageScrollTask(16, currentPage, this), 3), 500L, 6000L);
                                                                                                                } else {
                                                                                                                    ViewUtils.setVisible(getBinding().offersContainer, false);
                                                                                                                }
                                                                                                            } else {
                                                                                                                ViewUtils.setVisible(getBinding().offersContainer, false);
                                                                                                            }
                                                                                                            LoanPayLayoutBinding binding3 = getBinding();
                                                                                                            String message;
                                                                                                            // Three messages: renew-with-top-up plus top-up
                                                                                                            // gives one string with the formatted amount.
                                                                                                            // Renew-with-top-up alone gives the amount line, a
                                                                                                            // newline and the standard line. Anything else gives
                                                                                                            // only the standard line. With no amount argument,
                                                                                                            // the amount formatted is the default "0".
                                                                                                            if (this.isRenewWithTopup) {
                                                                                                                if (this.isTopup) {
                                                                                                                    // Each formatter check here throws if injection
                                                                                                                    // never ran, before any text is built.
                                                                                                                    AmountFormatter amountFormatter2 = this.formatter;
                                                                                                                    if (amountFormatter2 == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    message = getString(2132018897, AmountFormatter.format(this.amount));
                                                                                                                } else {
                                                                                                                    StringBuilder sb = new StringBuilder();
                                                                                                                    AmountFormatter amountFormatter3 = this.formatter;
                                                                                                                    if (amountFormatter3 == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    sb.append(getString(2132017233, AmountFormatter.format(this.amount)));
                                                                                                                    sb.append('\n');
                                                                                                                    sb.append(getString(2132018036));
                                                                                                                    message = sb.toString();
                                                                                                                }
                                                                                                            } else {
                                                                                                                message = getString(2132018036);
                                                                                                            }
                                                                                                            binding3.messageText.setText(message);
                                                                                                            // The loan number is shown as passed; with no
                                                                                                            // argument it is the empty default.
                                                                                                            binding3.loanNumberText.setText(this.loanNumber);
                                                                                                            AmountFormatter amountFormatter4 = this.formatter;
                                                                                                            if (amountFormatter4 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // The new loan amount goes through the same
                                                                                                            // formatter as the message amount.
                                                                                                            binding3.loanAmountText.setText(AmountFormatter.format(this.newLoanAmount));
                                                                                                            ViewUtils.setVisible(binding3.cardView, true);
                                                                                                            // The URL button and its text appear only when a
                                                                                                            // non-empty url argument was given.
                                                                                                            ViewUtils.setVisible(binding3.urlButton, !(this.url.length() == 0));
                                                                                                            ViewUtils.setVisible(binding3.urlText, !(this.url.length() == 0));
                                                                                                            PdfViewerBinding pdfViewerBinding2 = binding3.statusHeader;
                                                                                                            // The completed branch always uses the same status
                                                                                                            // icon; only the status text depends on
                                                                                                            // isRenewWithTopup.
                                                                                                            pdfViewerBinding2.iconView.setImageResource(2131232190);
                                                                                                            TextView statusText = binding3.statusText;
                                                                                                            statusText.setText(getString(!this.isRenewWithTopup ? 2132018421 : 2132018834));
                                                                                                            // requireActivity supplies the context for the
                                                                                                            // colour lookup and throws if the fragment is
                                                                                                            // detached.
                                                                                                            statusText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099804));
                                                                                                            LottieAnimationView lottieAnimationView2 = pdfViewerBinding2.animationView;
                                                                                                            lottieAnimationView2.playAnimation();
                                                                                                            // The shared listener field is attached to the
                                                                                                            // header animation, which was started on the line
                                                                                                            // above.
                                                                                                            lottieAnimationView2.addAnimatorListener(this.bannerListener);
                                                                                                        } else {
                                                                                                            // The status branch hides the animation, the result
                                                                                                            // card and both URL views, then picks one of three
                                                                                                            // outcomes by exact, case-sensitive match on
                                                                                                            // pgStatus. For example, SUCCESS takes the first,
                                                                                                            // Cancel by user the second, and lowercase success
                                                                                                            // or an empty string the third.
                                                                                                            LoanPayLayoutBinding binding4 = getBinding();
                                                                                                            PdfViewerBinding statusHeader = binding4.statusHeader;
                                                                                                            ViewUtils.setVisible(statusHeader.animationView, false);
                                                                                                            ViewUtils.setVisible(binding4.cardView, false);
                                                                                                            ViewUtils.setVisible(binding4.urlButton, false);
                                                                                                            ViewUtils.setVisible(binding4.urlText, false);
                                                                                                            // The transaction line is always built, even when
                                                                                                            // transactionId is null, but each outcome below
                                                                                                            // appends it only when the id is non-empty.
                                                                                                            String transactionText = getString(2132018420) + " " + this.transactionId;
                                                                                                            String status = this.pgStatus;
                                                                                                            boolean paymentSucceeded = "SUCCESS".equals(status);
                                                                                                            AppCompatImageView statusIcon = statusHeader.iconView;
                                                                                                            TextView messageText = binding4.messageText;
                                                                                                            TextView statusText = binding4.statusText;
                                                                                                            if (paymentSucceeded) {
                                                                                                                statusIcon.setImageResource(2131232123);
                                                                                                                statusText.setText(getString(2132018416));
                                                                                                                statusText.setTextColor(ContextCompat.getColor(requireActivity(), 2131100510));
                                                                                                                String txnId = this.transactionId;
                                                                                                                // With an id, the message gets a blank line and then
                                                                                                                // the transaction line; without one, it is the bare
                                                                                                                // message.
                                                                                                                if (txnId != null && txnId.length() != 0) {
                                                                                                                    messageText.setText(getString(2132018417) + "\n\n" + transactionText);
                                                                                                                } else {
                                                                                                                    messageText.setText(getString(2132018417));
                                                                                                                }
                                                                                                            } else if ("Cancel by user".equals(status)) {
                                                                                                                statusIcon.setImageResource(2131230918);
                                                                                                                statusText.setText(getString(2132018407));
                                                                                                                statusText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                                                                                                                String txnId = this.transactionId;
                                                                                                                // Same rule as the success outcome: the transaction
                                                                                                                // line is added only for a non-empty id.
                                                                                                                if (txnId != null && txnId.length() != 0) {
                                                                                                                    messageText.setText(getString(2132018408) + "\n\n" + transactionText);
                                                                                                                } else {
                                                                                                                    messageText.setText(getString(2132018408));
                                                                                                                }
                                                                                                            } else {
                                                                                                                statusIcon.setImageResource(2131231036);
                                                                                                                statusText.setText(getString(2132018411));
                                                                                                                statusText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                                                                                                                String txnId = this.transactionId;
                                                                                                                // The generic outcome follows the same id rule, with
                                                                                                                // its own icon, texts and colour.
                                                                                                                if (txnId != null && txnId.length() != 0) {
                                                                                                                    messageText.setText(getString(2132018412) + "\n\n" + transactionText);
                                                                                                                } else {
                                                                                                                    messageText.setText(getString(2132018412));
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // The page's link shows with its button and text: only on a completed result with a page.
                                                                                                        ViewUtils.setVisible(getBinding().linkText, this.isSuccess && this.url.length() != 0);
                                                                                                        // Click handlers are set in both branches, including
                                                                                                        // on views that the status branch hides.
                                                                                                        LoanPayLayoutBinding binding5 = getBinding();
                                                                                                        // These three FragmentCallback variants each handle
                                                                                                        // one of the URL button, the link text and the
                                                                                                        // action button.
                                                                                                        ViewUtils.setOnClickListener(binding5.urlButton, new FragmentCallback(this, 1));
                                                                                                        ViewUtils.setOnClickListener(binding5.linkText, new FragmentCallback(this, 2));
                                                                                                        ViewUtils.setOnClickListener(binding5.actionButton, new FragmentCallback(this, 3));
                                                                                                        // isTopup is checked before isRenewWithTopup, so a
                                                                                                        // result with both flags logs the top-up event. Only
                                                                                                        // a result with neither flag logs the plain renewal
                                                                                                        // event.
                                                                                                        if (this.isTopup) {
                                                                                                            FragmentActivity trackingActivity = requireActivity();
                                                                                                            ViewUtils.trackEvent(trackingActivity, "topup_success_screen", getViewModel().repository.user.getUuid(), null, 12);
                                                                                                        } else if (this.isRenewWithTopup) {
                                                                                                            FragmentActivity trackingActivity = requireActivity();
                                                                                                            ViewUtils.trackEvent(trackingActivity, "renew_with_topup_success_screen", getViewModel().repository.user.getUuid(), null, 12);
                                                                                                        } else {
                                                                                                            FragmentActivity trackingActivity = requireActivity();
                                                                                                            ViewUtils.trackEvent(trackingActivity, "renew_success_screen", getViewModel().repository.user.getUuid(), null, 12);
                                                                                                        }
                                                                                                        // Returning here skips the missing-view throw that
                                                                                                        // ends the method.
                                                                                                        return;
                                                                                                    }
                                                                                                    // Each exit from here outward records the id whose
                                                                                                    // lookup has just failed, because these deeper
                                                                                                    // lookups did not set missingId beforehand.
                                                                                                    missingId = 2131365281;
                                                                                                    break lookup;
                                                                                                }
                                                                                                missingId = 2131365237;
                                                                                                break lookup;
                                                                                            }
                                                                                            missingId = 2131365236;
                                                                                            break lookup;
                                                                                        }
                                                                                        missingId = 2131365101;
                                                                                        break lookup;
                                                                                    }
                                                                                    missingId = 2131364959;
                                                                                    break lookup;
                                                                                }
                                                                                missingId = 2131364869;
                                                                                break lookup;
                                                                            }
                                                                            missingId = 2131364867;
                                                                            break lookup;
                                                                        }
                                                                        missingId = 2131364762;
                                                                        break lookup;
                                                                    }
                                                                    missingId = 2131364760;
                                                                    break lookup;
                                                                }
                                                                missingId = 2131364588;
                                                                break lookup;
                                                            }
                                                            missingId = 2131364464;
                                                            break lookup;
                                                        }
                                                        // Failure of the toolbar lookup lands here, after
                                                        // the status header children were found.
                                                        missingId = 2131364368;
                                                        break lookup;
                                                    }
                                                }
                                                // Reached when either status header child is
                                                // missing; the message uses the header's resources
                                                // and the child's id.
                                                throw new NullPointerException("Missing required view with ID: ".concat(statusView.getResources().getResourceName(missingStatusId)));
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
        // getResourceName turns the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Cancelling the timer stops further page rotations once the view is gone. A run already in
     * progress may still finish. Clearing the field lets a later view start a fresh timer and
     * makes a second destroy skip the cancel.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.offersTimer != null) {
            this.offersTimer.cancel();
            this.offersTimer = null;
        }
    }

    /**
     * Only the card id is sent; scratchValue is ignored. The launch uses the view model's scope,
     * so it outlives this view and is tied to the view model's lifetime instead. A null card id
     * throws before launching.
     */
    @Override
    public final void onScratchCardSubmit(String scratchCardId, String scratchValue) {
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        NewRenewalSuccessViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitScratchCardAction(viewModel, scratchCardId, null));
    }

    /**
     * This overload throws if the wrapper already exists for a different activity, such as a
     * fragment kept across re-creation of its activity. A first attach, with a null wrapper,
     * always passes, and injection then runs at most once through the shared flag.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            this.formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (HiltEntryPoint) generatedComponent());
        }
    }
}

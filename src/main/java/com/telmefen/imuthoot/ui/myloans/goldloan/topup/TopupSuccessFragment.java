/*
 * Shows the confirmation screen after a gold loan top-up. Arguments such as the loan number,
 * amount, url and scratch card data build a message, a header animation plays, and an offer pager,
 * when offers are configured, is advanced by a timer. LiveData from the top-up view model is
 * observed, and callbacks for refresh, feedback, scratch card reveal and close become coroutines
 * or repository calls on that view model. Hilt-style injection runs on attach: a component context
 * is wrapped once, the component manager is created lazily under a lock, and injection happens
 * once. The offer timer started while setting up views is cancelled when the view is destroyed.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.topup;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import refresh.ApplyPersonalLoanBinding;



import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import topupcallbacks.FusedLocationClient;
import callbacks.LoanActivityBinding;
import callbacks.TopupCallback;

import withdraw.FragmentWithdrawBinding;

import com.telmefen.imuthoot.ui.TenViewBinding;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.ConfigValues;
import com.telmefen.imuthoot.ui.intermediate.IntermediateActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;

import di.FragmentComponent;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import h5.AppConfig;
import utils.ViewUtils;
import kotlin.LazyKt;
import java.util.ArrayList;
import java.util.Timer;

import suppliers.ViewModelFactorySupplier;

import wrappers.AnimatorListener;
import wrappers.OwnerProvider;

import tasks.FragmentLambda;
import tasks.ProviderLambda;
import tasks.RefreshJob;
import tasks.ScratchCardRevealJob;
import tasks.SubmitFeedbackJob;
import tasks.TopupSuccessInjector;

import loading.Loader;

import formatting.AmountFormatter;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import pager.PageTransformer;

import offers.OfferActionCallback;
import offers.OfferPagerAdapter;

import listeners.BackClickListener;

import timers.HandlerTimerTask;

import observers.LiveDataObserver;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import bindings.StatusHeaderBinding;

public final class TopupSuccessFragment extends Fragment implements ApplyPersonalLoanBinding, FusedLocationClient, TopupCallback, OfferActionCallback, GeneratedComponentManager<Object> {
    /**
     * Built once by ensureComponentContext and then returned by getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked locking in generatedComponent never sees a half-built manager
     * from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public AmountFormatter formatter;
    /**
     * Assigned in inject; getLoader throws if it is read before the fragment has been attached.
     */
    public Loader loader;
    public TenViewBinding binding;
    public LoanActivityBinding callback;
    public boolean isInjected;
    public final Object lock = new Object();
    /**
     * Guards inject, because both onAttach overloads call it and the fields must be assigned only
     * once.
     */
    public boolean injectorInitialized = false;

    /**
     * Resolved on the first getValue call through the store, factory and extras producers built in
     * the constructor.
     */
    public final ViewModelLazy topupViewModel$delegate;

    public final ViewModelLazy myLoansViewModel$delegate;

    /**
     * Defaults to an empty string; setUpViews replaces it only when the loan_number argument is
     * non-empty.
     */
    public String loanNumber;

    /**
     * Starts as "0" so the formatted message always has an amount even without an amount argument.
     */
    public String amount;

    public String url;

    public String scratchCardId;

    public String scratchCardValue;

    public final AnimatorListener animatorListener;

    /**
     * Defaults to 5 and is overwritten by each submitFeedback call.
     */
    public int feedbackRating;

    /**
     * Created in setUpViews when offers exist and cancelled and cleared in onDestroyView.
     */
    private Timer offerTimer;

    public TopupSuccessFragment() {
        // The layout ID goes to the Fragment constructor, so the framework inflates the view and
        // onViewCreated only has to bind its children.
        super(2131558689);
        ProviderLambda ownerProducer = new ProviderLambda(this, 3);
        // NONE mode adds no synchronization, so the owner must be resolved from a single thread,
        // here the main thread through getViewModel.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 7));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TopupSuccessViewModel.class);
        ViewModelFactorySupplier storeProducer = new ViewModelFactorySupplier(owner, 13);
        ViewModelFactorySupplier extrasProducer = new ViewModelFactorySupplier(owner, 14);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(13, this, owner);
        // ViewModelLazy takes the class, store producer, factory producer and extras producer in
        // that order, which differs from the order the producers were built in.
        this.topupViewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass myLoansClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        ProviderLambda myLoansStoreProducer = new ProviderLambda(this, 0);
        ProviderLambda myLoansExtrasProducer = new ProviderLambda(this, 1);
        ProviderLambda myLoansFactoryProducer = new ProviderLambda(this, 2);
        this.myLoansViewModel$delegate = new ViewModelLazy(myLoansClass, myLoansStoreProducer, myLoansFactoryProducer, myLoansExtrasProducer);
        this.loanNumber = "";
        this.amount = "0";
        this.url = "";
        this.scratchCardId = "";
        this.scratchCardValue = "";
        this.animatorListener = new AnimatorListener(new FragmentLambda(this, 0));
        this.feedbackRating = 5;
    }

    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null when inject has
     * not run yet.
     */
    public final Loader getLoader() {
        Loader loader = this.loader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        return loader;
    }

    public final TopupSuccessViewModel getViewModel() {
        return (TopupSuccessViewModel) this.topupViewModel$delegate.getValue();
    }

    /**
     * A no-op after the first call, so a later attach to another activity would keep the old
     * wrapper; onAttach(Activity) rejects that case.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injectorInitialized) {
            this.injectorInitialized = true;
            // The double cast requires the generated component to implement both
            // TopupSuccessInjector and FragmentComponent, otherwise a ClassCastException is thrown
            // here.
            this.formatter = ScreenHelpers.provideFormatter((FragmentComponent) (TopupSuccessInjector) this.generatedComponent());
            this.loader = new Loader(0);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second inside the lock
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onOfferClick(int pos, int actionId, String actionLink, Integer applyPageNo, String leadAmount) {
        Intrinsics.checkNotNullParameter(leadAmount, "leadAmount");
        if (pos == 1) {
            if (actionId == 1) {
                // Without a page number nothing is opened, though the event below is still logged.
                if (applyPageNo != null) {
                    Intent intent = new Intent(this.getActivity(), IntermediateActivity.class);
                    intent.putExtra("applyPageNo", applyPageNo.intValue());
                    intent.putExtra("goToInternalScreen", 0);
                    intent.putExtra("isFromBannerClick", true);
                    this.startActivity(intent);
                }
            } else if (actionId == 2) {
                // The config may still be null, which falls through to the banner's own link.
                ConfigValues config = AppConfig.configValues;
                String linkSubmit;
                if (config != null) {
                    linkSubmit = config.getPl_banner_lead_creation();
                } else {
                    linkSubmit = null;
                }

                // A configured http link takes precedence over the banner's own link
                if (linkSubmit != null && linkSubmit.length() != 0 && StringsKt.startsWith(linkSubmit, "http", false)) {
                    FragmentActivity context = this.getActivity();
                    if (context != null) {
                        ViewUtils.openUrl(context, linkSubmit);
                    }
                } else {
                    FragmentActivity context = this.getActivity();
                    if (context != null) {
                        // If neither a configured http link nor the banner link exists, this
                        // throws a NullPointerException before anything opens.
                        Intrinsics.checkNotNull(actionLink);
                        ViewUtils.openUrl(context, actionLink);
                    }
                }
            }
        }

        // requireActivity throws IllegalStateException when the fragment is detached, which stops
        // the logging and lead submission.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ViewModelLazy myLoansLazy = this.myLoansViewModel$delegate;
        ViewUtils.logEvent(activity, "success_screen_offer_click", ((MyLoansViewModel) myLoansLazy.getValue()).repository.user.getUuid(), null, 12);
        ((MyLoansViewModel) myLoansLazy.getValue()).submitLeadAmount(leadAmount);
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag above is false; in every
        // other case the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors, such as
        // TopupSuccessViewModel, can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onRefresh(boolean refresh) {
        TopupSuccessViewModel vm = this.getViewModel();
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared rather
        // than when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(vm, null));
    }

    @Override
    public final void onDestroyView() {
        // Without this the timer would keep posting pager updates to views that no longer exist.
        if (this.offerTimer != null) {
            this.offerTimer.cancel();
            this.offerTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, because the component manager is resolved against
        // the attached context.
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper lets views inflated for this fragment
        // reach the same Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId is updated before each lookup, so on failure it names the first child that
        // could not be found. If the button is found but the indicator is not, the exception names
        // the indicator's ID.
        int missingId = 2131362178;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362178);
        if (button != null) {
            missingId = 2131362878;
            ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, 2131362878);
            if (indicator != null) {
                missingId = 2131362879;
                LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362879);
                if (indicatorLayout != null) {
                    missingId = 2131364015;
                    // This layout and the text view checked further down must be present, but
                    // neither is stored in the binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364015) != null) {
                        missingId = 2131364016;
                        RelativeLayout offerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364016);
                        if (offerLayout != null) {
                            missingId = 2131364278;
                            View animationView = ViewBindings.findChildViewById(view, 2131364278);
                            if (animationView != null) {
                                StatusHeaderBinding animationBinding = StatusHeaderBinding.bind(animationView);
                                missingId = 2131364368;
                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = 2131364377;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364377) != null) {
                                        missingId = 2131364588;
                                        TypefacedTextView messageText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                                        if (messageText != null) {
                                            missingId = 2131364687;
                                            TypefacedTextView linkText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364687);
                                            if (linkText != null) {
                                                missingId = 2131364959;
                                                TypefacedTextView extraText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364959);
                                                if (extraText != null) {
                                                    missingId = 2131365101;
                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101) != null) {
                                                        missingId = 2131365281;
                                                        ViewPager offerPager = (ViewPager) ViewBindings.findChildViewById(view, 2131365281);
                                                        if (offerPager != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            // The binding constructor takes the ten views in
                                                            // exactly this order.
                                                            this.binding = new TenViewBinding(button, indicator, indicatorLayout, offerLayout, animationBinding,
                                                                    toolbarBinding, messageText, linkText, extraText, offerPager);
                                                            // Runs only after every required child was found;
                                                            // otherwise execution falls through to the exception
                                                            // below.
                                                            this.setUpViews();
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
        // Reached only when a lookup returned null, with missingId holding that view's ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private void setUpViews() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppCompatActivity context = (AppCompatActivity) this.getActivity();
        if (context != null) {
            context.setSupportActionBar(((ToolbarBinding) this.binding.f).toolbar);
        }

        ActionBar supportActionBar;
        if (context != null) {
            supportActionBar = context.getSupportActionBar();
        } else {
            supportActionBar = null;
        }

        if (supportActionBar != null) {
            // Clearing the action bar title leaves the toolbar's own text view as the only visible
            // title.
            supportActionBar.setTitle("");
            (((ToolbarBinding) this.binding.f).titleText).setText(this.getString(2132018834));
            ViewUtils.setVisible(((ToolbarBinding) this.binding.f).backIcon, true);
            ViewUtils.setClickListener(((ToolbarBinding) this.binding.f).backIcon, new BackClickListener(context, 15));
        }

        Bundle arguments = this.getArguments();
        String argument;
        if (arguments != null) {
            argument = arguments.getString("loan_number");
        } else {
            argument = null;
        }

        // An empty loan_number keeps the default; the url check below uses isBlank, so a url of
        // spaces is ignored, while an amount of " " would be kept.
        if (argument != null && argument.length() != 0) {
            arguments = this.getArguments();
            String loanNumberArg = null;
            if (arguments != null) {
                loanNumberArg = arguments.getString("loan_number");
            }

            Intrinsics.checkNotNull(loanNumberArg);
            this.loanNumber = loanNumberArg;
        }

        arguments = this.getArguments();
        argument = null;
        if (arguments != null) {
            argument = arguments.getString("url");
        }

        if (argument != null && !StringsKt.isBlank(argument)) {
            arguments = this.getArguments();
            String urlArg = null;
            if (arguments != null) {
                urlArg = arguments.getString("url");
            }

            Intrinsics.checkNotNull(urlArg);
            this.url = urlArg;
        }

        arguments = this.getArguments();
        argument = null;
        if (arguments != null) {
            argument = arguments.getString("amount");
        }

        if (argument != null && argument.length() != 0) {
            arguments = this.getArguments();
            String amountArg = null;
            if (arguments != null) {
                amountArg = arguments.getString("amount");
            }

            Intrinsics.checkNotNull(amountArg);
            this.amount = amountArg;
        }

        arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("loan_advance_id");
        }

        arguments = this.getArguments();
        // Unlike the fields above, these are assigned whenever arguments exist, so a missing key
        // sets them to null.
        this.scratchCardId = arguments != null ? arguments.getString("scratch_cardid") : null;
        arguments = this.getArguments();
        this.scratchCardValue = arguments != null ? arguments.getString("scratch_cardvalue") : null;
        ArrayList offers = new ArrayList();
        // The offer block is built only when the global offer list is non-null; the pager pages
        // come from buildTempOffers, while indicator visibility depends on the global list's size.
        if (AppConfig.offerList != null) {
            MyLoansViewModel vm = (MyLoansViewModel) this.myLoansViewModel$delegate.getValue();
            offers = MyLoansViewModel.buildTempOffers();
            if (offers.size() > 0) {
                FragmentActivity activity = this.getActivity();
                AmountFormatter amountFormatter = this.formatter;
                if (amountFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }

                OfferPagerAdapter adapter = new OfferPagerAdapter(activity, offers, amountFormatter, this);
                ((ViewPager) this.binding.j).setAdapter(adapter);
                ((ViewPager) this.binding.j).setPageMargin(-22);
                ((ViewPager) this.binding.j).setOffscreenPageLimit(1);
                PageTransformer transformer = new PageTransformer(4);
                ((ViewPager) this.binding.j).setPageTransformer(false, transformer);
                offers = AppConfig.offerList;
                // With exactly one configured offer the indicator row is hidden; with none or more
                // than one it is shown.
                if (offers != null && offers.size() == 1) {
                    ViewUtils.setVisible((LinearLayout) this.binding.c, false);
                } else {
                    ViewUtils.setVisible((LinearLayout) this.binding.c, true);
                }

                offers = AppConfig.offerList;
                Intrinsics.checkNotNull(offers);
                if (offers.size() > 0) {
                    ViewPager pager = (ViewPager) this.binding.j;
                    ((ScrollingPagerIndicator) this.binding.b).b(pager, new FragmentWithdrawBinding());
                }

                // Periodically posts the pager update to the main thread
                Ref.IntRef offerlistener = new Ref.IntRef();
                Looper mainLooper = Looper.getMainLooper();
                Handler handlerMain = new Handler(mainLooper);
                com.telmefen.imuthoot.ui.ScreenTask runn = new com.telmefen.imuthoot.ui.ScreenTask(7, offerlistener, this);
                this.offerTimer = new Timer();
                // The timer thread fires first after 500 ms and then every 6000 ms, and
                // HandlerTimerTask hands each tick to the main-thread handler so the pager is
                // touched only on the UI thread.
                this.offerTimer.schedule(new HandlerTimerTask(handlerMain, runn, 5), 500L, 6000L);
            } else {
                // When the built offer list is empty this layout is hidden and no timer is
                // started.
                ViewUtils.setVisible((RelativeLayout) this.binding.d, false);
            }

        }

        // Both branches build the same message, for example prefix, loan number, middle text,
        // formatted amount, suffix; a non-empty url also shows two more text views.
        if (this.url.length() == 0) {
            ViewUtils.setVisible((TypefacedTextView) this.binding.h, false);
            StringBuilder message = (new StringBuilder()).append(this.getString(2132018898)).append(' ').append(this.loanNumber).append(' ').append(this.getString(2132018900)).append(' ');
            // The formatter must already be injected, although the amount is formatted through a
            // static call.
            if (this.formatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formatter");
                throw null;
            }

            ((TypefacedTextView) this.binding.g).setText(message.append(AmountFormatter.formatAmount(this.amount)).append(' ').append(this.getString(2132018896)).toString());
        } else {
            ViewUtils.setVisible((TypefacedTextView) this.binding.h, true);
            StringBuilder message = (new StringBuilder()).append(this.getString(2132018898)).append(' ').append(this.loanNumber).append(' ').append(this.getString(2132018900)).append(' ');
            if (this.formatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formatter");
                throw null;
            }

            ((TypefacedTextView) this.binding.g).setText(message.append(AmountFormatter.formatAmount(this.amount)).append(' ').append(this.getString(2132018896)).toString());
            ViewUtils.setVisible((TypefacedTextView) this.binding.i, true);
        }

        // Each listener is a FragmentLambda with its own index, and that index decides the action
        // it runs.
        ViewUtils.setClickListener((TypefacedTextView) this.binding.h, new FragmentLambda(this, 2));
        ViewUtils.setClickListener((AppCompatButton) this.binding.a, new FragmentLambda(this, 3));
        (((StatusHeaderBinding) this.binding.e).animation).playAnimation();
        (((StatusHeaderBinding) this.binding.e).animation).addAnimatorListener(this.animatorListener);
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        LiveData statusLiveData = this.getViewModel().statusData;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        FragmentLambda observer = new FragmentLambda(this, 5);
        statusLiveData.observe(lifecycleOwner, new LiveDataObserver(23, observer));
        LiveData messageLiveData = this.getViewModel().messageData;
        lifecycleOwner = this.getViewLifecycleOwner();
        observer = new FragmentLambda(this, 1);
        messageLiveData.observe(lifecycleOwner, new LiveDataObserver(23, observer));
        LiveData errorLiveData = this.getViewModel().errorData;
        lifecycleOwner = this.getViewLifecycleOwner();
        observer = new FragmentLambda(this, 4);
        errorLiveData.observe(lifecycleOwner, new LiveDataObserver(23, observer));
    }

    @Override
    public final void submitFeedback(int rating, int reasonId, int isRecomended, String feedback) {
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        // The rating is stored before the request starts, so it keeps the last value even if the
        // request fails.
        this.feedbackRating = rating;
        TopupSuccessViewModel vm = this.getViewModel();
        // Runs in viewModelScope, so the request outlives this view but not the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackJob(vm, rating, feedback, reasonId, isRecomended, null));
    }

    @Override
    public final void onScratchCardRevealed(String scratchCardId, String scratchCardValue) {
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        TopupSuccessViewModel vm = this.getViewModel();
        // Only the card ID goes to the reveal job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardRevealJob(vm, scratchCardId, null));
    }

    @Override
    public final void onCloseClicked() {
        // The repository is told first; the screen closes only if an activity is still attached.
        this.getViewModel().userRepository.onTopupClosed();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ViewUtils.closeScreen(activity);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails with IllegalStateException when the cached wrapper belongs to another activity,
        // because the fragment would otherwise keep the first activity's context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}

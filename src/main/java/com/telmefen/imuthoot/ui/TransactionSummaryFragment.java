/*
 * Shows the result of a payment and fills the screen from the fragment's arguments. onViewCreated
 * binds six required child views, reads the status, amount, ids and button text from the arguments
 * Bundle, and picks one of four icon, title, colour and message layouts. The view model is created
 * lazily through Hilt's default factory, and its statusLiveData is observed for the lifetime of
 * the view. The Hilt members (inject, generatedComponent, both onAttach overloads, getContext and
 * onGetLayoutInflater) build the wrapped context and component on attach, before any view is
 * inflated. Back requests go to showDialog, and scratch-card submissions launch a coroutine in the
 * view model's scope.
 */
package com.telmefen.imuthoot.ui;


import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import bindings.TransactionSummaryBinding;

import callbacks.FragmentCallback;
import callbacks.FusedLocationClient;
import callbacks.OwnerProvider;
import callbacks.ScratchCardCoroutine;
import callbacks.TransactionSummaryFragmentInjector;

import com.airbnb.lottie.LottieAnimationView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import kotlinx.coroutines.BuildersKt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dialogs.DialogDismissListener;

import factories.ViewModelFactoryLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.BackClickListener;

import observers.LiveDataObserver;

import suppliers.ViewModelFactorySupplier;

import prompt.DialogCallback;

import scratchcard.ScratchCardListener;

import strings.TextFormatter;

import toolbar.ToolbarBinding;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import bindings.StatusHeaderBinding;

public final class TransactionSummaryFragment extends Fragment implements ScratchCardListener, GeneratedComponentManager<Object>
{
    /**
     * Assigned only in onViewCreated, and only after all six required views are found, so it stays
     * null before the view exists.
     */
    public TransactionSummaryBinding binding;
    /**
     * Holds the FragmentGetContextFix flag read in inject(); when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean contextReady;
    /**
     * Created once by inject() around the base context; getContext returns this instead of the
     * base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor that serialises the first creation of componentManager.
     */
    public final Object lock;
    /**
     * Shared by both onAttach overloads so that the component cast runs once, whichever overload
     * fires first.
     */
    public boolean injected;

    /**
     * Resolves TransactionSummaryViewModel on the first getValue; nothing is created when the
     * fragment is constructed.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * These three fields start empty, but onViewCreated overwrites them with argument values,
     * which are null when a key is absent or there are no arguments.
     */
    public String transactionId = "";
    public String scratchCardId = "";
    public String scratchCardValue = "";
    /**
     * Animator listener attached to the success animation in onViewCreated; it wraps
     * FragmentCallback(this, 0).
     */
    public final FusedLocationClient animationListener;

    public TransactionSummaryFragment()
    {
        // Passes a layout resource id to Fragment's layout constructor, so Fragment's default
        // onCreateView inflates that layout.
        super(2131558690);
        lock = new Object();
        injected = false;
        OwnerProvider ownerProducer = new OwnerProvider(this, 2);
        // NONE mode adds no synchronisation, so the owner is computed on first access without
        // locking.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 3));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TransactionSummaryViewModel.class);
        ViewModelFactorySupplier storeProducer = new ViewModelFactorySupplier(owner, 7);
        ViewModelFactorySupplier extrasProducer = new ViewModelFactorySupplier(owner, 8);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(10, this, owner);
        // Bundles the view-model class with store, factory and extras producers; all of them run
        // only when getViewModel is first called.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        animationListener = new FusedLocationClient(new FragmentCallback(this, 0));
    }

    public final TransactionSummaryViewModel getViewModel()
    {
        // The first call builds the view model through factoryProducer, and later calls return the
        // same cached instance.
        return (TransactionSummaryViewModel) viewModelLazy.getValue();
    }

    public final void inject()
    {
        // Only the first call builds the wrapper and reads the flag; later calls do nothing, so
        // contextReady keeps its first value.
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void showDialog()
    {
        // The dialog appears only while the repository reports the prompt as not yet shown;
        // otherwise the call does nothing.
        boolean promptShown = getViewModel().userRepository.isPromptShown();
        if (!promptShown)
        {
            FragmentActivity activity = getActivity();
            // getActivity is null when the fragment is detached, and then no dialog is shown.
            if (activity != null)
            {
                String title = getString(2132018577);
                String string = getString(2132018576);
                Intrinsics.checkNotNullExpressionValue(string,
                        "getString(...)");
                // The title and message come from string resources; DialogCallback(this, 6) and
                // DialogDismissListener(18) are handed the dialog's button and dismiss events.
                ViewUtils.showAlertDialog(activity, title, string, true, 2132018326,
                        new DialogCallback(this, 6), 2132017359,
                        new DialogDismissListener(18));
            }
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the unlocked check skips the monitor once the manager exists,
        // and the second check inside the lock stops two threads from both creating it.
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Returns null when the fragment is not attached and the fix flag is off, the same as a
        // plain Fragment before attach.
        if (super.getContext() == null && !contextReady)
        {
            return null;
        }

        // Otherwise the wrapper is created if needed and returned in place of the base context.
        inject();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the default factory with Hilt's fragment factory so that Hilt-provided view models
        // can be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackRequested(boolean requested) {
        // The flag is ignored, so every back request goes to showDialog.
        showDialog();
    }

    @Override
    public final void onAttach(Context context)
    {
        // The base attach runs first so that super.getContext() is set before inject() wraps it.
        super.onAttach(context);
        inject();
        if (!injected)
        {
            // The flag is set before the cast, so a second attach through either overload skips
            // it.
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            ((TransactionSummaryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the ContextWrapper as their context
        // rather than the bare base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view,
            Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131362179;
        // Views are looked up in a fixed order: action button, status header, toolbar, amount,
        // body, title. The first one missing falls through every branch to the throw at the end,
        // with missingId naming that view.
        View actionButton = ViewBindings.findChildViewById(view, 2131362179);
        if (actionButton != null)
        {
            missingId = 2131364278;
            View statusLayout = ViewBindings.findChildViewById(view, 2131364278);
            if (statusLayout != null)
            {
                // The status header and toolbar are included layouts, so they are bound to their
                // own binding classes before the outer binding is built.
                StatusHeaderBinding statusBinding = StatusHeaderBinding.bind(statusLayout);
                missingId = 2131364368;
                View toolbar = ViewBindings.findChildViewById(view, 2131364368);
                if (toolbar != null)
                {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                    missingId = 2131364427;
                    View amountText = ViewBindings.findChildViewById(view, 2131364427);
                    if (amountText != null)
                    {
                        missingId = 2131364588;
                        View bodyText = ViewBindings.findChildViewById(view, 2131364588);
                        if (bodyText != null)
                        {
                            missingId = 2131365101;
                            View titleText = ViewBindings.findChildViewById(view, 2131365101);
                            if (titleText != null)
                            {
                                
                                LinearLayout rootView = (LinearLayout) view;
                                // Built only after all six lookups have succeeded, so every
                                // binding member is non-null from here on.
                                binding = new TransactionSummaryBinding((AppCompatButton) actionButton, statusBinding, toolbarBinding, (TypefacedTextView) amountText, (TypefacedTextView) bodyText, (TypefacedTextView) titleText);
                                String toolbarTitle = getString(2132018418);
                                Intrinsics.checkNotNullExpressionValue(toolbarTitle, "getString(...)");
                                // The host is cast to AppCompatActivity so that the bound toolbar
                                // can become its support action bar.
                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                if (activity != null)
                                {
                                    activity.setSupportActionBar(binding.toolbarLayout.toolbar);
                                }
                                ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
                                if (supportActionBar != null)
                                {
                                    // The action bar's own title is blanked and the text goes into
                                    // the custom toolbarTitle view. The back button is shown and
                                    // wired only when an action bar exists.
                                    supportActionBar.setTitle("");
                                    binding.toolbarLayout.toolbarTitle.setText(toolbarTitle);
                                    ViewUtils.setVisible(binding.toolbarLayout.backButton, true);
                                    ViewUtils.setOnClick(binding.toolbarLayout.backButton, new BackClickListener(activity, 14));
                                }
                                Bundle isSuccessBundle = getArguments();
                                // This is null only when there are no arguments at all; a missing
                                // "is_success" key in an existing Bundle gives false.
                                Boolean isSuccess = isSuccessBundle != null ? isSuccessBundle.getBoolean("is_success") : null;
                                Bundle pgStatusBundle = getArguments();
                                String pgStatus = pgStatusBundle != null ? pgStatusBundle.getString("pg_status") : null;
                                Bundle amountBundle = getArguments();
                                String amountString = amountBundle != null ? amountBundle.getString("formatted_amount") : null;
                                // A missing "formatted_amount" sets null text, which leaves the
                                // amount view empty.
                                binding.amountText.setText(amountString);
                                Bundle transactionIdBundle = getArguments();
                                transactionId = transactionIdBundle != null ? transactionIdBundle.getString("transaction_id") : null;
                                Bundle scratchCardIdBundle = getArguments();
                                scratchCardId = scratchCardIdBundle != null ? scratchCardIdBundle.getString("scratch_cardid") : null;
                                Bundle scratchCardValueBundle = getArguments();
                                scratchCardValue = scratchCardValueBundle != null ? scratchCardValueBundle.getString("scratch_cardvalue") : null;
                                StringBuilder transactionIdBuilder = new StringBuilder();
                                String transactionId = getString(2132018420);
                                // Builds the label, a space, then the id; a null id is appended as
                                // the text "null".
                                transactionIdBuilder.append(transactionId).append(" ").append(this.transactionId);
                                String transactionIdText = transactionIdBuilder.toString();
                                // With no arguments Bundle, isSuccess is null and this throws
                                // before any outcome is drawn.
                                Intrinsics.checkNotNull(isSuccess);
                                // Four outcomes: is_success true gives success with animation;
                                // otherwise pg_status exactly "SUCCESS" gives a success icon
                                // without animation; exactly "Cancel by user" gives the cancelled
                                // layout; anything else, null included, gives the failure layout.
                                if (isSuccess) {
                                    Bundle accountNumberBundle = getArguments();
                                    String accountNumber = accountNumberBundle != null ? accountNumberBundle.getString("account_number") : null;
                                    StringBuilder messageBuilder = new StringBuilder();
                                    String accountLabel = getString(2132018419);
                                    // The account label and number, then the transaction-id line,
                                    // are passed to TextFormatter.join with a blank-line
                                    // separator.
                                    String message = TextFormatter.join(messageBuilder.append(accountLabel).append(" ").append(accountNumber), "\n\n", transactionIdText);

                                    binding.statusLayout.icon.setImageResource(2131232190);
                                    String successTitle = getString(2132018421);
                                    binding.titleText.setText(successTitle);
                                    int greenColor = ContextCompat.getColor(requireActivity(), 2131099804);
                                    binding.amountText.setTextColor(greenColor);
                                    binding.bodyText.setText(message);
                                    binding.statusLayout.animation.playAnimation();
                                    LottieAnimationView animationView = binding.statusLayout.animation;
                                    // The listener is attached after playback starts, so it only
                                    // receives animator events raised from this point on; each new
                                    // view has a fresh LottieAnimationView to attach to.
                                    animationView.addAnimatorListener(animationListener);
                                } else {
                                    LottieAnimationView animationView = binding.statusLayout.animation;
                                    // The animation is hidden on every path where is_success is
                                    // false.
                                    ViewUtils.setVisible(animationView, false);
                                    // areEqual is null-safe, so a missing pg_status just fails
                                    // both string checks and ends in the failure branch.
                                    boolean isSuccessPayment = Intrinsics.areEqual(pgStatus, "SUCCESS");
                                    if (isSuccessPayment) {
                                        binding.statusLayout.icon.setImageResource(2131232123);
                                        String successTitle = getString(2132018416);
                                        binding.titleText.setText(successTitle);
                                        int successColor = ContextCompat.getColor(requireActivity(), 2131100510);
                                        binding.amountText.setTextColor(successColor);
                                        StringBuilder messageBuilder = new StringBuilder();
                                        String message = getString(2132018417);
                                        String messageText = messageBuilder.append(message).append("\n\n").append(transactionIdText).toString();
                                        binding.bodyText.setText(messageText);
                                    } else {
                                        boolean isCancelled = Intrinsics.areEqual(pgStatus, "Cancel by user");
                                        if (isCancelled) {
                                            binding.statusLayout.icon.setImageResource(2131230918);
                                            String cancelTitle = getString(2132018407);
                                            binding.titleText.setText(cancelTitle);
                                            int errorColor = ContextCompat.getColor(requireActivity(), 2131099721);
                                            // The cancelled and failure branches colour both the
                                            // title and the amount with the same colour resource,
                                            // while the success branches colour only the amount.
                                            binding.titleText.setTextColor(errorColor);
                                            int errorColor2 = ContextCompat.getColor(requireActivity(), 2131099721);
                                            binding.amountText.setTextColor(errorColor2);
                                            StringBuilder messageBuilder = new StringBuilder();
                                            String message = getString(2132018408);
                                            String messageText = messageBuilder.append(message).append("\n\n").append(transactionIdText).toString();
                                            binding.bodyText.setText(messageText);
                                        } else {
                                            binding.statusLayout.icon.setImageResource(2131231036);
                                            String failTitle = getString(2132018411);
                                            binding.titleText.setText(failTitle);
                                            int errorColor = ContextCompat.getColor(requireActivity(), 2131099721);
                                            binding.titleText.setTextColor(errorColor);
                                            int errorColor2 = ContextCompat.getColor(requireActivity(), 2131099721);
                                            binding.amountText.setTextColor(errorColor2);
                                            StringBuilder messageBuilder = new StringBuilder();
                                            String message = getString(2132018412);
                                            String messageText = messageBuilder.append(message).append("\n\n").append(transactionIdText).toString();
                                            binding.bodyText.setText(messageText);
                                        }
                                    }
                                }
                                Bundle buttonTextBundle = getArguments();
                                String buttonText = buttonTextBundle != null ? buttonTextBundle.getString("button_text") : null;
                                // A missing or empty "button_text" falls back to the default label
                                // resource.
                                if (buttonText != null && buttonText.length() != 0) {
                                    binding.actionButton.setText(buttonText);
                                } else {
                                    String doneText = getString(2132017292);
                                    binding.actionButton.setText(doneText);
                                }
                                // Button taps are sent to FragmentCallback(this, 1).
                                ViewUtils.setOnClick(binding.actionButton, new FragmentCallback(this, 1));
                                LiveData statusLiveData = getViewModel().statusLiveData;
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                FragmentCallback callback = new FragmentCallback(this, 2);
                                LiveDataObserver observer = new LiveDataObserver(callback, 16);
                                // Observing with the view's lifecycle owner stops updates when the
                                // view is destroyed and drops the old observer when the view is
                                // recreated, so callbacks never reach a stale binding.
                                statusLiveData.observe(viewLifecycleOwner, observer);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity; attaching to a
        // different activity fails with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs the same inject-then-mark sequence as onAttach(Context), so either attach path
        // leaves the fragment fully set up.
        inject();
        if (!injected) {
            injected = true;
            ((TransactionSummaryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void submitScratchCard(String scratchCardId, String value) {
        // Only the id is null-checked and passed on; the value argument goes no further than this
        // method.
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        TransactionSummaryViewModel viewModel = getViewModel();
        // The coroutine runs in viewModelScope, so it keeps running across view recreation and is
        // cancelled when the view model is cleared; it receives the view model and the card id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardCoroutine(viewModel, scratchCardId, null));
    }
}

/*
 * Drives a screen for linking a bank account: it collects an account number, shows a prefilled
 * customer name, offers a bank spinner and a submit button, and wires Hilt into the fragment by
 * hand. The attach and context methods build the Hilt context wrapper and component, and inject a
 * Loader once. Two lazily resolved view models back the screen: one per the owner producer, one
 * through the activity producers. onViewCreated binds the child views, sets up the toolbar, input
 * filter, listeners and view-scoped LiveData observers, and starts the bank-loading coroutine in
 * the view model's scope.
 */
package com.telmefen.imuthoot.ui.linkbank.linkbankaccount;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import shared.FactoryProducer;
import observers.LiveDataObserver;
import shared.OwnerInitializer;
import shared.SpinnerItemListener;
import shared.ViewModelProducer;

import listeners.BackClickListener;
import listeners.ConsumerAdapter;

import kotlinx.coroutines.BuildersKt;



import linkaccount.BankLoadRoutine;
import linkaccount.FragmentCallback;
import applyloan.FragmentEntryPoint;
import linkaccount.FragmentProducer;
import linkaccount.InputTextWatcher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import linkbankbinding.LoanPayLayoutBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import utils.StringMaskUtils;
import utils.ViewUtils;
import kotlin.LazyKt;
import repository.UserRepository;

import loading.Loader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so Hilt can ask the fragment for its component;
 * componentContext, componentManager and injected must stay consistent across repeated attaches.
 */
public final class LinkBankAccountFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Hilt wrapper around the host context, built on the first attach or getContext call and then
     * reused, so getContext hands out this wrapper instead of the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, together with creating componentContext; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated; every later read goes through a guard that throws Kotlin's
     * uninitialized-property exception if it is still null.
     */
    public LoanPayLayoutBinding binding;
    /**
     * Filled from the Hilt component during the first onAttach call only.
     */
    public Loader loader;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection, since both onAttach overloads run on the same attach and either
     * may get there first.
     */
    public boolean injected = false;
    /**
     * Nothing is created here; the view model is fetched or built on the first getValue call and
     * cached after that.
     */
    public final ViewModelLazy accountViewModel$delegate;
    public final ViewModelLazy linkBankViewModel$delegate;

    /**
     * These start empty rather than null, so reading them before any input yields "".
     */
    public String accountNumber = "";
    public String ifscCode = "";
    public String customerName = "";
    public String branchName = "";

    public LinkBankAccountFragment() {
        // Passing the layout id makes the base Fragment inflate it in onCreateView, so this class
        // needs no onCreateView override.
        super(R.layout.layout_link_bank_account);
        // Fragment-scoped view model
        FragmentProducer ownerProducer = new FragmentProducer(this, 3);
        // NONE means the lazy takes no lock, so its first read must stay on one thread, which
        // Fragment lifecycle calls on the main thread satisfy.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer, 17));
        KClass accountViewModelClass = Reflection.getOrCreateKotlinClass(LinkBankAccountViewModel.class);
        // Store and extras producers read the same ownerLazy, so both resolve against one owner
        // instance.
        ViewModelProducer storeProducer = new ViewModelProducer(ownerLazy, 25);
        ViewModelProducer extrasProducer = new ViewModelProducer(ownerLazy, 26);
        FactoryProducer factoryProducer = new FactoryProducer(12, this, ownerLazy);
        accountViewModel$delegate = new ViewModelLazy(accountViewModelClass, storeProducer, factoryProducer,
                extrasProducer);

        // View model shared with the activity
        KClass linkBankViewModelClass = Reflection.getOrCreateKotlinClass(LinkBankViewModel.class);
        FragmentProducer activityStoreProducer = new FragmentProducer(this, 0);
        FragmentProducer activityExtrasProducer = new FragmentProducer(this, 1);
        FragmentProducer activityFactoryProducer = new FragmentProducer(this, 2);
        linkBankViewModel$delegate = new ViewModelLazy(linkBankViewModelClass, activityStoreProducer,
                activityFactoryProducer, activityExtrasProducer);
    }

    /**
     * Unchecked cast; the delegate returns an instance of the KClass it was built with, so the
     * cast holds.
     */
    public final LinkBankViewModel getLinkBankViewModel() {
        return (LinkBankViewModel) linkBankViewModel$delegate.getValue();
    }

    public final LinkBankAccountViewModel getAccountViewModel() {
        return (LinkBankAccountViewModel) accountViewModel$delegate.getValue();
    }

    /**
     * Idempotent: only the first call builds the wrapper and reads the fix flag, so a later host
     * context does not replace them.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check under the lock mean only one `FragmentComponentManager`
        // is ever created, even if several threads race here.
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
     * Returns null only while there is no host context and the fix flag is false; in every other
     * case it lazily builds and returns the Hilt wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory with Hilt's, so view models requested through this fragment's
        // default factory can be built by Hilt with their constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Trace: super.onAttach(context) calls the onAttach(Activity) overload below when the host is
     * an activity, so that overload injects first; back here initializeComponentContext is a no-op
     * and injected is already true.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component is cast through the entry point type to the holder type ScreenHelpers
            // takes; a component that implements neither throws ClassCastException.
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the Hilt context wrapper as their context instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Look up every required child view; on the first missing one, report its id
        LoanPayLayoutBinding viewBinding = null;
        // missingId always holds the id being looked up, so when a lookup breaks out, the
        // exception below names exactly the absent view.
        int missingId;
        // Labeled block: any break skips building the binding, leaving viewBinding null.
        findViews:
        {
            missingId = 2131362194;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (submitButton == null) {
                break findViews;
            }
            missingId = 2131362298;
            // Checked only for presence; this view is not kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = 2131362611;
            CustomizedEditText customerNameInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (customerNameInput == null) {
                break findViews;
            }
            missingId = 2131362612;
            CustomizedEditText secondEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (secondEditText == null) {
                break findViews;
            }
            missingId = 2131362621;
            CustomizedEditText thirdEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (thirdEditText == null) {
                break findViews;
            }
            missingId = 2131362626;
            CustomizedEditText fourthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (fourthEditText == null) {
                break findViews;
            }
            missingId = 2131362652;
            CustomizedEditText accountNumberInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (accountNumberInput == null) {
                break findViews;
            }
            missingId = 2131362847;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (closeIcon == null) {
                break findViews;
            }
            missingId = 2131362848;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (infoIcon == null) {
                break findViews;
            }
            missingId = 2131362865;
            // Presence check only, like the ConstraintLayout above.
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = 2131363164;
            LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (firstLinearLayout == null) {
                break findViews;
            }
            missingId = 2131363178;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (secondLinearLayout == null) {
                break findViews;
            }
            missingId = 2131363179;
            // Presence check only; the binding keeps the two other LinearLayouts but not this one.
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = 2131363771;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) {
                break findViews;
            }
            // Cast, not looked up: the inflated root itself must be a RelativeLayout or this
            // throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = 2131364196;
            AppCompatSpinner bankSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, missingId);
            if (bankSpinner == null) {
                break findViews;
            }
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, missingId);
            if (toolbarView == null) {
                break findViews;
            }
            // The toolbar include gets its own ToolbarBinding, which exposes toolbarView,
            // titleView and backIcon below.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364690;
            TypefacedTextView labelView = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (labelView == null) {
                break findViews;
            }
            viewBinding = new LoanPayLayoutBinding(submitButton, customerNameInput, secondEditText, thirdEditText,
                    fourthEditText, accountNumberInput, closeIcon, infoIcon, firstLinearLayout, secondLinearLayout,
                    progressBar, rootLayout, bankSpinner, toolbarBinding, labelView);
        }
        if (viewBinding == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view from the layout.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;

        // The cast throws if the host is not an AppCompatActivity; a null activity skips the whole
        // toolbar setup below.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            LoanPayLayoutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Installing the layout's toolbar as the support action bar is what lets
            // getSupportActionBar below return non-null.
            appCompatActivity.setSupportActionBar(
                    ((ToolbarBinding) binding.toolbar).toolbarView
            );
        }

        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            // Clears the default title so only the custom titleView text appears.
            supportActionBar.setTitle("");

            // Same guard as above; binding was assigned at the top of this method, so it passes
            // each time here.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ToolbarBinding) binding.toolbar).titleView
                    .setText(getString(R.string.link_bank_account_title));

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(
                    ((ToolbarBinding) binding.toolbar).backIcon, true
            );

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The back icon's listener gets the activity, so back acts on the hosting activity
            // rather than on the fragment.
            ViewUtils.setClickListener(
                    ((ToolbarBinding) binding.toolbar).backIcon,
                    new BackClickListener(appCompatActivity, 3)
            );
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentActivity fragmentActivity = getActivity();
        // Caps the account number input at 11 characters, the same length as the pattern
        // validateAccountNumber accepts.
        InputFilter[] filters = fragmentActivity != null
                ? StringMaskUtils.maxLengthFilter(11, fragmentActivity) : null;
        ((CustomizedEditText) binding.accountNumberInput).setFilters(filters);

        LinkBankAccountViewModel viewModel = getAccountViewModel();
        // Launched in viewModelScope, so the bank load outlives a view recreation and is cancelled
        // when the view model is cleared; EmptyCoroutineContext adds nothing to the scope's
        // context.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BankLoadRoutine(viewModel, null));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatSpinner) binding.bankSpinner).setEnabled(false);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The name comes from the user held by the activity-scoped LinkBankViewModel.
        String str = UserRepository.getFullName(
                getLinkBankViewModel().userRepository.user
        );
        ((CustomizedEditText) binding.customerNameInput).setText(str);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener(
                (ImageView) binding.closeIcon, new FragmentCallback(this, 3)
        );

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener((ImageView) binding.infoIcon,
                new FragmentCallback(this, 4));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener((AppCompatButton) binding.submitButton,
                new ConsumerAdapter(5, this, view));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomizedEditText) binding.accountNumberInput)
                .addTextChangedListener(new InputTextWatcher(this, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatSpinner) binding.bankSpinner)
                .setOnItemSelectedListener(new SpinnerItemListener(this, 3));

        // All observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and a recreated view registers fresh ones rather than stacking on old ones.
        getAccountViewModel().validationError.observe(
                getViewLifecycleOwner(), new LiveDataObserver(26,
                        new FragmentCallback(this, 1))
        );
        getAccountViewModel().loadingState.observe(
                getViewLifecycleOwner(), new LiveDataObserver(26,
                        new FragmentCallback(this, 0))
        );
        getAccountViewModel().bankOptions.observe(
                getViewLifecycleOwner(), new LiveDataObserver(26,
                        new FragmentCallback(this, 2))
        );
    }

    /**
     * Runs from inside super.onAttach(Context); it rejects reattaching to a different activity
     * once the wrapper exists, then does the same one-time injection as the Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach componentContext is null, so the check passes; on a later attach, it
        // throws with this message if the wrapper's activity differs from the new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentEntryPoint) generatedComponent());
        }
    }
}

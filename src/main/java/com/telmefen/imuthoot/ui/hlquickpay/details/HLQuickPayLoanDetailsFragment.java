/*
 * Shows a loan-details screen and starts loading the details once an OTP is present. When the
 * fragment is attached, a lazily built component supplies the amount formatter through a context
 * wrapper. onViewCreated then binds every layout view, sets up the toolbar, reads the "otp"
 * argument and starts the load on the details view model. The load uses the vpa and amount held by
 * the quick pay view model. If the OTP is absent, it shows an alert instead. Observers on the
 * details view model's two LiveData fields, plus the proceed button and radio-group listeners,
 * then drive the screen.
 */
package com.telmefen.imuthoot.ui.hlquickpay.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;



import Za.ApplyPersonalLoanBinding;

import aa.ViewModelStoreLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;
import e8.WithdrawalProcessingBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import k9.DialogClickListener;
import appointmentlist.FragmentComponentHolder;
import k9.LoadLoanDetailsBlock;
import k9.LoanActivityBinding;
import k9.ObserverCallback;
import suppliers.ViewModelFactorySupplier;

import factories.ViewModelFactoryLambda;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import Fa.NavigationClickListener;
import C8.RadioCheckListener;
import observers.LiveDataObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so that the component returned by generatedComponent can be
 * cast to the holder types that onAttach uses for injection.
 */
public final class HLQuickPayLoanDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public long amountDue;
    public long minimumPayable;
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public WithdrawalProcessingBinding binding;
    public long selectedAmount;
    public AmountFormatter amountFormatter;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads inject, and this flag makes sure the formatter is provided only
     * once.
     */
    public boolean injected = false;

    /**
     * Nothing is created here; the view model is built or fetched on the first getValue, using the
     * store, factory and extras producers from the constructor.
     */
    public final ViewModelLazy loanDetailsViewModelProvider;

    public final ViewModelLazy quickPayViewModelProvider;

    public String pendingMessage;

    public HLQuickPayLoanDetailsFragment() {
        // Handing the layout to the Fragment constructor lets the base class inflate it, so
        // onViewCreated receives an already inflated view.
        super(R.layout.high_value_status_enquiry_fragment);
        LoanActivityBinding ownerProducer = new LoanActivityBinding(this, 3);
        // NONE means the owner lazy is resolved without locking, so two threads making the first
        // access at the same time could each compute it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ApplyPersonalLoanBinding(ownerProducer, 24));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HLQuickPayLoanDetailsViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(ownerLazy, 29);
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(ownerLazy, 0);
        ViewModelFactoryLambda factoryProvider = new ViewModelFactoryLambda(6, this, ownerLazy);
        // ViewModelLazy takes class, store, factory and extras in that order, so factoryProvider
        // fills the factory slot and factoryProducer fills the extras slot.
        loanDetailsViewModelProvider = new ViewModelLazy(viewModelClass, storeProducer, factoryProvider, factoryProducer);
        KClass quickPayClass = Reflection.getOrCreateKotlinClass(HLQuickPayViewModel.class);
        LoanActivityBinding quickPayStoreProducer = new LoanActivityBinding(this, 0);
        LoanActivityBinding quickPayExtrasProducer = new LoanActivityBinding(this, 1);
        LoanActivityBinding quickPayFactoryProducer = new LoanActivityBinding(this, 2);
        // The quick pay view model is resolved from its own store producer; the details screen
        // reads its vpa and amount fields.
        quickPayViewModelProvider = new ViewModelLazy(quickPayClass, quickPayStoreProducer, quickPayFactoryProducer, quickPayExtrasProducer);
        this.pendingMessage = "";
    }

    /**
     * Every call goes through the lazy, so the first call resolves the view model and later calls
     * return that same instance.
     */
    public final HLQuickPayViewModel getQuickPayViewModel() {
        return (HLQuickPayViewModel) this.quickPayViewModelProvider.getValue();
    }

    public final HLQuickPayLoanDetailsViewModel getLoanDetailsViewModel() {
        return (HLQuickPayLoanDetailsViewModel) this.loanDetailsViewModelProvider.getValue();
    }

    /**
     * Builds the wrapper only once; a later attach keeps the first wrapper, which is why
     * onAttach(Activity) checks that the activity still matches.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads from each building one.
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
     * Returns null only when the base context is gone and the fix flag is false; in every other
     * case it returns the wrapper, building it if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models resolved with it can come from the
        // fragment's generated component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the wrapper before injection, because generatedComponent and the formatter lookup
     * depend on the fragment being attached.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            amountFormatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (FragmentComponentHolder) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // component context instead of the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Order matters here: the binding must exist before the toolbar, observers and listeners touch
     * its views, and a missing view stops everything with an exception.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Looks up every view of the layout; stops at the first one that is missing
        WithdrawalProcessingBinding inflate = null;
        // Each lookup first records its own ID here, so when a lookup fails, the exception names
        // the first view that was not found.
        int missingId;
        bind:
        {
            missingId = 2131362205;
            AppCompatButton proceedButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362205);
            if (proceedButton == null) {
                break bind;
            }
            missingId = 2131362677;
            CustomizedEditText amountInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362677);
            if (amountInput == null) {
                break bind;
            }
            missingId = 2131362795;
            // Some views are only checked for presence and are not kept, so the layout must still
            // contain them even though the binding never uses them.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362795) == null) {
                break bind;
            }
            missingId = 2131363382;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363382) == null) {
                break bind;
            }
            missingId = 2131363772;
            if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363772) == null) {
                break bind;
            }
            missingId = 2131363773;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363773);
            if (progressBar == null) {
                break bind;
            }
            missingId = 2131363807;
            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363807);
            if (firstRadio == null) {
                break bind;
            }
            missingId = 2131363808;
            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363808);
            if (secondRadio == null) {
                break bind;
            }
            missingId = 2131363797;
            RadioButton thirdRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363797);
            if (thirdRadio == null) {
                break bind;
            }
            missingId = 2131363845;
            RadioButton fourthRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363845);
            if (fourthRadio == null) {
                break bind;
            }
            missingId = 2131363892;
            RadioGroup optionsGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363892);
            if (optionsGroup == null) {
                break bind;
            }
            missingId = 2131363974;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363974) == null) {
                break bind;
            }
            missingId = 2131363975;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363975) == null) {
                break bind;
            }
            // The root view itself must be a RelativeLayout; any other root type makes this cast
            // throw ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = 2131364287;
            if ((ScrollView) ViewBindings.findChildViewById(view, 2131364287) == null) {
                break bind;
            }
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) {
                break bind;
            }
            // The toolbar is an included layout, so it gets its own nested binding rather than a
            // single view reference.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364628;
            TypefacedTextView firstDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364628);
            if (firstDetailText == null) {
                break bind;
            }
            missingId = 2131364631;
            TypefacedTextView secondDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364631);
            if (secondDetailText == null) {
                break bind;
            }
            missingId = 2131364638;
            TypefacedTextView thirdDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364638);
            if (thirdDetailText == null) {
                break bind;
            }
            missingId = 2131364770;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364770) == null) {
                break bind;
            }
            missingId = 2131364782;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782) == null) {
                break bind;
            }
            missingId = 2131364787;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364787) == null) {
                break bind;
            }
            missingId = 2131364788;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364788) == null) {
                break bind;
            }
            missingId = 2131364802;
            TypefacedTextView fourthDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364802);
            if (fourthDetailText == null) {
                break bind;
            }
            missingId = 2131364835;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364835) == null) {
                break bind;
            }
            missingId = 2131364837;
            TypefacedTextView fifthDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364837);
            if (fifthDetailText == null) {
                break bind;
            }
            missingId = 2131364850;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850) == null) {
                break bind;
            }
            missingId = 2131364856;
            TypefacedTextView sixthDetailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364856);
            if (sixthDetailText == null) {
                break bind;
            }
            inflate = new WithdrawalProcessingBinding(proceedButton, amountInput, progressBar, firstRadio,
                    secondRadio, thirdRadio, fourthRadio, optionsGroup, rootLayout, toolbarBinding,
                    firstDetailText, secondDetailText, thirdDetailText, fourthDetailText, fifthDetailText,
                    sixthDetailText);
        }
        // inflate stays null only when a break left the block early, so missingId always holds the
        // failing ID at this point.
        if (inflate == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflate;

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            RelativeLayout relativeLayout = inflate.rootView;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rootView");
            // Runs only while an activity is attached, and passes the root layout of the new
            // binding.
            ViewUtils.setupRootView(fragmentActivity, relativeLayout);
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // The toolbar must become the support action bar before getSupportActionBar can return
            // the bar that is configured just below.
            activity.setSupportActionBar(inflate.toolbarLayout.toolbar);
        }
        ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
        if (actionBar != null) {
            ScreenHelpers.setupActionBar(actionBar, true, "");
            WithdrawalProcessingBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.toolbarLayout.toolbarTitle.setText(getString(R.string.sidebar_high_value_quickpay));
            Toolbar toolbar = inflate.toolbarLayout.toolbar;
            // The title and navigation listener are set only when an action bar exists, so without
            // an activity the toolbar stays unconfigured.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 22));
        }
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("otp") : null;
        // A missing bundle, a missing key or an empty string all lead to the no-OTP alert branch.
        if (string != null && string.length() != 0) {
            String str = getQuickPayViewModel().vpa;
            String str2 = getQuickPayViewModel().amount;
            HLQuickPayLoanDetailsViewModel viewModel = getLoanDetailsViewModel();
            Intrinsics.checkNotNullParameter(str, "loanNumber");
            Intrinsics.checkNotNullParameter(str2, "mobNo");
            // The load runs in the view model's scope, so it outlives view recreation and is
            // cancelled only when that view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLoanDetailsBlock(viewModel, str, str2, string, null));
        } else {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            String string2 = getString(R.string.no_otp);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The alert cannot be cancelled and has a single OK button wired to
            // DialogClickListener.
            ViewUtils.showAlertDialog(requireActivity, null, string2, false, R.string.lable_ok, new DialogClickListener(this, 0), 0, null);
        }
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, even
        // though the fragment itself may live on.
        getLoanDetailsViewModel().detailsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(21, new ObserverCallback(this, 0)));
        // Nothing selected yet: the proceed button starts disabled
        if (!inflate.firstOption.isChecked() && !inflate.secondOption.isChecked() && !inflate.thirdOption.isChecked() && !inflate.fourthOption.isChecked()) {
            inflate.proceedButton.setBackgroundResource(2131231073);
            inflate.proceedButton.setEnabled(false);
        }

        if (getArguments() != null) {
            Bundle arguments2 = getArguments();
            // getBoolean returns false when the key is absent, so the value is null only without a
            // bundle, a case the enclosing check rules out.
            Boolean boolA = arguments2 != null ? arguments2.getBoolean("hide_tool_bar") : null;
            Intrinsics.checkNotNull(boolA);
            if (boolA) {
                AppCompatActivity activity2 = (AppCompatActivity) getActivity();
                if (activity2 != null) {
                    // The toolbar is set again here so that hide acts on the action bar built from
                    // this fragment's toolbar.
                    activity2.setSupportActionBar(this.binding.toolbarLayout.toolbar);
                }
                ActionBar actionBar2 = activity2 != null ? activity2.getSupportActionBar() : null;
                if (actionBar2 != null) {
                    actionBar2.hide();
                }
            }
        }
        getLoanDetailsViewModel().messageLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(21, new ObserverCallback(this, 1)));
        // The single-click wrapper keeps repeated quick taps from running the proceed callback
        // more than once.
        ViewUtils.setOnSingleClickListener(inflate.proceedButton, new ObserverCallback(this, 2));
        // The amount field starts disabled; the only listener wired here is the one on the radio
        // group.
        inflate.amountInput.setEnabled(false);
        inflate.optionsGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 3));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            amountFormatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (FragmentComponentHolder) generatedComponent());
        }
    }
}

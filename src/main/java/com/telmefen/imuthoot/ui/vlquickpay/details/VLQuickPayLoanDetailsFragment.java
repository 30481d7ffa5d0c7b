/*
 * Shows the details of one loan in the quick-pay flow and connects the screen's controls to two
 * view models. On attach, the fragment wraps its host context for Hilt and injects the amount
 * formatter once. onViewCreated then finds every required child view, builds the binding, sets up
 * the toolbar, and fills the loan number, customer name, masked mobile number and three formatted
 * amounts from the shared VLQuickPayViewModel's verify-OTP response. The proceed button starts
 * disabled, and a radio-group listener and a LiveData observer on the details view model handle
 * later changes. Reading binding before onViewCreated, or formatter before attach, throws.
 */
package com.telmefen.imuthoot.ui.vlquickpay.details;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import C8.RadioCheckListener;

import Fa.NavigationClickListener;



import Za.ApplyPersonalLoanBinding;

import observers.LiveDataObserver;

import aa.LazyOwnerProducer;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e6.FragmentGlTopUpAmountDetailsBinding;

import e8.ToolbarBinding;

import di.FragmentComponent;

import factories.ViewModelFactoryLambda;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.StringMasker;
import utils.ViewUtils;

import hb.FragmentProducer;
import entrypoints.LoanActivityBinding;
import hb.LoanDetailsAction;

import androidx.appcompat.app.ActionBar;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Being a GeneratedComponentManager lets Hilt reach the fragment's component through
 * generatedComponent.
 */
public final class VLQuickPayLoanDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by initializeComponentContext from the host context. Once set, getContext
     * returns this wrapper instead of the raw context.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context when componentContext is built. While it is false, getContext
     * returns null for a detached fragment.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentGlTopUpAmountDetailsBinding binding;
    public AmountFormatter formatter;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so formatter is injected only once even if both run.
     */
    public boolean injected = false;
    public final ViewModelLazy loanDetailsViewModelDelegate;
    public final ViewModelLazy viewModelDelegate;

    /**
     * Both view models are created on first use, not here. ownerLazy feeds the details view
     * model's store producer, its factory and its extras producer, so all three resolve the same
     * owner. It uses LazyThreadSafetyMode.NONE, so it must be read from one thread only.
     */
    public VLQuickPayLoanDetailsFragment() {
        // Passing a layout id to Fragment makes the default onCreateView inflate that layout, and
        // onViewCreated later binds it.
        super(2131558700);
        FragmentProducer ownerProducer = new FragmentProducer(this, 3);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ApplyPersonalLoanBinding(ownerProducer, 23));
        this.loanDetailsViewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(VLQuickPayLoanDetailsViewModel.class),
                new LazyOwnerProducer(ownerLazy, 27),
                new ViewModelFactoryLambda(4, this, ownerLazy),
                new LazyOwnerProducer(ownerLazy, 28));
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(VLQuickPayViewModel.class),
                new FragmentProducer(this, 0),
                new FragmentProducer(this, 2),
                new FragmentProducer(
                        this, 1));
    }

    public final VLQuickPayViewModel getViewModel() {
        return (VLQuickPayViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * binding is set only in onViewCreated. Before that, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException naming "binding", so the trailing throw null never
     * runs.
     */
    public final FragmentGlTopUpAmountDetailsBinding getBinding() {
        FragmentGlTopUpAmountDetailsBinding fragmentGlTopUpAmountDetailsBinding = this.binding;
        if (fragmentGlTopUpAmountDetailsBinding != null) {
            return fragmentGlTopUpAmountDetailsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final VLQuickPayLoanDetailsViewModel getLoanDetailsViewModel() {
        return (VLQuickPayLoanDetailsViewModel) this.loanDetailsViewModelDelegate.getValue();
    }

    /**
     * Runs only while componentContext is null, so repeated calls reuse the first wrapper.
     * super.getContext() is used here because this class's own getContext returns the wrapper.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking on componentManagerLock, so at most one FragmentComponentManager
     * is created even when threads race.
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
     * Returns null when the host context is gone, unless the fix flag disables that check.
     * Otherwise it makes sure the wrapper exists and returns it.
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
     * Wraps the default factory with Hilt's fragment factory so view models obtained through the
     * default provider can be injected.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first because initializeComponentContext reads the host context
        // through super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The double cast requires the component to implement both LoanActivityBinding and
            // FragmentComponent; otherwise it throws ClassCastException.
            formatter = ScreenHelpers.provideFormatter((FragmentComponent) (LoanActivityBinding) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper gives views inflated for this fragment
        // the wrapped context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up every required view; id holds the one being looked up when one is missing.
        int id;
        // Stays null unless the labeled block reaches its final statement. Any failed lookup
        // breaks out early and leaves id holding the missing view's id.
        FragmentGlTopUpAmountDetailsBinding viewBinding = null;
        lookup:
        {
            id = 2131362205;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break lookup;
            }
            id = 2131362677;
            CustomizedEditText editText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break lookup;
            }
            id = 2131362795;
            // Several views are only checked for presence and never stored in the binding, yet a
            // layout missing any of them still fails here.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363382;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363772;
            if ((ProgressBar) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363773;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break lookup;
            }
            id = 2131363807;
            if ((RadioButton) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363808;
            if ((RadioButton) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363797;
            if ((RadioButton) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363845;
            if ((RadioButton) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363892;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) {
                break lookup;
            }
            id = 2131363974;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363975;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            // The root view itself is cast. A root of another type throws ClassCastException
            // instead of the missing-view error below.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = 2131364295;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) {
                break lookup;
            }
            // ToolbarBinding.bind searches inside the toolbar view, so a missing child there fails
            // in bind rather than through this block's error.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = 2131364628;
            TypefacedTextView instalmentAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (instalmentAmountText == null) {
                break lookup;
            }
            id = 2131364631;
            TypefacedTextView emiDueText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (emiDueText == null) {
                break lookup;
            }
            id = 2131364638;
            TypefacedTextView totalReceivableText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (totalReceivableText == null) {
                break lookup;
            }
            id = 2131364770;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364782;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364787;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364788;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364802;
            TypefacedTextView loanNoText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (loanNoText == null) {
                break lookup;
            }
            id = 2131364835;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364837;
            TypefacedTextView mobileNoText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (mobileNoText == null) {
                break lookup;
            }
            id = 2131364850;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364856;
            TypefacedTextView customerNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (customerNameText == null) {
                break lookup;
            }
            viewBinding = new FragmentGlTopUpAmountDetailsBinding(button, editText, progressBar, radioGroup,
                    rootLayout, toolbarBinding, instalmentAmountText, emiDueText, totalReceivableText,
                    loanNoText, mobileNoText, customerNameText);
        }
        if (viewBinding == null) {
            // Example: if the button is found but the edit text is not, id is 2131362677 when the
            // block exits, and the message carries that resource's name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;

        // A host that is not an AppCompatActivity throws ClassCastException. A null host skips all
        // toolbar setup.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(getBinding().toolbarLayout.toolbar);
        }
        ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.show();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is cleared, so only the toolbar's tvTitle text shows the
            // screen title.
            supportActionBar.setTitle("");
            getBinding().toolbarLayout.tvTitle.setText(getString(2132018992));
            getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(
                    new NavigationClickListener(this, 17));
        }
        FragmentGlTopUpAmountDetailsBinding loanNoBinding = getBinding();
        // Every displayed field comes from getVerifyOtpResponse1 on the shared
        // VLQuickPayViewModel, so that response must already be stored when this view is created.
        loanNoBinding.tvLoanNo.setText(getViewModel().getVerifyOtpResponse1().getLoan_no());

        FragmentGlTopUpAmountDetailsBinding customerNameBinding = getBinding();
        String customer_name = getViewModel().getVerifyOtpResponse1().getCustomer_name();
        customerNameBinding.tvCustomerName.setText(customer_name);
        FragmentGlTopUpAmountDetailsBinding mobileNoBinding = getBinding();
        // The repayer's mobile number is passed through StringMasker.mask before it is shown.
        mobileNoBinding.tvMobileNo.setText(StringMasker.mask(getViewModel().getVerifyOtpResponse1().getRepayer_mobile_no()));
        // Each amount block first checks that injection set formatter. The format call itself is
        // static, so a missing injection shows up here as UninitializedPropertyAccessException.
        AmountFormatter formatter = this.formatter;
        if (formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        FragmentGlTopUpAmountDetailsBinding instalmentBinding = getBinding();
        instalmentBinding.tvInstalmentAmount.setText(AmountFormatter.format(getViewModel().getVerifyOtpResponse1().getInstalment_amount()));
        AmountFormatter formatter2 = this.formatter;
        if (formatter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        FragmentGlTopUpAmountDetailsBinding emiDueBinding = getBinding();
        emiDueBinding.tvEmiDue.setText(AmountFormatter.format(getViewModel().getVerifyOtpResponse1().getEmi_due()));
        AmountFormatter formatter3 = this.formatter;
        if (formatter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        FragmentGlTopUpAmountDetailsBinding totalReceivableBinding = getBinding();
        totalReceivableBinding.tvTotalReceivable.setText(AmountFormatter.format(getViewModel().getVerifyOtpResponse1().getTotal_receivable_pluschc()));
        // The button starts disabled, so the click action registered below cannot fire until the
        // button is enabled again.
        getBinding().btnProceed.setEnabled(false);
        getBinding().btnProceed.setBackgroundResource(2131231073);
        ViewUtils.setClickListener(getBinding().btnProceed, new LoanDetailsAction(this, 0));
        // The listener gets this fragment, so it can reach the binding and both view models when
        // the selected option changes.
        getBinding().radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
        VLQuickPayLoanDetailsViewModel loanDetailsViewModel = getLoanDetailsViewModel();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so each new view registers exactly one observer.
        loanDetailsViewModel.detailsLiveData.observe(getViewLifecycleOwner(),
                new LiveDataObserver(new LoanDetailsAction(this, 2), 13));
    }

    /**
     * This is the older Activity overload. It repeats the Context overload's setup, and the shared
     * injected flag and null check keep that setup from running twice.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Fails when a wrapper already exists for a different activity, because the injected
        // component and wrapper belong to the first host.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            formatter = ScreenHelpers.provideFormatter((FragmentComponent) (LoanActivityBinding) generatedComponent());
        }
    }
}

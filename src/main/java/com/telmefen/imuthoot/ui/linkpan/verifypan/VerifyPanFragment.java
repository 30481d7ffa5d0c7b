/*
 * Shows a screen with one edit text, a submit button, a status line and an error banner, and
 * connects them to two view models and Hilt. The constructor sets up two lazy view model
 * delegates. onAttach prepares the component context and does the one-time entry-point lookup.
 * onViewCreated then binds the views and sets the toolbar and input filters. It enables or locks
 * the field from the stored profile, paints the status, attaches callbacks and observes the
 * VerifyPanViewModel message LiveData. The static helpers need a fragment whose view has been
 * created, because they go through getBinding.
 */
package com.telmefen.imuthoot.ui.linkpan.verifypan;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import A8.FactoryProducer;
import A8.OwnerProducer;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import listeners.NavigationClickListener;

import kotlin.text.StringsKt;

import E4.PaymentGatewayBinding;

import androidx.core.content.ContextCompat;

import androidx.navigation.fragment.NavHostFragment;



import R8.LazyValueProvider;

import T9.FragmentCallback;
import applyloan.FragmentEntryPoint;
import T9.FragmentSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.StringMasker;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VerifyPanFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Context wrapped by Hilt; it stays null until initializeComponentContext first runs, and
     * after that it is reused.
     */
    public ContextWrapper componentContext;
    /**
     * Read once along with componentContext; getContext uses it to decide whether to return null
     * when the fragment is not attached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in onViewCreated; getBinding throws while it is still null.
     */
    public PaymentGatewayBinding _binding;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so that the entry-point lookup runs at most once for each
     * instance.
     */
    public boolean injected = false;
    public final ViewModelLazy linkPanViewModel$delegate;
    public final ViewModelLazy verifyPanViewModel$delegate;

    /**
     * The layout resource passed to the Fragment constructor is what the default onCreateView
     * inflates, so the view found in onViewCreated comes from it.
     */
    public VerifyPanFragment() {
        super(2131558694);

        FragmentSupplier ownerProducer = new FragmentSupplier(this, 0);
        FragmentSupplier extrasProducer = new FragmentSupplier(this, 1);
        FragmentSupplier factoryProducer = new FragmentSupplier(this, 2);

        // Not created until getLinkPanViewModel is first called; the three FragmentSupplier
        // instances differ only in their int argument and take the store, factory and extras
        // positions of ViewModelLazy.
        this.linkPanViewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(LinkPanViewModel.class),
                ownerProducer,
                factoryProducer,
                extrasProducer
        );

        FragmentSupplier fragmentProducer = new FragmentSupplier(this, 3);
        // One lazy value with no synchronization, shared by the store, extras and factory
        // producers, so all three resolve the same owner, and it is computed at most once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer, 23));
        LazyValueProvider storeProducer = new LazyValueProvider(ownerLazy, 5);
        LazyValueProvider verifyExtrasProducer = new LazyValueProvider(ownerLazy, 6);
        FactoryProducer verifyFactoryProducer = new FactoryProducer(17, this, ownerLazy);
        this.verifyPanViewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(VerifyPanViewModel.class),
                storeProducer,
                verifyFactoryProducer,
                verifyExtrasProducer
        );
    }

    /**
     * Gives the binding or throws an uninitialized-property exception named "binding"; any call
     * before onViewCreated fails in this way.
     */
    private PaymentGatewayBinding getBinding() {
        PaymentGatewayBinding paymentGatewayBinding = this._binding;
        if (paymentGatewayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return paymentGatewayBinding;
    }

    /**
     * Puts title, description and button_text strings in a Bundle and navigates to a fixed
     * destination id, which the NavController receives as arguments.
     */
    public static final void showMessageDialog(VerifyPanFragment fragment, String description) {
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(2132017724));
        bundle.putString("description", description);
        bundle.putString("button_text", fragment.getString(2132017292));
        NavHostFragment.findNavController(fragment).navigate(2131362011, bundle, null);
    }

    /**
     * Sets the error text, attaches an animation loaded from the activity, and then makes the
     * container visible, so the animation is in place before the view appears.
     */
    public static final void showErrorMessage(VerifyPanFragment fragment, String str) {
        ((TypefacedTextView) fragment.getBinding().tvErrorMessage).setText(str);
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), 2130771982);
        Intrinsics.checkNotNullExpressionValue(animationLoadAnimation, "loadAnimation(...)");
        ((ConstraintLayout) fragment.getBinding().cvErrorMessageContainer).setAnimation(animationLoadAnimation);
        ConstraintLayout cvErrorMessageContainer = (ConstraintLayout) fragment.getBinding().cvErrorMessageContainer;
        Intrinsics.checkNotNullExpressionValue(cvErrorMessageContainer, "cvErrorMessageContainer");
        ViewUtils.setVisible(cvErrorMessageContainer, true);
    }

    public final LinkPanViewModel getLinkPanViewModel() {
        return (LinkPanViewModel) this.linkPanViewModel$delegate.getValue();
    }

    public final VerifyPanViewModel getVerifyPanViewModel() {
        return (VerifyPanViewModel) this.verifyPanViewModel$delegate.getValue();
    }

    /**
     * Runs at most once: the null check keeps the first wrapper and the first fix flag for the
     * fragment's lifetime.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the inner check
     * stops two threads from each creating one.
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
     * With no host context and the fix enabled it returns null, as an unattached fragment would;
     * otherwise it returns the Hilt wrapper and creates it when needed.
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
     * Wraps the default factory so that view models this fragment obtains can be built by Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * The inflater is cloned with the Hilt context wrapper, so views inflated through it see the
     * component context and not the bare activity.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Binds the layout's views; the id of the first missing one is reported.
        PaymentGatewayBinding binding = null;
        int missingId = 2131362196;
        AppCompatButton btSubmitPan = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362196);
        if (btSubmitPan != null) {
            missingId = 2131362529;
            ConstraintLayout cvErrorMessageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362529);
            if (cvErrorMessageContainer != null) {
                missingId = 2131362678;
                CustomizedEditText etPanNumber = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362678);
                if (etPanNumber != null) {
                    missingId = 2131363316;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363316) != null) {
                        missingId = 2131363771;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363771);
                        if (progressBar != null) {
                            missingId = 2131364368;
                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarView);
                                missingId = 2131364650;
                                TypefacedTextView tvErrorMessage = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364650);
                                if (tvErrorMessage != null) {
                                    missingId = 2131365074;
                                    TypefacedTextView tvPanStatus = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365074);
                                    if (tvPanStatus != null) {
                                        binding = new PaymentGatewayBinding(btSubmitPan, cvErrorMessageContainer, etPanNumber,
                                                progressBar, toolbarLayout, tvErrorMessage, tvPanStatus, 10);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends setup here with the resource name in the message, instead of
        // failing later on a null field.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this._binding = binding;

        ToolbarBinding toolbarBinding = (ToolbarBinding) getBinding().toolbarLayout;
        Toolbar appToolbar = toolbarBinding.appToolbar;

        // The action bar is set only when an activity exists; the title and the navigation
        // listener are added only if the activity then reports an action bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(appToolbar);
        }

        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            ScreenHelpers.setupActionBar(supportActionBar, true, "");
            toolbarBinding.tvToolbarTitle.setText(getString(2132018369));
            appToolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 15));
        }

        FragmentActivity activity = getActivity();
        // With no activity the filters array is null.
        InputFilter[] filters = activity != null ? StringMasker.getInputFilters(10, activity) : null;
        ((CustomizedEditText) getBinding().etPanNumber).setFilters(filters);

        // A null profile skips this block, so the field and the button keep their layout defaults.
        Profile currentProfile = getLinkPanViewModel().repository.profileStore.getProfile();
        if (currentProfile != null) {
            if (currentProfile.getPan_no() != null) {
                Profile profile = getLinkPanViewModel().repository.profileStore.getProfile();
                Intrinsics.checkNotNull(profile);
                ((CustomizedEditText) getBinding().etPanNumber).setText(profile.getPan_no());
            }
            // Comparisons are case-sensitive against a string resource. Example: update-allowed
            // matches, pan_no "X", status "1": the first branch fails because pan_no is set, the
            // second fails because the status is not "0" or "2", so the field is locked and the
            // button hidden. The same case with status "2" unlocks both.
            if (currentProfile.is_pan_update_allowed() != null
                    && StringsKt.equals(currentProfile.is_pan_update_allowed(), getString(2132018918), false)
                    && currentProfile.getPan_no() == null) {
                ((CustomizedEditText) getBinding().etPanNumber).setEnabled(true);
                ViewUtils.setVisible((AppCompatButton) getBinding().btSubmitPan, true);
            } else if (currentProfile.is_pan_update_allowed() != null
                    && StringsKt.equals(currentProfile.is_pan_update_allowed(), getString(2132018918), false)
                    && currentProfile.is_pan_verified() != null
                    && (StringsKt.equals(currentProfile.is_pan_verified(), "0", false)
                    || StringsKt.equals(currentProfile.is_pan_verified(), "2", false))) {
                ((CustomizedEditText) getBinding().etPanNumber).setEnabled(true);
                ViewUtils.setVisible((AppCompatButton) getBinding().btSubmitPan, true);
            } else {
                ((CustomizedEditText) getBinding().etPanNumber).setEnabled(false);
                ViewUtils.setVisible((AppCompatButton) getBinding().btSubmitPan, false);
            }
        }

        String str = null;
        // The profile is read again; a null profile or a null status leaves the status view
        // unchanged.
        Profile currentProfile2 = getLinkPanViewModel().repository.profileStore.getProfile();
        if (currentProfile2 != null && (str = currentProfile2.is_pan_verified()) != null) {
            // Codes "0", "3" and "5" share one color and icon, "2", "4" and "6" share another, and
            // "1" has its own; "4" and "6" show identical text. Any other code leaves the status
            // view untouched.
            switch (str) {
                case "0":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132019000));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131100512));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231582, 0, 0, 0);
                    break;
                case "1":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132019002));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131100529));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231679, 0, 0, 0);
                    break;
                case "2":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132018998));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131099834));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231614, 0, 0, 0);
                    break;
                case "3":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132017276));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131100512));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231582, 0, 0, 0);
                    break;
                case "4":
                case "6":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132018366) + ". " + getString(2132018485));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131099834));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231614, 0, 0, 0);
                    break;
                case "5":
                    ((TypefacedTextView) getBinding().tvPanStatus).setText(getString(2132019000) + ". " + getString(2132018485));
                    ((TypefacedTextView) getBinding().tvPanStatus).setTextColor(ContextCompat.getColor(requireActivity(), 2131100512));
                    ((TypefacedTextView) getBinding().tvPanStatus).setCompoundDrawablesWithIntrinsicBounds(2131231582, 0, 0, 0);
                    break;
            }
        }

        // The three callbacks share one class and differ by index: 0 handles text changes, 1 the
        // submit click, 2 the messages from the view model.
        ViewUtils.addTextChangedListener((CustomizedEditText) getBinding().etPanNumber, new FragmentCallback(this, 0));

        ViewUtils.setOnClickListener((AppCompatButton) getBinding().btSubmitPan, new FragmentCallback(this, 1));

        LiveData messageLiveData = getVerifyPanViewModel().messageLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentCallback messageCallback = new FragmentCallback(this, 2);
        // Observing with the view lifecycle owner means the observer is removed when the view is
        // destroyed, so a recreated view does not receive a duplicate observer.
        messageLiveData.observe(viewLifecycleOwner, new LiveDataObserver(21, messageCallback));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A second attach is allowed only to the same activity; a different activity makes
        // checkState throw, since the wrapped context would point to the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}

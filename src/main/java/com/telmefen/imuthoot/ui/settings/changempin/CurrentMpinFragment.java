/*
 * Shows the screen where the current MPIN is typed before a change, as a Hilt fragment. Attaching
 * wraps the base context in a component context and fetches a Loader once. onViewCreated checks
 * that every view of the layout exists, binds four of them, sets up the toolbar and keyboard, and
 * wires the OTP text, completion and mpinStatus callbacks. ChangeMpinViewModel is created lazily
 * on first use through its delegate, with its owner resolved once. onPositiveButtonClick deletes
 * the messaging token and logs out.
 */
package com.telmefen.imuthoot.ui.settings.changempin;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import factories.StoreFactory;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;


import holders.GeneratedComponent;

import providers.LazyValueProvider;

import mpin.FragmentCallback;
import di.FragmentComponent;
import mpin.FragmentProvider;
import mpin.LazyProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mukesh.OtpView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import listeners.NavigationClickListener;

import adapters.TaskCallbackAdapter;

import di.ApplicationComponentHolder;

import viewbinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import loading.Loader;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import databinding.IncludedSectionBinding;

/**
 * A Fragment for verifying the old (current) MPIN before allowing change.
 */
public final class CurrentMpinFragment extends Fragment implements GeneratedComponentManager<Object>, GeneratedComponent {
    /**
     * Created at most once by generatedComponent under double-checked locking; volatile so other
     * threads see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once by inject from the base context; later calls keep this wrapper.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Guards the one-time fetch of injectedDependency, since both onAttach overloads try it.
     */
    public boolean injected;
    /**
     * Built in the constructor from three LazyProvider producers over this fragment, passed as
     * store, factory and extras.
     */
    public final ViewModelLazy settingsViewModel$delegate;
    /**
     * Reads its store and extras from ownerLazy and builds through StoreFactory; nothing is
     * created until getValue.
     */
    public final ViewModelLazy changeMpinViewModel$delegate;
    public Loader injectedDependency;
    /**
     * Null until onViewCreated finds every required view; getBinding returns it unchecked.
     */
    public IncludedSectionBinding binding;

    public CurrentMpinFragment() {
        super(R.layout.current_mpin_fragment);
        this.injected = false;
        KClass settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        LazyProvider storeProducer = new LazyProvider(this, 0);
        LazyProvider extrasProducer = new LazyProvider(this, 1);
        LazyProvider factoryProducer = new LazyProvider(this, 2);
        this.settingsViewModel$delegate = new ViewModelLazy(settingsViewModelClass, storeProducer, factoryProducer, extrasProducer);
        LazyProvider ownerProducer = new LazyProvider(this, 3);
        // The owner is looked up once and cached; LazyThreadSafetyMode.NONE does no locking, so
        // concurrent first reads are not guarded.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(ownerProducer, 0));
        KClass changeMpinViewModelClass = Reflection.getOrCreateKotlinClass(ChangeMpinViewModel.class);
        LazyValueProvider storeProvider = new LazyValueProvider(ownerLazy, 19);
        LazyValueProvider extrasProvider = new LazyValueProvider(ownerLazy, 20);
        StoreFactory storeFactory = new StoreFactory(24, this, ownerLazy);
        this.changeMpinViewModel$delegate = new ViewModelLazy(changeMpinViewModelClass, storeProvider, storeFactory, extrasProvider);
    }

    public final IncludedSectionBinding getBinding() {
        return this.binding;
    }

    public final ChangeMpinViewModel getChangeMpinViewModel() {
        // The first call creates or fetches the ViewModel from the owner's store; later calls
        // return the cached one.
        return (ChangeMpinViewModel) this.changeMpinViewModel$delegate.getValue();
    }

    public final void inject() {
        // Only the first call builds the wrapper, so it stays tied to the base context present at
        // that time.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created once, guarded by componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only before attach, or after detach with the fix enabled; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-built ViewModels be created through this fragment, falling back to the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to another activity, since
        // it would still point at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            // The component must implement both FragmentComponent and ApplicationComponentHolder,
            // or the cast throws ClassCastException.
            this.injectedDependency = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentComponent) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the component's context instead of the plain
        // activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onPositiveButtonClick() {
        // The token deletion is started but not awaited; logout runs only while the fragment still
        // has an activity.
        FirebaseMessaging.getInstance().deleteToken();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.logout(activity);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // missingId always holds the view checked next, so a failing lookup leaves the right ID
        // for the exception; for example, with no ivState the throw names R.id.ivState.
        int missingId = R.id.container;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
            missingId = R.id.divider;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.divider)) != null) {
                missingId = R.id.ivState;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivState)) != null) {
                    missingId = R.id.otpView;
                    OtpView otpView = (OtpView) ViewBindings.findChildViewById(view, R.id.otpView);
                    if (otpView != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                        if (toolbarView != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            // A second tracker for the text views, whose failure throws from
                            // inside the toolbar branch.
                            int missingTextId = R.id.tv_information;
                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_information)) != null) {
                                missingTextId = R.id.tvLabel;
                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvLabel)) != null) {
                                    missingTextId = R.id.tvMPINLength;
                                    TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvMPINLength);
                                    if (typefacedTextView != null) {
                                        // container, divider, ivState, tv_information and tvLabel
                                        // are only checked for presence; the binding keeps the OTP
                                        // view, root, toolbar and tvMPINLength.
                                        this.binding = new IncludedSectionBinding(otpView, constraintLayout, toolbarBinding, typefacedTextView);
                                        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                        if (appCompatActivity != null) {
                                            appCompatActivity.setSupportActionBar(getBinding().toolbarLayout.toolbar);
                                        }
                                        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
                                        if (supportActionBar != null) {
                                            supportActionBar.show();
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                            // The bar's own title is blanked so the visible title
                                            // comes only from the toolbar's titleView.
                                            supportActionBar.setTitle("");
                                            getBinding().toolbarLayout.titleView.setText(getString(R.string.title_change_mpin));
                                            getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 22));
                                        }
                                        // Focus goes to the OTP view before the keyboard opens, so
                                        // typed digits land there.
                                        getBinding().otpView.requestFocus();
                                        FragmentActivity fragmentActivity = requireActivity();
                                        ViewUtils.showKeyboard(fragmentActivity, getBinding().otpView);
                                        ViewUtils.addTextChangedListener(getBinding().otpView, new FragmentCallback(this, 0));
                                        getBinding().otpView.setOtpCompletionListener(new TaskCallbackAdapter(this, 3));
                                        // Observing with the view lifecycle removes the observer
                                        // when the view is destroyed, so a recreated view does not
                                        // collect duplicates.
                                        getChangeMpinViewModel().mpinStatus.observe(getViewLifecycleOwner(), new LiveDataObserver(28, new FragmentCallback(this, 1)));
                                        return;
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingTextId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // Reached when the toolbar include is missing; otpView was found, so the
                        // throw below names the toolbar.
                        missingId = R.id.toolbar_layout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown as NullPointerException carrying the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) already runs the Activity overload when hosted by an activity,
        // so the injected flag keeps the Loader from being fetched twice.
        inject();
        if (!this.injected) {
            this.injected = true;
            this.injectedDependency = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentComponent) generatedComponent());
        }
    }
}

/*
 * Shows the form for changing the login password as a Hilt fragment. Attaching wraps the base
 * context in a component context and checks the component type once. onViewCreated looks up all
 * ten views, binds them, sets up the toolbar, wires the button and three toggle icons to
 * ClickCallback handlers and observes changeResult. ChangePasswordViewModel is created lazily on
 * first use, from an owner that is resolved once.
 */
package com.telmefen.imuthoot.ui.settings.changepassword;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import factories.StoreFactory;

import androidx.lifecycle.ViewModelLazy;



import mpin.FragmentProvider;

import observers.LiveDataObserver;

import passwordcallbacks.ChangePasswordComponent;
import passwordcallbacks.ClickCallback;

import producers.OwnerProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.TenViewBinding;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import listeners.NavigationClickListener;

import viewbinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for changing the user's login password.
 * Displays input fields for current, new, and confirm passwords.
 */
public final class ChangePasswordFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent with a double-checked lock on componentLock; volatile
     * so the unlocked check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once by inject from the first base context and reused after.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Ensures the component check in onAttach runs only once across both overloads.
     */
    public boolean injected;
    public final ViewModelLazy changePasswordViewModel$delegate;

    /**
     * Null until onViewCreated finds all ten views.
     */
    public TenViewBinding binding;

    public ChangePasswordFragment() {
        super(R.layout.fragment_change_password);
        this.injected = false;
        FragmentProvider fragmentProvider = new FragmentProvider(this, 6);
        // The owner comes from a FragmentProvider chain and is cached on first read, with no
        // locking under LazyThreadSafetyMode.NONE.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(fragmentProvider, 7));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class);
        OwnerProvider storeProvider = new OwnerProvider(ownerLazy, 1);
        OwnerProvider extrasProvider = new OwnerProvider(ownerLazy, 2);
        // StoreFactory gets this fragment and the cached owner; ViewModelLazy creates nothing
        // until getValue.
        StoreFactory storeFactory = new StoreFactory(25, this, ownerLazy);
        this.changePasswordViewModel$delegate = new ViewModelLazy(viewModelClass, storeProvider, storeFactory, extrasProvider);
    }

    public final ChangePasswordViewModel getChangePasswordViewModel() {
        // Creates or fetches the ViewModel from the owner's store on the first call and reuses it
        // afterwards.
        return (ChangePasswordViewModel) this.changePasswordViewModel$delegate.getValue();
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changes.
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
        // Null only when there is no base context and the fix flag is off; otherwise the cached
        // wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build injected ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to a different
        // activity, as with a retained fragment re-attached elsewhere.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The cast below stores nothing: it only checks, once, that the component is a
        // ChangePasswordComponent, throwing ClassCastException otherwise.
        if (!this.injected) {
            this.injected = true;
            ((ChangePasswordComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone of the inflater whose context is the component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // missingId is set before each lookup, so the exception names the first missing view; with
        // no iv_new_toggle it names R.id.iv_new_toggle even if later views exist too.
        int missingId = R.id.btn_change_password;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_change_password);
        if (appCompatButton != null) {
            missingId = R.id.et_current_password;
            CustomizedEditText customizedEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.et_current_password);
            if (customizedEditText != null) {
                missingId = R.id.et_new_password;
                CustomizedEditText customizedEditText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.et_new_password);
                if (customizedEditText2 != null) {
                    missingId = R.id.et_re_enter_new_password;
                    CustomizedEditText customizedEditText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.et_re_enter_new_password);
                    if (customizedEditText3 != null) {
                        missingId = R.id.iv_current_toggle;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_current_toggle);
                        if (imageView != null) {
                            missingId = R.id.iv_new_toggle;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_new_toggle);
                            if (imageView2 != null) {
                                missingId = R.id.iv_re_enter_new_toggle;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_re_enter_new_toggle);
                                if (imageView3 != null) {
                                    missingId = R.id.pb_change_password;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_change_password);
                                    if (progressBar != null) {
                                        // The root must be a RelativeLayout, or the cast throws;
                                        // the toolbar is looked up only after it.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        missingId = R.id.toolbar_layout;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                                        if (toolbarView != null) {
                                            // All ten views are passed to TenViewBinding in lookup order,
                                            // with the root and the bound toolbar last.
                                            this.binding = new TenViewBinding(appCompatButton, customizedEditText, customizedEditText2, customizedEditText3, imageView, imageView2, imageView3, progressBar, relativeLayout, ToolbarBinding.bind(toolbarView));
                                            // getActivity may be null once detached, in which case
                                            // no action bar is set and the toolbar stays
                                            // unconfigured.
                                            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                            if (appCompatActivity != null) {
                                                appCompatActivity.setSupportActionBar(((ToolbarBinding) this.binding.j).toolbar);
                                            }
                                            ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
                                            if (supportActionBar != null) {
                                                // Title text and back navigation are set only when
                                                // the activity has a support action bar.
                                                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                ((ToolbarBinding) this.binding.j).titleView.setText(getString(R.string.title_change_password));
                                                ((ToolbarBinding) this.binding.j).toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 25));
                                            }
                                            // The change button and the three toggle ImageViews
                                            // each get a ClickCallback on this fragment with a
                                            // different number.
                                            ViewUtils.setClickListener((AppCompatButton) this.binding.a, new ClickCallback(this, 1));
                                            ViewUtils.setClickListener((ImageView) this.binding.g, new ClickCallback(this, 2));
                                            ViewUtils.setClickListener((ImageView) this.binding.f, new ClickCallback(this, 3));
                                            ViewUtils.setClickListener((ImageView) this.binding.e, new ClickCallback(this, 4));
                                            // changeResult carries either a validation message or
                                            // the server's answer; observing with the view
                                            // lifecycle drops the observer along with the view.
                                            getChangePasswordViewModel().changeResult.observe(getViewLifecycleOwner(), new LiveDataObserver(new ClickCallback(this, 0), 1));
                                            ((CustomizedEditText) this.binding.d).requestFocus();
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
        // Thrown as NullPointerException carrying the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Activity overload may already have run inside super.onAttach, so the injected flag
        // stops a second check.
        inject();
        if (!this.injected) {
            this.injected = true;
            ((ChangePasswordComponent) generatedComponent()).getClass();
        }
    }
}

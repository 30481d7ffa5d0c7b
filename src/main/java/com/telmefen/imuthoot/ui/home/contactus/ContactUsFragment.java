/*
 * Contact-us fragment that manages its own Hilt component. It lazily creates a
 * FragmentComponentManager under a lock, wraps its context, and injects a Loader once when
 * attached. onViewCreated binds the quick-links grid and the toolbar, starts ContactUsLoadBlock in
 * the view model's scope, wires click listeners, turns the toolbar into the support action bar and
 * observes the view model's events. The view model comes from a ViewModelLazy built in the
 * constructor, so it is only created on first access.
 */
package com.telmefen.imuthoot.ui.home.contactus;


import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import bindings.ContactUsBinding;

import callbacks.ObserveCallback;

import listeners.BackClickListener;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import contactscreen.ContactClickListener;
import contactscreen.ContactUsFragment_GeneratedInjector;
import contactscreen.ContactUsLoadBlock;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.QuickLinksGridBinding;
import databinding.ToolbarBinding;

import di.FragmentComponent;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import loading.Loader;

import observers.LiveDataObserver;

import producers.OwnerProvider;

import suppliers.ViewModelFactorySupplier;

import kotlinx.coroutines.CoroutineScope;

import utils.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ContactUsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * The three contact strings start out empty, as set by the constructor.
     */
    public String contactTitle;
    public String contactPhone;
    public String contactEmail;

    /**
     * Assigned only once, in whichever onAttach overload runs first.
     */
    public Loader loader;
    /**
     * Assigned in onViewCreated; before that, getBinding throws.
     */
    public ContactUsBinding binding;
    public BranchDetailsResponse branchDetailsResponse;
    /**
     * Serializes creation of componentManager in generatedComponent.
     */
    public final Object lock;
    /**
     * Volatile so that the double-checked read in generatedComponent sees a fully built manager
     * when another thread created it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once by initContext and reused by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Shared by both onAttach overloads, so the loader is provided only once even when the
     * framework calls both.
     */
    public boolean injected;
    public boolean disableGetContextFix;
    public final ViewModelLazy viewModel;

    /**
     * Throws UninitializedPropertyAccessException if it is called before onViewCreated has
     * assigned the binding.
     */
    public final ContactUsBinding getBinding() {
        ContactUsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    /**
     * Throws UninitializedPropertyAccessException while no response has been stored.
     */
    public final BranchDetailsResponse getBranchDetailsResponse() {
        BranchDetailsResponse response = this.branchDetailsResponse;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("branchDetailsResponse");
        }

        return response;
    }

    /**
     * Only the first call builds the wrapper. It wraps super.getContext() because the overridden
     * getContext calls this method, and going through it here would recurse without end.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null while the fragment has no base context, unless the fix is disabled. In every
     * other case it returns the component wrapper, built on demand.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initContext();
            return (Context) this.componentContext;
        }
    }

    /**
     * Lets the Hilt fragment factory create view models, falling back to the framework default
     * factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the context wrapper before injection, because generatedComponent relies on the
     * fragment being attached.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            this.loader = ScreenHelpers.provideLoader((FragmentComponent) (ContactUsFragment_GeneratedInjector) this.generatedComponent());
        }

    }

    /**
     * Clones the inflater with a component-aware wrapper, so the views it inflates see the
     * fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Binding fails fast: if the quick-links view or the toolbar view is missing, it throws
     * NullPointerException with the missing resource's name instead of continuing.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Starts as the quick-links ID and is switched to the toolbar ID only when the quick links
        // were found but the toolbar was not. The error message therefore names the first required
        // view that is missing.
        int missingId = 2131362160;
        View quickLinksView = ViewBindings.findChildViewById(view, 2131362160);
        if (quickLinksView != null) {
            QuickLinksGridBinding quickLinks = QuickLinksGridBinding.bind(quickLinksView);
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // Later code reads the quick-links binding as first and the toolbar binding as
                // second.
                this.binding = new ContactUsBinding(22, quickLinks, toolbar, false);
                ViewModelLazy viewModelLazy = this.viewModel;
                // The first getValue creates or retrieves the view model through the factory chain
                // built in the constructor.
                ContactUsViewModel contactUsViewModel = (ContactUsViewModel) viewModelLazy.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(contactUsViewModel);
                ActionBar actionBar = null;
                // Launched in the view model's scope, so the load outlives view recreation and is
                // cancelled when the view model is cleared. The click listeners after this line
                // take the indices 0 to 4, one for the contact text and one for each of the four
                // icons.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactUsLoadBlock(contactUsViewModel, null));
                ((TypefacedTextView) ((QuickLinksGridBinding) getBinding().first).contactText).setOnClickListener(new ContactClickListener(this, 0));
                ((AppCompatImageView) ((QuickLinksGridBinding) getBinding().first).firstIcon).setOnClickListener(new ContactClickListener(this, 1));
                ((AppCompatImageView) ((QuickLinksGridBinding) getBinding().first).secondIcon).setOnClickListener(new ContactClickListener(this, 2));
                ((AppCompatImageView) ((QuickLinksGridBinding) getBinding().first).thirdIcon).setOnClickListener(new ContactClickListener(this, 3));
                ((AppCompatImageView) ((QuickLinksGridBinding) getBinding().first).fourthIcon).setOnClickListener(new ContactClickListener(this, 4));
                // getActivity is null while the fragment is detached, and a host that is not an
                // AppCompatActivity makes this cast throw.
                AppCompatActivity activity = (AppCompatActivity) this.getActivity();
                if (activity != null) {
                    activity.setSupportActionBar(((ToolbarBinding) getBinding().second).toolbar);
                }

                // actionBar stays null when there is no activity, which skips the toolbar setup
                // below.
                if (activity != null) {
                    actionBar = activity.getSupportActionBar();
                }

                // The action bar title is set to "" so that only the toolbar's own titleText shows
                // the contact-us string.
                if (actionBar != null) {
                    actionBar.show();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setTitle("");
                    ((ToolbarBinding) getBinding().second).titleText.setText(this.getString(R.string.toolbar_contact_us));
                    ((ToolbarBinding) getBinding().second).toolbar.setNavigationOnClickListener(new BackClickListener(activity, 5));
                    ViewUtils.setVisible(((ToolbarBinding) getBinding().second).actionIcon, false);
                }

                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, even if the fragment stays alive.
                LiveData events = ((ContactUsViewModel) viewModelLazy.getValue()).events;
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                ObserveCallback callback = new ObserveCallback(this, 7);
                events.observe(viewLifecycleOwner, new LiveDataObserver(callback, 17));
                return;
            }
            missingId = 2131364368;
        }
        // For example, if the toolbar is missing, the message ends with that view's full resource
        // name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Older attach path. It rejects reattachment to a different activity, then injects under the
     * same guard as onAttach(Context).
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        if (this.componentContext != null) {
            // Before the first attach there is no wrapper, so the check passes. Afterwards the
            // activity inside the wrapper must be the one now attaching.
            sameActivity = FragmentComponentManager.findActivity(this.componentContext) == activity;
        } else {
            sameActivity = true;
        }

        // Throws IllegalStateException when a retained fragment is attached to a new activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            this.loader = ScreenHelpers.provideLoader((FragmentComponent) (ContactUsFragment_GeneratedInjector) this.generatedComponent());
        }

    }

    /**
     * Passing the layout ID lets Fragment's default onCreateView inflate fragment_contact_us.
     */
    public ContactUsFragment() {
        super(R.layout.fragment_contact_us);
        this.lock = new Object();
        this.injected = false;
        OwnerProvider ownerProducer = new OwnerProvider(this, 12);
        // LazyThreadSafetyMode.NONE does no locking, so this owner lazy must only be read from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 13));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ContactUsViewModel.class);
        ViewModelFactorySupplier storeProducer = new ViewModelFactorySupplier(owner, 19);
        ViewModelFactorySupplier extrasProducer = new ViewModelFactorySupplier(owner, 20);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(16, this, owner);
        // ViewModelLazy resolves the store, the factory and the creation extras only on its first
        // getValue.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.contactTitle = "";
        this.contactPhone = "";
        this.contactEmail = "";
    }
}

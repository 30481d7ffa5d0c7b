/*
 * Shows the quick pay choices as a fragment whose layout the Fragment base inflates from the
 * resource given to its constructor. On attach it builds a Hilt context wrapper and checks the
 * fragment's component, at most once across both onAttach overloads. onViewCreated then finds
 * every required child view, or throws naming the missing one. It wires the toolbar into the host
 * activity's action bar, uses a feature flag to show or hide one row, and gives each row and the
 * button its own click listener.
 */
package com.telmefen.imuthoot.ui.quickpay;


import android.content.ContextWrapper;
import providers.FactoryProvider;
import providers.OwnerProvider;
import providers.StoreProvider;

import quickpaysupport.FragmentGeneratedComponent;
import quickpaysupport.RowClickListener;

import navigation.BackNavigationListener;

import callbacks.PaymentResultCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import headerbindings.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import screenbindings.OfferActionListener;

public final class ChooseQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Context that getContext hands out: the base context wrapped so Hilt can reach this
     * fragment's component. It is built on the first initializeComponentContext call and never
     * replaced.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Created lazily in generatedComponent. Volatile, so the unlocked null check there sees a
     * fully built manager made on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the views found in onViewCreated and stays null until then. Every read below goes
     * through a lateinit-style check that throws while it is unset.
     */
    public OfferActionListener binding;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the component check runs once, even though both onAttach
     * overloads can run for a single attach.
     */
    public boolean injected = false;
    /**
     * Resolves QuickPayViewModel on the first getValue and returns that same instance afterwards.
     */
    public final ViewModelLazy viewModelLazy;
    public int retryCount;
    public final ActivityResultLauncher resultLauncher;

    public ChooseQuickPayFragment() {
        // Passing a layout resource to the Fragment constructor makes the base onCreateView
        // inflate it, so onViewCreated receives that inflated root without an onCreateView
        // override.
        super(2131558583);
        OwnerProvider ownerProvider = new OwnerProvider(this, 3);
        // The owner lazy is unsynchronized (NONE), so its first read should happen on one thread.
        // The store, extras and factory providers all share this one lazy and therefore resolve
        // against the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProvider, 4));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuickPayViewModel.class);
        StoreProvider storeProvider = new StoreProvider(ownerLazy, 7);
        StoreProvider extrasProvider = new StoreProvider(ownerLazy, 8);
        FactoryProvider factoryProvider = new FactoryProvider(3, this, ownerLazy);
        // ViewModelLazy takes the class, then the store, factory and extras producers, in that
        // order. Nothing is created until getViewModel is first called.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        this.retryCount = 1;
        // Registration belongs here: the Activity Result API rejects registrations made once the
        // fragment is past the created state. Results of launches through resultLauncher go to the
        // PaymentResultCallback built with this fragment.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultCallback(this, 11));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.resultLauncher = launcher;
    }

    public final QuickPayViewModel getViewModel() {
        return (QuickPayViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds the wrapper only while componentContext is null. Later calls do nothing, so the
     * wrapper and the fix flag keep the values from the first attach. Called from both onAttach
     * overloads and from getContext.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists. The
     * inner check stops two threads that both saw null from each creating a manager.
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
     * Returns null only when the base context is gone and the fix is on. For example, after detach
     * super.getContext() is null: with disableGetContextFix false the result is null, and with it
     * true the stored wrapper is still returned. In every other case the wrapper is built if
     * needed and returned.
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
     * Hilt's fragment factory is used, with the base default factory as its fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The base call runs first so the fragment has a host before initializeComponentContext reads
     * super.getContext(). AndroidX Fragment forwards this call to onAttach(Activity) when the host
     * has an activity, so that overload may already have done the work below.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component type is checked.
            ((FragmentGeneratedComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Clones the inflater into a Hilt wrapper around it, so views inflated for this fragment see
     * its component context rather than the plain host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Looks up each required child in a fixed order, nesting on each non-null result. id is
     * updated before each lookup, so a missing view drops through to the throw at the end carrying
     * its own id. Example: if the button and the first image view are found but the second image
     * view lookup returns null, id holds the second image view's id and the exception names that
     * resource.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int id = 2131362189;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362189);
        if (button != null) {
            id = 2131363098;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363098);
            if (imageView != null) {
                id = 2131363099;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363099);
                if (imageView2 != null) {
                    id = 2131363100;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131363100);
                    if (imageView3 != null) {
                        id = 2131363101;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131363101);
                        if (imageView4 != null) {
                            id = 2131363102;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131363102);
                            if (imageView5 != null) {
                                id = 2131363103;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131363103);
                                if (imageView6 != null) {
                                    id = 2131363184;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363184);
                                    if (relativeLayout != null) {
                                        id = 2131363258;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363258);
                                        if (relativeLayout2 != null) {
                                            id = 2131363267;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363267);
                                            if (relativeLayout3 != null) {
                                                id = 2131363359;
                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363359);
                                                if (relativeLayout4 != null) {
                                                    id = 2131363409;
                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363409);
                                                    if (relativeLayout5 != null) {
                                                        id = 2131363456;
                                                        RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                2131363456);
                                                        if (relativeLayout6 != null) {
                                                            id = 2131364368;
                                                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                            if (toolbarView != null) {
                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                                // The holder takes the views in lookup order. The
                                                                // rest of this method reaches them only through its
                                                                // fields (button, layout, layout1 to layout5,
                                                                // toolbarBinding).
                                                                this.binding = new OfferActionListener(button, imageView, imageView2, imageView3, imageView4,
                                                                        imageView5, imageView6, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4,
                                                                        relativeLayout5, relativeLayout6, toolbarBinding);
                                                                // getActivity is null when the fragment has no host
                                                                // activity. The cast assumes any host is an
                                                                // AppCompatActivity and throws ClassCastException
                                                                // otherwise.
                                                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                                if (activity != null) {
                                                                    // binding was assigned just above, so on this path
                                                                    // none of the repeated null checks throws.
                                                                    OfferActionListener binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Making the fragment's toolbar the support action
                                                                    // bar is what lets getSupportActionBar below return
                                                                    // a bar for it.
                                                                    activity.setSupportActionBar(binding.toolbarBinding.toolbar);
                                                                }
                                                                ActionBar supportActionBar;
                                                                if (activity != null) {
                                                                    supportActionBar = activity.getSupportActionBar();
                                                                } else {
                                                                    supportActionBar = null;
                                                                }
                                                                // Title and navigation click are set only when an
                                                                // action bar exists, so a missing activity skips all
                                                                // toolbar setup.
                                                                if (supportActionBar != null) {
                                                                    ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                                    OfferActionListener binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    binding.toolbarBinding.titleView
                                                                            .setText(getString(2132018567));
                                                                    OfferActionListener binding1 = this.binding;
                                                                    if (binding1 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Clicks on the toolbar's navigation icon go to a
                                                                    // listener built with the host activity.
                                                                    binding1.toolbarBinding.toolbar
                                                                            .setNavigationOnClickListener(new BackNavigationListener(activity,
                                                                            2));
                                                                }
                                                                // Reading through getViewModel creates the view
                                                                // model on first access. getClass() throws if the
                                                                // repository is null, and the flag itself is read
                                                                // through a static call.
                                                                getViewModel().userRepository.getClass();
                                                                // With flag 45 enabled the row below is hidden; with
                                                                // it disabled the row is shown.
                                                                boolean featureEnabled = UserRepository.isFeatureEnabled(45);
                                                                OfferActionListener binding = this.binding;
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewUtils.setVisible(binding.layout, !featureEnabled);
                                                                OfferActionListener binding1 = this.binding;
                                                                if (binding1 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Every clickable view gets a RowClickListener that
                                                                // holds this fragment, and only the index from 0 to
                                                                // 6 differs between the seven.
                                                                ViewUtils.setClickListener(binding1.layout1, new RowClickListener(this, 0));
                                                                OfferActionListener binding2 = this.binding;
                                                                if (binding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewUtils.setClickListener(binding2.layout2, new RowClickListener(this, 1));
                                                                OfferActionListener binding3 = this.binding;
                                                                if (binding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewUtils.setClickListener(binding3.layout3, new RowClickListener(this, 2));
                                                                OfferActionListener binding4 = this.binding;
                                                                if (binding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // layout5 is wired before layout4 and gets index 3,
                                                                // while layout4 gets 4. The indices follow wiring
                                                                // order, not field numbers.
                                                                ViewUtils.setClickListener(binding4.layout5, new RowClickListener(this, 3));
                                                                OfferActionListener binding5 = this.binding;
                                                                if (binding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewUtils.setClickListener(binding5.layout4, new RowClickListener(this, 4));
                                                                OfferActionListener binding6 = this.binding;
                                                                if (binding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewUtils.setClickListener(binding6.layout, new RowClickListener(this, 5));
                                                                OfferActionListener binding7 = this.binding;
                                                                if (binding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The button gets the last index, 6. Returning here
                                                                // skips the missing-view throw below.
                                                                ViewUtils.setClickListener(binding7.button, new RowClickListener(this, 6));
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
        }
        // Reached only when a lookup returned null. getResourceName turns id into the resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Also reached from the base onAttach(Context) when the host has an activity. The precondition
     * passes on first attach (componentContext is null) and on re-attach to the same activity. It
     * fails if the fragment still holds a wrapper from a different activity, as happens when an
     * instance is retained.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Whichever overload runs first does the once-only wrapper and component work.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentGeneratedComponent) generatedComponent()).getClass();
        }
    }
}

/*
 * Shows a gold coin type selection screen with two tappable option layouts, using the same Hilt
 * wiring as the search screen. Attaching builds one component context wrapper and, once, takes a
 * Loader from the component into navigator. onViewCreated checks that every required child view
 * exists and keeps only the two option layouts and the toolbar in the binding. It then sets up the
 * action bar, hides either option when UserRepository reports its feature flag, attaches click
 * listeners and observes progress updates from the lazily created GoldCoinViewModel. Every later
 * access to the binding goes through getBinding.
 */
package com.telmefen.imuthoot.ui.goldcoin.type;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import goldcointype.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;
import goldcointype.BackClickListener;
import goldcointype.FragmentLambda;
import goldcointype.TypeSelectionInjector;
import goldcointype.ViewModelLambda;

import repository.UserRepository;

import loading.Loader;

import di.ApplicationComponentHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GoldCoinTypeSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onViewCreated succeeds. It is read through getBinding, which refuses to return
     * null.
     */
    public ToolbarBinding binding;
    /**
     * Filled from the Hilt component on the first attach only, and never reassigned afterwards.
     */
    public Loader navigator;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Created on the first getValue and cached. The lambdas 0, 2 and 1 supply the store, factory
     * and extras in ViewModelLazy's constructor order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(GoldCoinViewModel.class),
            new ViewModelLambda(this, 0),
            new ViewModelLambda(this, 2),
            new ViewModelLambda(this, 1));

    public final GoldCoinViewModel getViewModel() {
        return (GoldCoinViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Calls before onViewCreated has assigned binding throw Kotlin's
     * UninitializedPropertyAccessException. The return after that call is never reached, because
     * the helper always throws.
     */
    public final ToolbarBinding getBinding() {
        ToolbarBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public GoldCoinTypeSelectionFragment() {
        super(R.layout.fragment_gold_coin_type);
    }

    /**
     * Only the first call creates the wrapper and reads the context-fix flag. Later attaches reuse
     * both, so getContext keeps returning the same wrapper.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as in the search screen: one FragmentComponentManager per fragment,
        // and the lock is taken only while none exists yet.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when no host context exists and the fix is active; in every other case it
        // returns the Hilt wrapper rather than the raw context.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory, and the wrapped one builds the view models requested
        // through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException if the component lacks either type. The flag
            // keeps the Loader lookup to one even when both onAttach overloads run.
            navigator = ScreenHelpers.provideLoader((ApplicationComponentHolder) (TypeSelectionInjector) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so layouts inflated for this fragment see
        // the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.ll_layout_one;
        ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_layout_one);
        if (layoutOne != null) {
            missingId = R.id.ll_layout_two;
            ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_layout_two);
            if (layoutTwo != null) {
                missingId = 2131362780;
                // Views with numeric ids are only checked for presence; none of them is stored in
                // the binding.
                if ((Guideline) ViewBindings.findChildViewById(view, 2131362780) != null) {
                    missingId = 2131362902;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362902) != null) {
                        missingId = 2131362903;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362903) != null) {
                            missingId = 2131362939;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362939) != null) {
                                missingId = 2131363077;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363077) != null) {
                                    missingId = R.id.toolbar_layout;
                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                                    if (toolbarView != null) {
                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                        // From here missingId is set in the else branches, after a
                                        // lookup fails, rather than before it. The outcome is the
                                        // same: the id of the first view found missing.
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364592) != null) {
                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364595) != null) {
                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365102) != null) {
                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365106) != null) {
                                                        // A root view of another type throws
                                                        // ClassCastException here instead of producing the
                                                        // missing-view message.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // Assigned only once every required view has been
                                                        // found, so the getBinding calls below cannot throw.
                                                        this.binding = new ToolbarBinding(layoutOne, layoutTwo, toolbarBinding);
                                                        // A null activity, or a host that is not an
                                                        // AppCompatActivity (which fails the cast), means
                                                        // the action bar is never configured.
                                                        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
                                                        if (activity != null) {
                                                            activity.setSupportActionBar(
                                                                    (Toolbar) ((ToolbarBinding) this.getBinding().toolbar).toolbar);
                                                        }

                                                        ActionBar supportActionBar;
                                                        if (activity != null) {
                                                            supportActionBar = activity.getSupportActionBar();
                                                        } else {
                                                            supportActionBar = null;
                                                        }
                                                        // The built-in title is blanked so that the
                                                        // toolbar's own text view carries the screen title,
                                                        // and the up arrow gets a listener bound to the
                                                        // activity.
                                                        if (supportActionBar != null) {
                                                            supportActionBar.show();
                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                            supportActionBar.setTitle("");
                                                            ((TypefacedTextView) ((ToolbarBinding) this.getBinding().toolbar).secondView)
                                                                    .setText(this.getString(R.string.gold_coin_calculator));
                                                            ((Toolbar) ((ToolbarBinding) this.getBinding().toolbar).toolbar)
                                                                    .setNavigationOnClickListener(new BackClickListener(activity, 0));
                                                        }

                                                        // Calling getClass on the field throws
                                                        // NullPointerException if userRepository is null,
                                                        // before the static feature check runs.
                                                        this.getViewModel().userRepository.getClass();
                                                        // The two flags are checked separately, so either
                                                        // option, both or neither may be hidden, and a
                                                        // hidden layout still gets its click listener below.
                                                        if (UserRepository.isFeatureEnabled(12)) {
                                                            ViewUtils.setVisible((ConstraintLayout) this.getBinding().secondView, false);
                                                        }
                                                        this.getViewModel().userRepository.getClass();
                                                        if (UserRepository.isFeatureEnabled(48)) {
                                                            ViewUtils.setVisible((ConstraintLayout) this.getBinding().firstView, false);
                                                        }

                                                        // Each option layout gets its own lambda instance;
                                                        // the arguments 1 and 2 select the handler inside
                                                        // FragmentLambda.
                                                        ViewUtils.setClickListener((ConstraintLayout) this.getBinding().firstView, new FragmentLambda(this, 1));
                                                        ViewUtils.setClickListener((ConstraintLayout) this.getBinding().secondView, new FragmentLambda(this, 2));
                                                        // Progress updates are observed with the view
                                                        // lifecycle owner, so the observer is removed when
                                                        // the view is destroyed and added again when it is
                                                        // recreated.
                                                        this.getViewModel().progressLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new FragmentLambda(this, 0), 12));

                                                        return;
                                                    }
                                                    missingId = 2131365106;
                                                } else {
                                                    missingId = 2131365102;
                                                }
                                            } else {
                                                missingId = 2131364595;
                                            }
                                        } else {
                                            missingId = 2131364592;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of the first missing id
        // is added to the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A second attach to a different activity fails this check, because the existing wrapper
        // still resolves to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Both onAttach overloads can run for one attach; the flag keeps the Loader lookup and
            // its casts to the first of them.
            navigator = ScreenHelpers.provideLoader((ApplicationComponentHolder) (TypeSelectionInjector) generatedComponent());
        }
    }

}

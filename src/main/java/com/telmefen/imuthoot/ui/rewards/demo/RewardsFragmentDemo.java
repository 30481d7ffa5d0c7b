/*
 * Shows the user's rewards in a two-column grid and receives scratch-card events, as a
 * Hilt-injected fragment. Attaching builds the component context wrapper and injects the loader
 * once. onViewCreated looks up the layout's views, wires the grid, its adapter and the scroll and
 * click handlers, and observes the view model's load and scratch statuses. It then resets paging
 * and fetches page one only if the profile's scratch-card flag is "1". The adapter and the view
 * model share one rewards list, and scratch and dismissal events go through the view model.
 */
package com.telmefen.imuthoot.ui.rewards.demo;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import holders.ValueHolder;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import listeners.RewardsScrollListener;

import rewards.LoadRewardsAction;
import rewards.RewardsClickListener;
import rewards.RewardsFragmentDemoInjector;
import rewards.RewardsViewModelArgs;
import rewards.ScratchCardListener;
import rewards.ScratchRewardAction;



import observers.LiveDataObserver;

import adapters.RewardsAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import di.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.ArrayList;

import loading.Loader;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RewardsFragmentDemo extends Fragment implements ScratchCardListener, GeneratedComponentManager<Object> {

    /**
     * Context wrapper for the Hilt component, built by initComponentContext on first attach or
     * getContext; null until then.
     */
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
     * super.getContext() has gone null.
     */
    public boolean disableGetContextFix;
    /**
     * Created lazily under componentManagerLock; volatile so the unlocked first check in
     * generatedComponent sees a fully published reference.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in onViewCreated; getBinding throws before that.
     */
    public ValueHolder binding;
    public Loader loader;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to once per instance, since both onAttach overloads can run for a single
     * attach.
     */
    public boolean injected = false;
    /**
     * Creates the view model on the first getValue and returns that same instance afterwards.
     */
    public final ViewModelLazy viewModel$delegate;

    public RewardsFragmentDemo() {
        super(2131558672);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RewardsViewModelNew.class);
        // The producers differ only in their second argument: 0 is the store producer, 1 the
        // extras producer and 2 the factory producer. ViewModelLazy takes store, factory and
        // extras in that order, so 2 is passed before 1.
        RewardsViewModelArgs storeProducer = new RewardsViewModelArgs(this, 0);
        RewardsViewModelArgs extrasProducer = new RewardsViewModelArgs(this, 1);
        RewardsViewModelArgs factoryProducer = new RewardsViewModelArgs(this, 2);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final RewardsViewModelNew getViewModel() {
        return (RewardsViewModelNew) viewModel$delegate.getValue();
    }

    public final ValueHolder getBinding() {
        ValueHolder rewardsFragmentBinding = binding;
        // Null means onViewCreated has not built the binding yet; the Kotlin helper throws
        // UninitializedPropertyAccessException, so the following throw is never reached.
        if (rewardsFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return rewardsFragmentBinding;
    }

    public final void initComponentContext() {
        // Only the first call does work; later calls from onAttach or getContext find the wrapper
        // already set.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and this returns null too unless
        // the fix is disabled, in which case the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View model lookups that rely on the default factory go through Hilt's fragment factory,
        // which wraps the framework default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // super.onAttach(context) can itself invoke the Activity overload, which may already have
        // injected, so the flag prevents a second injection.
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((FragmentComponentImpl) (RewardsFragmentDemoInjector) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // An existing wrapper must belong to this same activity; a fragment reattached to a
        // different activity fails here with IllegalStateException instead of keeping a wrapper
        // around the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((FragmentComponentImpl) (RewardsFragmentDemoInjector) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for the component rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Look up the layout's views; the first missing one is reported by its id.
        int missingId = 2131361802;
        // missingId is set before each lookup, so a break leaves it naming the absent view; for
        // example, a missing RecyclerView breaks with 2131363869.
        lookup:
        {
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131361802) == null) {
                break lookup;
            }
            missingId = 2131362466;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362466) == null) {
                break lookup;
            }
            missingId = 2131362468;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362468) == null) {
                break lookup;
            }
            missingId = 2131362469;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362469) == null) {
                break lookup;
            }
            missingId = 2131363869;
            RecyclerView rvRewards = (RecyclerView) ViewBindings.findChildViewById(view, 2131363869);
            if (rvRewards == null) {
                break lookup;
            }
            missingId = 2131364014;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364014);
            if (emptyLayout == null) {
                break lookup;
            }
            missingId = 2131364289;
            NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(view, 2131364289);
            if (contentScroll == null) {
                break lookup;
            }
            missingId = 2131364333;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364333) == null) {
                break lookup;
            }
            missingId = 2131364334;
            TypefacedTextView tvPrimary = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364334);
            if (tvPrimary == null) {
                break lookup;
            }
            missingId = 2131364335;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364335) == null) {
                break lookup;
            }
            missingId = 2131364463;
            TypefacedTextView tvSecondary = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364463);
            if (tvSecondary == null) {
                break lookup;
            }
            missingId = 2131364896;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364896) == null) {
                break lookup;
            }
            missingId = 2131365235;
            if (ViewBindings.findChildViewById(view, 2131365235) == null) {
                break lookup;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // Thirteen views are looked up, but only five are kept; the other eight are checked
            // for presence alone. The field first is used as the grid's RecyclerView.
            binding = new ValueHolder(rvRewards, emptyLayout, contentScroll, tvPrimary, tvSecondary);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            getBinding().first.setLayoutManager(layoutManager);
            getBinding().first.setItemAnimator(new DefaultItemAnimator());
            // The adapter gets the view model's list object itself, so the clear a few lines below
            // also empties the adapter's list.
            ArrayList rewards = getViewModel().rewards;
            Intrinsics.checkNotNullParameter(rewards, "rewards");
            RewardsAdapter adapter = new RewardsAdapter(2);
            adapter.listener = this;
            adapter.rewards = rewards;
            getBinding().first.setAdapter(adapter);
            getBinding().first.addOnScrollListener(new RewardsScrollListener(this, 2));
            ViewUtils.setOnClick(getBinding().fifth, new RewardsClickListener(this, 1));
            // Both observers are tied to the view's lifecycle, so they stop when the view is
            // destroyed and are registered afresh on each onViewCreated.
            getViewModel().loadRewardsStatus.observe(getViewLifecycleOwner(), new LiveDataObserver(15, new RewardsClickListener(this, 0)));
            getViewModel().scratchRewardStatus.observe(getViewLifecycleOwner(), new LiveDataObserver(15, new RewardsClickListener(this, 2)));
            // Each view creation restarts paging at page 1 with an empty list, so coming back to
            // the screen reloads instead of appending.
            getViewModel().page = 1;
            getViewModel().isLastPage = false;
            getViewModel().rewards.clear();
            Profile profile = getViewModel().userRepository.user.getProfile();
            // A null profile gives areEqual(null, "1"), which is false, so the code takes the same
            // branch as any flag other than "1": it shows the empty state and loads nothing.
            if (Intrinsics.areEqual(profile != null ? profile.is_scratch_card() : null, "1")) {
                RewardsViewModelNew viewModel = getViewModel();
                if (!viewModel.isLastPage) {
                    // Launched in the view model's scope, so the load is not tied to the view and
                    // ends early only if the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRewardsAction(viewModel, null));
                }
            } else {
                showEmptyState(true);
            }
            return;
        }
        // Reached only through a break; the message carries the resource name of the first view
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * true hides third and shows second, and false does the reverse, so the two always get
     * opposite visibility.
     */
    public final void showEmptyState(boolean isEmpty) {
        ViewUtils.setVisible(getBinding().third, !isEmpty);
        ViewUtils.setVisible(getBinding().second, isEmpty);
    }

    @Override
    public final void onScratched(String scratchCardId, String amount) {
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        RewardsViewModelNew viewModel = getViewModel();
        ObjectRef<String> amountRef = new ObjectRef<>();
        amountRef.element = amount;
        // A null or empty amount is sent as "1"; the ObjectRef carries the chosen value into the
        // coroutine action.
        if (amount == null || amount.length() == 0) {
            amountRef.element = "1";
        }
        // Runs in the view model's scope, so leaving the screen does not cancel the scratch
        // request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchRewardAction(viewModel, scratchCardId, amountRef, null));
    }

    /**
     * Only a dismissal after scratching reloads. It resets the page, the updated and last-page flags and the
     * list, then fetches from the first page.
     */
    @Override
    public final void onDismissed(boolean isScratched) {
        if (isScratched) {
            getViewModel().page = 1;
            getViewModel().isUpdatedList = false;
            getViewModel().isLastPage = false;
            getViewModel().rewards.clear();
            RewardsViewModelNew viewModel = getViewModel();
            if (!viewModel.isLastPage) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRewardsAction(viewModel, null));
            }
        }
    }
}

/*
 * Shows the user's zero-zone list in a RecyclerView, with a toolbar, an empty layout and error
 * text. onAttach wraps the context through Hilt and injects the formatter. onViewCreated binds
 * each view by ID, sets up the toolbar and a click on the error text, and observes two LiveData
 * streams from the view model. It then either starts a coroutine load or re-copies the cached
 * items, and attaches a new adapter. The view model's items and displayItems lists are shared
 * state that outlives this fragment's view, and displayItems is the list the adapter renders.
 */
package com.telmefen.imuthoot.ui.zerozone;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;



import adapter.ApplyPersonalLoanBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import bindings.PaymentGatewayBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.FragmentComponentImpl;

import utils.ViewUtils;

import formatting.AmountFormatter;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import loading.Loader;

import navigation.ToolbarNavigationListener;

import observers.LiveDataObserver;

import toolbar.ToolbarBinding;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import zerozone.ZeroZoneCallback;
import zerozone.ZeroZoneComponentProvider;
import zerozone.ZeroZoneLoader;
import zerozone.ZeroZoneProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ZeroZoneFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until onViewCreated finds every required view; each read of it throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public PaymentGatewayBinding binding;

    /**
     * Built in the constructor, but it resolves the view model only on the first getValue(), from
     * the producers passed in.
     */
    public final ViewModelLazy viewModelLazy;


    /**
     * Rebuilt on every onViewCreated, always over the same displayItems list taken from the view
     * model.
     */
    public ApplyPersonalLoanBinding zeroZoneAdapter;

    public Loader zeroZoneHelper;

    /**
     * Assigned only in inject(); onViewCreated throws if it is still null, so attachment must come
     * before the view is created.
     */
    public AmountFormatter formatter;

    /**
     * Created once by initializeComponentContext and returned by getContext while the fragment has
     * a base context.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the Hilt flag when the wrapper is created; it decides whether getContext returns
     * null after the fragment is detached.
     */
    public boolean disableGetContextFix;

    /**
     * volatile together with the lock below makes generatedComponent() create a single manager when it is called
     * from several threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards inject() so that both onAttach overloads can call it while the fields are set only
     * once.
     */
    public boolean injected = false;

    public ZeroZoneFragment() {
        super(R.layout.fragment_zero_zone);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ZeroZoneViewModel.class);
        ZeroZoneProducer storeProducer = new ZeroZoneProducer(this, 0);
        ZeroZoneProducer extrasProducer = new ZeroZoneProducer(this, 1);
        ZeroZoneProducer factoryProducer = new ZeroZoneProducer(this, 2);
        // ViewModelLazy takes its arguments as (class, store, factory, extras), so the factory
        // producer comes before the extras producer here.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }


    /**
     * Every call goes through the lazy, which creates the view model on the first call and returns
     * that same instance afterwards.
     */
    public final ZeroZoneViewModel getViewModel() {
        return (ZeroZoneViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Hides the empty layout, then starts ZeroZoneLoader for the current user in the view model's
     * scope. The load is therefore cancelled when the view model is cleared, not when the view is
     * destroyed.
     */
    public final void loadZeroZoneList() {
        PaymentGatewayBinding currentBinding = this.binding;
        // Only valid after onViewCreated has set binding; a call made earlier throws here.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setVisible((RelativeLayout) currentBinding.emptyLayout, false);
        ZeroZoneViewModel viewModel = this.getViewModel();
        // String.valueOf gives the id's text form, so an id of 1234 is passed as "1234".
        String muthootId = String.valueOf(this.getViewModel().userRepository.user.getMuthootId());
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the loader at once on that scope's dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZeroZoneLoader(viewModel, muthootId, null));
    }

    // Creates the Hilt context wrapper on first use.
    public final void initializeComponentContext() {
        // Runs its body only the first time, so later attach calls reuse the same wrapper and flag
        // value.
        if (componentContext == null) {
            Context context = super.getContext();
            // The wrapper lets lookups made through this context reach the fragment's Hilt
            // component.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the component is fetched, so inject() is not repeated even if this
     * call fails. The component must also be a FragmentComponentImpl, or the cast throws.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            formatter = ScreenHelpers.provideFormatter((FragmentComponentImpl) (ZeroZoneComponentProvider) generatedComponent());
            zeroZoneHelper = new Loader(0);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager is published, this unlocked check lets later callers skip the lock; the
        // inner check stops two threads that both saw null from each creating a manager.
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
        // Example: once the fragment is detached, super.getContext() is null. With the fix enabled
        // this returns null; with it disabled the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines the fragment's default factory with the Hilt view-model factories found through
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that the host is set before the component is created and
        // inject() reads from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt-aware context tied to this fragment, not the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout root must be a RelativeLayout, or the cast below throws ClassCastException.
        Intrinsics.checkNotNullParameter(view, "view");
        RelativeLayout rootView = (RelativeLayout) view;
        // i always holds the ID being looked up, so if any lookup fails, the exception at the end
        // names that ID. Example: a missing list_banner_apps leaves i at that ID.
        int i = R.id.layout_empty;
        RelativeLayout fl = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (fl != null) {
            i = R.id.layout_error;
            // layout_error must be present, but it is not passed into the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, i) != null) {
                i = R.id.list_banner_apps;
                RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (rvContent != null) {
                    i = R.id.toolbar_banner_apps;
                    View toolbarRoot = ViewBindings.findChildViewById(view, i);
                    if (toolbarRoot != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarRoot);
                        i = R.id.tv_about_muthoot;
                        TypefacedTextView header = (TypefacedTextView) ViewBindings.findChildViewById(view, i);
                        if (header != null) {
                            i = R.id.tv_description;
                            TypefacedTextView body = (TypefacedTextView) ViewBindings.findChildViewById(view, i);
                            if (body != null) {
                                i = R.id.tv_error;
                                TypefacedTextView error = (TypefacedTextView) ViewBindings.findChildViewById(view, i);
                                if (error != null) {
                                    // From here on binding is set, and the later null checks on it
                                    // repeat that guarantee for each read.
                                    this.binding = new PaymentGatewayBinding(rootView, fl, rvContent, toolbarBinding, header, body, error, 11);
                                    // The toolbar becomes the support action bar only when the
                                    // fragment has a host activity; the cast assumes that activity
                                    // is an AppCompatActivity.
                                    AppCompatActivity activity = (AppCompatActivity) this.getActivity();
                                    if (activity != null) {
                                        PaymentGatewayBinding binding =
                                            this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activity.setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).toolbar);
                                    }
                                    // With no activity, or no action bar, the title and navigation
                                    // setup is skipped, and the list setup still runs.
                                    ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
                                    if (actionBar != null) {
                                        ScreenHelpers.setupActionBar(actionBar, true, "");
                                        PaymentGatewayBinding toolbar = this.binding;
                                        if (toolbar == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ToolbarBinding) toolbar.toolbarBinding).title.setText(this.getString(R.string.title_applied));
                                        PaymentGatewayBinding toolbar1 = this.binding;
                                        if (toolbar1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ToolbarBinding) toolbar1.toolbarBinding).toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(activity, 1));
                                    }

                                    PaymentGatewayBinding binding1 =
                                        this.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Clicking the error text runs ZeroZoneCallback 0 with this
                                    // fragment.
                                    ViewUtils.setClickListener((TypefacedTextView) binding1.errorText,
                                        new ZeroZoneCallback(this, 0));

                                    LiveData primaryLiveData = this.getViewModel().primaryLiveData;
                                    // Observing with the view's lifecycle owner drops these
                                    // observers when the view is destroyed, so a recreated view
                                    // registers fresh ones without duplicates.
                                    LifecycleOwner primaryOwner = this.getViewLifecycleOwner();
                                    ZeroZoneCallback primaryCallback = new ZeroZoneCallback(this, 1);
                                    primaryLiveData.observe(primaryOwner, new LiveDataObserver(17, primaryCallback));

                                    LiveData secondaryLiveData = this.getViewModel().secondaryLiveData;
                                    LifecycleOwner secondaryOwner = this.getViewLifecycleOwner();
                                    ZeroZoneCallback secondaryCallback = new ZeroZoneCallback(this, 2);
                                    secondaryLiveData.observe(secondaryOwner, new LiveDataObserver(17, secondaryCallback));


                                    // An empty items list is treated as not yet loaded. Otherwise
                                    // the cache is reused; for example, a view recreated with 5
                                    // cached items shows exactly those 5, and clearing first stops
                                    // displayItems from growing to 10.
                                    if (this.getViewModel().items.size() == 0) {
                                        this.loadZeroZoneList();
                                    } else {
                                        this.getViewModel().displayItems.clear();
                                        this.getViewModel().displayItems.addAll(this.getViewModel().items);
                                        // This is the adapter from the earlier view, if this
                                        // instance built one. A new one over the same list is
                                        // attached further down.
                                        androidx.recyclerview.widget.RecyclerView.Adapter currentAdapter = this.zeroZoneAdapter;
                                        if (currentAdapter != null) {
                                            currentAdapter.notifyDataSetChanged();
                                        }

                                    }




                                    this.getContext();
                                    // Orientation 1 is RecyclerView.VERTICAL, and false keeps
                                    // items in list order.
                                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
                                    PaymentGatewayBinding binding2 =
                                        this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) binding2.recyclerView).setLayoutManager(layoutManager);
                                    PaymentGatewayBinding binding3 =
                                        this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final DefaultItemAnimator rewardsItemAnimator = new DefaultItemAnimator();
                                    ((RecyclerView) binding3.recyclerView).setItemAnimator(rewardsItemAnimator);
                                    ArrayList displayItems =
                                        this.getViewModel().displayItems;
                                    // The adapter needs the injected formatter, so reaching this
                                    // point before onAttach has run fails here.
                                    AmountFormatter formatter = this.formatter;
                                    if (formatter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                        throw null;
                                    }

                                    // The adapter holds the view model's displayItems list object
                                    // itself, so changes to that list appear once the adapter is
                                    // notified.
                                    this.zeroZoneAdapter = new ApplyPersonalLoanBinding(displayItems, this, formatter);
                                    PaymentGatewayBinding binding4 =
                                        this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) binding4.recyclerView).setAdapter(this.zeroZoneAdapter);
                                    // Every required view was found; only a failed lookup falls
                                    // through to the exception.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // If a wrapper already exists, it must belong to this same activity; re-attaching to a
        // different activity throws IllegalStateException instead of reusing the old wrapper.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}

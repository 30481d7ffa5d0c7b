/*
 * Shows the signed-in user's gold loans in a list so that a statement can be emailed for one of
 * them. Attaching builds a wrapped component context and injects the amount formatter once;
 * getContext and the layout inflater then hand out that wrapped context. onViewCreated binds a
 * toolbar and a recycler view, gives the adapter the view model's goldLoans list, observes
 * loanState and emailState, starts the loan fetch and logs a screen event. The adapter receives
 * this fragment as its StatementEmailSender, so a send request comes back to sendStatementEmail,
 * which starts the email coroutine in the view model's scope.
 */
package com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.StatementEmailSender;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import kotlinx.coroutines.BuildersKt;

import di.ApplicationComponentHolder;

import formatting.AmountFormatter;


import kotlin.LazyKt;
import utils.ViewUtils;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import listeners.BackClickListener;
import statement.FetchLoansAction;
import statement.FragmentOwnerSupplier;
import statement.GoldLoansAdapter;
import statement.SendStatementEmailAction;
import statement.StatementLiveDataCallback;
import statement.StatementOnEmailFragmentInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelLazy;

import observers.LiveDataObserver;
import viewmodelsupport.OwnerLazyInitializer;
import viewmodelsupport.ViewModelCreator;
import viewmodelsupport.ViewModelFactoryProvider;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StatementOnEmailFragment extends Fragment implements StatementEmailSender, GeneratedComponentManager<Object> {
    /**
     * Set by inject during attach. onViewCreated throws if it is still unset when the adapter is
     * built.
     */
    public AmountFormatter formatter;
    public Loader itemFactory;
    /**
     * Built once by initializeComponentContext and then returned by getContext in place of the
     * host context.
     */
    public ContextWrapper componentContext;
    /**
     * When false, getContext returns null while the fragment has no host context, as the base
     * Fragment does.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ToolbarBinding binding;
    /**
     * Built in onViewCreated; the RecyclerView and the toolbar setup depend on it.
     */
    public GoldLoansAdapter goldLoansAdapter;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the formatter and the loader from
     * being created twice.
     */
    public boolean injected = false;
    public final ViewModelLazy homePostLoginViewModel$delegate;
    public final ViewModelLazy statementOnEmailViewModel$delegate;

    public StatementOnEmailFragment() {
        super(2131558761);
        KClass homeModelClass = Reflection.getOrCreateKotlinClass(HomePostLoginViewModel.class);
        FragmentOwnerSupplier storeSupplier = new FragmentOwnerSupplier(this, 0);
        FragmentOwnerSupplier extrasSupplier = new FragmentOwnerSupplier(this, 1);
        FragmentOwnerSupplier factorySupplier = new FragmentOwnerSupplier(this, 2);
        // The argument order is store, factory, extras, so factorySupplier (mode 2) comes before
        // extrasSupplier (mode 1).
        homePostLoginViewModel$delegate = new ViewModelLazy(homeModelClass, storeSupplier, factorySupplier, extrasSupplier);
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this, 3);
        // The owner is resolved lazily, on first use, with no locking (LazyThreadSafetyMode.NONE);
        // it backs both the store and the extras of the statement view model.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLazyInitializer(ownerSupplier, 1));
        KClass statementModelClass = Reflection.getOrCreateKotlinClass(StatementOnEmailViewModel.class);
        ViewModelFactoryProvider storeProvider = new ViewModelFactoryProvider(owner, 2);
        ViewModelFactoryProvider extrasProvider = new ViewModelFactoryProvider(owner, 3);
        // ViewModelCreator serves as the factory producer for the statement view model and uses
        // the same lazy owner.
        ViewModelCreator viewModelCreator = new ViewModelCreator(1, this, owner);
        statementOnEmailViewModel$delegate = new ViewModelLazy(statementModelClass, storeProvider, viewModelCreator, extrasProvider);
    }

    public final HomePostLoginViewModel getHomePostLoginViewModel() {
        return (HomePostLoginViewModel) homePostLoginViewModel$delegate.getValue();
    }

    public final ToolbarBinding getBinding() {
        ToolbarBinding toolbarBinding = binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return toolbarBinding;
    }

    public final StatementOnEmailViewModel getStatementOnEmailViewModel() {
        return (StatementOnEmailViewModel) statementOnEmailViewModel$delegate.getValue();
    }

    /**
     * super.getContext is used instead of the overridden getContext. The override calls this
     * method, so using it here would recurse. Once the wrapper exists, later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs its body once per instance. A second attach finds injected already true and keeps the
     * existing formatter.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both StatementOnEmailFragmentInjector and
            // ApplicationComponentHolder, otherwise these casts throw.
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (StatementOnEmailFragmentInjector) generatedComponent());
            itemFactory = new Loader(0);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists. The
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller gets the component from the single manager created above.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null, so callers must handle
        // a detached fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so by-default view model lookups go
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the name as first + " " + last. For example, "A" and "B" give "A B"; Java string
     * concatenation writes a null part as "null". Throws if no loan is selected or the selected
     * loan has no advance id. The coroutine runs in viewModelScope, so it continues after the view
     * is gone and stops only when the view model is cleared.
     */
    @Override
    public final void sendStatementEmail(int emailType, String loanadvanceid, String month) {
        String str = getHomePostLoginViewModel().userRepository.user.getFirst_name() + " " + getHomePostLoginViewModel().userRepository.user.getLast_name();
        StatementOnEmailViewModel statementOnEmailViewModel = getStatementOnEmailViewModel();
        GoldLoan goldLoan = getStatementOnEmailViewModel().selectedLoan;
        Intrinsics.checkNotNull(goldLoan);
        Long loanAdvance = goldLoan.getLoan_advanceid();
        Intrinsics.checkNotNull(loanAdvance);
        // Unboxes the advance id that checkNotNull just verified; it goes to the action alongside
        // the separate loanadvanceid string.
        long jLongValue = loanAdvance;
        Intrinsics.checkNotNullParameter(str, "username");
        BuildersKt.launch(ViewModelKt.getViewModelScope(statementOnEmailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendStatementEmailAction(statementOnEmailViewModel, jLongValue, str, emailType, loanadvanceid, month, null));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext is set when initializeComponentContext
        // wraps it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over the wrapped context, so views inflated for this fragment see
        // the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int i = 2131364103;
        // Only two views are required here: the recycler view and the included toolbar. As before,
        // i names the id that was missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364103);
        if (recyclerView != null) {
            i = 2131364368;
            View viewFind = ViewBindings.findChildViewById(view, 2131364368);
            if (viewFind != null) {
                // The included toolbar gets its own binding, which is stored as the outer
                // binding's second field; the recycler view is the third.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(viewFind);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                binding = new ToolbarBinding(constraintLayout, recyclerView, toolbarBinding);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity != null) {
                    // The toolbar must be installed as the support action bar before
                    // getSupportActionBar below can return it.
                    activity.setSupportActionBar((Toolbar) ((ToolbarBinding) getBinding().second).second);
                }
                ActionBar supportActionBar;
                if (activity != null) {
                    supportActionBar = activity.getSupportActionBar();
                } else {
                    supportActionBar = null;
                }
                if (supportActionBar != null) {
                    // The bar's own title is cleared and the text is put in the toolbar's text
                    // view. The back icon is made visible and closes through BackClickListener on
                    // the activity.
                    supportActionBar.setTitle("");
                    ((TypefacedTextView) ((ToolbarBinding) getBinding().second).third).setText(getString(2132018812));
                    ViewUtils.setVisible((AppCompatImageView) ((ToolbarBinding) getBinding().second).first, true);
                    ViewUtils.onClick((AppCompatImageView) ((ToolbarBinding) getBinding().second).first, new BackClickListener(activity, 0));
                }
                HomePostLoginActivity homePostLoginActivity = (HomePostLoginActivity) getActivity();
                if (homePostLoginActivity != null) {
                    // The bottom navigation is hidden on this screen; the services screen shows it
                    // again.
                    homePostLoginActivity.setBottomNavVisible(false);
                }
                getContext();
                // 1 is RecyclerView.VERTICAL, and false means items are not laid out in reverse.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
                ((RecyclerView) getBinding().third).setLayoutManager(linearLayoutManager);
                ToolbarBinding animatorBinding = getBinding();
                DefaultItemAnimator rewardsItemAnimator = new DefaultItemAnimator();
                ((RecyclerView) animatorBinding.third).setItemAnimator(rewardsItemAnimator);
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The adapter is handed the view model's goldLoans list itself, so the loans shown
                // are whatever that list holds.
                ArrayList goldLoans = getStatementOnEmailViewModel().goldLoans;
                AmountFormatter amountFormatter = formatter;
                if (amountFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                // This fragment is passed as the adapter's StatementEmailSender, which is how
                // sendStatementEmail gets called.
                this.goldLoansAdapter = new GoldLoansAdapter(context, goldLoans, amountFormatter, this);
                ToolbarBinding adapterBinding = getBinding();
                GoldLoansAdapter goldLoansAdapter = this.goldLoansAdapter;
                if (goldLoansAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goldLoansAdapter");
                    throw null;
                }
                ((RecyclerView) adapterBinding.third).setAdapter(goldLoansAdapter);
                LiveData loanState = getStatementOnEmailViewModel().loanState;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                StatementLiveDataCallback loanStateCallback = new StatementLiveDataCallback(this, 1);
                // The observers are tied to the view lifecycle, so LiveData drops them when the
                // view is destroyed and a recreated view registers new ones. loanState uses
                // callback mode 1 and emailState mode 0.
                loanState.observe(viewLifecycleOwner, new LiveDataObserver(1, loanStateCallback));
                LiveData emailState = getStatementOnEmailViewModel().emailState;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                StatementLiveDataCallback emailStateCallback = new StatementLiveDataCallback(this, 0);
                emailState.observe(viewLifecycleOwner2, new LiveDataObserver(1, emailStateCallback));
                StatementOnEmailViewModel statementOnEmailViewModel = getStatementOnEmailViewModel();
                String muthootId = getHomePostLoginViewModel().userRepository.user.getMuthootId();
                // The user id must be set; checkNotNull throws before any fetch is started.
                Intrinsics.checkNotNull(muthootId);
                // A fetch is started on every onViewCreated, including each time the view is
                // recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(statementOnEmailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLoansAction(statementOnEmailViewModel, muthootId, null));
                FragmentActivity activityRequireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
                // Logs the screen event with the user's uuid; the trailing 12 is passed as is.
                ViewUtils.trackEvent(activityRequireActivity, "loan_listing_toget_statements_screen", getHomePostLoginViewModel().userRepository.user.getUuid(), null, 12);
                return;
            }
        }
        // Reached when either required view is missing; i holds the id of the failed lookup.
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This fails if a retained fragment is attached to a different activity than the one the
        // wrapper was built from. A first attach always passes, because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // On a repeat attach, both calls do nothing, because the wrapper and the injected flag are
        // already set.
        inject();
    }
}

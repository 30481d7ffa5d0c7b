/*
 * Shows the customer's bank accounts in a list and turns the outcome of a bank-account submission
 * into a status dialog reached through navigation. Dagger Hilt wiring (component manager, wrapped
 * context, layout inflater) is set up on attach, before onViewCreated binds the views.
 * onViewCreated then starts LoadBankAccountsTask and observes BankAccountsViewModel and
 * LinkBankViewModel LiveData through FragmentCallback handlers. When the eSign activity returns,
 * onActivityResult forwards the signed response, or an empty string, to updateBankAccount together
 * with the account number and IFSC held by the ViewModel. handleSubmitResult maps the result code
 * and response flags to a title, description and status label for showStatusDialog.
 */
package com.telmefen.imuthoot.ui.linkbank.banklisting;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banklisting.BankAccountsAdapter;
import banklisting.ComponentHolder;
import banklisting.FragmentCallback;
import banklisting.LoadBankAccountsTask;
import banklisting.OwnerSupplier;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.UpdateWithEsignResponse;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

import delegates.FactoryProducer;
import delegates.LazyInitializer;
import observers.LiveDataObserver;
import delegates.StoreProducer;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import di.ApplicationComponentHolder;

import listeners.NavigationClickListener;

import loading.Loader;

import screenbindings.DashboardSectionBinding;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class BankAccountsFragment extends Fragment implements GeneratedComponentManager<Object>
{
    /**
     * This field is volatile so that the double-checked creation in generatedComponent() publishes a fully built
     * instance to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock that guards the one-time creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Set once the loader has been obtained, so that the two onAttach overrides never fetch it
     * twice for one instance.
     */
    public boolean injected;
    /**
     * Hilt context wrapper around the host context. inject builds it on first use and every later
     * call reuses it.
     */
    public ContextWrapper injectedContext;
    /**
     * Holds the FragmentGetContextFix flag read in inject. getContext uses it to decide whether to
     * return null while the base context is null.
     */
    public boolean contextInjected;
    public final ViewModelLazy accountsViewModelHolder;
    public final ViewModelLazy linkBankViewModelHolder;
    public Loader fragmentComponent;
    public BankAccountsAdapter adapter;
    public DashboardSectionBinding binding;
    /**
     * Both custBankDetId and nsdlLogId start empty and are passed unchanged to every
     * updateBankAccount call made from onActivityResult.
     */
    public String custBankDetId;
    public String nsdlLogId;
    public final String nameInAadhaar;
    public int loadingCount;
    
    public BankAccountsFragment() {
        // Passes the layout resource to Fragment, which inflates it as this fragment's view.
        super(2131558624);
        this.componentLock = new Object();
        this.injected = false;
        final OwnerSupplier ownerSupplier = new OwnerSupplier(this, 3);
        // The lazy owner is computed on its first use without synchronization.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(ownerSupplier, 15));
        final KClass accountsViewModelClass = Reflection.getOrCreateKotlinClass(BankAccountsViewModel.class);
        final StoreProducer storeProducer = new StoreProducer(lazy, 23);
        final StoreProducer extrasProducer = new StoreProducer(lazy, 24);
        final FactoryProducer factoryProducer = new FactoryProducer(11, this, lazy);
        // ViewModelLazy creates nothing here. The ViewModel is resolved from the store, factory
        // and extras producers on the first getValue.
        this.accountsViewModelHolder = new ViewModelLazy(accountsViewModelClass, storeProducer, factoryProducer, extrasProducer);
        final KClass linkBankViewModelClass = Reflection.getOrCreateKotlinClass(LinkBankViewModel.class);
        final OwnerSupplier ownerSupplier2 = new OwnerSupplier(this, 0);
        final OwnerSupplier ownerSupplier3 = new OwnerSupplier(this, 1);
        final OwnerSupplier ownerSupplier4 = new OwnerSupplier(this, 2);
        // The constructor order is class, store, factory, extras, so ownerSupplier4 supplies the
        // factory and ownerSupplier3 supplies the extras.
        this.linkBankViewModelHolder = new ViewModelLazy(linkBankViewModelClass, ownerSupplier2, ownerSupplier4, ownerSupplier3);
        this.custBankDetId = "";
        this.nsdlLogId = "";
        this.nameInAadhaar = "";
    }
    
    public final LinkBankViewModel getLinkBankViewModel() {
        // Each call goes through the lazy holder; only the first one obtains the instance, and
        // later calls return the same one.
        return (LinkBankViewModel)this.linkBankViewModelHolder.getValue();
    }
    
    public final BankAccountsViewModel getBankAccountsViewModel() {
        return (BankAccountsViewModel)this.accountsViewModelHolder.getValue();
    }
    
    public final void showStatusDialog(final String title, final String description, final String status) {
        final NavController navController = NavHostFragment.findNavController(this);
        final Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("link_bank_status", status);
        // Navigation uses this fragment's NavController, so the fragment must sit inside a
        // navigation host. No NavOptions are set.
        navController.navigate(2131361969, bundle, null);
    }
    
    /**
     * Branches on code in this order: successCode (1), esignCode (20), approvalCode (21), and
     * otherwise failure. Within 20, eSign pending takes priority over Billdesk, which takes
     * priority over plain verification pending. Example: code 20, esignRequired 1, is_esigned 0
     * and a blank message give the eSign title, the default description and status "eSign Pending
     * Pending".
     */
    public final void handleSubmitResult(final UpdateWithEsignResponse updateWithEsignResponse, final int code, final String message) {
        // A missing or whitespace-only message falls back to the default text
        final boolean isBlank = message == null || message.trim().equals("");
        if (this.getBankAccountsViewModel().successCode == code) {
            final String title = this.getString(2132018834);
            if (isBlank) {
                final String description = this.getString(2132017992);
                this.showStatusDialog(title, description, "Success");
            }
            else {
                this.showStatusDialog(title, message, "Success");
            }
        }
        else if (this.getBankAccountsViewModel().esignCode == code) {
            // A null response skips both the eSign branch and the Billdesk branch and falls
            // through to verification pending.
            if (this.getBankAccountsViewModel().esignRequired == 1 && updateWithEsignResponse != null && updateWithEsignResponse.is_esigned() != 1) {
                final String title = this.getString(2132017555);
                if (isBlank) {
                    final String description = this.getString(2132017556);
                    this.showStatusDialog(title, description, "eSign Pending Pending");
                }
                else {
                    this.showStatusDialog(title, message, "eSign Pending Pending");
                }
            }
            else if (this.getBankAccountsViewModel().billdeskRequired == 1 && updateWithEsignResponse != null && updateWithEsignResponse.getBilldesk_verification_status() != 1) {
                final String defaultDescription = this.getString(2132017304);
                String detail;
                if (isBlank) {
                    detail = defaultDescription;
                }
                else {
                    detail = message;
                }
                // Status 2 shows the fixed approval-pending title and text, ignoring both detail
                // and the server message. Any other status except 1, for example 0 with the
                // message "X", shows the Billdesk title with "X".
                if (updateWithEsignResponse.getBilldesk_verification_status() == 2) {
                    final String title = this.getString(2132017276);
                    final String description = this.getString(2132018000);
                    this.showStatusDialog(title, description, "Approval Pending");
                }
                else {
                    final String title = this.getString(2132017305);
                    this.showStatusDialog(title, detail, "Approval Pending");
                }
            }
            else {
                final String title = this.getString(2132019000);
                if (isBlank) {
                    final String description = this.getString(2132019001);
                    this.showStatusDialog(title, description, "Verification Pending");
                }
                else {
                    this.showStatusDialog(title, message, "Verification Pending");
                }
            }
        }
        else if (this.getBankAccountsViewModel().approvalCode == code) {
            // Uses the same title, default text and status label as the Billdesk status-2 case.
            final String title = this.getString(2132017276);
            if (isBlank) {
                final String description = this.getString(2132018000);
                this.showStatusDialog(title, description, "Approval Pending");
            }
            else {
                this.showStatusDialog(title, message, "Approval Pending");
            }
        }
        else {
            // Any code other than the three known ones, including 0 or a negative value, is shown
            // as failed.
            final String title = this.getString(2132017724);
            if (isBlank) {
                final String description = this.getString(2132017723);
                this.showStatusDialog(title, description, "Failed");
            }
            else {
                this.showStatusDialog(title, message, "Failed");
            }
        }
    }
    
    public final void inject() {
        // Only the first call builds the wrapper, and the flag is read only at that point.
        if (this.injectedContext == null) {
            final Context context = super.getContext();
            this.injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Before attach the base context is null, and with the flag false null is returned.
        // Otherwise the Hilt wrapper is returned, built first if it does not exist yet.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.inject();
        return this.injectedContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the factory for ViewModels requested from this fragment, with the
        // default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for activityRequestCode (100) are handled; any other request code is
        // ignored.
        if (requestCode == this.getBankAccountsViewModel().activityRequestCode) {
            // -1 is Activity.RESULT_OK. A cancelled or failed activity still submits, but with an
            // empty signed response.
            if (resultCode == -1) {
                String stringExtra;
                if (intent != null) {
                    stringExtra = intent.getStringExtra("signedResponse");
                }
                else {
                    stringExtra = null;
                }
                final BankAccountsViewModel bankAccountsViewModel = this.getBankAccountsViewModel();
                final String custBankDetId = this.custBankDetId;
                // accountNumber and ifsc come from the ViewModel, where reverifyBankAccount stored
                // them before the eSign round.
                final String accountNumber = this.getBankAccountsViewModel().accountNumber;
                final String ifsc = this.getBankAccountsViewModel().ifsc;
                final String nsdlLogId = this.nsdlLogId;
                // An OK result with a null intent, or without a signedResponse extra, throws
                // NullPointerException here, and nothing is submitted.
                Objects.requireNonNull(stringExtra);
                bankAccountsViewModel.updateBankAccount(custBankDetId, accountNumber, ifsc, nsdlLogId, stringExtra, this.nameInAadhaar);
            }
            else {
                this.getBankAccountsViewModel().updateBankAccount(this.custBankDetId, this.getBankAccountsViewModel().accountNumber, this.getBankAccountsViewModel().ifsc, this.nsdlLogId, "", this.nameInAadhaar);
            }
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Fragment's own attach path calls onAttach(activity) from super.onAttach(context) when an
        // activity hosts this fragment, so injected is usually already true at this point.
        this.inject();
        if (!this.injected) {
            this.injected = true;
            // The cast chain requires the Hilt component to implement both ComponentHolder and
            // ApplicationComponentHolder, otherwise a ClassCastException is thrown. The loader
            // comes from ScreenHelpers.provideLoader.
            this.fragmentComponent = ScreenHelpers.provideLoader((ApplicationComponentHolder)(ComponentHolder)this.generatedComponent());
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates with the Hilt context wrapper, so views inflated for this fragment can be
        // injected too.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // id tracks the view currently being looked up. When a lookup fails, the chain falls
        // through to the throw, which names that view's resource.
        int id = 2131362704;
        final ImageView actionIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362704);
        if (actionIcon != null) {
            id = 2131362729;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362729);
            if (frameLayout != null) {
                id = 2131363772;
                final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131363772);
                if (progressBar != null) {
                    id = 2131363872;
                    final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363872);
                    if (recyclerView != null) {
                        id = 2131364007;
                        final RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364007);
                        if (relativeLayout != null) {
                            final RelativeLayout rootLayout = (RelativeLayout)view;
                            id = 2131364368;
                            final View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                            if (toolbarView != null) {
                                final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                id = 2131364463;
                                final TypefacedTextView actionText = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364463);
                                if (actionText != null) {
                                    id = 2131364886;
                                    // This view is only checked for presence and is not kept in
                                    // the binding.
                                    if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364886) != null) {
                                        this.binding = new DashboardSectionBinding(actionIcon, frameLayout, progressBar, recyclerView, relativeLayout, rootLayout, toolbarBinding, actionText);
                                        final AppCompatActivity appCompatActivity = (AppCompatActivity)this.getActivity();
                                        if (appCompatActivity != null) {
                                            // The toolbar becomes the activity's action bar before
                                            // it is configured. Without an activity, the
                                            // action-bar setup is skipped.
                                            appCompatActivity.setSupportActionBar(((ToolbarBinding)this.binding.toolbarLayout).toolbar);
                                        }
                                        ActionBar supportActionBar;
                                        if (appCompatActivity != null) {
                                            supportActionBar = appCompatActivity.getSupportActionBar();
                                        }
                                        else {
                                            supportActionBar = null;
                                        }
                                        if (supportActionBar != null) {
                                            ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                            ((ToolbarBinding)this.binding.toolbarLayout).titleText.setText(this.getString(2132017301));
                                            ((ToolbarBinding)this.binding.toolbarLayout).toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 10));
                                        }
                                        this.getContext();
                                        // Vertical list layout, with the default animations for
                                        // adding, removing and moving items.
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                        ((RecyclerView)this.binding.recyclerView).setLayoutManager(linearLayoutManager);
                                        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                                        ((RecyclerView)this.binding.recyclerView).setItemAnimator(itemAnimator);
                                        final BankAccountsViewModel bankAccountsViewModel = this.getBankAccountsViewModel();
                                        // The load starts on every onViewCreated, so a view
                                        // recreated from the back stack reloads the list. The task
                                        // runs in viewModelScope, so it is not cancelled when the
                                        // view is destroyed.
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(bankAccountsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBankAccountsTask(bankAccountsViewModel, null));
                                        final LiveData statusLiveData = this.getBankAccountsViewModel().statusLiveData;
                                        LifecycleOwner owner = this.getViewLifecycleOwner();
                                        // Each observer is bound to the view lifecycle owner, so
                                        // it stops with the view, and a recreated view does not
                                        // leave an old observer running.
                                        statusLiveData.observe(owner, new LiveDataObserver(25, new FragmentCallback(this, 1)));
                                        ViewUtils.setClickListener((TypefacedTextView)this.binding.actionText, new FragmentCallback(this, 2));
                                        ViewUtils.setClickListener((ImageView)this.binding.actionIcon, new FragmentCallback(this, 3));
                                        final LiveData dialogLiveData = this.getBankAccountsViewModel().dialogLiveData;
                                        owner = this.getViewLifecycleOwner();
                                        dialogLiveData.observe(owner, new LiveDataObserver(25, new FragmentCallback(this, 4)));
                                        final LiveData linkBankLiveData = this.getLinkBankViewModel().linkBankLiveData;
                                        owner = this.getViewLifecycleOwner();
                                        linkBankLiveData.observe(owner, new LiveDataObserver(25, new FragmentCallback(this, 0)));
                                        final LiveData errorLiveData = this.getBankAccountsViewModel().errorLiveData;
                                        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                        errorLiveData.observe(viewLifecycleOwner, new LiveDataObserver(25, new FragmentCallback(this, 5)));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the progress bar is absent, id holds its ID and the message ends with that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper injectedContext = this.injectedContext;
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one, so this check throws IllegalStateException instead of keeping the stale context.
        Preconditions.checkState(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        if (!this.injected) {
            this.injected = true;
            // Mirrors onAttach(Context); whichever override runs first obtains the loader.
            this.fragmentComponent = ScreenHelpers.provideLoader((ApplicationComponentHolder)(ComponentHolder)this.generatedComponent());
        }
    }
}

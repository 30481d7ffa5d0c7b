/*
 * Sets up a fragment built around three text inputs, an icon and a submit button, all backed by
 * PLQuickPayViewModel. onViewCreated first checks that every required child view exists and throws
 * a NullPointerException naming the first one that is absent. It then builds a PLQuickPayBinding,
 * makes the included toolbar the activity's action bar, sets input filters from StringMasker on
 * the second input, and wires text watchers, click listeners and LiveData observers. The fragment
 * also owns a Hilt component and hands out a component-aware context and inflater. Attachment must
 * come before onViewCreated, because the view model, the NavController and the activity lookups
 * all need a host.
 */
package com.telmefen.imuthoot.ui.plquickpay.search;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import quickpaysearch.QuickPaySearchEntryPoint;
import quickpaysearch.SearchClickListener;
import quickpaysearch.SearchTextWatcher;
import quickpaysearch.ViewModelOwnerSupplier;



import listeners.NavigationClickListener;

import observers.LiveDataObserver;

import androidx.navigation.fragment.NavHostFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.PLQuickPayBinding;
import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import viewutils.StringMasker;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

public final class PLQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is made. It decides whether getContext
   * returns null while the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Created lazily in generatedComponent under componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * NavController of the enclosing navigation host. It is set in onViewCreated and stays null
   * until then.
   */
  public NavController dialogHelper;

  /**
   * Assigned only after every required view has been found, so it stays null if onViewCreated
   * throws for a missing view.
   */
  public PLQuickPayBinding binding;

  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so the component is requested once per fragment
   * instance.
   */
  public boolean injected = false;

  public final ViewModelLazy viewModelLazy$delegate;

  public PLQuickPayFragment() {
    super(R.layout.fragment_quickpay_search);
    // ViewModelLazy resolves and caches the view model on the first getViewModel call. Supplier 0
    // provides the store, supplier 2 the factory and supplier 1 the creation extras.
    viewModelLazy$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PLQuickPayViewModel.class), new ViewModelOwnerSupplier(this, 0), new ViewModelOwnerSupplier(this, 2), new ViewModelOwnerSupplier(this, 1));
  }

  public final PLQuickPayViewModel getViewModel() {
    return (PLQuickPayViewModel)viewModelLazy$delegate.getValue();
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, so every later attach reuses the
    // same wrapper.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. componentManager is volatile, so only one FragmentComponentManager is ever
    // created and published.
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
    // without a host context the wrapper is only handed out when the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory in Hilt's, so view models requested with this
    // fragment's default factory can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The component is created and cast to QuickPaySearchEntryPoint, but nothing is taken from it.
    // A component of any other type fails the cast with ClassCastException.
    if (!injected) {
      injected = true;
      ((QuickPaySearchEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's own context and is tied to this
    // fragment, so a view's context leads to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Holds the ID of the view being looked up, so when the block breaks out, the exception after
    // it names the view that was not found.
    int missingId;
    // every required child view must be present before the screen is set up
    bindViews:
    {
      // The IDs are checked in a fixed order and each must resolve. The first miss skips all
      // remaining lookups and goes straight to the throw after the block.
      missingId = 2131362189;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
      if (submitButton == null) break bindViews;
      missingId = 2131362631;
      CustomizedEditText firstInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
      if (firstInput == null) break bindViews;
      missingId = 2131362658;
      CustomizedEditText secondInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
      if (secondInput == null) break bindViews;
      missingId = 2131362660;
      CustomizedEditText thirdInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
      if (thirdInput == null) break bindViews;
      missingId = 2131362974;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
      if (actionIcon == null) break bindViews;
      missingId = 2131363218;
      // These views are only checked for presence and are not kept in the binding.
      if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131363304;
      if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131363323;
      if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131363364;
      if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131363772;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
      if (progressBar == null) break bindViews;
      missingId = 2131363831;
      if ((RadioButton) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131363981;
      if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      // The root view itself is cast, so the layout's root must be a RelativeLayout or a
      // ClassCastException is thrown.
      RelativeLayout rootLayout = (RelativeLayout) view;
      missingId = 2131364291;
      if ((ScrollView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364368;
      View toolbarView = ViewBindings.findChildViewById(view, missingId);
      if (toolbarView == null) break bindViews;
      // The included toolbar gets its own binding. Its first child is used as the Toolbar and its
      // second as the title text view.
      ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
      missingId = 2131364568;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364782;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364804;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364805;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364838;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364908;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      missingId = 2131364909;
      if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
      this.binding = new PLQuickPayBinding(submitButton, firstInput, secondInput, thirdInput, actionIcon,
          progressBar, rootLayout, toolbarBinding);
      // NavHostFragment.findNavController throws IllegalStateException if this fragment is not
      // inside a navigation host.
      this.dialogHelper = NavHostFragment.findNavController(this);
      // The host must be an AppCompatActivity; any other activity type fails this cast. A detached
      // fragment gives null, which skips the toolbar setup.
      AppCompatActivity activity = (AppCompatActivity)this.getActivity();
      if(activity != null) {
        PLQuickPayBinding toolbarOwnerBinding = this.binding;
        if(toolbarOwnerBinding != null) {
          // The toolbar has to become the support action bar before getSupportActionBar is read
          // below, so the action bar configured next is this toolbar's.
          activity.setSupportActionBar(toolbarOwnerBinding.toolbarBinding.firstChild);
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      ActionBar actionBar = activity == null ? null : activity.getSupportActionBar();
      if(actionBar != null) {
        // The action bar is set up with true and an empty string, and the visible title is then
        // written into the toolbar's own text view.
        ScreenHelpers.setupActionBar(actionBar, true, "");
        PLQuickPayBinding titleBinding = this.binding;
        if(titleBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((TypefacedTextView)titleBinding.toolbarBinding.secondChild).setText(this.getString(R.string.quick_pay_title));
        PLQuickPayBinding navigationBinding = this.binding;
        if(navigationBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Toolbar toolbar = navigationBinding.toolbarBinding.firstChild;
        // Pressing the toolbar's navigation button calls NavigationClickListener with the host
        // activity and the value 1.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 1));
      }
      PLQuickPayBinding filterBinding = this.binding;
      if(filterBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      FragmentActivity hostActivity = this.getActivity();
      // With no host activity the filter array is null, and that null is still passed to
      // setFilters.
      InputFilter[] inputFilters = hostActivity != null ? StringMasker.createFilters(15, hostActivity) : null;
      filterBinding.secondInput.setFilters(inputFilters);
      PLQuickPayBinding watcherBinding = this.binding;
      if(watcherBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Each input gets its own SearchTextWatcher: the second input uses case 0, the first case 1
      // and the third case 2.
      watcherBinding.secondInput.addTextChangedListener(new SearchTextWatcher(this, 0));
      PLQuickPayBinding firstWatcherBinding = this.binding;
      if(firstWatcherBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      firstWatcherBinding.firstInput.addTextChangedListener(new SearchTextWatcher(this, 1));
      PLQuickPayBinding thirdWatcherBinding = this.binding;
      if(thirdWatcherBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      thirdWatcherBinding.thirdInput.addTextChangedListener(new SearchTextWatcher(this, 2));
      PLQuickPayBinding iconBinding = this.binding;
      if(iconBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // The icon and the submit button share the SearchClickListener class, with cases 0 and 1
      // respectively.
      ViewUtils.setClickListener(iconBinding.actionIcon, new SearchClickListener(this, 0));
      PLQuickPayBinding buttonBinding = this.binding;
      if(buttonBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ViewUtils.setClickListener(buttonBinding.submitButton, new SearchClickListener(this, 1));
      // Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
      // are registered again each time the view is recreated.
      this.getViewModel().searchResultLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(8, new SearchClickListener(this, 2)));
      // submitPayment in the view model sets customerDetailsLiveData, and the value reaches
      // SearchClickListener case 3 here.
      this.getViewModel().customerDetailsLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(8, new SearchClickListener(this, 3)));
      // Returning here skips the exception that is reached only when a required view is missing.
      return;
    }
    // Looks up the resource name of the ID recorded in missingId, so the message names the absent
    // view rather than a bare number.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = this.componentContext;
    // If a wrapper already exists, it must belong to the activity now being attached. A different
    // activity makes checkState throw IllegalStateException with this message.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The component is created and cast to QuickPaySearchEntryPoint, but nothing is taken from it.
    // The flag keeps this to the first of the two onAttach overloads that runs.
    if (!injected) {
      injected = true;
      ((QuickPaySearchEntryPoint) generatedComponent()).getClass();
    }
  }
}

/*
 * Collects the phone number for account linking and wires its screen to the link-account view
 * model. Hilt-style plumbing wraps the fragment's context and inflater, builds the component
 * manager on demand and injects the loader once on attach. onViewCreated then binds every required
 * view or throws, sets up the toolbar, prefills the user's mobile number, attaches radio and
 * button listeners, and observes the OTP request and error LiveData. The view model is resolved
 * lazily through the producers given in the constructor.
 */
package com.telmefen.imuthoot.ui.linkaccount.performlinkaccount;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import E6.DashboardSectionBinding;

import androidx.navigation.fragment.NavHostFragment;

import K9.FragmentCallback;
import K9.FragmentViewModelProducer;
import rewardsdi.GeneratedFragmentComponent;
import K9.RadioCheckListener;

import observers.LiveDataObserver;

import listeners.NavigationClickListener;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import loading.Loader;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

public final class LinkAccountFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created once by initializeComponentContext and reused by getContext, so every call that
   * returns a context hands back the same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is first made; when true, getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public Loader loader;

  public DashboardSectionBinding binding;

  public NavController navigationHelper;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the loader is assigned only by the first attach that
   * reaches the check.
   */
  public boolean injected = false;

  public final ViewModelLazy viewModelLazy;

  public LinkAccountFragment() {
    // Passing the layout resource to the super constructor lets the base class inflate the view,
    // so onViewCreated receives that inflated hierarchy.
    super(2131558623);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(LinkAccountViewModel.class);
    FragmentViewModelProducer storeProducer = new FragmentViewModelProducer(this, 0);
    FragmentViewModelProducer extrasProducer = new FragmentViewModelProducer(this, 1);
    FragmentViewModelProducer factoryProducer = new FragmentViewModelProducer(this, 2);
    // Producer order here is store, factory, extras, matching the ViewModelLazy parameters;
    // nothing is resolved until getViewModel first runs.
    this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
  }


  public final LinkAccountViewModel getViewModel() {
    return (LinkAccountViewModel) this.viewModelLazy.getValue();
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls from getContext and either onAttach
    // leave it and the fix flag unchanged.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists; the second, inside the lock, keeps
    // two threads from each building one.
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
    // With the fix enabled, a detached fragment reports no context, as the base class does; only
    // with it disabled does the wrapper outlive detachment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models requested through the default factory go through the
    // Hilt fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (GeneratedFragmentComponent) generatedComponent());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater onto the component context wrapper so views inflated for this fragment
    // see the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Binds the required views; a missing one ends in the exception below.
    int missingId = 2131362195;
    // Each step stores the ID it is about to check before looking it up, so when a lookup returns
    // null the code falls through with missingId naming the first absent view; for example, if the
    // progress bar is missing, missingId holds 2131363772 when the throw is reached.
    AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362195);
    if (continueButton != null) {
      missingId = 2131362631;
      CustomizedEditText firstEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362631);
      if (firstEditText != null) {
        missingId = 2131362660;
        CustomizedEditText phoneNumberText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362660);
        if (phoneNumberText != null) {
          missingId = 2131363244;
          // The two linear layouts, the relative layout and the four text views are only checked
          // for presence; none is kept in the binding.
          if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363244) != null) {
            missingId = 2131363290;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363290) != null) {
              missingId = 2131363772;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
              if (progressBar != null) {
                missingId = 2131363805;
                RadioButton firstRadioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363805);
                if (firstRadioButton != null) {
                  missingId = 2131363836;
                  RadioButton secondRadioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363836);
                  if (secondRadioButton != null) {
                    missingId = 2131363972;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363972) != null) {
                      // The root view itself must be a RelativeLayout, otherwise this cast throws
                      // ClassCastException before any binding is built.
                      RelativeLayout rootLayout = (RelativeLayout) view;
                      missingId = 2131364368;
                      View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                      if (toolbarView != null) {
                        // The toolbar view is bound through its own binding class so its toolbar
                        // and title can be reached below.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        missingId = 2131364568;
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364568) != null) {
                          missingId = 2131364646;
                          if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364646) != null) {
                            missingId = 2131364756;
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364756) != null) {
                              missingId = 2131364838;
                              if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364838) != null) {
                                // Built only after every lookup succeeded, so all later uses of
                                // binding can rely on non-null views.
                                binding = new DashboardSectionBinding(continueButton, firstEditText, phoneNumberText,
                                    progressBar, firstRadioButton, secondRadioButton, rootLayout, toolbarBinding);
                                // Requires the fragment to sit inside a NavHostFragment;
                                // findNavController throws IllegalStateException otherwise.
                                navigationHelper = NavHostFragment.findNavController(this);
                                AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

                                // getActivity() returns null once detached, so both the toolbar
                                // install and the action bar lookup are guarded.
                                if (appCompatActivity != null) {
                                  appCompatActivity.setSupportActionBar(
                                      ((ToolbarBinding) binding.toolbarBinding).toolbar);
                                }
                                ActionBar supportActionBar = null;
                                if (appCompatActivity != null) {
                                  supportActionBar = appCompatActivity.getSupportActionBar();
                                }
                                // Title text and the navigation click listener are set only when
                                // the action bar is present, so without a host activity the
                                // toolbar keeps its layout defaults.
                                if (supportActionBar != null) {
                                  ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                  ((ToolbarBinding) binding.toolbarBinding).title
                                      .setText(getString(2132017987));
                                  ((ToolbarBinding) binding.toolbarBinding).toolbar
                                      .setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 3));
                                }

                                User user = getViewModel().userRepository.user;

                                String mobileNumber = user.getMobile_number();
                                // Prefills only a non-null, non-empty number; for example, an
                                // empty string leaves the field as inflated, while any stored
                                // number is copied in as text.
                                if (mobileNumber != null && mobileNumber.length() != 0) {
                                  CustomizedEditText cehPhoneNumber = (CustomizedEditText) binding.phoneEditText;
                                  String phoneNumber = String.valueOf(user.getMobile_number());
                                  cehPhoneNumber.setText(phoneNumber);
                                }

                                // Each radio button gets its own listener variant: 0 for the
                                // second button and 1 for the first.
                                RadioCheckListener radioCheckListener = new RadioCheckListener(this, 0);
                                ((RadioButton) binding.secondRadioButton).setOnCheckedChangeListener(radioCheckListener);

                                RadioCheckListener radioCheckListener2 = new RadioCheckListener(this, 1);
                                ((RadioButton) binding.firstRadioButton).setOnCheckedChangeListener(radioCheckListener2);

                                AppCompatButton btnContinue = (AppCompatButton) binding.btnContinue;
                                // Click handling for continue goes through ViewUtils with callback
                                // variant 0.
                                ViewUtils.setClickListener(btnContinue, new FragmentCallback(this, 0));

                                LiveData otpRequestState = getViewModel().otpRequestState;
                                // Observing with the view lifecycle owner, not the fragment,
                                // removes the observers when the view is destroyed, so a recreated
                                // view does not stack duplicate observers.
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                FragmentCallback otpRequestCallback = new FragmentCallback(this, 2);
                                otpRequestState.observe(viewLifecycleOwner, new LiveDataObserver(16, otpRequestCallback));

                                LiveData errorState = getViewModel().errorState;
                                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                FragmentCallback errorCallback = new FragmentCallback(this, 1);
                                errorState.observe(viewLifecycleOwner2, new LiveDataObserver(16, errorCallback));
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
    // Reached only when some lookup returned null; getResourceName turns the recorded ID into its
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity, which
    // happens if the same fragment instance is attached to another host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Same one-time guard as onAttach(Context); whichever overload runs first assigns the loader.
    if (!injected) {
      injected = true;
      loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (GeneratedFragmentComponent) generatedComponent());
    }
  }
}

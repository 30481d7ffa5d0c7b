/*
 * Shows a pattern-entry screen whose options come from a SettingsViewModel obtained through
 * Hilt-aware ViewModel factories. onViewCreated binds the layout and finds the NavController. It
 * sets the alternate option's label from mpinEnabled and fingerprintEnabled, or disables it, then
 * attaches click handlers and a SlideListener. tick decrements countdown, updates the attempts
 * text or, at zero, opens one of two dialogs, then runs the reset, delay and vibration steps.
 * navigateToNext sets faceEnabled and routes to one of two destinations. The rest ties the
 * fragment to a Hilt component: a context wrapper created once on attach, and a component built
 * lazily on first request.
 */
package com.telmefen.imuthoot.ui.settings.applock.pattern.unlock;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import patternactions.DialogAction;
import applyloan.FragmentEntryPoint;
import patternactions.OnClickHandler;
import patternactions.ViewModelSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.settings.SettingsViewModel;


import utils.ViewUtils;

import androidx.navigation.fragment.NavHostFragment;

import runnables.ActivityLauncher;

import listeners.SlideListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import common.IncludedSectionBinding;

import androidx.navigation.NavController;

public final class PatternUnlockFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Hilt wrapper around the base context, created once by initializeComponentContext and handed
    * out by getContext and used for the attach check.
    */
   public ContextWrapper componentContext;
   /**
    * When true, getContext keeps returning componentContext even after the base context has gone
    * null.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked first read in generatedComponent sees a fully built manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set in onViewCreated; every read throws UninitializedPropertyAccessException while it is
    * null, so tick cannot run before the view exists.
    */
   public IncludedSectionBinding binding;
   /**
    * Set in onViewCreated; navigateToNext throws UninitializedPropertyAccessException if called
    * before that.
    */
   public NavController navController;
   public final Object componentManagerLock = new Object();
   /**
    * Guards the entry-point step so it runs once even though both onAttach overloads perform it.
    */
   public boolean injected = false;
   /**
    * Resolved on the first getSettingsViewModel call and cached by ViewModelLazy for later calls.
    */
   public final ViewModelLazy settingsViewModel$delegate;
   /**
    * Failed attempts left before a dialog; tick decrements it and the shown code never resets it.
    */
   public int countdown;

   public PatternUnlockFragment() {
      // Passing the layout id makes Fragment's default onCreateView inflate that layout, which
      // onViewCreated then binds.
      super(2131558652);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
      ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
      ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 1);
      ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 2);
      // The three suppliers wrap this fragment with tags 0, 1 and 2 and are handed to
      // ViewModelLazy in this order.
      this.settingsViewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer);
      this.countdown = 3;
   }

   // Handles a wrong pattern: counts down the remaining attempts and clears the pattern.
   public static final void tick(PatternUnlockFragment fragment) {
      // Trace from the initial 3: the first call gives 2 and the second gives 1, both updating the
      // text. The third gives 0 and opens a dialog. A fourth gives -1, which matches neither
      // branch but still runs the steps after the if chain.
      int remaining = fragment.countdown - 1;
      fragment.countdown = remaining;
      if (remaining > 0) {
         IncludedSectionBinding sectionBinding = fragment.binding;
         if (sectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The text is the string resource, a space, then the new count, so after the first call
         // it ends in " 2".
         String attemptsText = fragment.getString(2132019059) + " " + fragment.countdown;
         sectionBinding.second.setText(attemptsText);
      } else if (remaining == 0) {
         // With neither mpin nor fingerprint enabled there is no alternative, so the failure
         // dialog is shown.
         if (!fragment.getSettingsViewModel().mpinEnabled && !fragment.getSettingsViewModel().fingerprintEnabled) {
            fragment.showFailureDialog();
         } else if (fragment.getSettingsViewModel().faceEnabled) {
            fragment.getSettingsViewModel().faceEnabled = false;
            fragment.showFailureDialog();
         } else {
            // getActivity is null when the fragment is detached, and then no dialog is shown.
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
               String message = fragment.getString(2132019057);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               // Same dialog helper as showFailureDialog but with another message and DialogAction
               // tag 1 instead of 2.
               ViewUtils.showDialog(fragmentActivity, null, message, false, 2132018326, new DialogAction(fragment, 1), 0, null);
            }
         }
      }
      // Runs on every call whatever the count, including the calls that open a dialog.
      IncludedSectionBinding sectionBinding = fragment.binding;
      if (sectionBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      sectionBinding.first.a();
      // The ActivityLauncher runs on the main thread one second later, while the 300 ms vibration
      // starts right away.
      new Handler(Looper.getMainLooper()).postDelayed(new ActivityLauncher(fragment, 28), 1000L);
      ViewUtils.vibrate(fragment, 300L);
   }

   /**
    * Shows the failure message with DialogAction tag 2; does nothing when the fragment has no
    * activity.
    */
   public final void showFailureDialog() {
      FragmentActivity fragmentActivity = this.getActivity();
      if (fragmentActivity != null) {
         String message = this.getString(2132019058);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         ViewUtils.showDialog(fragmentActivity, null, message, false, 2132018326, new DialogAction(this, 2), 0, null);
      }
   }

   public final SettingsViewModel getSettingsViewModel() {
      return (SettingsViewModel) this.settingsViewModel$delegate.getValue();
   }

   /**
    * Uses super.getContext() rather than the override, because the override itself calls this
    * method and would recurse. A non-null wrapper makes later calls return at once.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void navigateToNext() {
      // The flag is set before the checks, so it stays true even when neither option is enabled
      // and no navigation happens.
      this.getSettingsViewModel().faceEnabled = true;
      // mpin takes precedence: with both mpin and fingerprint enabled only the first destination
      // is used.
      if (this.getSettingsViewModel().mpinEnabled) {
         NavController controller = this.navController;
         if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
         }
         controller.navigate(2131362025, null, null);
      } else if (this.getSettingsViewModel().fingerprintEnabled) {
         NavController controller = this.navController;
         if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
         }
         controller.navigate(2131362023, null, null);
      }
   }

   // Creates the component manager once, guarded by double-checked locking.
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

   @Override
   public final Context getContext() {
      // Mirrors the base behaviour of returning null once detached, unless the fix flag read at
      // wrap time is set.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // Lazily builds the wrapper on the first call with a live base context.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's, so ViewModels requested in this fragment's scope
      // can be created by Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // The entry-point cast runs only on the first attach.
      if (!injected) {
         injected = true;
         ((FragmentEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a Hilt wrapper context so views inflated for this fragment see
      // that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Binding must happen first: every later step in this method reads the binding.
      this.binding = IncludedSectionBinding.bind(view);
      this.navController = NavHostFragment.findNavController(this);
      // Label choice follows the same priority as navigateToNext: mpin, then fingerprint; with
      // both off the view is disabled instead.
      if (this.getSettingsViewModel().mpinEnabled) {
         IncludedSectionBinding sectionBinding = this.binding;
         if (sectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String label = this.getString(2132018844);
         sectionBinding.fourth.setText(label);
      } else if (this.getSettingsViewModel().fingerprintEnabled) {
         IncludedSectionBinding sectionBinding = this.binding;
         if (sectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String label = this.getString(2132018843);
         sectionBinding.fourth.setText(label);
      } else {
         IncludedSectionBinding sectionBinding = this.binding;
         if (sectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         sectionBinding.fourth.setEnabled(false);
      }

      IncludedSectionBinding sectionBinding = this.binding;
      if (sectionBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // third and fourth get OnClickHandler instances tagged 0 and 1, both tied to this fragment.
      ViewUtils.setOnClickAction(sectionBinding.third, new OnClickHandler(this, 0));
      IncludedSectionBinding labelBinding = this.binding;
      if (labelBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ViewUtils.setOnClickAction(labelBinding.fourth, new OnClickHandler(this, 1));
      IncludedSectionBinding patternBinding = this.binding;
      if (patternBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The listener holds this fragment and is attached to the same view that tick later calls
      // a() on.
      SlideListener listener = new SlideListener(this);
      patternBinding.first.setOnSlideListener(listener);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Throws IllegalStateException if the fragment is reattached to an activity other than the
      // one its wrapper was made for.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((FragmentEntryPoint) generatedComponent()).getClass();
      }
   }
}

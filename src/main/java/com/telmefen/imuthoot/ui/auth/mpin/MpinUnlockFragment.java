/*
 * A four-digit PIN unlock screen, fed by an on-screen keypad and backed by a lazily created
 * AuthViewModel. Keypad clicks go through onClick to onDigitEntered, which appends to enteredPin,
 * redraws the four dots through updatePinDots and, on the fourth digit, compares the PIN with the
 * view model's firstName field. A match logs in with the saved credential or shows a dialog. A
 * mismatch uses one of three attempts, and using the last one picks a dialog based on
 * isFingerprintSetupNeeded, isPasswordReset and isOtpVerified. onViewCreated must run before any
 * key press, because it sets the binding the handlers write to.
 */
package com.telmefen.imuthoot.ui.auth.mpin;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import bindings.FaqBinding;

import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import common.FragmentGlTopUpAmountDetailsBinding;


import mpinunlock.AuthViewModelProducer;
import mpinunlock.MpinDialogCallback;
import mpinunlock.MpinUnlockCallback;
import mpinunlock.MpinUnlockFragmentInjector;

import observers.LiveDataObserver;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;

import androidx.navigation.NavController;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class MpinUnlockFragment extends Fragment implements View.OnClickListener, GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Creates the AuthViewModel on the first getValue, so no store or factory is touched until
    * getViewModel is first called.
    */
   public final ViewModelLazy viewModelLazy;
   public FaqBinding binding;
   public NavController navController;
   /**
    * Holds the digits typed so far, from zero to four characters; it is cleared after every
    * fourth-digit check.
    */
   public String enteredPin;
   /**
    * Attempts left in the current round; it starts at 3 and is reset to 3 after a match or when it
    * reaches zero.
    */
   public int attemptsLeft;

   public MpinUnlockFragment() {
      super(2131558641);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
      // The integer selects what each producer supplies. ViewModelLazy takes its producers in
      // store, factory, extras order, which is why the third producer is passed second.
      AuthViewModelProducer storeProducer = new AuthViewModelProducer(this, 0);
      AuthViewModelProducer extrasProducer = new AuthViewModelProducer(this, 1);
      AuthViewModelProducer factoryProducer = new AuthViewModelProducer(this, 2);
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.enteredPin = "";
      this.attemptsLeft = 3;
   }

   public final void onDigitEntered(String digit) {
      // A 50 ms vibration is given on every press, even one that adds no digit.
      ViewUtils.vibrate(this, 50L);
      // A digit is appended only while fewer than four are held, so enteredPin never exceeds four
      // characters.
      if (this.enteredPin.length() <= 3) {
         this.enteredPin = this.enteredPin + digit;
         this.updatePinDots();
      }

      // The status text is replaced when the first digit arrives, which overwrites any earlier
      // wrong-PIN message.
      if (this.enteredPin.length() == 1) {
         String message = this.getString(2132017654);
         this.binding.statusText.setText(message);
      }

      // Example: after pressing 1, 2, 3 and 4, the length reaches 4 here and "1234" is checked in
      // the same call.
      if (this.enteredPin.length() == 4) {
         if (this.enteredPin.equals(this.getViewModel().firstName)) {
            // A match restores all three attempts and clears the dots before logging in, so the
            // keypad is empty whatever the login result.
            this.attemptsLeft = 3;
            this.enteredPin = "";
            this.updatePinDots();
            String credential = this.getViewModel().userRepository.getSavedCredential();
            // Login runs only with a non-empty saved credential; the two empty strings are passed
            // as they stand.
            if (credential != null && credential.length() != 0) {
               this.getViewModel().login("", "", credential, false);
            } else {
               FragmentActivity activity = this.getActivity();
               if (activity != null) {
                  String message = this.getString(2132018938);
                  // Without a credential, a two-button dialog is shown, handled by
                  // MpinDialogCallback variants 1 and 2. Nothing is shown when there is no
                  // activity.
                  ViewUtils.showAlertDialog(activity, null, message, false, 2132018326, new MpinDialogCallback(this, 1), 2132017359, new MpinDialogCallback(this, 2));
               }
            }
         } else {
            // Example: the first wrong PIN takes attemptsLeft from 3 to 2, so the status text
            // reads the message followed by " 2".
            --this.attemptsLeft;
            this.enteredPin = "";
            this.updatePinDots();
            if (this.attemptsLeft > 0) {
               Animation animation = AnimationUtils.loadAnimation(this.getActivity(), com.telmefen.imuthoot.R.anim.shake);
               this.binding.pinDotsLayout.setAnimation(animation);
               String message = this.getString(2132019056) + " " + this.attemptsLeft;
               this.binding.statusText.setText(message);
            } else {
               // No attempts left: reset the counter before showing the lockout dialog.
               this.attemptsLeft = 3;
               this.enteredPin = "";
               this.updatePinDots();
               // With neither flag set, the exhausted dialog is shown directly; with either flag
               // set, isOtpVerified decides which dialog appears.
               if (!this.getViewModel().isFingerprintSetupNeeded && !this.getViewModel().isPasswordReset) {
                  this.showAttemptsExhaustedDialog();
               } else if (this.getViewModel().isOtpVerified) {
                  // The flag is cleared first, so the next exhaustion in the same flow takes the
                  // one-button dialog below.
                  this.getViewModel().isOtpVerified = false;
                  this.showAttemptsExhaustedDialog();
               } else {
                  FragmentActivity activity = this.getActivity();
                  if (activity != null) {
                     String message = this.getString(2132019054);
                     // A single-button dialog handled by MpinDialogCallback variant 0, with no
                     // second button (0 and null).
                     ViewUtils.showAlertDialog(activity, null, message, false, 2132018326, new MpinDialogCallback(this, 0), 0, null);
                  }
               }
            }

            // A longer 300 ms vibration follows every wrong PIN, including the one that uses the
            // last attempt.
            ViewUtils.vibrate(this, 300L);
         }
      }
   }

   /**
    * Shows a one-button dialog handled by MpinDialogCallback variant 4; it is skipped when the
    * fragment has no activity.
    */
   public final void showAttemptsExhaustedDialog() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         String message = this.getString(2132019055);
         ViewUtils.showAlertDialog(activity, null, message, false, 2132018326, new MpinDialogCallback(this, 4), 0, null);
      }

   }

   public final AuthViewModel getViewModel() {
      return (AuthViewModel)this.viewModelLazy.getValue();
   }

   // Wraps the host context so Hilt can resolve dependencies for this fragment.
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Fills one indicator per entered digit and clears the rest.
   public final void updatePinDots() {
      // Example: a length of 2 gives the first resource to dots one and two and the second to dots
      // three and four. Any length above 4 leaves the dots unchanged.
      int length = this.enteredPin.length();
      if (length != 0) {
         if (length != 1) {
            if (length != 2) {
               if (length != 3) {
                  if (length == 4) {
                     this.binding.pinDotOne.setImageResource(2131231604);
                     this.binding.pinDotTwo.setImageResource(2131231604);
                     this.binding.pinDotThree.setImageResource(2131231604);
                     this.binding.pinDotFour.setImageResource(2131231604);
                  }
               } else {
                  this.binding.pinDotOne.setImageResource(2131231604);
                  this.binding.pinDotTwo.setImageResource(2131231604);
                  this.binding.pinDotThree.setImageResource(2131231604);
                  this.binding.pinDotFour.setImageResource(2131231412);
               }
            } else {
               this.binding.pinDotOne.setImageResource(2131231604);
               this.binding.pinDotTwo.setImageResource(2131231604);
               this.binding.pinDotThree.setImageResource(2131231412);
               this.binding.pinDotFour.setImageResource(2131231412);
            }
         } else {
            this.binding.pinDotOne.setImageResource(2131231604);
            this.binding.pinDotTwo.setImageResource(2131231412);
            this.binding.pinDotThree.setImageResource(2131231412);
            this.binding.pinDotFour.setImageResource(2131231412);
         }
      } else {
         this.binding.pinDotOne.setImageResource(2131231412);
         this.binding.pinDotTwo.setImageResource(2131231412);
         this.binding.pinDotThree.setImageResource(2131231412);
         this.binding.pinDotFour.setImageResource(2131231412);
      }

   }

   public final void navigateAfterVerification() {
      // Sets isOtpVerified before navigating. Fingerprint setup takes precedence over password
      // reset, and with neither flag set only the flag changes.
      this.getViewModel().isOtpVerified = true;
      if (this.getViewModel().isFingerprintSetupNeeded) {
         this.navController.navigate(2131361994, null, null);
      } else if (this.getViewModel().isPasswordReset) {
         this.navController.navigate(2131361991, null, null);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentManagerLock creates one manager per fragment, even
      // under concurrent calls.
      if (this.componentManager == null) {
         Object lock;
         lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null after detach unless the fix is disabled, in which case the stale wrapper is
      // returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Injection runs once, because both onAttach overloads share the injected flag.
      if (!this.injected) {
         this.injected = true;
         ((MpinUnlockFragmentInjector) this.generatedComponent()).getClass();
      }
   }

   // Maps keypad views to digits; the last key removes the previous digit.
   @Override
   public final void onClick(View view) {
      Integer viewId;
      // A null view yields a null id, which matches no key, so the call does nothing.
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      if (viewId != null && viewId == 2131364017) {
         this.onDigitEntered("1");
      } else if (viewId != null && viewId == 2131364069) {
         this.onDigitEntered("2");
      } else if (viewId != null && viewId == 2131364061) {
         this.onDigitEntered("3");
      } else if (viewId != null && viewId == 2131363963) {
         this.onDigitEntered("4");
      } else if (viewId != null && viewId == 2131363962) {
         this.onDigitEntered("5");
      } else if (viewId != null && viewId == 2131364052) {
         this.onDigitEntered("6");
      } else if (viewId != null && viewId == 2131364051) {
         this.onDigitEntered("7");
      } else if (viewId != null && viewId == 2131363950) {
         this.onDigitEntered("8");
      } else if (viewId != null && viewId == 2131364001) {
         this.onDigitEntered("9");
      } else if (viewId != null && viewId == 2131364079) {
         this.onDigitEntered("0");
      } else if (viewId != null && viewId == 2131363919) {
         // The delete key removes the last digit. On an empty PIN it does nothing, and in either
         // case the status text is left as it is.
         String pin = this.enteredPin;
         if (pin.length() > 0) {
            this.enteredPin = StringsKt.dropLast(pin, 1);
            this.updatePinDots();
         }
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // The binding and navigation controller are set first, because every handler and observer
      // below relies on them.
      this.binding = FaqBinding.bind(view);
      this.navController = NavHostFragment.findNavController(this);
      // The action text gets a title only in the fingerprint or password-reset flows; otherwise it
      // is disabled.
      if (this.getViewModel().isFingerprintSetupNeeded) {
         String title = this.getString(2132018845);
         this.binding.actionText.setText(title);
      } else if (this.getViewModel().isPasswordReset) {
         String title = this.getString(2132018843);
         this.binding.actionText.setText(title);
      } else {
         this.binding.actionText.setEnabled(false);
      }

      FragmentGlTopUpAmountDetailsBinding keypad = this.binding.keypad;
      keypad.keyOne.setOnClickListener(this);
      keypad.keyTwo.setOnClickListener(this);
      keypad.keyThree.setOnClickListener(this);
      keypad.keyFour.setOnClickListener(this);
      keypad.keyFive.setOnClickListener(this);
      keypad.keySix.setOnClickListener(this);
      keypad.keySeven.setOnClickListener(this);
      keypad.keyEight.setOnClickListener(this);
      keypad.keyNine.setOnClickListener(this);
      keypad.keyZero.setOnClickListener(this);
      keypad.keyDelete.setOnClickListener(this);
      TypefacedTextView linkText = this.binding.linkText;
      // MpinUnlockCallback variants 0 and 1 handle the link and action texts, and variant 2
      // handles login results.
      ViewUtils.setOnClickHandler(linkText, new MpinUnlockCallback(this, 0));
      TypefacedTextView actionText = this.binding.actionText;
      ViewUtils.setOnClickHandler(actionText, new MpinUnlockCallback(this, 1));
      LiveData loginResult = this.getViewModel().loginResult;
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      MpinUnlockCallback loginResultCallback = new MpinUnlockCallback(this, 2);
      // Observed with the view lifecycle owner, so the observer is removed when the view is
      // destroyed and added again when it is recreated.
      loginResult.observe(viewLifecycleOwner, new LiveDataObserver(6, loginResultCallback));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Throws IllegalStateException if the fragment is reattached to an activity other than the
      // one the existing wrapper came from.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MpinUnlockFragmentInjector) this.generatedComponent()).getClass();
      }
   }
}

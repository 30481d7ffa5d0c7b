/*
 * Runs a four-digit PIN check on a keypad screen and, on success, navigates onward according to
 * the lock the settings view model has pending. Keypad taps arrive in onClick, which either feeds
 * appendDigit or trims the PIN; appendDigit grows the pin, redraws the dots through updatePinDots
 * and verifies once four digits are held. The fragment keeps the typed digits and remaining tries
 * in its own fields, while lock flags, the stored PIN and the pending lock come from
 * SettingsViewModel. The Hilt wiring at the bottom wraps the host context, builds the component
 * lazily and supplies the factory used by the view model lookup.
 */
package com.telmefen.imuthoot.ui.settings.applock.mpin.unlock;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import viewbinding.FaqBinding;



import androidx.core.os.BundleKt;

import mpinunlock.ClickAction;
import mpinunlock.FusedLocationClient;
import mpinunlock.LoanActivityBinding;
import mpinunlock.MpinUnlockFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;

import layoutbinding.FragmentGlTopUpAmountDetailsBinding;


import utils.ViewUtils;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

import kotlin.text.StringsKt;
import kotlin.Pair;

/**
 * Implements the click listener itself so one onClick serves all eleven keypad buttons, and
 * exposes the generated component through the component-manager interface.
 */
public final class MpinUnlockFragment extends Fragment implements View.OnClickListener, GeneratedComponentManager<Object> {
    /**
     * Host context wrapped for Hilt; null until initializeComponentContext first runs, then reused
     * by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper; when true, getContext returns the wrapper even after the
     * host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first so the component cast happens once per
     * instance.
     */
    public boolean injected = false;
    public FaqBinding binding;
    public NavController navController;
    /**
     * Digits entered so far, never more than four; cleared after every verification, right or
     * wrong.
     */
    public String pin = "";
    /**
     * Wrong entries left before the exhausted path; reset to 3 on success and again on exhaustion.
     */
    public int attemptsLeft = 3;

    /**
     * ViewModelLazy takes the class followed by the store, factory and extras producers, so the
     * three LoanActivityBinding instances fill those roles in that order; the model is created on
     * the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new LoanActivityBinding(this, 0), new LoanActivityBinding(this, 2), new LoanActivityBinding(this, 1));

    public MpinUnlockFragment() {
        // Passing the layout id lets Fragment inflate the keypad layout itself, which
        // onViewCreated then binds.
        super(R.layout.mpin_lock_4_digit);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding stays null until here, so any method touching views throws
        // UninitializedPropertyAccessException if called before the view exists.
        binding = FaqBinding.bind(view);
        navController = NavHostFragment.findNavController(this);

        // Pattern is checked before fingerprint, so with both enabled the title offers the
        // pattern; with neither, the title is disabled.
        if (getSettingsViewModel().patternEnabled) {
            FaqBinding faqBinding = binding;
            if (faqBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            String string = getString(R.string.draw_pattern);
            faqBinding.titleText.setText(string);
        } else if (getSettingsViewModel().fingerprintEnabled) {
            FaqBinding faqBinding2 = binding;
            if (faqBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            String string2 = getString(R.string.verify_with_fingerprint);
            faqBinding2.titleText.setText(string2);
        } else {
            FaqBinding faqBinding3 = binding;
            if (faqBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            faqBinding3.titleText.setEnabled(false);
        }

        setupKeypad();

        // Setup alt buttons
        FaqBinding faqBinding4 = binding;
        if (faqBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewUtils.setDebouncedClickListener(faqBinding4.altText, new ClickAction(this, 0));

        FaqBinding faqBinding5 = binding;
        if (faqBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewUtils.setDebouncedClickListener(faqBinding5.titleText, new ClickAction(this, 1));
    }

    /**
     * All eleven keys share this fragment as listener; onClick tells them apart by view id.
     */
    private final void setupKeypad() {
        FaqBinding faqBinding = binding;
        if (faqBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        FragmentGlTopUpAmountDetailsBinding keypad = faqBinding.keypad;

        // Set click listeners for number buttons
        keypad.key1.setOnClickListener(this);
        keypad.key2.setOnClickListener(this);
        keypad.key3.setOnClickListener(this);
        keypad.key4.setOnClickListener(this);
        keypad.key5.setOnClickListener(this);
        keypad.key6.setOnClickListener(this);
        keypad.key7.setOnClickListener(this);
        keypad.key8.setOnClickListener(this);
        keypad.key9.setOnClickListener(this);
        keypad.key0.setOnClickListener(this);

        // Backspace button
        keypad.keyBackspace.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A null view maps to a null id, which matches no branch and makes the tap a no-op.
        Integer id = v != null ? v.getId() : null;

        if (id != null && id == R.id.key_1) {
            appendDigit("1");
            return;
        }
        if (id != null && id == R.id.key_2) {
            appendDigit("2");
            return;
        }
        if (id != null && id == R.id.key_3) {
            appendDigit("3");
            return;
        }
        if (id != null && id == R.id.key_4) {
            appendDigit("4");
            return;
        }
        if (id != null && id == R.id.key_5) {
            appendDigit("5");
            return;
        }
        if (id != null && id == R.id.key_6) {
            appendDigit("6");
            return;
        }
        if (id != null && id == R.id.key_7) {
            appendDigit("7");
            return;
        }
        if (id != null && id == R.id.key_8) {
            appendDigit("8");
            return;
        }
        if (id != null && id == R.id.key_9) {
            appendDigit("9");
            return;
        }
        if (id != null && id == R.id.key_0) {
            appendDigit("0");
            return;
        }
        // Backspace on an empty PIN is ignored, so dropLast never runs on an empty string; any
        // unmatched id falls through with no effect.
        if (id != null && id == R.id.key_backspace && pin.length() > 0) {
            pin = StringsKt.dropLast(pin, 1);
            updatePinDots();
        }
    }

    public final void appendDigit(String digit) {
        ViewUtils.delay(this, 50L);

        // Appends only while fewer than four digits are held, and both verification branches clear
        // the pin, so a fifth digit is never reached. Example: pin "123" plus "4" becomes "1234"
        // and falls into the check below.
        if (pin.length() <= 3) {
            StringBuilder sb = new StringBuilder();
            sb.append(pin);
            sb.append(digit);
            pin = sb.toString();
            updatePinDots();
        }

        // The prompt is refreshed on the first digit of each attempt, replacing any incorrect-PIN
        // message left from the previous try.
        if (pin.length() == 1) {
            FaqBinding faqBinding = binding;
            if (faqBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            String string = getString(R.string.please_enter_the_pin_to_continue);
            faqBinding.messageText.setText(string);
        }

        if (pin.length() == 4) {
            // Verify PIN
            if (pin.equals(getSettingsViewModel().lockTypeName)) {
                // PIN correct - navigate according to the pending lock type
                attemptsLeft = 3;
                pin = "";
                updatePinDots();

                // pendingLock picks the next screen; a value other than the three cases leaves the
                // user here with the PIN cleared.
                String it = getSettingsViewModel().pendingLock;
                switch (it) {
                    case "MPIN":
                        String statusText = getSettingsViewModel().lockTypeName;
                        boolean simpleFrom = false;
                        // Every branch that passes arguments sets is_from_home_activity to false.
                        Bundle args = BundleKt.bundleOf(new Pair<>("is_from_home_activity", simpleFrom));

                        // A null or empty name goes to biometric enrollment without arguments;
                        // otherwise the enrollment action receives the bundle.
                        if (statusText == null || statusText.length() == 0) {
                            navController.navigate(R.id.biometricEnrollmentFragment, null, null);
                        } else {
                            navController.navigate(R.id.action_mpinFaqFragment_to_faceUnlockEnrollFragment, args, null);
                        }

                        break;

                    case "Fingerprint":
                        Bundle argsFp = BundleKt.bundleOf(new Pair<>("is_from_home_activity", false));
                        // With DND enabled the DND screen comes first, reached without arguments.
                        if (getSettingsViewModel().dndEnabled) {
                            navController.navigate(R.id.disableDNDFragment, null, null);

                        } else {
                            navController.navigate(R.id.action_biometricsFaqFragment_to_faceUnlockEnrollFragment, argsFp, null);
                        }

                        break;

                    case "Pattern":
                        String statusTextPattern = getSettingsViewModel().lockStatusText;

                        Bundle argsPattern = BundleKt.bundleOf(new Pair<>("is_from_home_activity", false));
                        // Here the choice rests on lockStatusText rather than lockTypeName.
                        if (statusTextPattern == null || statusTextPattern.length() == 0) {
                            navController.navigate(R.id.biometricsFaqFragment, null, null);

                        } else {
                            navController.navigate(R.id.action_patternFaqFragment_to_faceUnlockEnrollFragment, argsPattern, null);
                        }
                        break;
                }

            } else {
                // PIN wrong - Handle attempts
                attemptsLeft -= 1;

                pin = "";
                updatePinDots();

                if (attemptsLeft > 0) {
                    // Shake animation on PIN layout
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    FaqBinding faqBinding = binding;
                    if (faqBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    // The shake is attached to pinLayout; the dots were already emptied above.
                    faqBinding.pinLayout.setAnimation(shakeAnimation);

                    FaqBinding faqBinding2 = binding;
                    if (faqBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(getString(R.string.incorrect_pin));
                    sb2.append(" ");
                    sb2.append(attemptsLeft);
                    String string2 = sb2.toString();
                    faqBinding2.messageText.setText(string2);
                } else {
                    // Attempts exhausted
                    attemptsLeft = 3;
                    pin = "";
                    updatePinDots();

                    // With neither pattern nor fingerprint enabled there is no other lock, so the
                    // support dialog shows. faceEnabled is set by openAlternateLock; when set, it
                    // is cleared and the support dialog shows as well; otherwise a reset dialog is
                    // offered.
                    if (!getSettingsViewModel().patternEnabled && !getSettingsViewModel().fingerprintEnabled) {
                        // No other locks - show Support Call dialog
                        showAttemptsExhaustedDialog();
                    } else if (getSettingsViewModel().faceEnabled) {
                        // Clear the flag and show Support Call dialog
                        getSettingsViewModel().faceEnabled = false;
                        showAttemptsExhaustedDialog();
                    } else {
                        FragmentActivity activity = getActivity();
                        // The dialog is skipped when the fragment has no activity.
                        if (activity != null) {
                            String string3 = getString(R.string.reset);
                            ViewUtils.showDialog(activity, null, string3, false, R.string.close, new FusedLocationClient(this, 1), 0, null);
                        }
                    }
                }

                ViewUtils.delay(this, 300L);
            }
        }
    }

    /**
     * Fills the first pin.length() dots and empties the rest; for example length 2 gives filled,
     * filled, empty, empty. Lengths above four match no case and leave the dots as they were.
     */
    public final void updatePinDots() {
        FaqBinding faqBinding = binding;
        int pinLength;

        if (faqBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pinLength = pin.length();
        switch (pinLength) {
            case 0:
                faqBinding.pinDot1.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot2.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot3.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot4.setImageResource(R.drawable.circle_empty);
                break;
            case 1:
                faqBinding.pinDot1.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot2.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot3.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot4.setImageResource(R.drawable.circle_empty);
                break;
            case 2:
                faqBinding.pinDot1.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot2.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot3.setImageResource(R.drawable.circle_empty);
                faqBinding.pinDot4.setImageResource(R.drawable.circle_empty);
                break;
            case 3:
                faqBinding.pinDot1.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot2.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot3.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot4.setImageResource(R.drawable.circle_empty);
                break;
            case 4:
                faqBinding.pinDot1.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot2.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot3.setImageResource(R.drawable.circle_filled);
                faqBinding.pinDot4.setImageResource(R.drawable.circle_filled);
                break;
            default:
                break;
        }
    }

    /**
     * Shown only while attached to an activity; otherwise nothing happens.
     */
    public final void showAttemptsExhaustedDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String string = getString(R.string.support_call);
            ViewUtils.showDialog(activity, null, string, false, R.string.close, new FusedLocationClient(this, 0), 0, null);
        }
    }

    public final SettingsViewModel getSettingsViewModel() {
        // Each call goes through the lazy holder, which returns the same instance after the first
        // creation.
        return (SettingsViewModel) viewModel.getValue();
    }

    // Creates the Hilt context wrapper once the fragment has a host context
    public final void initializeComponentContext() {
        // The body runs once; later calls keep the first wrapper, so the wrapper reflects the
        // context present at first attach.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Switches to the other enabled lock screen
    public final void openAlternateLock() {
        // Sets faceEnabled before navigating, which the exhausted path in appendDigit later reads;
        // with neither alternate enabled the flag is still set but nothing navigates.
        getSettingsViewModel().faceEnabled = true;
        if (getSettingsViewModel().patternEnabled) {
            navController.navigate(2131362002, null, null);
        } else if (getSettingsViewModel().fingerprintEnabled) {
            navController.navigate(2131361999, null, null);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the monitor once built, and the locked
        // recheck stops two threads from creating two managers.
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
        // Without a host context, null is returned unless the fix is disabled; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so the lazy view model lookup can build
        // Hilt-provided models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before the component is touched, since getContext and the
        // inflater depend on it.
        initializeComponentContext();
        if (!injected) {
            // Both onAttach overloads may run for one attach; the flag limits the component cast
            // to a single time.
            injected = true;
            ((MpinUnlockFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated for this fragment see the Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a second attach to a different activity: an existing wrapper must resolve to the
        // same activity being attached.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((MpinUnlockFragmentInjector) generatedComponent()).getClass();
        }
    }
}

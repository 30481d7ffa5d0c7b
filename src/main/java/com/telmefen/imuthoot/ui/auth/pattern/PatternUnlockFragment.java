/*
 * Lets the user unlock by drawing a pattern and allows three wrong tries before one of two dialogs
 * is shown. onViewCreated binds the views and sets the action label from AuthViewModel's
 * fingerprint and password-reset flags. It also wires the click and slide listeners and observes
 * loginResult. remainingAttempts lives in the fragment, while isAlternateLoginShown lives in the
 * view model and links navigateToAlternateLogin to the branch onWrongPattern takes when attempts
 * run out. Attach wraps the context for Hilt and builds the component once.
 */
package com.telmefen.imuthoot.ui.auth.pattern;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import actions.DelayedAction;

import androidx.lifecycle.ViewModelLazy;

import patternunlock.DialogCallback;
import patternunlock.PatternClickListener;
import patternunlock.PatternUnlockComponent;
import patternunlock.ViewModelProducer;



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

import com.telmefen.imuthoot.ui.auth.AuthViewModel;

import listeners.PatternSlideListener;


import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;

import viewbindings.IncludedSectionBinding;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class PatternUnlockFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once on first attach; onAttach(Activity) uses it to reject reattaching to a
     * different activity.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned in onViewCreated; each reader throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    public IncludedSectionBinding binding;
    /**
     * Found from the nav host in onViewCreated; navigateToAlternateLogin throws if it runs before
     * then.
     */
    public NavController navController;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts at 3 and drops by one for each wrong pattern. Nothing here resets it, so wrong
     * patterns after it reaches zero make it negative.
     */
    public int remainingAttempts;

    public PatternUnlockFragment() {
        super(2131558652);
        // AuthViewModel is resolved on the first getViewModel call, with producers for the store,
        // the factory and the creation extras in that order.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));
        this.remainingAttempts = 3;
    }

    // Counts down the remaining attempts after a wrong pattern and resets the pattern view.
    public static final void onWrongPattern(PatternUnlockFragment fragment) {
        // Trace from 3: the first wrong pattern leaves 2 and updates the attempts text, and the
        // second leaves 1 and updates it again. The third reaches 0 and shows a dialog. A fourth
        // gives -1, which skips both branches but still resets the pattern view, schedules the
        // delayed action and vibrates.
        int remaining = fragment.remainingAttempts - 1;
        fragment.remainingAttempts = remaining;
        if (remaining > 0) {
            IncludedSectionBinding currentBinding = fragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The text is the string resource, a space, then the new count, for example the
            // resource text followed by " 2".
            String message = fragment.getString(2132019059) + " " + fragment.remainingAttempts;
            currentBinding.tvAttempts.setText(message);
        } else if (remaining == 0) {
            // With neither flag set, the exhausted dialog is shown. With a flag set, that dialog
            // is shown only if the alternate login was already marked as shown; otherwise a
            // different dialog with DialogCallback variant 4 appears.
            if (!fragment.getViewModel().isFingerprintRequired && !fragment.getViewModel().isPasswordReset) {
                fragment.showAttemptsExhaustedDialog();
            } else if (fragment.getViewModel().isAlternateLoginShown) {
                // The mark is cleared first, so the next time attempts reach zero this branch
                // shows the other dialog again.
                fragment.getViewModel().isAlternateLoginShown = false;
                fragment.showAttemptsExhaustedDialog();
            } else {
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null while the fragment is detached, and then no dialog appears.
                if (activity != null) {
                    String string = fragment.getString(2132019057);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewUtils.showDialog(activity, null, string, false, 2132018326, new DialogCallback(fragment, 4), 0, null);
                }
            }
        }
        IncludedSectionBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.pdvPattern.a();
        // DelayedAction variant 13 runs on the main thread one second later; the vibration that
        // follows lasts 300 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fragment, 13), 1000L);
        ViewUtils.vibrate(fragment, 300L);
    }

    public final void showAttemptsExhaustedDialog() {
        // Does nothing when the fragment is detached; otherwise shows its message resource with
        // DialogCallback variant 3.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String string = getString(2132019058);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ViewUtils.showDialog(activity, null, string, false, 2132018326, new DialogCallback(this, 3), 0, null);
        }
    }

    public final AuthViewModel getViewModel() {
        // ViewModelLazy caches the view model, so every call after the first returns the same
        // instance.
        return (AuthViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Only the first call, made after attach, creates the wrapper and reads the get-context
        // fix flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void navigateToAlternateLogin() {
        // The mark is set before navigating, so when attempts later reach zero onWrongPattern
        // shows the exhausted dialog. Fingerprint takes precedence when both flags are set; with
        // neither flag set, only the mark changes and nothing navigates.
        getViewModel().isAlternateLoginShown = true;
        if (getViewModel().isFingerprintRequired) {
            NavController controller = this.navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(2131362017, null, null);
        } else if (getViewModel().isPasswordReset) {
            NavController controller = this.navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(2131362015, null, null);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means that at most one manager is created
        // across threads.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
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
        // Returns null while detached unless the fix flag is disabled; otherwise it returns the
        // wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the framework's default factory so that the default view model provider can
        // serve Hilt view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Builds the component; this fragment has no members to inject.
            ((PatternUnlockComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding and navController are first assigned here, so any code that reads them must run
        // after the view is created.
        this.binding = IncludedSectionBinding.bind(view);
        this.navController = NavHostFragment.findNavController(this);
        // Fingerprint takes precedence over password reset when choosing the action label; with
        // neither flag set, the action view is disabled instead.
        if (getViewModel().isFingerprintRequired) {
            IncludedSectionBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.tvAction.setText(getString(2132018844));
        } else if (getViewModel().isPasswordReset) {
            IncludedSectionBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.tvAction.setText(getString(2132018843));
        } else {
            IncludedSectionBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.tvAction.setEnabled(false);
        }
        IncludedSectionBinding forgotBinding = this.binding;
        if (forgotBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Forgot-pattern and action taps go to PatternClickListener variants 0 and 1.
        ViewUtils.setOnClick(forgotBinding.tvForgotPattern, new PatternClickListener(this, 0));
        IncludedSectionBinding actionBinding = this.binding;
        if (actionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(actionBinding.tvAction, new PatternClickListener(this, 1));
        IncludedSectionBinding patternBinding = this.binding;
        if (patternBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Drawing on the pattern view is reported to PatternSlideListener variant 8.
        patternBinding.pdvPattern.setOnSlideListener(new PatternSlideListener(this, 8));
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed
        // and starts again for a new view.
        getViewModel().loginResult.observe(getViewLifecycleOwner(), new LiveDataObserver(10, new PatternClickListener(this, 2)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PatternUnlockComponent) generatedComponent()).getClass();
        }
    }
}

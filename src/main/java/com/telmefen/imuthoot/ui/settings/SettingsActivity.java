/*
 * Hosts the settings navigation graph and routes launch extras, back presses and view model work
 * for it. onCreate inflates the layout, fails fast if nav_host_fragment is missing, and observes
 * the MPIN and pattern outcomes. onStart then looks up the NavController and, only on a fresh
 * start, navigates according to the go_to and app_lock_fragment extras. navigationTarget on the
 * shared SettingsViewModel remembers the go_to choice so onBackPressed can close the activity from
 * the language screen. resetAppLock clears every lock setting through the view model before
 * finishing with RESULT_OK.
 */
package com.telmefen.imuthoot.ui.settings;

import androidx.lifecycle.ViewModelLazy;

import settingssupport.ClearDataAction;
import settingssupport.ObserverCallback;
import settingssupport.UpdateDndAction;
import settingssupport.ViewModelLambda;

import androidx.core.os.BundleKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.settings.applock.mpin.set.MpinFragment;
import com.telmefen.imuthoot.ui.settings.applock.pattern.set.PatternFragment;
import com.telmefen.imuthoot.ui.settings.changelanguage.LanguageFragment;

import kotlinx.coroutines.BuildersKt;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;

import java.util.List;

import callbacks.HLQuickPayCallbacks;

import observers.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;

/**
 * Host activity for the settings flow.
 * Handles navigation, app lock results and hosts the settings fragments.
 */
public final class SettingsActivity extends Hilt_SettingsActivity implements HLQuickPayCallbacks {
    /**
     * Assigned in every onStart; each use in onStart null-checks it through
     * throwUninitializedProperty.
     */
    public NavController navController;
    /**
     * True after recreation from saved state, so onStart does not replay the launch navigation on
     * top of the restored back stack.
     */
    private boolean startDestinationHandled;
    public static final int DEFAULT_CODE = Activity.RESULT_CANCELED;
    /**
     * Nothing is created until getViewModel first reads it; the three lambdas supply the
     * ViewModelStore, the factory and the creation extras, in the order ViewModelLazy takes them.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelLambda(this, 1), new ViewModelLambda(this, 0), new ViewModelLambda(this, 2));

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onClearData() {
        SettingsViewModel model = getViewModel();
        // Launched in the view model scope, so the work survives a configuration change and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearDataAction(model, null));
    }

    @Override
    public final void updateDndSetting(String newStatus) {
        Profile currentProfile = getViewModel().userRepository.user.getProfile();
        String oldStatus = currentProfile != null
                ? currentProfile.is_dnd_enabled() : null;

        // The value sent is the toggle of the stored flag: a missing profile, an empty string or
        // "0" gives "1", and anything else, such as "1", gives "0".
        String apiValue =
                (oldStatus == null || oldStatus.isEmpty() || oldStatus.equals("0"))
                        ? "1"
                        : "0";

        // An empty newStatus stops here, after the toggle was computed, so no request is launched.
        if (newStatus.length() == 0) {
            return;
        }
        SettingsViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDndAction(model, newStatus, apiValue, null));
    }

    @Override
    public final void onBackPressed() {
        Fragment f = getCurrentFragment();
        if (f instanceof LanguageFragment) {
            // Back closes the activity only when onStart opened the language screen straight from
            // the go_to extra; if the screen was reached inside the graph, back pops normally.
            if (Intrinsics.areEqual(getViewModel().navigationTarget, "change_language")) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else if (f instanceof AppLockSuccessFragment) {
            ((AppLockSuccessFragment) f).handleBack();
        } else if (f instanceof MpinFragment) {
            ((MpinFragment) f).onPrimaryButtonClick();
        } else if (f instanceof PatternFragment) {
            ((PatternFragment) f).onButtonClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the NavController restores its own stack.
        startDestinationHandled = savedInstanceState != null;

        // Inflated without a parent and set as content only after the nav host check passes.
        View uiLayoutSetBind = getLayoutInflater().inflate(R.layout.il_setting_page_based_on_navigate, null, false);

        if (ViewBindings.findChildViewById(uiLayoutSetBind, R.id.nav_host_fragment) != null) {
            setContentView((ConstraintLayout) uiLayoutSetBind);

            // Both observers are tied to this activity's lifecycle, so they stop receiving updates
            // once it is destroyed.
            getViewModel()
                    .mpinOutcome
                    .observe(this, new LiveDataObserver(23, new ObserverCallback(this, 0)));

            getViewModel()
                    .patternOutcome
                    .observe(this, new LiveDataObserver(23, new ObserverCallback(this, 1)));
            return;
        }
        // Reached only when the nav host view is absent; the message carries the resource name of
        // nav_host_fragment.
        throw new NullPointerException("Missing required view with ID: ".concat(uiLayoutSetBind.getResources().getResourceName(R.id.nav_host_fragment)));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Looked up on every start, before the early return, so navController is set even after
        // recreation.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The extras are read only on the first onStart of a new activity, not after recreation.
        if (startDestinationHandled) {
            return;
        }
        startDestinationHandled = true;
        Bundle extras = getIntent().getExtras();
        // Example: go_to "change_language" sets navigationTarget and opens the language screen;
        // any other value, or none, leaves the graph's start destination in place.
        String openingDetails = extras != null ? extras.getString("go_to") : null;
        if (Intrinsics.areEqual(openingDetails, "change_language")) {
            getViewModel().navigationTarget = "change_language";
            NavController n = navController;
            if (n == null) {
                Intrinsics.throwUninitializedProperty("navController");
                throw null;
            }
            n.navigate(R.id.change_language_fragment, null, null);
        } else if (Intrinsics.areEqual(openingDetails, "change_password")) {
            getViewModel().navigationTarget = "change_password";
            NavController n = navController;
            if (n == null) {
                Intrinsics.throwUninitializedProperty("navController");
                throw null;
            }
            n.navigate(R.id.force_reset_to_change_password_fragment, null, null);
        }
        // Every lock screen opened from the launch extras gets is_from_home_activity true, the
        // same key AppLockSuccessFragment reads to decide how back behaves.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("is_from_home_activity", true));
        Bundle extras1 = getIntent().getExtras();
        String lockType = extras1 != null ? extras1.getString("app_lock_fragment") : null;
        // Runs independently of the go_to branch, so an intent carrying both extras performs both
        // navigations; an unknown lock name falls to the empty default.
        if (lockType != null) {
            switch (lockType) {
                case "Pattern" -> {
                    NavController n1 = navController;
                    if (n1 == null) {
                        Intrinsics.throwUninitializedProperty("navController");
                        throw null;
                    }
                    n1.navigate(R.id.setPatternFragment, bundle, null);
                }
                case "Fingerprint" -> {
                    NavController n2 = navController;
                    if (n2 == null) {
                        Intrinsics.throwUninitializedProperty("navController");
                        throw null;
                    }
                    n2.navigate(R.id.setFingerprintFragment, bundle, null);
                }
                case "MPIN" -> {
                    NavController n3 = navController;
                    if (n3 == null) {
                        Intrinsics.throwUninitializedProperty("navController");
                        throw null;
                    }
                    n3.navigate(R.id.setMpinFragment, bundle, null);
                }
                default -> {
                }
            }
        }
    }

    /**
     * Returns the fragment shown inside the nav host, or null when there is no nav host fragment.
     */
    public final Fragment getCurrentFragment() {
        Fragment n1 = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (n1 != null) {
            FragmentManager f2 = n1.getChildFragmentManager();
            if (f2 != null) {
                List n2 = f2.getFragments();
                if (n2 != null) {
                    // The first child of the nav host's child fragment manager is taken as the
                    // visible destination, which assumes that list is non-empty.
                    return (Fragment) n2.get(0);
                }
            }
        }
        return null;
    }

    public final void resetAppLock() {
        // The default lock becomes the localized none string, then each lock flag is switched off
        // through setters that update both the field and the preferences.
        SettingsViewModel model = getViewModel();
        String none = getString(R.string.none);
        model.saveDefaultLock(none);
        getViewModel().setFingerprintEnabled(false);
        getViewModel().setPatternEnabled(false);
        getViewModel().setMpinEnabled(false);

        // Reset app lock internal state
        (getViewModel().userRepository.preferencesHelper.sharedPreferences).edit().putBoolean("is_default_applock_shown_key", false).apply();
        getViewModel().userRepository.preferencesHelper.sharedPreferences.edit().putBoolean("is_fingerprint_face_enabled_key", false).apply();

        // Reset the cached user
        getViewModel().clearUser();

        // Return RESULT_OK
        setResult(Activity.RESULT_OK);
        // The result is set before finish so the caller receives RESULT_OK rather than the default
        // cancelled result.
        finish();
    }

}

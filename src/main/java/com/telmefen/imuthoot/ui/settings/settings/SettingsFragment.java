/*
 * Hosts a settings screen whose lock, language, DND and payment rows are bound by hand in
 * onViewCreated and filled from a lazily created SettingsViewModel. Rows are shown or hidden first
 * by AppConfig.appMode and then again by biometric availability. Clicks go to shared listener
 * classes that call back into this fragment. navigateByLockType picks a fingerprint, pattern or
 * MPIN destination from the view model's flags and default lock. The binding and navController it
 * depends on exist only after onViewCreated. The Hilt plumbing at the end builds the component,
 * wraps the context and injects once on the first attach.
 */
package com.telmefen.imuthoot.ui.settings.settings;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.text.StringsKt;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import settingscallbacks.ClickListener;
import support.ComponentSource;
import settingscallbacks.DialogCallback;
import settingscallbacks.ProviderLambda;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.SettingsSecondViewBinding;
import databinding.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import h5.AppConfig;
import utils.ViewUtils;

import repository.UserRepository;

import androidx.biometric.BiometricManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import loading.Loader;

import dashboard.DashboardActionListener;

import androidx.biometric.BiometricPrompt;

import observers.LiveDataObserver;

import dialogs.DialogDismissListener;
import callbacks.BiometricCallbackHandler;
import listeners.NavigationClickListener;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.content.ContextCompat;

/**
 * Acts as a DashboardActionListener for terms, privacy, skip and dismiss callbacks, and as a
 * GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent().
 */
public final class SettingsFragment extends Fragment implements DashboardActionListener, GeneratedComponentManager<Object> {

    /**
     * Assigned only in onViewCreated, so updateDndIcon, the listeners and anything else reading it
     * must run after the view exists; it is null before that.
     */
    public SettingsSecondViewBinding binding;

    /**
     * Set in onViewCreated; the navigate methods and the terms and privacy handlers dereference
     * it, so calling them before the view is created throws a NullPointerException.
     */
    public NavController navController;

    /**
     * Built as the last step of onViewCreated and bound to this fragment, so a new prompt replaces
     * the old one each time the view is recreated.
     */
    public BiometricPrompt biometricPrompt;

    /**
     * Passing the layout resource to the Fragment constructor lets the base class inflate it in
     * onCreateView; the view model itself is not created here, only the lazy holder.
     */
    public SettingsFragment() {
        super(2131558685);
        KClass<SettingsViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // The three producers share one class and differ only by index; ViewModelLazy takes them
        // in the order store, factory, extras, so index 0 supplies the store, 2 the factory and 1
        // the creation extras.
        ProviderLambda storeProducer = new ProviderLambda(this, 0);
        ProviderLambda extrasProducer = new ProviderLambda(this, 1);
        ProviderLambda factoryProducer = new ProviderLambda(this, 2);
        viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up every required view; the first missing one ends the lookup
        int missingId = 2131362855;
        SettingsSecondViewBinding viewBinding = null;
        // Every failed lookup breaks out of this labeled block with viewBinding still null,
        // skipping the constructor call at its end.
        bindViews:
        {
            // Several IDs are only checked for presence and are not passed into the binding, yet a
            // missing one still aborts the whole bind.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362855) == null) break bindViews;
            missingId = 2131362856;
            ImageView firstToggle = (ImageView) ViewBindings.findChildViewById(view, 2131362856);
            if (firstToggle == null) break bindViews;
            missingId = 2131362858;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362858) == null) break bindViews;
            missingId = 2131362860;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362860) == null) break bindViews;
            missingId = 2131362861;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362861) == null) break bindViews;
            missingId = 2131362867;
            ImageView secondToggle = (ImageView) ViewBindings.findChildViewById(view, 2131362867);
            if (secondToggle == null) break bindViews;
            missingId = 2131362919;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362919) == null) break bindViews;
            missingId = 2131363163;
            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363163);
            if (optionsLayout == null) break bindViews;
            missingId = 2131363921;
            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363921);
            if (firstRow == null) break bindViews;
            missingId = 2131363930;
            RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363930);
            if (secondRow == null) break bindViews;
            missingId = 2131363960;
            RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363960);
            if (thirdRow == null) break bindViews;
            missingId = 2131363961;
            RelativeLayout fourthRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363961);
            if (fourthRow == null) break bindViews;
            missingId = 2131363971;
            RelativeLayout fifthRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363971);
            if (fifthRow == null) break bindViews;
            missingId = 2131363990;
            RelativeLayout sixthRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363990);
            if (sixthRow == null) break bindViews;
            missingId = 2131364022;
            RelativeLayout seventhRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364022);
            if (seventhRow == null) break bindViews;
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) break bindViews;
            // The toolbar is an included layout, so its own binding is built from the found view
            // and stored as a nested binding.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364509;
            TypefacedTextView firstText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364509);
            if (firstText == null) break bindViews;
            missingId = 2131364661;
            TypefacedTextView secondText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364661);
            if (secondText == null) break bindViews;
            missingId = 2131364738;
            TypefacedTextView thirdText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364738);
            if (thirdText == null) break bindViews;
            missingId = 2131364846;
            TypefacedTextView fourthText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364846);
            if (fourthText == null) break bindViews;
            missingId = 2131364929;
            TypefacedTextView fifthText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364929);
            if (fifthText == null) break bindViews;
            missingId = 2131365168;
            TypefacedTextView sixthText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365168);
            if (sixthText == null) break bindViews;
            // The root is cast to RelativeLayout, so a layout with a different root type fails
            // here with a ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            viewBinding = new SettingsSecondViewBinding(firstToggle, secondToggle, optionsLayout, firstRow,
                    secondRow, thirdRow, fourthRow, fifthRow,
                    sixthRow, seventhRow, toolbarBinding, firstText, secondText,
                    thirdText, fourthText, fifthText, sixthText);
        }
        // Reached only when a lookup broke out early; the resource name in the message makes the
        // missing view identifiable without the raw number.
        if (viewBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = viewBinding;
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHost, so this screen must be reached through navigation.
        navController = NavHostFragment.findNavController(this);

        SettingsViewModel viewModel = getViewModel();

        // Each load call must run before its flag is read just below, because the labels switch
        // between two strings based on that flag's value at this moment.
        viewModel.loadLockState();
        viewModel.loadFingerprintEnabled();

        if (viewModel.fingerprintEnabled) {
            binding.addFingerPrint.setText(getString(2132017601));
        } else {
            binding.addFingerPrint.setText(getString(2132017532));
        }

        viewModel.loadMpinEnabled();

        if (viewModel.mpinEnabled) {
            binding.mpinLockAdd.setText(getString(2132017601));
        } else {
            binding.mpinLockAdd.setText(getString(2132017532));
        }

        viewModel.loadPatternEnabled();

        if (viewModel.patternEnabled) {
            binding.patternLockAdd.setText(getString(2132017601));
        } else {
            binding.patternLockAdd.setText(getString(2132017532));
        }

        // Read straight from SharedPreferences; a missing key counts as false.
        viewModel.fingerprintSet = viewModel.userRepository.preferenceManager.sharedPreferences
                .getBoolean("is_fingerprint_set_key", false);
        viewModel.lockTypeName = viewModel.userRepository.getLockTypeName();
        viewModel.lockStatusText = viewModel.userRepository.getLockStatusText();

        // The cast throws if the host activity is not an AppCompatActivity; getActivity() returns
        // null only when the fragment is detached.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            activity.setSupportActionBar(((ToolbarBinding) binding.toolbar).toolbar);
        }

        // getSupportActionBar is non-null only after setSupportActionBar above, so the title, back
        // handler and hidden image are set up only when the toolbar was installed.
        ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;

        if (actionBar != null) {
            ScreenHelpers.setupActionBar(actionBar, true, "");
            (((ToolbarBinding) binding.toolbar).toolbarTitle).setText(getString(2132018770));

            (((ToolbarBinding) binding.toolbar).toolbar).setNavigationOnClickListener(
                    new NavigationClickListener(activity, 27)
            );

            ViewUtils.setVisible(((ToolbarBinding) binding.toolbar).toolbarImage, false);
        }

        String suffix = "v4.3.1";
        // The label is the resource text, one space, then the suffix constant.
        String version = getString(2132019007) + " " + suffix;
        binding.appVersion.setText(version);
        // Modes 1 and 2 show the payment PIN row and its toggle icon; every other mode shows the
        // device PIN, STK and recharge rows instead. The two sets never overlap.
        if (AppConfig.appMode != 1 && AppConfig.appMode != 2) {
            String provider = getString(2132017373);
            binding.providerName.setText(provider);
            ViewUtils.setVisible(binding.devicePinLayout, true);
            ViewUtils.setVisible(binding.stkLayout, true);
            ViewUtils.setVisible(binding.recordRechargeTransactionLayout, true);
            ViewUtils.setVisible(binding.paymentPinLayout, false);
        } else {
            String provider = getString(2132017372);
            binding.providerName.setText(provider);
            ViewUtils.setVisible(binding.devicePinLayout, false);
            ViewUtils.setVisible(binding.stkLayout, false);
            ViewUtils.setVisible(binding.recordRechargeTransactionLayout, false);
            ViewUtils.setVisible(binding.paymentPinLayout, true);
            // The icon reflects the repository toggle at view creation only; nothing here
            // refreshes it later.
            if (getViewModel().userRepository.isToggleEnabled()) {
                binding.toggleIcon.setImageResource(2131231687);
            } else {
                binding.toggleIcon.setImageResource(2131231685);
            }
        }

        // Runs after binding is assigned, since it writes to binding.icDisableDnd.
        updateDndIcon();

        String lang = getViewModel().appPreferences.getSelectedLanguage();

        // An empty stored selection is shown as "English" rather than as a blank label.
        if (lang.isEmpty()) {
            lang = "English";
        }

        binding.lblSelectedLanguage.setText(lang);

        // canAuthenticate() returns 0, BiometricManager's success code, when biometric
        // authentication is available. This second pass overrides some visibility set above: in
        // mode 1 without biometrics, payment PIN is hidden and the delete row shown; in other
        // modes without biometrics, the device PIN row shown earlier is hidden again.
        int type = BiometricManager.from(requireActivity()).canAuthenticate();

        if (type == 0) {

            if (AppConfig.appMode != 1 && AppConfig.appMode != 2) {
                ViewUtils.setVisible(binding.devicePinLayout, true);
                ViewUtils.setVisible(binding.paymentPinLayout, false);
            } else {
                ViewUtils.setVisible(binding.devicePinLayout, false);
                ViewUtils.setVisible(binding.paymentPinLayout, true);
            }
            ViewUtils.setVisible(binding.deletePayMentLayout, false);
        } else {
            if (AppConfig.appMode != 1 && AppConfig.appMode != 2) {
                ViewUtils.setVisible(binding.devicePinLayout, false);
                ViewUtils.setVisible(binding.deletePayMentLayout, false);
            } else {
                ViewUtils.setVisible(binding.paymentPinLayout, false);
                ViewUtils.setVisible(binding.devicePinLayout, false);
                ViewUtils.setVisible(binding.deletePayMentLayout, true);
            }
        }

        /* ---------- LISTENERS ---------- */

        ViewUtils.setOnClick(binding.lockSettingsLayout,
                new ClickListener(
                        this,
                        1
                ));

        // Every row uses the same ClickListener class with this fragment, distinguished only by
        // the integer, 1 through 9 across the rows; index 0 is kept for the lock outcome observer
        // below.
        ViewUtils.setOnClick(binding.layoutLanguage,
                new ClickListener(
                        this,
                        2
                ));

        ViewUtils.setOnClick(binding.devicePinLayout,
                new ClickListener(
                        this,
                        3
                ));

        ViewUtils.setOnClick(binding.recordRechargeTransactionLayout,
                new ClickListener(
                        this,
                        4
                ));

        ViewUtils.setOnClick(binding.stkLayout,
                new ClickListener(
                        this,
                        5
                ));

        ViewUtils.setOnClick(binding.addFingerprintLayout,
                new ClickListener(
                        this,
                        6
                ));

        ViewUtils.setOnClick(binding.icDisableDnd, new ClickListener(
                this,
                7
        ));

        ViewUtils.setOnClick(binding.toggleIcon, new ClickListener(
                this,
                8
        ));

        ViewUtils.setOnClick(binding.deletePayMentLayout, new ClickListener(
                this,
                9
        ));

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        getViewModel().lockOutcome.observe(getViewLifecycleOwner(), new LiveDataObserver(
                new ClickListener(this, 0),
                3
        ));

        // The main executor runs the authentication callbacks on the UI thread, so the handler can
        // touch views directly.
        biometricPrompt = new BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireActivity()),
                new BiometricCallbackHandler(this, 5)
        );
    }

    /**
     * Static and given the fragment explicitly; requireActivity throws IllegalStateException when
     * it is not attached. The two buttons use DialogCallback indices 0 and 1 on the same fragment.
     */
    public static final void showMessageDialog(SettingsFragment settingsFragment, String message) {
        FragmentActivity activity = settingsFragment.requireActivity();
        ViewUtils.showAlertDialog(activity, settingsFragment.getString(2132017473), message,
                false,
                2132019060,
                new DialogCallback(settingsFragment, 0),
                2132018265,
                new DialogCallback(settingsFragment, 1)
        );
    }

    /**
     * ViewModelLazy creates the view model on the first call and returns the cached instance
     * afterwards; the first call needs the fragment attached so the store and Hilt factory are
     * available.
     */
    public final SettingsViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * No-op: this screen takes no action on this callback.
     */
    @Override
    public final void onSkipped() {}

    /**
     * No-op, like onSkipped.
     */
    @Override
    public final void onDismissed() {}

    @Override
    public final void openTermsDocument() {
        // With feature 10 disabled, a message is shown if an activity exists and the method
        // returns either way without navigating.
        if (UserRepository.isFeatureDisabled(10)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
                return;
            }
            return;
        }

        String termsUrl = getString(2132018548);
        // Only a URL ending in ".pdf", compared case-sensitively since ignoreCase is false, opens
        // the web view with title and URL arguments.
        if (!StringsKt.endsWith(termsUrl, ".pdf", false)) {
        } else {
            Bundle args = new Bundle();
            args.putString("title", getString(2132018546));
            args.putString("url", termsUrl);

            navController.navigate(R.id.navigate_webview, args, null);
        }
    }

    @Override
    public final void openPrivacyPolicy() {
        // Same flow as openTermsDocument, gated by feature 9 and using the privacy strings.
        if (UserRepository.isFeatureDisabled(9)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showMessage(activity, 2132017733);
                return;
            }
            return;
        }

        String privacyUrl = getString(2132018867);
        if (!StringsKt.endsWith(privacyUrl, ".pdf", false)) {
        } else {
            Bundle args = new Bundle();
            args.putString("title", getString(2132018866));
            args.putString("url", privacyUrl);

            navController.navigate(R.id.navigate_webview, args, null);
        }
    }

    /**
     * When no lock is enabled, the confirm dialog opens and pendingLock stays untouched. Otherwise
     * lockType is stored on the view model before any navigation. The default lock then picks
     * which enabled lock is tried first; the others follow as fallbacks. For example, default
     * "Pattern" with pattern and fingerprint off and MPIN on leads to the MPIN screen.
     */
    public static final void navigateByLockType(SettingsFragment fragment, String lockType) {

        SettingsViewModel viewModel = fragment.getViewModel();

        // No lock is enabled
        if (viewModel.getEnabledLockCount() == 0) {
            fragment.showConfirmDialog();
            return;
        }

        viewModel.pendingLock = lockType;

        // No default lock configured
        if (viewModel.defaultLock.length() == 0) {

            // An empty default uses the order fingerprint, pattern, MPIN, the same order as an
            // unrecognized default further down.
            if (viewModel.fingerprintEnabled) {
                fragment.navigateToFingerprint();
            } else if (viewModel.patternEnabled) {
                fragment.navigateToPattern();
            } else if (viewModel.mpinEnabled) {
                fragment.navigateToMpin();
            } else {
                fragment.showConfirmDialog();
            }

            return;
        }

        // Default configured
        if (Intrinsics.areEqual(viewModel.defaultLock, "Fingerprint")) {

            if (viewModel.fingerprintEnabled) {
                fragment.navigateToFingerprint();
            } else if (viewModel.patternEnabled) {
                fragment.navigateToPattern();
            } else if (viewModel.mpinEnabled) {
                fragment.navigateToMpin();
            } else {
                fragment.showConfirmDialog();
            }

        } else if (Intrinsics.areEqual(viewModel.defaultLock, "Pattern")) {

            // Pattern is tried first, then fingerprint, then MPIN.
            if (viewModel.patternEnabled) {
                fragment.navigateToPattern();
            } else if (viewModel.fingerprintEnabled) {
                fragment.navigateToFingerprint();
            } else if (viewModel.mpinEnabled) {
                fragment.navigateToMpin();
            } else {
                fragment.showConfirmDialog();
            }

        } else if (Intrinsics.areEqual(viewModel.defaultLock, "MPIN")) {

            // MPIN is tried first, then fingerprint, then pattern.
            if (viewModel.mpinEnabled) {
                fragment.navigateToMpin();
            } else if (viewModel.fingerprintEnabled) {
                fragment.navigateToFingerprint();
            } else if (viewModel.patternEnabled) {
                fragment.navigateToPattern();
            } else {
                fragment.showConfirmDialog();
            }

        } else {

            // Any other stored name uses the same fingerprint-first order as an empty default.
            if (viewModel.fingerprintEnabled) {
                fragment.navigateToFingerprint();
            } else if (viewModel.patternEnabled) {
                fragment.navigateToPattern();
            } else if (viewModel.mpinEnabled) {
                fragment.navigateToMpin();
            } else {
                fragment.showConfirmDialog();
            }
        }
    }

    public final void updateDndIcon() {

        // A missing profile leaves dndFlag null, which is treated the same as any value other than
        // "1".
        Profile profile =
                getViewModel().userRepository.user.getProfile();

        String dndFlag =
                profile != null
                        ? profile.is_dnd_enabled()
                        : null;

        // Only the exact string "1" selects the second icon; null, "0" or any other text selects
        // the first.
        if (!Intrinsics.areEqual(dndFlag, "1")) {

            binding.icDisableDnd.setImageResource(
                    2131231687
            );

        } else {

            binding.icDisableDnd.setImageResource(
                    2131231685
            );
        }
    }

    public final void showConfirmDialog() {

        // Nothing is shown when the fragment is detached and getActivity() returns null.
        FragmentActivity activity = getActivity();

        if (activity != null) {

            String nullString = null;

            String message =
                    getString(2132018064);

            // The dialog has no title. Its first button uses DialogCallback index 2 on this
            // fragment; its second uses a DialogDismissListener with index 18.
            ViewUtils.showAlertDialog(activity,
                    nullString,
                    message,
                    false,
                    2132018326,
                    new DialogCallback(
                            this,
                            2
                    ),
                    2132017359,
                    new DialogDismissListener(18)
            );
        }
    }

    /**
     * All three navigate helpers need navController from onViewCreated and pass no arguments or
     * options.
     */
    public final void navigateToFingerprint() {
        navController.navigate(R.id.goto_finger_print_, null, null);
    }

    public final void navigateToPattern() {
        navController.navigate(R.id.goto_pattern_lock, null, null);
    }

    public final void navigateToMpin() {
        navController.navigate(R.id.goto_mpin_lock, null, null);
    }

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the single creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so injection runs once even when both are called.
     */
    public boolean injected = false;

    public final ViewModelLazy<SettingsViewModel> viewModelLazy;

    /**
     * Assigned once in whichever onAttach overload runs first.
     */
    public Loader hiltInjector;

    /**
     * Created on the first initComponentContext call and then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;

    /**
     * True only after initComponentContext has run, and only when the context fix is disabled;
     * getContext uses it to keep returning the wrapper after detach.
     */
    public boolean componentContextSet;

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected view models, including the one
        // ViewModelLazy requests.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapped context came from.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            hiltInjector = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((ComponentSource) generatedComponent()));
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // The wrapper is built once; later attaches skip this branch because componentContext
            // is already set.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt context wrapper gives views inflated by this fragment
        // access to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the fragment's dependencies on the first attach.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload apart from the context check, so whichever runs
        // second finds injected already true and skips injection.
        initComponentContext();
        if (!injected) {
            injected = true;
            hiltInjector = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((ComponentSource) generatedComponent()));
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix flag false; since componentContextSet is
        // set only inside initComponentContext, the wrapper already exists whenever the flag is
        // true.
        if (super.getContext() == null && !this.componentContextSet) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}

/*
 * Shows the confirmation screen after an app lock is set, filling its title, subtitle and toolbar
 * from the fragment arguments and wiring the back icon and bottom button. The Hilt support code
 * creates one ContextWrapper that serves both getContext and the layout inflater. It builds the
 * component lazily under a lock and runs injection once, from whichever onAttach overload arrives
 * first. onViewCreated binds views through bindViews before reading arguments, and getBinding
 * throws until that has run. handleBack either finishes the host activity or pops two navigation
 * entries, depending on the is_from_home_activity argument.
 */
package com.telmefen.imuthoot.ui.settings;



import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import settingssupport.FragmentClickListener;
import settingssupport.FragmentInjector;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import viewbinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import layoutbinding.AppLockSuccessBinding;

import androidx.navigation.NavController;
import bindings.StatusHeaderBinding;

public final class AppLockSuccessFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first attach by initializeComponentContext and reused afterwards;
     * onAttach(Activity) compares its activity with the activity of a later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the context when the wrapper is made; when true, getContext goes on to the wrapper
     * even if the fragment has no host context.
     */
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onViewCreated assigns it; read it through getBinding, which throws instead of
     * returning null.
     */
    public AppLockSuccessBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is cast to FragmentInjector only on the
     * first attach.
     */
    public boolean injected = false;
    /**
     * A Boolean object, so the Boolean.TRUE.equals checks treat a null value as false; overwritten
     * from the is_from_home_activity argument.
     */
    public Boolean isFromHomeActivity = Boolean.FALSE;
    public String appLockName = "";

    public AppLockSuccessFragment() {
        super(R.layout.app_lock_success);
    }

    /**
     * Intrinsics.throwUninitializedProperty throws, so the throw null after it is never reached
     * and the method only ever returns a non-null binding.
     */
    private AppLockSuccessBinding getBinding() {
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        return binding;
    }

    public final void handleBack() {
        // When the arguments carried is_from_home_activity true, the whole host activity closes
        // instead of popping back stack entries.
        if (Boolean.TRUE.equals(isFromHomeActivity)) {
            requireActivity().finish();
        } else {
            // Pop twice to leave the app lock setup flow
            FragmentActivity activity = requireActivity();
            NavController navController =
                    Navigation.findNavController(
                            activity,
                            R.id.nav_host_fragment
                    );

            navController.popBackStack();
            navController.popBackStack();
        }
    }

    // Creates the context wrapper once; the wrapped context is served by getContext()
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is used rather than the override, so this reads the host context
            // without going back through getContext.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Decides later whether getContext may return null while the fragment is detached.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the lock make sure only one
        // FragmentComponentManager is created, even if threads race here.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Only the creation step takes the lock; later calls read the volatile field without
        // locking.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached and the fix is enabled, returns null like a plain Fragment instead of
        // building a wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through this fragment can come from
        // Hilt's factory, with the default one passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is set before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads run on an attach, so this flag limits injection to one pass.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a ContextWrapper as their context, not the
        // bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before reading arguments because every text set below goes through
        // getBinding.
        binding = bindViews(view);

        if (getArguments() != null) {
            // getBoolean returns false when the key is absent; the field defaults are replaced
            // only when an arguments bundle was passed.
            isFromHomeActivity = getArguments().getBoolean("is_from_home_activity");
            appLockName = getArguments().getString("app_lock_fragment");
        }

        // Example: with appLockName "MPIN", the title is "MPIN" followed by a space and the
        // lock_enabled_successfully text.
        String lockHeaderTitle = appLockName + " " + getString(R.string.lock_enabled_successfully);
        getBinding().onboardingTitleTv.setText(lockHeaderTitle);

        // The two branches differ in subtitle wording and in layoutBottom, which is visible only
        // on the home path.
        if (Boolean.TRUE.equals(isFromHomeActivity)) {
            String lockDescriptionText = getString(R.string.lock_success_home_screen) + " " + appLockName + " " + getString(R.string.action_icon_text);
            getBinding().onboardingSubtitleTv.setText(lockDescriptionText);
            ViewUtils.setVisible(getBinding().layoutBottom, true);
        } else {
            String lockDescriptionText = appLockName + " " + getString(R.string.lock_success_description);
            getBinding().onboardingSubtitleTv.setText(lockDescriptionText);
            ViewUtils.setVisible(getBinding().layoutBottom, false);
        }

        // Lottie
        (((StatusHeaderBinding) getBinding().success).animation).playAnimation();

        // getActivity may be null and is cast to AppCompatActivity, so the toolbar steps below are
        // guarded.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(getBinding().toolbarApplock.toolbar);
        }

        // The back icon is shown and wired only when an action bar exists after
        // setSupportActionBar; the action bar title is emptied so the toolbarTitle view carries
        // the visible title.
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("");

            // Toolbar title
            (getBinding().toolbarApplock.toolbarTitle)
                    .setText(getString(R.string.app_lock_caps) + " " + appLockName);

            ViewUtils.setVisible(getBinding().toolbarApplock.backIcon, true);
            ViewUtils.setOnClick(
                    getBinding().toolbarApplock.backIcon,
                    new FragmentClickListener(this, 1));

        }

        // The bottom button gets its listener on every path, including the one where layoutBottom
        // was hidden above.
        ViewUtils.setOnClick(
                getBinding().taemButton,
                new FragmentClickListener(this, 0));
    }

    /**
     * Looks up each required child view in a fixed order and stops at the first one that is
     * missing.
     */
    private static AppLockSuccessBinding bindViews(View view) {
        // missingId is set to each id just before its lookup, so after a failed check it holds the
        // id of the view that was not found.
        int missingId = 2131362191;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362191);
        if (button != null) {
            missingId = 2131363253;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, 2131363253);
            if (layoutBottom != null) {
                missingId = 2131364278;
                View successView = ViewBindings.findChildViewById(view, 2131364278);
                if (successView != null) {
                    // The success and toolbar views are bound as nested layouts through their own
                    // bind methods.
                    StatusHeaderBinding success = StatusHeaderBinding.bind(successView);
                    missingId = 2131364368;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarApplock = ToolbarBinding.bind(toolbarView);
                        missingId = 2131364588;
                        TypefacedTextView subtitle = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                        if (subtitle != null) {
                            missingId = 2131365101;
                            TypefacedTextView title = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
                            if (title != null) {
                                // The root view is expected to be a LinearLayout
                                LinearLayout root = (LinearLayout) view;
                                return new AppLockSuccessBinding(button, layoutBottom, success, toolbarApplock, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message; the method
        // never returns a partial binding.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Preconditions.checkState throws IllegalStateException with this message when an existing
        // wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same once-only setup as onAttach(Context); the injected flag makes whichever overload
        // runs second skip the cast.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }
}

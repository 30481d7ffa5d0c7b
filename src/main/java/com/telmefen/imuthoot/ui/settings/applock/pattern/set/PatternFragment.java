/*
 * Shows a screen built around a PatternLock view, an action button and a default-lock row whose
 * image and label colour follow SettingsViewModel.defaultLock. onViewCreated binds the required
 * child views, reads is_from_home_activity from the arguments, requests the settings loads, and
 * sets up the action bar and toolbar. It then attaches listeners to the button, the row and the
 * PatternLock slide events, and paints the default-lock row once. onButtonClick acts on the
 * button's current text: one text leaves the screen, while another empties
 * PatternViewModel.pattern, hides the row and switches the button to the leaving text.
 * PatternViewModel is resolved through a single lazily computed owner, and the remaining members
 * wire the fragment into Hilt as a context wrapper, component manager, inflater and factory.
 */
package com.telmefen.imuthoot.ui.settings.applock.pattern.set;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import Oa.ComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import A8.DelegateProvider;
import A8.ViewModelFactoryProvider;

import androidx.lifecycle.ViewModelLazy;

import E6.DashboardSectionBinding;



import R8.LazyOwnerProvider;

import Wa.FragmentClickListener;
import applyloan.FragmentEntryPoint;
import Wa.ProviderLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;
import com.ooftf.pattern.PatternLock;

import e8.ToolbarBinding;

import listeners.NavigationClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import androidx.navigation.Navigation;
import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import x2.PatternSlideListener;

import androidx.core.content.ContextCompat;

public final class PatternFragment extends Fragment implements GeneratedComponentManager<Object>, ComponentManagerHolder {
    /**
     * Created once by initializeComponentContext and handed out by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext. When true, getContext returns the wrapper even while
     * the framework reports no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated, and reads before that throw UninitializedPropertyAccessException. Its
     * members are cast at each use, for example actionButton to AppCompatButton and patternLock to
     * PatternLock.
     */
    public DashboardSectionBinding binding;
    /**
     * Stays false unless the arguments hold true under is_from_home_activity. onButtonClick uses
     * it to choose between finishing the activity and popping the navigation back stack.
     */
    public boolean isFromHomeActivity;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component lookup happens once.
     */
    public boolean injected = false;
    public final ViewModelLazy settingsViewModelLazy;
    public final ViewModelLazy patternViewModelLazy;

    public PatternFragment() {
        // The layout id lets the default onCreateView inflate the screen.
        super(2131558651);
        KClass settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ProviderLambda storeProducer = new ProviderLambda(this, 0);
        ProviderLambda extrasProducer = new ProviderLambda(this, 1);
        ProviderLambda factoryProducer = new ProviderLambda(this, 2);
        // Arguments are in class, store, factory, extras order, so the factory producer comes
        // before the extras producer.
        settingsViewModelLazy = new ViewModelLazy(settingsViewModelClass, storeProducer, factoryProducer, extrasProducer);
        ProviderLambda ownerProducer = new ProviderLambda(this, 3);
        // One owner value is computed at most once and shared by the store, extras and factory
        // producers below, so all three refer to the same owner. With mode NONE there is no
        // locking, so the first access must not race across threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegateProvider(ownerProducer, 25));
        KClass patternViewModelClass = Reflection.getOrCreateKotlinClass(PatternViewModel.class);
        LazyOwnerProvider patternStoreProducer = new LazyOwnerProvider(owner, 9);
        LazyOwnerProvider patternExtrasProducer = new LazyOwnerProvider(owner, 10);
        ViewModelFactoryProvider patternFactoryProducer = new ViewModelFactoryProvider(19, this, owner);
        // Same class, store, factory, extras order as the settings lazy. Nothing is created until
        // getPatternViewModel first calls getValue.
        patternViewModelLazy = new ViewModelLazy(patternViewModelClass, patternStoreProducer, patternFactoryProducer, patternExtrasProducer);
    }

    @Override
    public final void refresh() {}

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModelLazy.getValue();
    }

    /**
     * Returns the same PatternViewModel instance after the first call.
     */
    public final PatternViewModel getPatternViewModel() {
        return (PatternViewModel) patternViewModelLazy.getValue();
    }

    /**
     * Acts on the button's current text, compared by equals against two string resources. Text
     * equal to 2132018549 leaves the screen. Text equal to 2132018767 resets and relabels the
     * button to 2132018549, so the next click leaves. Any other text does nothing.
     */
    public final void onButtonClick() {
        DashboardSectionBinding dashboardSectionBinding = this.binding;
        if (dashboardSectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (Intrinsics.areEqual(((AppCompatButton) dashboardSectionBinding.actionButton).getText(), getString(2132018549))) {
            // When opened from the home activity, the whole activity is closed. Otherwise only the
            // current destination is popped from the nav host's back stack.
            if (isFromHomeActivity) {
                requireActivity().finish();
            } else {
                FragmentActivity activity = requireActivity();
                // requireActivity never returns null and throws IllegalStateException when
                // detached, so this check only satisfies the Kotlin non-null contract.
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Navigation.findNavController(activity, com.telmefen.imuthoot.R.id.nav_host_fragment).popBackStack();
            }
        } else {
            DashboardSectionBinding dashboardSectionBinding2 = this.binding;
            if (dashboardSectionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (Intrinsics.areEqual(((AppCompatButton) dashboardSectionBinding2.actionButton).getText(), getString(2132018767))) {
                DashboardSectionBinding dashboardSectionBinding3 = this.binding;
                if (dashboardSectionBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PatternLock) dashboardSectionBinding3.patternLock).c();
                // The stored pattern is emptied right after the PatternLock call above, so the
                // view model holds no earlier pattern.
                getPatternViewModel().pattern = "";
                DashboardSectionBinding dashboardSectionBinding4 = this.binding;
                if (dashboardSectionBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The default-lock row is hidden during the reset, and nothing in this method
                // shows it again.
                ViewUtils.setVisible((RelativeLayout) dashboardSectionBinding4.defaultLockRow, false);
                DashboardSectionBinding dashboardSectionBinding5 = this.binding;
                if (dashboardSectionBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) dashboardSectionBinding5.actionButton).setText(2132018549);
            }
        }
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once, and the flag is read in the same branch.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock so that only one component manager exists
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops a waiting thread from replacing a manager
                // another thread just created.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager supplies the component that both onAttach overloads cast to
        // FragmentEntryPoint.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the framework has no context and the flag leaves the fix on.
        // Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, and view-model lookups
        // use what that call returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before the one-time component lookup below.
        initializeComponentContext();
        // Both onAttach overloads carry this block, and the flag limits the lookup to the first
        // one.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated layouts see a wrapper built from the inflater's context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Binds and configures the screen. If any required child view is missing, the method ends with
     * the NullPointerException at the bottom, before arguments, toolbar or listeners are touched.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Tracks the view id that was looked up last, for the error message when one is missing
        int missingId = 2131362208;
        // missingId is set just before each lookup, so it names the first missing view. Example:
        // if 2131363736 is absent, the message carries that id's resource name.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362208);
        if (appCompatButton != null) {
            missingId = 2131362846;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
            if (imageView != null) {
                missingId = 2131363736;
                PatternLock patternLock = (PatternLock) ViewBindings.findChildViewById(view, 2131363736);
                if (patternLock != null) {
                    missingId = 2131363932;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363932);
                    if (relativeLayout != null) {
                        // The root view is passed to the binding as a RelativeLayout, so the
                        // layout's root must be one.
                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                        missingId = 2131364368;
                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                        if (toolbarView != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                            missingId = 2131364609;
                            TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364609);
                            if (typefacedTextView != null) {
                                missingId = 2131365055;
                                TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055);
                                if (typefacedTextView2 != null) {
                                    // binding is set before the arguments are read or anything
                                    // below reads it.
                                    this.binding = new DashboardSectionBinding(appCompatButton, imageView, patternLock, relativeLayout, relativeLayout2, bind, typefacedTextView, typefacedTextView2);
                                    // Without arguments, isFromHomeActivity stays false. With
                                    // arguments that lack the key, getBoolean also returns false.
                                    if (getArguments() != null) {
                                        isFromHomeActivity = requireArguments().getBoolean("is_from_home_activity");
                                    }
                                    // Loads are requested before defaultLock is read further down.
                                    getSettingsViewModel().loadFingerprintEnabled();
                                    getSettingsViewModel().loadMpinEnabled();
                                    getSettingsViewModel().loadPatternEnabled();
                                    getSettingsViewModel().loadDefaultLock();
                                    // getActivity can return null, and a null host skips toolbar
                                    // setup. The cast expects an AppCompatActivity host.
                                    AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                    if (appCompatActivity != null) {
                                        DashboardSectionBinding dashboardSectionBinding = this.binding;
                                        if (dashboardSectionBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The toolbar must be installed as the support action bar
                                        // before getSupportActionBar can return it.
                                        appCompatActivity.setSupportActionBar(((ToolbarBinding) dashboardSectionBinding.toolbar).toolbar);
                                    }
                                    ActionBar supportActionBar;
                                    if (appCompatActivity != null) {
                                        supportActionBar = appCompatActivity.getSupportActionBar();
                                    } else {
                                        supportActionBar = null;
                                    }
                                    if (supportActionBar != null) {
                                        // The action bar is shown with an up indicator and given
                                        // its own title, separate from the toolbar title text,
                                        // which is set next from a different string.
                                        supportActionBar.show();
                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                        supportActionBar.setTitle(getString(2132017597));
                                        DashboardSectionBinding dashboardSectionBinding2 = this.binding;
                                        if (dashboardSectionBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ToolbarBinding) dashboardSectionBinding2.toolbar).title.setText(getString(2132018766));
                                        DashboardSectionBinding dashboardSectionBinding3 = this.binding;
                                        if (dashboardSectionBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ToolbarBinding) dashboardSectionBinding3.toolbar).toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 9));
                                    }
                                    DashboardSectionBinding dashboardSectionBinding4 = this.binding;
                                    if (dashboardSectionBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The action button and the default-lock row get listeners
                                    // holding this fragment with indices 0 and 1, and the button's
                                    // handler path leads to onButtonClick's text checks.
                                    ViewUtils.setClickListener((AppCompatButton) dashboardSectionBinding4.actionButton, new FragmentClickListener(this, 0));
                                    DashboardSectionBinding dashboardSectionBinding5 = this.binding;
                                    if (dashboardSectionBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ViewUtils.setClickListener((RelativeLayout) dashboardSectionBinding5.defaultLockRow, new FragmentClickListener(this, 1));
                                    DashboardSectionBinding dashboardSectionBinding6 = this.binding;
                                    if (dashboardSectionBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Slide events on the PatternLock are delivered to a listener
                                    // that holds this fragment.
                                    PatternSlideListener slideListener = new PatternSlideListener(this);
                                    ((PatternLock) dashboardSectionBinding6.patternLock).setOnSlideListener(slideListener);
                                    // Painted once from defaultLock. Since refresh is empty, later
                                    // changes show only when the view is created again. Example:
                                    // "Pattern" gives image 2131231318 with label colour
                                    // 2131099686, while null or any other value gives 2131231317
                                    // with colour 2131100565.
                                    if (Intrinsics.areEqual(getSettingsViewModel().defaultLock, "Pattern")) {
                                        DashboardSectionBinding dashboardSectionBinding7 = this.binding;
                                        if (dashboardSectionBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageView) dashboardSectionBinding7.defaultLockSwitch).setImageResource(2131231318);
                                        DashboardSectionBinding dashboardSectionBinding8 = this.binding;
                                        if (dashboardSectionBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        int color = ContextCompat.getColor(requireContext(), 2131099686);
                                        ((TypefacedTextView) dashboardSectionBinding8.defaultLockLabel).setTextColor(color);
                                    } else {
                                        DashboardSectionBinding dashboardSectionBinding9 = this.binding;
                                        if (dashboardSectionBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageView) dashboardSectionBinding9.defaultLockSwitch).setImageResource(2131231317);
                                        DashboardSectionBinding dashboardSectionBinding10 = this.binding;
                                        if (dashboardSectionBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        int color = ContextCompat.getColor(requireContext(), 2131100565);
                                        ((TypefacedTextView) dashboardSectionBinding10.defaultLockLabel).setTextColor(color);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs alongside onAttach(Context). The check throws IllegalStateException if an existing
     * wrapper belongs to a different activity, and the first attach passes because no wrapper
     * exists yet.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}

/*
 * Builds the pre-login loan form screen on top of Hilt's generated fragment plumbing. On attach it
 * wraps the host context, creates the component manager on demand and pulls a loader from it once;
 * its inflater is also rebound to a wrapped context. Once the view exists, onViewCreated looks up
 * each required child view, builds the binding, sets the toolbar title from the view model's
 * product id, fills the view model's parallel title lists for the spinner, and wires click,
 * selection and navigation handlers. A missing required child aborts with an exception naming that
 * view's resource.
 */
package com.telmefen.imuthoot.ui.applyloanprelogin;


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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import applyloan.FragmentCallback;
import applyloan.FragmentEntryPoint;
import applyloan.FragmentLazyProducer;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.FragmentGlTopUpAmountDetailsBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.ArrayList;

import observers.LiveDataObserver;

import loading.Loader;

import listeners.BackClickListener;

import spinner.SpinnerItemListener;

import toolbar.ToolbarLayoutBinding;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.appcompat.app.ActionBar;

public final class ApplyLoanPreLoginFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and kept for the fragment's lifetime; onAttach(Activity) compares its
     * activity with the new one to detect reattachment elsewhere.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the wrapper even after the host context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentGlTopUpAmountDetailsBinding binding;
    /**
     * Provided at the first attach and null until then.
     */
    public Loader loader;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so the loader is provided only once, even though both onAttach overloads
     * try to inject it.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public ApplyLoanPreLoginFragment() {
        // Passing the layout resource to the Fragment constructor makes the default onCreateView
        // inflate it, and onViewCreated then receives the result.
        super(2131558554);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ApplyLoanPreLoginViewModel.class);
        FragmentLazyProducer storeProducer = new FragmentLazyProducer(this, 0);
        FragmentLazyProducer extrasProducer = new FragmentLazyProducer(this, 1);
        FragmentLazyProducer factoryProducer = new FragmentLazyProducer(this, 2);
        // The argument order is store, factory, extras, so the producer built with 2 fills the
        // factory role and the one built with 1 fills the extras role.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Goes through the lazy delegate, which creates the view model only on the first call; it must
     * not be called before the fragment is attached.
     */
    public final ApplyLoanPreLoginViewModel getViewModel() { return (ApplyLoanPreLoginViewModel) viewModelDelegate.getValue(); }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later attaches reuse it, which is why
        // onAttach(Activity) checks that the same activity is behind it.
        if (componentContext == null) {
            Context context = super.getContext();
            // The wrapper is built over super.getContext() rather than the overridden getContext.
            // Calling the override would re-enter this method while componentContext is still null
            // and recurse without end.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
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
        // With no host context and disableGetContextFix false, null is returned, as a detached
        // plain Fragment would return, instead of the wrapper built at an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Otherwise the wrapper is built if needed and returned in place of the raw host context,
        // so callers of getContext receive the component-aware context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models requested through this fragment can
        // be supplied from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // On androidx this super call can forward to onAttach(Activity) below when a host activity
        // exists. The wrapper and loader may then already be set when the next lines run, and both
        // steps become no-ops.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component is cast through the entry point type to reach the holder that
            // ScreenHelpers needs in order to provide the loader.
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an ContextWrapper built from it, so views this fragment inflates get
        // that context instead of the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // id always holds the resource of the view being looked up at that moment. When any lookup
        // returns null, the fall-through at the end reports exactly that view.
        int id = 2131362174;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362174);
        if (button != null) {
            id = 2131362271;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362271);
            if (checkBox != null) {
                id = 2131362618;
                CustomizedEditText firstEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362618);
                if (firstEditText != null) {
                    id = 2131362637;
                    CustomizedEditText secondEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362637);
                    if (secondEditText != null) {
                        id = 2131362645;
                        CustomizedEditText thirdEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362645);
                        if (thirdEditText != null) {
                            id = 2131362656;
                            CustomizedEditText fourthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362656);
                            if (fourthEditText != null) {
                                id = 2131362659;
                                CustomizedEditText fifthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362659);
                                if (fifthEditText != null) {
                                    id = 2131362683;
                                    CustomizedEditText sixthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362683);
                                    if (sixthEditText != null) {
                                        id = 2131363168;
                                        // These containers are only checked for presence; they are
                                        // not kept in the binding.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363168) != null) {
                                            id = 2131363252;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363252) != null) {
                                                id = 2131363278;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363278) != null) {
                                                    id = 2131363337;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363337) != null) {
                                                        id = 2131363339;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363339) != null) {
                                                            id = 2131363361;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363361) != null) {
                                                                id = 2131363362;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363362) != null) {
                                                                    id = 2131363363;
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363363) != null) {
                                                                        id = 2131363406;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363406) != null) {
                                                                            id = 2131363771;
                                                                            // The progress bar is likewise required but not
                                                                            // stored.
                                                                            if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363771) != null) {
                                                                                // The root is cast without a check, so a root that
                                                                                // is not a RelativeLayout throws ClassCastException
                                                                                // here rather than the missing-view exception.
                                                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                id = 2131364229;
                                                                                Spinner titleSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131364229);
                                                                                if (titleSpinner != null) {
                                                                                    id = 2131364368;
                                                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                    if (toolbarView != null) {
                                                                                        // The toolbar is an included layout. Its own binding
                                                                                        // is created from that child and exposes the
                                                                                        // toolbar, title view and back button used below.
                                                                                        ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
                                                                                        id = 2131364624;
                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364624) != null) {
                                                                                            id = 2131365093;
                                                                                            TypefacedTextView linkText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365093);
                                                                                            if (linkText != null) {
                                                                                                // The binding is assigned only after every lookup
                                                                                                // has succeeded, so the code below can use its
                                                                                                // fields without null checks.
                                                                                                binding = new FragmentGlTopUpAmountDetailsBinding(button, checkBox, firstEditText, secondEditText,
                                                                                                        thirdEditText, fourthEditText, fifthEditText, sixthEditText, rootLayout, titleSpinner,
                                                                                                        toolbarBinding, linkText);
                                                                                                // The cast to AppCompatActivity is needed for
                                                                                                // setSupportActionBar. With no activity, the whole
                                                                                                // toolbar setup is skipped.
                                                                                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                                                                if (activity != null) {
                                                                                                    // The toolbar must become the support action bar
                                                                                                    // before getSupportActionBar is called below;
                                                                                                    // otherwise that call returns the activity's
                                                                                                    // previous bar.
                                                                                                    activity.setSupportActionBar(binding.toolbarInclude.toolbar);
                                                                                                }
                                                                                                ActionBar supportActionBar;
                                                                                                if (activity != null) {
                                                                                                    supportActionBar = activity.getSupportActionBar();
                                                                                                } else {
                                                                                                    supportActionBar = null;
                                                                                                }
                                                                                                if (supportActionBar != null) {
                                                                                                    // The action bar's own title is emptied so that only
                                                                                                    // the custom title view inside the toolbar shows
                                                                                                    // text.
                                                                                                    supportActionBar.setTitle("");
                                                                                                    // Toolbar title depends on the product being applied for.
                                                                                                    String title = getString(2132017261);
                                                                                                    int productId = getViewModel().productId;
                                                                                                    // Worked example: productId 20 picks string
                                                                                                    // 2132017262, 35 picks 2132017268 and 402 picks
                                                                                                    // 2132017267. 9 and every other value keep
                                                                                                    // 2132017261.
                                                                                                    if (productId != 9) {
                                                                                                        if (productId != 20) {
                                                                                                            if (productId != 35) {
                                                                                                                if (productId == 402) {
                                                                                                                    title = getString(2132017267);
                                                                                                                }
                                                                                                            } else {
                                                                                                                title = getString(2132017268);
                                                                                                            }
                                                                                                        } else {
                                                                                                            title = getString(2132017262);
                                                                                                        }
                                                                                                    } else {
                                                                                                        title = getString(2132017261);
                                                                                                    }
                                                                                                    binding.toolbarInclude.titleView
                                                                                                            .setText(title);
                                                                                                    // The back button is shown and wired only when an
                                                                                                    // action bar exists, because these calls sit inside
                                                                                                    // the same block.
                                                                                                    ViewUtils.setVisible(binding.toolbarInclude.backButton,
                                                                                                            true);
                                                                                                    ViewUtils.setClickListener(binding.toolbarInclude.backButton,
                                                                                                            new BackClickListener(activity, 17));
                                                                                                }
                                                                                                // Both lists are cleared first because the view
                                                                                                // model outlives the view. Without this, a recreated
                                                                                                // view would append a second copy of every entry.
                                                                                                getViewModel().titleValues.clear();
                                                                                                getViewModel().titleLabels.clear();
                                                                                                // Index 0 is a placeholder entry with value "-1" and
                                                                                                // a label from resources, ahead of the real titles.
                                                                                                getViewModel().titleValues.add("-1");
                                                                                                getViewModel().titleLabels.add(getString(2132018732));
                                                                                                ApplyLoanPreLoginViewModel viewModel = getViewModel();
                                                                                                ArrayList<String> titleValues = viewModel.titleValues;
                                                                                                // Values and labels are appended in pairs so that
                                                                                                // one index names one option in both lists. After
                                                                                                // this block, index 1 is Mr/"1", 2 is Ms/"2", 3 is
                                                                                                // Mrs/"4" and 4 is Others/"0".
                                                                                                titleValues.add("1");
                                                                                                ArrayList<String> titleLabels = viewModel.titleLabels;
                                                                                                titleLabels.add("Mr");
                                                                                                titleValues.add("2");
                                                                                                titleLabels.add("Ms");
                                                                                                titleValues.add("4");
                                                                                                titleLabels.add("Mrs");
                                                                                                titleValues.add("0");
                                                                                                titleLabels.add("Others");
                                                                                                FragmentActivity hostActivity = getActivity();
                                                                                                // With no host activity the adapter is null and the
                                                                                                // spinner is left without items.
                                                                                                ArrayAdapter adapter = hostActivity != null
                                                                                                        ? ViewUtils.createAdapter(hostActivity, getViewModel().titleLabels) : null;
                                                                                                // The adapter is built from titleLabels, so spinner
                                                                                                // position n corresponds to titleValues.get(n).
                                                                                                binding.spinner.setAdapter(adapter);
                                                                                                ViewUtils.setClickListener(binding.clickableText,
                                                                                                        new FragmentCallback(this, 0));
                                                                                                ViewUtils.setClickListener(binding.primaryButton,
                                                                                                        new FragmentCallback(this, 1));
                                                                                                // A Spinner also reports its initial selection once
                                                                                                // laid out, so this listener sees position 0, the
                                                                                                // placeholder, without any user action.
                                                                                                SpinnerItemListener itemListener = new SpinnerItemListener(this, 8);
                                                                                                binding.spinner.setOnItemSelectedListener(itemListener);
                                                                                                LiveData navigationEvent = getViewModel().navigationEvent;
                                                                                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                                                FragmentCallback navigationCallback = new FragmentCallback(this, 2);
                                                                                                // Observed with the view lifecycle owner, so the
                                                                                                // observer is removed when the view is destroyed and
                                                                                                // a recreated view does not register a duplicate.
                                                                                                navigationEvent.observe(viewLifecycleOwner, new LiveDataObserver(navigationCallback, 22));
                                                                                                // Returning here skips the exception below; only a
                                                                                                // failed lookup reaches it.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if the checkbox lookup failed, id still holds 2131362271 and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // If the fragment already holds a wrapper whose activity differs from the one it is now
        // attached to, the state check throws instead of reusing the old wrapper.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // This is the same guard as in onAttach(Context): whichever overload runs first provides
        // the loader.
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentEntryPoint) generatedComponent());
        }
    }
}

/*
 * Processing screen fragment that joins the Hilt component, checks and binds a large layout of
 * progress views, sets up the toolbar, prepares a scan integrator and schedules a delayed step.
 * Context handling follows one path: on attach the fragment builds a component-aware context
 * wrapper, it creates a FragmentComponentManager lazily, and getContext, onGetLayoutInflater and
 * the view-model factory all hand those out. Because Fragment.onAttach(Context) calls
 * onAttach(Activity) when there is a host activity, the retained-fragment check and the one-time
 * injection normally run there. onViewCreated sets binding only after every required child view is
 * found; the toolbar code then reads it, the integrator is configured, and a DelayedRunnable is
 * posted.
 */
package com.telmefen.imuthoot.ui.muthootpay;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import listeners.BackClickListener;

import scanner.ScanIntentIntegrator;



import paysupport.DelayedRunnable;
import paysupport.WithdrawalProcessingFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telmefen.imuthoot.util.viewutil.GradualGrowingLine;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;
import sharedbindings.WithdrawalProcessingBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawalProcessingFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper of the host context; it is made on the first
     * initializeComponentContext call that finds it null and is never replaced in this class.
     */
    public ContextWrapper componentContext;
    /**
     * Captured from the host context alongside componentContext; when true, getContext returns the
     * existing wrapper even after the fragment loses its real context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile makes the manager built under the lock in generatedComponent visible to threads
     * that take the unlocked fast path.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only at the end of the view checks in onViewCreated; later reads go through null checks
     * that throw an uninitialized-property error if it is unset.
     */
    public WithdrawalProcessingBinding binding;
    /**
     * Holds the integrator created in onViewCreated, so the scan options stored on it stay
     * reachable from the fragment after that method returns.
     */
    public ScanIntentIntegrator scanIntegrator;
    /**
     * Lock object for the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once, in whichever overload runs
     * first.
     */
    public boolean injected = false;

    public WithdrawalProcessingFragment() {
        // The layout id given to Fragment's constructor is inflated by the default onCreateView,
        // producing the view that onViewCreated checks.
        super(2131558703);
    }

    public final void initializeComponentContext() {
        // Because of the null check, a second attach or a call from getContext leaves the first
        // wrapper and flag in place.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner one keeps two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager's own generatedComponent supplies the component object that onAttach casts.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns null
        // as a plain Fragment would, and with the flag true it returns the wrapper created
        // earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models requested from
        // this fragment go through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The super call invokes onAttach(Activity) when a host activity exists, so by the next
        // line the wrapper usually exists and injected is already true; the body then only matters
        // for hosts without an activity.
        super.onAttach(context);
        initializeComponentContext();
        // The component is cast to WithdrawalProcessingFragmentInjector; a component of any other
        // type throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((WithdrawalProcessingFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed to this fragment are cloned onto a wrapper, so inflated views see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view up front with the Kotlin null-parameter exception.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Every required child view is looked up; the id of the first missing one is reported
        int missingId = 2131362108;
        // missingId is set just before each lookup, so when a lookup returns null the nested ifs
        // unwind to the throw carrying that id; for example, a missing view with id 2131363022
        // leaves missingId at 2131363022, and no later view is looked up.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362108);
        if (animationView != null) {
            missingId = 2131362462;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362462);
            if (contentLayout != null) {
                missingId = 2131362525;
                // This layout and several other views checked below are only tested for presence
                // and are not passed to the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362525) != null) {
                    missingId = 2131362770;
                    // The two growing lines, six step images and three progress indicators found
                    // from here on are all kept for the binding.
                    GradualGrowingLine firstLine = (GradualGrowingLine) ViewBindings.findChildViewById(view, 2131362770);
                    if (firstLine != null) {
                        missingId = 2131362771;
                        GradualGrowingLine secondLine = (GradualGrowingLine) ViewBindings.findChildViewById(view, 2131362771);
                        if (secondLine != null) {
                            missingId = 2131363020;
                            ImageView stepImage1 = (ImageView) ViewBindings.findChildViewById(view, 2131363020);
                            if (stepImage1 != null) {
                                missingId = 2131363021;
                                ImageView stepImage2 = (ImageView) ViewBindings.findChildViewById(view, 2131363021);
                                if (stepImage2 != null) {
                                    missingId = 2131363022;
                                    ImageView stepImage3 = (ImageView) ViewBindings.findChildViewById(view, 2131363022);
                                    if (stepImage3 != null) {
                                        missingId = 2131363023;
                                        ImageView stepImage4 = (ImageView) ViewBindings.findChildViewById(view, 2131363023);
                                        if (stepImage4 != null) {
                                            missingId = 2131363024;
                                            ImageView stepImage5 = (ImageView) ViewBindings.findChildViewById(view, 2131363024);
                                            if (stepImage5 != null) {
                                                missingId = 2131363025;
                                                ImageView stepImage6 = (ImageView) ViewBindings.findChildViewById(view, 2131363025);
                                                if (stepImage6 != null) {
                                                    missingId = 2131363026;
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363026) != null) {
                                                        missingId = 2131363271;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363271) != null) {
                                                            missingId = 2131363367;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363367) != null) {
                                                                missingId = 2131363744;
                                                                CircularProgressIndicator progress1 = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                                                        2131363744);
                                                                if (progress1 != null) {
                                                                    missingId = 2131363745;
                                                                    CircularProgressIndicator progress2 = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                                                            2131363745);
                                                                    if (progress2 != null) {
                                                                        missingId = 2131363746;
                                                                        CircularProgressIndicator progress3 = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                                                                2131363746);
                                                                        if (progress3 != null) {
                                                                            missingId = 2131363966;
                                                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363966) != null) {
                                                                                missingId = 2131364031;
                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364031) != null) {
                                                                                    missingId = 2131364068;
                                                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364068) != null) {
                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                        missingId = 2131364368;
                                                                                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                        if (toolbarView != null) {
                                                                                            // The included toolbar gets its own binding, which
                                                                                            // provides the toolbar, title view and back button
                                                                                            // used after binding is set.
                                                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                            missingId = 2131364697;
                                                                                            // Four text views are only checked for presence
                                                                                            // before the two plain line views, which are kept.
                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364697) != null) {
                                                                                                missingId = 2131364855;
                                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364855) != null) {
                                                                                                    missingId = 2131364974;
                                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364974) != null) {
                                                                                                        missingId = 2131365060;
                                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365060) != null) {
                                                                                                            missingId = 2131365243;
                                                                                                            View lineView1 = ViewBindings.findChildViewById(view, 2131365243);
                                                                                                            if (lineView1 != null) {
                                                                                                                missingId = 2131365251;
                                                                                                                View lineView2 = ViewBindings.findChildViewById(view, 2131365251);
                                                                                                                if (lineView2 != null) {
                                                                                                                    // Reached only when every lookup succeeded; binding
                                                                                                                    // is non-null from here, so each null check below
                                                                                                                    // passes.
                                                                                                                    this.binding = new WithdrawalProcessingBinding(animationView, contentLayout,
                                                                                                                            firstLine, secondLine, stepImage1, stepImage2, stepImage3,
                                                                                                                            stepImage4, stepImage5, stepImage6, progress1, progress2,
                                                                                                                            progress3, toolbarBinding, lineView1, lineView2);

                                                                                                                    // ---------------- Toolbar ----------------
                                                                                                                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                                                                                    if (activity != null) {
                                                                                                                        WithdrawalProcessingBinding toolbarOwner = this.binding;
                                                                                                                        if (toolbarOwner == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        activity.setSupportActionBar(toolbarOwner.toolbarBinding.toolbar);
                                                                                                                    }

                                                                                                                    // Read after setSupportActionBar, so this is the
                                                                                                                    // action bar backed by this toolbar; with no
                                                                                                                    // activity, the title and back button setup is
                                                                                                                    // skipped.
                                                                                                                    ActionBar actionBar = (activity != null) ? activity.getSupportActionBar() : null;

                                                                                                                    if (actionBar != null) {
                                                                                                                        // Clearing the built-in title leaves the toolbar
                                                                                                                        // layout's own title view, set next, as the only
                                                                                                                        // title text set here.
                                                                                                                        actionBar.setTitle("");
                                                                                                                        WithdrawalProcessingBinding titleBinding = this.binding;
                                                                                                                        if (titleBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        titleBinding.toolbarBinding.title
                                                                                                                                .setText("Processing Withdrawal");
                                                                                                                        WithdrawalProcessingBinding backIconBinding = this.binding;
                                                                                                                        if (backIconBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        // The back button is shown and wired to a
                                                                                                                        // BackClickListener built from the host activity.
                                                                                                                        ViewUtils.setVisible(backIconBinding.toolbarBinding.backButton,
                                                                                                                                true);
                                                                                                                        WithdrawalProcessingBinding backClickBinding = this.binding;
                                                                                                                        if (backClickBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        ViewUtils.setClickAction(backClickBinding.toolbarBinding.backButton,
                                                                                                                                new BackClickListener(activity, 6));
                                                                                                                    }

                                                                                                                    // requireActivity throws IllegalStateException if
                                                                                                                    // the fragment is not attached; the new integrator
                                                                                                                    // is stored in scanIntegrator and also held locally.
                                                                                                                    ScanIntentIntegrator integrator = this.scanIntegrator = new ScanIntentIntegrator(requireActivity());
                                                                                                                    // One Boolean.FALSE value serves both the
                                                                                                                    // orientation lock option and the beep option.
                                                                                                                    Boolean disabled = Boolean.FALSE;
                                                                                                                    integrator.extras.put("SCAN_ORIENTATION_LOCKED", disabled);
                                                                                                                    // scanIntegrator was assigned a new object just
                                                                                                                    // above, so each of these null checks passes and
                                                                                                                    // every option is stored in its extras map: an empty
                                                                                                                    // prompt message, camera id 0, beep off and barcode
                                                                                                                    // image on.
                                                                                                                    if (scanIntegrator != null) {
                                                                                                                        scanIntegrator.extras.put("PROMPT_MESSAGE", "");
                                                                                                                    }
                                                                                                                    if (scanIntegrator != null) {
                                                                                                                        Integer cameraId = 0;
                                                                                                                        scanIntegrator.extras.put("SCAN_CAMERA_ID", cameraId);
                                                                                                                    }
                                                                                                                    if (scanIntegrator != null) {
                                                                                                                        scanIntegrator.extras.put("BEEP_ENABLED", disabled);
                                                                                                                    }
                                                                                                                    if (scanIntegrator != null) {
                                                                                                                        Boolean enabled = Boolean.TRUE;
                                                                                                                        scanIntegrator.extras.put("BARCODE_IMAGE_ENABLED", enabled);
                                                                                                                    }

                                                                                                                    // After 2000 ms a DelayedRunnable built from this
                                                                                                                    // fragment runs on the main thread; the Handler is
                                                                                                                    // not stored, so this class cannot cancel it.
                                                                                                                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 0), 2000L);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // package:type/entry name for the message, and the exception ends onViewCreated before
        // binding is set.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // A wrapper from an earlier attach must map back to this same activity; reattaching a
        // retained fragment to a new activity fails Preconditions.checkState with
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // This is called from within super.onAttach(context), so it is normally where the wrapper
        // is created and the one-time injection runs.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WithdrawalProcessingFragmentInjector) generatedComponent()).getClass();
        }
    }
}

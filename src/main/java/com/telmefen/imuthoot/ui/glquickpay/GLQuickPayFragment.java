/*
 * Runs the gold-loan quick-pay screen. Once the view exists, onViewCreated looks up each required
 * child view and builds the binding. It then sets up the toolbar, wires click and text listeners,
 * shows a PaymentHelper dialog, starts watching the view model's detailsLiveData and configures a
 * scan integrator. The Hilt parts share one context wrapper and one lazily built component
 * manager. onAttach makes the wrapper and runs injection once, and getContext and
 * onGetLayoutInflater hand that wrapper out. getDefaultViewModelProviderFactory lets
 * GLQuickPayViewModel, whose constructor needs a UserRepository, be built through viewModelLazy.
 */
package com.telmefen.imuthoot.ui.glquickpay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import binding.GLQuickPayBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.ToolbarBinding;

import dialogs.PaymentHelper;

import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavigationClickListener;

import observers.LiveDataObserver;

import quickpay.FieldTextWatcher;
import quickpay.FragmentCallback;
import applyloan.FragmentEntryPoint;
import quickpay.ViewModelProducer;

import scanner.ScanIntentIntegrator;

import androidx.viewbinding.ViewBindings;

/**
 * Implements GeneratedComponentManager so Hilt code can reach this fragment's component through
 * generatedComponent.
 */
public final class GLQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until onViewCreated finds all required views; the toolbar setup and every listener read
     * their views through it.
     */
    public GLQuickPayBinding binding;
    /**
     * Built here but resolved only on the first getViewModel call; per the ViewModelLazy
     * constructor, the producers passed second, third and fourth supply the store, the factory and
     * the creation extras.
     */
    public final ViewModelLazy viewModelLazy;
    public String scanResult;
    /**
     * Created and filled with scan options in onViewCreated; null before that.
     */
    public ScanIntentIntegrator scanIntegrator;

    /**
     * Made once by initContextWrapper and returned by getContext while the fragment stays
     * attached.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Read when the wrapper is made; when true, getContext returns the wrapper even after the base
     * context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * made by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the entry-point lookup happens once per
     * instance.
     */
    public boolean injected = false;

    public GLQuickPayFragment() {
        super(R.layout.fragment_g_l_quick_pay);
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(GLQuickPayViewModel.class),
                new ViewModelProducer(this, 0),
                new ViewModelProducer(this, 2),
                new ViewModelProducer(this, 1)
        );
        // Starts as an empty string rather than null.
        this.scanResult = "";
    }

    /**
     * The cast is needed because viewModelLazy is untyped; the first call builds or fetches the
     * view model, and later calls return that same instance.
     */
    public final GLQuickPayViewModel getViewModel() {
        return (GLQuickPayViewModel) this.viewModelLazy.getValue();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it, and onAttach(Activity)
        // checks that a second attach targets the same activity.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads that both passed the first from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, as before attach or after detach, this returns null unless the fix
        // flag is set; in that case the wrapper made earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors, such as
        // GLQuickPayViewModel with its UserRepository, can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when there is a host
        // activity, so the overload below usually runs first. The injected flag and the null check
        // in initContextWrapper keep this pass from redoing that work.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // The flag is set before the lookup, so a later attach never repeats it.
            this.injected = true;
            ((FragmentEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt context wrapper as their context, so
        // injected views in the layout can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        View rootView = view;

        // i always holds the ID of the view about to be looked up. When a lookup gives null,
        // control falls out of the nested ifs to the end, and the exception names that view. For
        // example, a missing edtPayment leaves i at R.id.edtPayment.
        int i = R.id.btnSubmit;
        AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
        if (btnSubmit != null) {
            i = R.id.edtGlNo;
            CustomizedEditText edtGlNo = (CustomizedEditText) ViewBindings.findChildViewById(rootView, R.id.edtGlNo);
            if (edtGlNo != null) {
                i = R.id.edtLoanBranch;
                CustomizedEditText edtLoanBranch = (CustomizedEditText) ViewBindings.findChildViewById(rootView, R.id.edtLoanBranch);
                if (edtLoanBranch != null) {
                    i = R.id.edtOwnMuthootId;
                    CustomizedEditText edtOwnMuthootId = (CustomizedEditText) ViewBindings.findChildViewById(rootView, R.id.edtOwnMuthootId);
                    if (edtOwnMuthootId != null) {
                        i = R.id.edtPayment;
                        CustomizedEditText edtPayment = (CustomizedEditText) ViewBindings.findChildViewById(rootView, R.id.edtPayment);
                        if (edtPayment != null) {
                            i = R.id.ivGLScan;
                            ImageView ivGLScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGLScan);
                            if (ivGLScan != null) {
                                i = R.id.ivGoogleScan;
                                ImageView ivGoogleScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGoogleScan);
                                if (ivGoogleScan != null) {
                                    i = R.id.labelCResponse;
                                    // labelCResponse and radioCResponse only have to exist;
                                    // neither is kept in the binding.
                                    if ((TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.labelCResponse) != null) {
                                        i = R.id.progressbar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressbar);
                                        if (progressBar != null) {
                                            i = R.id.radioCResponse;
                                            if ((RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioCResponse) != null) {
                                                // The layout's root must be a RelativeLayout; any
                                                // other root makes this cast throw
                                                // ClassCastException.
                                                RelativeLayout rlGLQuickPayContainer = (RelativeLayout) rootView;
                                                i = R.id.toolbar_container;
                                                View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                                                if (toolbarView != null) {
                                                    // The toolbar include is bound as its own
                                                    // ToolbarBinding, so its toolbar and title views are
                                                    // reached through binding.toolbarContainer.
                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                    i = R.id.txtTitle;
                                                    TypefacedTextView txtTitle = (TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                                                    if (txtTitle != null) {
                                                        this.binding = new GLQuickPayBinding(
                                                                btnSubmit, edtGlNo, edtLoanBranch, edtOwnMuthootId, edtPayment,
                                                                ivGLScan, ivGoogleScan, progressBar, rlGLQuickPayContainer,
                                                                toolbar, txtTitle
                                                        );

                                                        FragmentActivity activity = this.getActivity();
                                                        // getActivity is null when the fragment isn't
                                                        // attached, and in that case the root view is not
                                                        // passed to ViewUtils.
                                                        if (activity != null) {
                                                            RelativeLayout rootViewBinding = this.binding.rootView;
                                                            Intrinsics.checkNotNullExpressionValue(rootViewBinding, "rootView");
                                                            ViewUtils.attachRootView(activity, rootViewBinding);
                                                        }
                                                        
                                                        // Setup Toolbar
                                                        AppCompatActivity supportActivity = (AppCompatActivity)this.getActivity();
                                                        // The cast just before this throws
                                                        // ClassCastException if the host isn't an
                                                        // AppCompatActivity; this null check only covers a
                                                        // missing activity.
                                                        if (supportActivity != null) {
                                                            supportActivity.setSupportActionBar(this.binding.toolbarContainer.toolbar);
                                                        }

                                                        ActionBar ab = null;
                                                        if (supportActivity != null) {
                                                            ab = supportActivity.getSupportActionBar();
                                                        }

                                                        // The title and back handling are set only when
                                                        // there is a support action bar, which
                                                        // setSupportActionBar above makes from the bound
                                                        // toolbar.
                                                        if (ab != null) {
                                                           ScreenHelpers.setupActionBar(ab, true, "");
                                                           // The title goes into the toolbar's own text view,
                                                           // not the action bar's title.
                                                           this.binding.toolbarContainer.txtToolbarTitle.setText(getString(R.string.gl_quick_pay));

                                                            this.binding.toolbarContainer.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 11));
                                                        }

                                                        this.binding.txtTitle.setText(R.string.quick_pay);
                                                        
                                                        // Appends AllCaps to the field's existing filters
                                                        // instead of replacing them. With one existing
                                                        // filter the new array has length two: the copy
                                                        // fills index 0 and AllCaps goes into index 1.
                                                        InputFilter[] filters = this.binding.edtPayment.getFilters();
                                                        Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
                                                        InputFilter[] newFilters = new InputFilter[filters.length + 1];
                                                        System.arraycopy(filters, 0, newFilters, 0, filters.length);
                                                        newFilters[filters.length] = new InputFilter.AllCaps();
                                                        this.binding.edtPayment.setFilters(newFilters);

                                                        // One FragmentCallback class serves all three views,
                                                        // told apart by the index passed in.
                                                        ViewUtils.setOnClick(this.binding.ivGLScan, new FragmentCallback(this, 0));
                                                        ViewUtils.setOnClick(this.binding.ivGoogleScan, new FragmentCallback(this, 1));
                                                        ViewUtils.setOnClick(this.binding.btnSubmit, new FragmentCallback(this, 2));

                                                        // Shown through the child fragment manager, so the
                                                        // dialog belongs to this fragment; it appears each
                                                        // time the view is created, and the user can dismiss
                                                        // it.
                                                        DialogFragment dialog = new PaymentHelper(this, 2);
                                                        dialog.setCancelable(true);
                                                        dialog.show(getChildFragmentManager(), null);

                                                        // One watcher class serves four fields, told apart
                                                        // by the indexes 0 to 3.
                                                        this.binding.edtGlNo.addTextChangedListener(new FieldTextWatcher(this, 0));
                                                        this.binding.edtPayment.addTextChangedListener(new FieldTextWatcher(this, 1));
                                                        this.binding.edtOwnMuthootId.addTextChangedListener(new FieldTextWatcher(this, 2));
                                                        this.binding.edtLoanBranch.addTextChangedListener(new FieldTextWatcher(this, 3));

                                                        // Observed with the view's lifecycle owner, so the
                                                        // observer is removed when the view is destroyed and
                                                        // a recreated view does not stack a second one. In
                                                        // the view model, fetchAmountDetails sets scanned
                                                        // amounts here.
                                                        this.getViewModel().detailsLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new FragmentCallback(this, 3), 4));

                                                        // requireActivity throws IllegalStateException when
                                                        // the fragment has no host; by onViewCreated it has
                                                        // one.
                                                        scanIntegrator = new ScanIntentIntegrator(requireActivity());
                                                        // These extras only configure the integrator;
                                                        // nothing in this method starts a scan.
                                                        scanIntegrator.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                                                        
                                                        if (scanIntegrator != null) {
                                                            scanIntegrator.extras.put("PROMPT_MESSAGE", "");
                                                        }

                                                         if (scanIntegrator != null) {
                                                             scanIntegrator.extras.put("SCAN_CAMERA_ID", 0);
                                                         }

                                                        if (scanIntegrator != null) {
                                                            scanIntegrator.extras.put("BEEP_ENABLED", Boolean.FALSE);
                                                        }

                                                        if (scanIntegrator != null) {
                                                            scanIntegrator.extras.put("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
                                                        }
                                                        // Returning here skips the exception below, which is
                                                        // reached only when some lookup above gave null.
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
        // getResourceName turns the failing ID left in i into a readable name for the message, in
        // the package:type/entry form.
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens when a retained fragment is reattached elsewhere.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        this.initContextWrapper();
        // Shares the injected flag with the other overload, so only one of them does the lookup.
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) this.generatedComponent()).getClass();
        }
    }
}

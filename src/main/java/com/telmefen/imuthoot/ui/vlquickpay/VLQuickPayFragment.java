/*
 * Binds the quick pay form's views, puts its toolbar on the host activity and wires the inputs to
 * FragmentCallback handlers and the view model. Fragment itself inflates the layout id handed to
 * its constructor, so all setup happens in onViewCreated. That method checks every required view,
 * builds VLQuickPayBinding from the ones it keeps and throws if any view is missing.
 * VLQuickPayViewModel comes lazily from ViewModelLazy, and its otpStatus is observed for the life
 * of the view. getBinding returns null until onViewCreated has succeeded.
 */
package com.telmefen.imuthoot.ui.vlquickpay;

import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import androidx.appcompat.app.ActionBar;

import java.util.Calendar;

import layouts.ToolbarBinding;

import navigation.NavigationClickListener;

import observers.LiveDataObserver;

import quickpay.FragmentCallback;
import quickpay.FragmentLambda;

import kotlin.jvm.internal.Reflection;

import utils.StringMasker;
import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class VLQuickPayFragment extends Fragment {
    /**
     * Assigned only after every required view is found; the callbacks registered in onViewCreated
     * are added after this point.
     */
    public VLQuickPayBinding binding;
    /**
     * Starts as an empty string rather than null.
     */
    public String currentInput = "";
    /**
     * The pattern has a two-digit day, a two-digit month and a four-digit year with no separators,
     * eight characters in all.
     */
    public final String dateFormat = "ddMMyyyy";
    /**
     * Taken once when the fragment is built, so it holds the time of that moment in the default
     * time zone and locale until it is changed.
     */
    public final Calendar calendar = Calendar.getInstance();

    public final ViewModelLazy viewModel$delegate;

    public VLQuickPayFragment() {
        // Fragment inflates this layout in onCreateView and hands the result to onViewCreated, so
        // no onCreateView override is needed.
        super(2131558698);
        FragmentLambda storeProducer = new FragmentLambda(this, 0);
        FragmentLambda extrasProducer = new FragmentLambda(this, 1);
        FragmentLambda factoryProducer = new FragmentLambda(this, 2);
        // ViewModelLazy takes store, factory and extras in that order, so lambda 0 gives the
        // store, lambda 2 the factory and lambda 1 the extras; the view model is made on the first
        // getViewModel call.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VLQuickPayViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    public final VLQuickPayViewModel getViewModel() {
        // Returns the same instance on each call once it has been created.
        return (VLQuickPayViewModel) this.viewModel$delegate.getValue();
    }

    public final VLQuickPayBinding getBinding() {
        // Null before onViewCreated finishes binding, and also if it threw on a missing view.
        return this.binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Id of the first required view that is missing from the layout
        int missingId = 2131362189;
        // Twenty-two ids are checked in a fixed order; nine of the found views go into the binding
        // and thirteen need only be present.
        AppCompatButton btnDone = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362189);
        if (btnDone != null) {
            missingId = 2131362630;
            CustomizedEditText etOtpFirst = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362630);
            if (etOtpFirst != null) {
                missingId = 2131362640;
                CustomizedEditText etDatePart = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362640);
                if (etDatePart != null) {
                    missingId = 2131362657;
                    CustomizedEditText etFilteredInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362657);
                    if (etFilteredInput != null) {
                        missingId = 2131362660;
                        CustomizedEditText etExtraInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362660);
                        if (etExtraInput != null) {
                            missingId = 2131362844;
                            ImageView ivHelpIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362844);
                            if (ivHelpIcon != null) {
                                missingId = 2131362974;
                                ImageView ivCallsIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362974);
                                if (ivCallsIcon != null) {
                                    missingId = 2131363216;
                                    // Its presence is checked, but the view is not kept.
                                    if (ViewBindings.findChildViewById(view, 2131363216) != null) {
                                        missingId = 2131363304;
                                        if (ViewBindings.findChildViewById(view, 2131363304) != null) {
                                            missingId = 2131363323;
                                            if (ViewBindings.findChildViewById(view, 2131363323) != null) {
                                                missingId = 2131363463;
                                                if (ViewBindings.findChildViewById(view, 2131363463) != null) {
                                                    missingId = 2131363772;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
                                                    if (progressBar != null) {
                                                        missingId = 2131363831;
                                                        if (ViewBindings.findChildViewById(view, 2131363831) != null) {
                                                            missingId = 2131363981;
                                                            if (ViewBindings.findChildViewById(view, 2131363981) != null) {
                                                                // The fragment's own root view is cast here, not
                                                                // looked up; a root that is not a RelativeLayout
                                                                // throws ClassCastException instead of reaching the
                                                                // missing-view message.
                                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                                missingId = 2131364294;
                                                                if (ViewBindings.findChildViewById(view, 2131364294) != null) {
                                                                    missingId = 2131364368;
                                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                    if (toolbarView != null) {
                                                                        // Binds the children of the included toolbar so the
                                                                        // title and toolbar can be reached below.
                                                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                        missingId = 2131364565;
                                                                        if (ViewBindings.findChildViewById(view, 2131364565) != null) {
                                                                            missingId = 2131364628;
                                                                            if (ViewBindings.findChildViewById(view, 2131364628) != null) {
                                                                                missingId = 2131364804;
                                                                                if (ViewBindings.findChildViewById(view, 2131364804) != null) {
                                                                                    missingId = 2131364805;
                                                                                    if (ViewBindings.findChildViewById(view, 2131364805) != null) {
                                                                                        missingId = 2131364838;
                                                                                        if (ViewBindings.findChildViewById(view, 2131364838) != null) {
                                                                                            missingId = 2131364908;
                                                                                            if (ViewBindings.findChildViewById(view, 2131364908) != null) {
                                                                                                // Reached only when all twenty-two ids have
                                                                                                // resolved.
                                                                                                this.binding = new VLQuickPayBinding(btnDone, etOtpFirst, etDatePart,
                                                                                                        etFilteredInput, etExtraInput, ivHelpIcon, ivCallsIcon,
                                                                                                        progressBar, rootLayout, toolbarBinding);
                                                                                                FragmentActivity topActivity = getActivity();
                                                                                                // getActivity is null while the fragment is
                                                                                                // detached, and then the root view setup is skipped.
                                                                                                if (topActivity != null) {
                                                                                                    RelativeLayout vlQuickPayRootLayout = this.getBinding().i;
                                                                                                    ViewUtils.setupRootView(topActivity, vlQuickPayRootLayout);
                                                                                                }

                                                                                                // A host that is not an AppCompatActivity throws
                                                                                                // ClassCastException; a null host passes the cast
                                                                                                // and skips the toolbar.
                                                                                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                                                                if (activity != null) {
                                                                                                    // The fragment's toolbar becomes the host activity's
                                                                                                    // support action bar, replacing any bar it had
                                                                                                    // before.
                                                                                                    activity.setSupportActionBar(this.getBinding().j
                                                                                                            .toolbar);
                                                                                                }

                                                                                                // Without an action bar, the toolbar's title and
                                                                                                // navigation listener are left unset too, because
                                                                                                // both are set inside this check.
                                                                                                ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
                                                                                                if (actionBar != null) {
                                                                                                    actionBar.show();
                                                                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                    // The built-in title is cleared so that only the
                                                                                                    // toolbar's own title text view, set next, shows
                                                                                                    // text.
                                                                                                    actionBar.setTitle("");
                                                                                                    this.getBinding().j.title
                                                                                                            .setText(this.getString(2132018574));
                                                                                                    this.getBinding().j.toolbar
                                                                                                            .setNavigationOnClickListener(new NavigationClickListener(this, 16));
                                                                                                }

                                                                                                VLQuickPayBinding quickPayBinding = this.getBinding();
                                                                                                FragmentActivity filterActivity = getActivity();
                                                                                                // StringMasker builds the filters with the host
                                                                                                // activity; with no host the array is null, and that
                                                                                                // null is what goes to setFilters.
                                                                                                InputFilter[] inputFilters = filterActivity != null
                                                                                                        ? StringMasker.inputFilters(20, filterActivity) : null;
                                                                                                quickPayBinding.d.setFilters(inputFilters);

                                                                                                // Listeners are added only after the binding exists,
                                                                                                // so each FragmentCallback, built with this fragment
                                                                                                // and its own number, can reach the views through
                                                                                                // getBinding.
                                                                                                ViewUtils.setOnClick(this.getBinding().g, new FragmentCallback(this, 0));
                                                                                                ViewUtils.setOnClick(this.getBinding().f, new FragmentCallback(this, 1));
                                                                                                ViewUtils.addTextChangedListener(this.getBinding().b,
                                                                                                        new FragmentCallback(this, 2));
                                                                                                ViewUtils.addTextChangedListener(this.getBinding().c,
                                                                                                        new FragmentCallback(this, 3));
                                                                                                ViewUtils.setOnClick(this.getBinding().a, new FragmentCallback(this, 4));
                                                                                                LiveData otpStatus = this.getViewModel().otpStatus;
                                                                                                // The view's lifecycle owner is used instead of the
                                                                                                // fragment, so the observer goes away with the view
                                                                                                // and a recreated view does not add a second one.
                                                                                                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                                                                FragmentCallback otpObserver = new FragmentCallback(this, 5);
                                                                                                // LiveData hands the latest value, if there is one,
                                                                                                // to a new observer once the owner has started, so
                                                                                                // an earlier OTP status reaches a recreated form.
                                                                                                otpStatus.observe(viewLifecycleOwner, new LiveDataObserver(otpObserver, 11));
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
        // Reached when any check fails; the resource entry name of the missing id goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

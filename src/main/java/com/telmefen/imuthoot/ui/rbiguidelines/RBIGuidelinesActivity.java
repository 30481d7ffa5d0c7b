/*
 * Shows the guidelines screen. onCreate inflates the layout and checks that each required child
 * view exists, throwing with the missing view's resource name otherwise. It sets the toolbar as
 * the action bar, starts a load in the view model's coroutine scope, and observes the view model's
 * live data. viewModelLazy hands back the same view model for both the launch and the observation.
 */
package com.telmefen.imuthoot.ui.rbiguidelines;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import actions.ClickAction;

import kotlinx.coroutines.BuildersKt;

import rbiguidelinessupport.GuidelinesProvider;
import rbiguidelinessupport.LoadGuidelinesAction;
import rbiguidelinessupport.NavigationClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import utils.ScreenHelpers;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import headerbindings.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import screenbindings.GuidelinesBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RBIGuidelinesActivity extends Hilt_RBIGuidelinesActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned by the base class during injection, not in this class.
     */
    public Loader loader;
    /**
     * Null until onCreate has found every required view.
     */
    public GuidelinesBinding binding;
    public final ViewModelLazy viewModelLazy;

    /**
     * ViewModelLazy takes the store producer second and the factory producer third. So the
     * provider built with 1 serves the store, the local factoryProvider (built with 0) the
     * factory, and the one built with 2 the extras.
     */
    public RBIGuidelinesActivity() {
        GuidelinesProvider factoryProvider = new GuidelinesProvider(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RBIGuidelinesViewModel.class),
                new GuidelinesProvider(this, 1), factoryProvider, new GuidelinesProvider(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root reaches the window only through
        // setContentView below.
        View inflate = getLayoutInflater().inflate(2131558473, null, false);
        // id is advanced before each lookup, so the exception at the end names the first view not
        // found.
        int id = 2131362576;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(inflate, 2131362576);
        if (dotsIndicator != null) {
            id = 2131364053;
            // This relative layout is only checked for presence and is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364053) != null) {
                id = 2131364368;
                View toolbar = ViewBindings.findChildViewById(inflate, 2131364368);
                if (toolbar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                    id = 2131365250;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131365250);
                    if (viewPager != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new GuidelinesBinding(linearLayout, dotsIndicator, toolbarBinding, viewPager, 28);
                        // Content is set only after every lookup has passed, so a partial layout
                        // is never shown.
                        setContentView(linearLayout);
                        GuidelinesBinding guidelinesBinding = this.binding;
                        if (guidelinesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setSupportActionBar(((ToolbarBinding) guidelinesBinding.toolbarBinding).toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        // Title, navigation click and the hidden icon are applied only when the
                        // support action bar exists.
                        if (supportActionBar != null) {
                            ScreenHelpers.setupActionBar(supportActionBar, true, "");
                            GuidelinesBinding guidelinesBinding1 = this.binding;
                            if (guidelinesBinding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ToolbarBinding) guidelinesBinding1.toolbarBinding).titleView.setText(getString(2132018582));
                            GuidelinesBinding guidelinesBinding2 = this.binding;
                            if (guidelinesBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ToolbarBinding) guidelinesBinding2.toolbarBinding).toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
                            GuidelinesBinding guidelinesBinding3 = this.binding;
                            if (guidelinesBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.setVisible(((ToolbarBinding) guidelinesBinding3.toolbarBinding).iconView, false);
                        }
                        ViewModelLazy viewModelLazy = this.viewModelLazy;
                        // viewModelScope is cancelled when the view model is cleared, not when the
                        // activity is recreated. Because onCreate runs again for each new activity
                        // instance, every recreation starts another load in the same scope.
                        RBIGuidelinesViewModel value = (RBIGuidelinesViewModel) viewModelLazy.getValue();
                        // Load the guidelines in the view model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGuidelinesAction(value, null));
                        // Observing with this activity as lifecycle owner delivers updates only
                        // while it is at least started and removes the observer on destroy. A
                        // value already set is delivered once a new observer becomes active, so a
                        // recreated activity gets the latest result.
                        LiveData liveData = ((RBIGuidelinesViewModel) viewModelLazy.getValue()).guidelinesLiveData;
                        ClickAction rbiGuidelinesActivity = new ClickAction(this, 5);
                        liveData.observe(this, new LiveDataObserver(4, rbiGuidelinesActivity));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

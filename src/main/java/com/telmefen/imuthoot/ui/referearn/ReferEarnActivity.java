/*
 * Hosts the refer-and-earn screen. onCreate inflates the layout, checks its required views,
 * installs the toolbar as the action bar with a title and back navigation, and subscribes to the
 * view model's detailsLiveData. Each onResume launches LoadDetailsCoroutine in the view model's
 * scope, so details are requested again whenever the screen returns to the foreground. Fields such
 * as helper are set by Hilt_ReferEarnActivity.
 */
package com.telmefen.imuthoot.ui.referearn;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import actions.ClickAction;

import kotlinx.coroutines.BuildersKt;

import navigation.NavigationClickListener;

import referral.LoadDetailsCoroutine;
import referral.ReferEarnViewModelProducer;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import utils.ScreenHelpers;

import toolbarbinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import loading.Loader;

import kotlin.jvm.internal.Reflection;

import activitybinding.ActivityBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ReferEarnActivity extends Hilt_ReferEarnActivity {
    public Loader helper;
    public static final int defaultCode = 0;
    public ActivityBinding binding;


    @Override
    public final void onBackPressed() {
        // Finishes directly without calling super, so back callbacks registered on the activity
        // are not consulted.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558474, null, false);
        findRequiredView(view, 2131362746);
        View toolbarView = findRequiredView(view, 2131364368);
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        ConstraintLayout root = (ConstraintLayout) view;
        ActivityBinding activityBinding = new ActivityBinding();
        activityBinding.toolbarBinding = toolbarBinding;
        this.binding = activityBinding;
        this.setContentView(root);

        // The toolbar must be installed before getSupportActionBar can return it below.
        setSupportActionBar(((ToolbarBinding) this.binding.toolbarBinding).toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        // The title, the navigation listener and the hidden action icon are configured only when
        // an action bar exists.
        if (actionBar != null) {
            ScreenHelpers.setupActionBar(actionBar, true, "");
            ((ToolbarBinding) this.binding.toolbarBinding).titleText.setText(this.getString(2132018598));
            ((ToolbarBinding) this.binding.toolbarBinding).toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
            ViewUtils.setVisible(((ToolbarBinding) this.binding.toolbarBinding).actionIcon, false);
        }

        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed on destroy.
        this.getViewModel().detailsLiveData.observe(this, new LiveDataObserver(5, new ClickAction(this, 6)));

    }

    // Looks up a required child of the layout, failing like generated view bindings do.
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public final ReferEarnViewModel getViewModel() {
        return (ReferEarnViewModel) viewModelLazy.getValue();
    }

    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReferEarnViewModel.class), new ReferEarnViewModelProducer(this, 1),
                    new ReferEarnViewModelProducer(this, 0), new ReferEarnViewModelProducer(this, 2));

    @Override
    public final void onResume() {
        super.onResume();

        ReferEarnViewModel viewModel = getViewModel();
        // Launched in the view model's scope, the load survives pause and rotation and is
        // cancelled only when the view model is cleared. Every resume starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailsCoroutine(viewModel, null));

    }
}

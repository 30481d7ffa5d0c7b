/*
 * Shows a campaign screen. onCreate inflates the binding, wires the back button and copies the
 * campaign_id intent extra into the view model. onStart, while the view model's loaded flag is
 * false, observes campaignResult and launches a load coroutine in the view model's scope with that
 * id. ViewModelLazy keeps one view model instance across recreations, so both callbacks share its
 * campaignId. getBinding must only be called after onCreate has set binding.
 */
package com.telmefen.imuthoot.ui.ewire;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import ewirescreen.EwireClickListener;
import ewirescreen.EwireLoadCoroutine;
import ewirescreen.EwireProducerFactory;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import databinding.ActivityEwireBinding;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class EwireActivity extends Hilt_EwireActivity {
    public ActivityEwireBinding binding;
    public Loader helper;
    /**
     * Created on first getValue and cached. The three producers are passed in ViewModelLazy's
     * order: store, factory, creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EwireViewModel.class), new EwireProducerFactory(this, 1), new EwireProducerFactory(this, 0), new EwireProducerFactory(this, 2));

    public final EwireViewModel getViewModel() {
        return (EwireViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityEwireBinding.inflate(getLayoutInflater());
        setContentView(getBinding().rootView);
        ViewUtils.setOnClick(getBinding().backButton, new EwireClickListener(this, 1));
        EwireViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null", so campaignId is never null
        // here.
        viewModel.campaignId = String.valueOf(intent.getStringExtra("campaign_id"));
    }

    @Override
    public final void onStart() {
        super.onStart();
        EwireViewModel viewModel = getViewModel();
        if (!viewModel.loaded) {
            viewModel.campaignResult.observe(this, new LiveDataObserver(23, new EwireClickListener(this, 0)));
            EwireViewModel viewModel2 = getViewModel();
            // onCreate runs before onStart, so the coroutine receives the id already copied from
            // the intent.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EwireLoadCoroutine(viewModel2, viewModel2.campaignId, null));
        }
    }

    public final ActivityEwireBinding getBinding() {
        ActivityEwireBinding activityEwireBinding = this.binding;
        if (activityEwireBinding != null) {
            return activityEwireBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

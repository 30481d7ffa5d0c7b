/*
 * Shows the InstaPL screen. onCreate inflates the binding, makes its root the content view and
 * wires the back button to a callback. Unless the view model reports its data as loaded, onStart
 * observes the view model's status LiveData and launches the load as a coroutine in the view
 * model's scope. The view model is created lazily through a ViewModelLazy built from three
 * producers bound to this activity.
 */
package com.telmefen.imuthoot.ui.instapl;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import instapl.InstaPLCallback;
import instapl.InstaPLProducer;

import kotlinx.coroutines.BuildersKt;

import actions.InstaPLSuspendAction;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.ui.billpayment.InstaPLViewModel;

import databinding.ActivityEwireBinding;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class InstaPLActivity extends Hilt_InstaPLActivity {
    public final ViewModelLazy viewModel;
    public static final int STATE_INITIAL = 0;
    public Loader presenter;
    public ActivityEwireBinding binding;

    public InstaPLActivity() {
        InstaPLProducer factoryProducer = new InstaPLProducer(this, 0);
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order. Producer 1 therefore supplies the store, producer 0 the factory and producer 2
        // the extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstaPLViewModel.class),
                new InstaPLProducer(this, 1), factoryProducer, new InstaPLProducer(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEwireBinding.inflate(getLayoutInflater());
        setContentView(getBinding().root);
        ViewUtils.setOnClick(getBinding().backButton, new InstaPLCallback(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Once dataLoaded is true, a restart neither adds another status observer nor starts
        // another load.
        if (getViewModel().dataLoaded) return;
        LiveData statusLiveData = getViewModel().statusLiveData;
        InstaPLCallback statusCallback = new InstaPLCallback(this, 0);
        statusLiveData.observe(this, new LiveDataObserver(1, statusCallback));
        InstaPLViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstaPLSuspendAction(model, null));
    }

    public final ActivityEwireBinding getBinding() {
        return binding;
    }

    public final InstaPLViewModel getViewModel() {
        return (InstaPLViewModel) viewModel.getValue();
    }
}

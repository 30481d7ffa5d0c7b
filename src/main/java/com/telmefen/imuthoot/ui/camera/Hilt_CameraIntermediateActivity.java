package com.telmefen.imuthoot.ui.camera;

import Lb.a_2;
import Lb.f_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.f1_2;

import components.ViewModelComponent;

import listeners.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ActivityComponent;

import g5.t_2;

import modules.ViewModelModule;

public abstract class Hilt_CameraIntermediateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_CameraIntermediateActivity() {
        // Registered in the constructor because context-available callbacks run before onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this, 23));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the second check under the lock make sure
        // only one component manager is ever created, even with concurrent callers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to the wrapping factory together with the component's
        // view-model parts.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        f1_2 factoryHolder = ((ActivityComponent) (a_2) t_2.a(a_2.class, this)).a();
        ViewModelModule viewModelModule = (ViewModelModule) factoryHolder.c;
        ViewModelComponent viewModelComponent = (ViewModelComponent) factoryHolder.b;
        return new f_2(viewModelComponent, defaultViewModelProviderFactory, viewModelModule);
    }
}

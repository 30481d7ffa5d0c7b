package com.telmefen.imuthoot.util.base;

import Ob.b_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.f1_2;

import di.ActivityComponentImpl;
import di.AppComponent;

import g5.t_2;

import injectors.BaseActivityInjector;

import listeners.ActivityContextListener;

import o6.f_2;

import providers.DependencyProvider;

import repository.UserRepository;

import viewmodel.ViewModelOwner;

/**
 * Base for app activities. It lazily creates the component manager and assigns userRepository and
 * activityHelper once per instance.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements b_2 {

    public volatile Mb.b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 16));
    }

    @Override
    public final Object f() {
        // The outer check avoids locking after creation. The inner check keeps two threads from
        // each creating a manager, which volatile makes visible.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new Mb.b_2(this);
                }
            }
        }
        return componentManager.f();
    }

    // Wraps the default factory so injected view models can be created.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The component is looked up through this activity. The keys and the owner it supplies are
        // combined with the default factory below.
        f1_2 factoryParts = ((ActivityComponentImpl) (Lb.a_2) t_2.a(Lb.a_2.class, this)).viewModelFactoryParts();
        ViewModelOwner viewModelOwner = (ViewModelOwner) factoryParts.c;
        f_2 keys = (f_2) factoryParts.b;
        return new Lb.f_2(keys, defaultFactory, viewModelOwner);
    }

    /**
     * Not final, so subclasses can override it. The injected flag is per instance, so each
     * activity is injected separately.
     */
    public void inject() {
        if (injected) {
            return;
        }
        // Set before resolving. If a lookup throws, later calls skip injection.
        injected = true;
        BaseActivityInjector injector = (BaseActivityInjector) f();
        // The cast requires every instance to be a BaseActivity, or it throws.
        BaseActivity activity = (BaseActivity) this;
        ActivityComponentImpl component = (ActivityComponentImpl) injector;
        AppComponent appComponent = component.appComponent;
        DependencyProvider dependencyProvider = (DependencyProvider) appComponent.dependencyProvider.get();
        activity.userRepository = (UserRepository) appComponent.userRepositoryProvider.get();
        activity.activityHelper = component.activityHelper();
    }
}

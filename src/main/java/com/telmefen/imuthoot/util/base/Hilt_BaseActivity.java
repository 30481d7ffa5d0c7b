package com.telmefen.imuthoot.util.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import di.ActivityComponent;
import di.AppComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import injectors.BaseActivityInjector;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import repository.UserRepository;

/**
 * Base for app activities. It lazily creates the component manager and assigns userRepository and
 * signatureHelper once per instance.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 16));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation. The inner check keeps two threads from
        // each creating a manager, which volatile makes visible.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Wraps the default factory so injected view models can be created.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The component is looked up through this activity. The view-model keys and components it
        // supplies are combined with the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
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
        BaseActivityInjector injector = (BaseActivityInjector) generatedComponent();
        // The cast requires every instance to be a BaseActivity, or it throws.
        BaseActivity activity = (BaseActivity) this;
        ActivityComponent component = (ActivityComponent) injector;
        AppComponent appComponent = component.appComponent;
        DependencyProvider dependencyProvider = (DependencyProvider) appComponent.dependencyProvider.get();
        activity.userRepository = (UserRepository) appComponent.userRepositoryProvider.get();
        activity.signatureHelper = component.activityHelper();
    }

    /** Injection of a subclass's own fields, run when the context is available; none here. */
    public void injectDependencies() {
    }

    // The activity's component under the other names the subclasses' injectors call it by.
    public final Object f() {
        return generatedComponent();
    }

    public final Object componentEntryPoint() {
        return generatedComponent();
    }

    public final Object componentManager() {
        return generatedComponent();
    }
}

/*
 * Gives the home activity its Hilt activity component, built lazily under a lock, and a view-model
 * factory that wraps the default one. The constructor registers a context-available listener, so
 * inject runs when the activity gets its context. Injection fills the subclass's loader with a new
 * Loader(0) and its TransactionUserProvider from the app component.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ActivityComponent;

import loading.Loader;

import provider.TransactionUserProvider;

/**
 * Base for HomePostLoginActivity (an @AndroidEntryPoint), written out: the activity component, the
 * view-model factory that builds the home's view models, and the injected fields, filled once when
 * the activity gets its context.
 */
public abstract class Hilt_HomePostLoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a thread that passes the unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second context-available callback from replacing the loader and the provider.
     */
    public boolean injected = false;

    public Hilt_HomePostLoginActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock, because two threads can both pass the first check
                // and would otherwise build two managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models Hilt knows and passes all others to the
        // superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            // The cast holds only when this instance is a HomePostLoginActivity; any other
            // subclass throws ClassCastException.
            HomePostLoginActivity activity = (HomePostLoginActivity) this;
            activity.loader = new Loader(0);
            activity.transactionUserProvider =
                    (TransactionUserProvider) component.appComponent.find(TransactionUserProvider.class);
        }
    }
}

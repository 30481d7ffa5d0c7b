/*
 * Injects OffersActivity's fields from the dependency graph. A listener added in the constructor
 * runs once a context exists, and injectDependencies sets userRepository from the singleton
 * component and signatureHelper from the activity component.
 */
package com.telmefen.imuthoot.ui.offers;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import offersinject.OffersEntryPoint;

import providers.DependencyProvider;

public abstract class Hilt_OffersActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OffersActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 28));
  }

  @Override
  public final void injectDependencies() {
    // Member injection runs only once per instance
    if (!injected) {
      // Because the flag is set before the lookups, later calls never inject again, even after a
      // failed lookup.
      injected = true;
      OffersEntryPoint entryPoint = (OffersEntryPoint) generatedComponent();
      BaseActivity activity = (OffersActivity) this;
      ActivityComponent switchedToOffersActivitySubcomponentBuilder7 = ((ActivityComponent) entryPoint);
      AppComponent appComponent = switchedToOffersActivitySubcomponentBuilder7.singletonComponent;

      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = switchedToOffersActivitySubcomponentBuilder7.signatureHelper();
    }
  }
}

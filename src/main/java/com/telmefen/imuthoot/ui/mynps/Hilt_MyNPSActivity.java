/*
 * Fills the MyNPS activity's injected fields from the dependency graph. The constructor registers
 * a listener that runs once the activity has a context. injectDependencies looks up the activity
 * component, then reads userRepository from its singleton component and signatureHelper from the
 * activity component itself.
 */
package com.telmefen.imuthoot.ui.mynps;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import npsinject.MyNPSEntryPoint;

import providers.DependencyProvider;

public abstract class Hilt_MyNPSActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MyNPSActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 26));
  }

  @Override
  public final void injectDependencies() {
    // Member injection runs only once per instance
    if (!injected) {
      // The flag is set before any lookup, so if one throws, a later call does not retry the
      // injection.
      injected = true;
      MyNPSEntryPoint entryPoint = (MyNPSEntryPoint) generatedComponent();
      BaseActivity activity = (MyNPSActivity) this;
      ActivityComponent switchedToMyNPSActivitySubcomponentBuilder7 = ((ActivityComponent) entryPoint);
      AppComponent appComponent = switchedToMyNPSActivitySubcomponentBuilder7.singletonComponent;

      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = switchedToMyNPSActivitySubcomponentBuilder7.signatureHelper();
    }
  }
}

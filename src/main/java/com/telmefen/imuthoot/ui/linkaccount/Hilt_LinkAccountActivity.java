/*
 * Performs one-time field injection for the link-account activity. The constructor registers a
 * context-available listener, and inject() reads the user repository and signature helper from the
 * generated activity component and its app component, then assigns them, along with a new loader,
 * onto the activity.
 */
package com.telmefen.imuthoot.ui.linkaccount;

import listeners.ActivityContextListener;

import linkpaninjection.GeneratedActivityComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_LinkAccountActivity extends BaseActivity {
  /**
   * Set before any field is assigned, so a second inject() call returns without replacing the
   * injected fields.
   */
  public boolean injected = false;

  public Hilt_LinkAccountActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 14));
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      GeneratedActivityComponent generatedActivityComponent =
          (GeneratedActivityComponent) generatedComponent();
      LinkAccountActivity activity = (LinkAccountActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) generatedActivityComponent;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider =
          appComponent.dependencyProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.provideActivityDependency();
      activity.eventHandler = new Loader(0);
    }
  }
}

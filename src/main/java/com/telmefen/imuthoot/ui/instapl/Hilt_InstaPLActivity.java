/*
 * Sets the InstaPL activity's dependency fields once from its generated component: the user
 * repository from the app component, the signature helper from the activity component, and a new
 * Loader as its presenter. The constructor registers a context listener on the activity.
 */
package com.telmefen.imuthoot.ui.instapl;

import listeners.ActivityContextListener;

import instapl.InstaPLComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_InstaPLActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_InstaPLActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 3));
  }

  @Override
  public final void inject() {
    // The injected flag means a repeated call keeps the fields set by the first call.
    if (!injected) {
      injected = true;
      InstaPLComponent component = (InstaPLComponent) generatedComponent();
      InstaPLActivity activity = (InstaPLActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) component;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
      activity.presenter = new Loader(0);
    }
  }
}

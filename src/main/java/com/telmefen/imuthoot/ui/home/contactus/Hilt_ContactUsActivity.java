/*
 * Registers a context-available listener when the activity is built, and injects the user
 * repository and the signature helper into ContactUsActivity from the activity component. The
 * injected flag limits that work to one pass per instance.
 */
package com.telmefen.imuthoot.ui.home.contactus;

import com.telmefen.imuthoot.util.base.BaseActivity;

import contactscreen.ContactUsActivity_GeneratedInjector;

import di.ActivityComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

public abstract class Hilt_ContactUsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ContactUsActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 19));
  }

  // Field injection, performed only once per instance
  @Override
  public final void injectDependencies() {
    // The flag is set before injecting, so repeated calls return at once.
    if (!injected) {
      injected = true;
      ContactUsActivity_GeneratedInjector generatedInjector = ((ContactUsActivity_GeneratedInjector) generatedComponent());
      // Only a ContactUsActivity instance passes this cast; any other subclass throws
      // ClassCastException.
      ContactUsActivity contactUsActivity = (ContactUsActivity) this;
      ActivityComponent component = (ActivityComponent) generatedInjector;
      DependencyProvider dependencyProvider = component.appComponent.dependencyProvider.get();
      contactUsActivity.userRepository = component.appComponent.userRepository.get();
      contactUsActivity.signatureHelper = component.signatureHelper();
    }
  }
}

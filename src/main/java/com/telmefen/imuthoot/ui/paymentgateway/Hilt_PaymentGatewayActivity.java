package com.telmefen.imuthoot.ui.paymentgateway;

import injection.ActivityComponentHolder;
import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import googlepay.GooglePayHelper;

/**
 * Base for PaymentGatewayActivity. inject() casts this to PaymentGatewayActivity, so only that
 * subclass can extend it without a ClassCastException.
 */
public abstract class Hilt_PaymentGatewayActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_PaymentGatewayActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  @Override
  public final void inject() {
    // Repeated calls return at once, so the fields are assigned only the first time.
    if (injected) return;
    injected = true;
    // Assumes the generated component is an ActivityComponent. Any other component type fails
    // on the casts below.
    ActivityComponentHolder componentHolder = (ActivityComponentHolder) generatedComponent();
    PaymentGatewayActivity activity = (PaymentGatewayActivity) this;
    ActivityComponent activityComponent = (ActivityComponent) componentHolder;
    AppComponent appComponent = activityComponent.appComponent;
    // requested from its provider, the value itself is not used
    DependencyProvider depProvider = appComponent.dependencyProvider.get();
    activity.userRepository = appComponent.userRepositoryProvider.get();
    activity.signatureHelper = activityComponent.getSignatureHelper();
    // A new GooglePayHelper is built on each injection rather than taken from the component.
    activity.googlePayHelper = new GooglePayHelper();
  }
}

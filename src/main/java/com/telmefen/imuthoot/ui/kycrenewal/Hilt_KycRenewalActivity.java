/*
 * Injects the KYC renewal screen's dependencies once per activity instance: the constructor
 * registers a context-available listener, and injectDependencies fills the user repository and
 * signature helper from the component that generatedComponent returns, with injected27 making
 * every later call do nothing.
 */
package com.telmefen.imuthoot.ui.kycrenewal;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import kyc.ActivityComponentManager;

public abstract class Hilt_KycRenewalActivity
		extends BaseActivity {

	public boolean injected27 = false;

	public Hilt_KycRenewalActivity() {
		addOnContextAvailableListener(new ActivityContextListener(this, 8));
	}

	@Override
	public final void injectDependencies() {
		if (!this.injected27) {
			this.injected27 = true;
			// The same component object is cast to ActivityComponentManager and then to
			// ActivityComponent, so it must satisfy both types or a ClassCastException is thrown
			// here.
			ActivityComponentManager activityComponentManager = (ActivityComponentManager) generatedComponent();
			KycRenewalActivity activity = (KycRenewalActivity) this;
			ActivityComponent activityComponent = (ActivityComponent) activityComponentManager;
			AppComponent appComponent = activityComponent.appComponent;
			appComponent.dependencyProvider.get();
			activity.userRepository = appComponent.userRepositoryProvider.get();
			activity.signatureHelper = activityComponent.getSignatureHelper();
		}
	}
}

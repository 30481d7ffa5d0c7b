/*
 * Injects the lead creation screen's dependencies once per activity instance: the constructor
 * registers a context-available listener, and injectDependencies fills the user repository,
 * signature helper and presenter from the generated component, with injected28 making repeated
 * calls return without re-injecting.
 */
package com.telmefen.imuthoot.ui.leadcreation;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import lead.LeadComponentManager;

import loading.Loader;

public abstract class Hilt_LeadCreationActivity
		extends BaseActivity {

	public boolean injected28 = false;

	public Hilt_LeadCreationActivity() {
		addOnContextAvailableListener(new ActivityContextListener(this, 12));
	}

	@Override
	public final void injectDependencies() {
		if (!this.injected28) {
			this.injected28 = true;
			LeadComponentManager leadComponentManager = (LeadComponentManager) generatedComponent();
			LeadCreationActivity activity = (LeadCreationActivity) this;
			ActivityComponent activityComponent = (ActivityComponent) leadComponentManager;
			AppComponent appComponent = activityComponent.appComponent;
			appComponent.dependencyProvider.get();
			activity.userRepository = appComponent.userRepositoryProvider.get();
			activity.signatureHelper = activityComponent.getSignatureHelper();
			// The presenter is not taken from the component but built fresh on each injection, so
			// each activity instance gets its own Loader.
			activity.presenter = new Loader(0);
		}
	}
}

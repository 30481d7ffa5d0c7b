/*
 * Runs one-time field injection for the featured-loan activity. The constructor clears the
 * injected15 flag and registers a context-available listener. injectDependencies sets the flag on
 * its first call, so later calls do nothing. On that call it treats the result of f() as the
 * activity component, reaches the app component through it, and copies the user repository and
 * signature helper into the activity's fields.
 */
package com.telmefen.imuthoot.ui.featuredloans;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import injectors.FeaturedLoanActivityInjector;

import providers.DependencyProvider;

public abstract class Hilt_FeaturedLoanActivity extends BaseActivity {
	public boolean injected15;

	public Hilt_FeaturedLoanActivity() {
		this.injected15 = false;
		this.addOnContextAvailableListener(new ActivityContextListener(this, 1));
	}

	@Override
	public final void injectDependencies() {
		if (!this.injected15) {
			this.injected15 = true;
			FeaturedLoanActivityInjector injector = (FeaturedLoanActivityInjector) this.f();
			// The cast holds only for FeaturedLoanActivity; any other subclass would throw
			// ClassCastException here.
			FeaturedLoanActivity activity = (FeaturedLoanActivity) this;
			ActivityComponent activityComponent = (ActivityComponent) injector;
			AppComponent appComponent = activityComponent.appComponent;
			DependencyProvider dependencyProvider =
					appComponent.dependencyProvider.get();
			activity.userRepository = appComponent.userRepositoryProvider.get();
			activity.signatureHelper = activityComponent.signatureHelper();
		}
	}
}

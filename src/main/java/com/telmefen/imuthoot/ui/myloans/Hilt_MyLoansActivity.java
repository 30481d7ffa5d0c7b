/*
 * Fills MyLoansActivity's fields from the app's dependency components, at most once per activity
 * instance. The constructor registers a context-available listener. injectDependencies reads the
 * generated component as both the activity's injector and its ActivityComponent. It then sets the
 * user repository, signature helper, transaction user provider and a new Loader.
 */
package com.telmefen.imuthoot.ui.myloans;

import listeners.ActivityContextListener;

import myloans.MyLoansActivityInjector;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_MyLoansActivity extends BaseActivity {

   public boolean injected = false;

   public Hilt_MyLoansActivity() {
      this.addOnContextAvailableListener(new ActivityContextListener(this, 2));
   }

   @Override
   public final void injectDependencies() {
      // Repeated calls return here, so the fields are assigned only on the first call.
      if (this.injected) {
         return;
      }
      this.injected = true;
      // These casts throw ClassCastException unless the component implements both types and this
      // object is a MyLoansActivity.
      MyLoansActivityInjector injector = (MyLoansActivityInjector)this.generatedComponent();
      MyLoansActivity activity = (MyLoansActivity)this;
      ActivityComponent activityComponent = (ActivityComponent)injector;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.Provider_dependencyProvider.get();
      activity.userRepository = appComponent.provideUserRepository.get();
      activity.signatureHelper = activityComponent.getSignatureHelper();
      activity.loader = new Loader(0);
      activity.transactionUserProvider = appComponent.provideTransactionUserProvider.get();
   }
}

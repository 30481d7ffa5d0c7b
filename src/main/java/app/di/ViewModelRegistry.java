/*
 * Serves as the activity-level component that tells the view model factory which view models it
 * may create and how to get a component for them. getHiltInternalFactoryFactory joins the two
 * parts: on every call it builds the key map and a fresh ViewModelCBuilder and passes both to the
 * library's factory.
 */
package app.di;

import app.wear.ui.MainActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.LazyClassKeyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelRegistry implements MainActivityComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelRegistry(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /** The view models this component can create, by class name. */
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The five names match the five view models that ComponentProvider builds for kinds other than
    // 0, so adding a view model means updating both places.
    ArrayList<String> names = new ArrayList<>(5);
    names.add("com.telmefen.imuthootwear.ui.home.HomeViewModel");
    names.add("com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel");
    names.add("com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel");
    names.add("com.telmefen.imuthootwear.ui.MainActivityViewModel");
    names.add("com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel");
    Map<String, Boolean> keys = new HashMap<>();
    for (String name : names) {
      keys.put(name, Boolean.TRUE);
    }
    // The keys are class-name strings, so the classes need not be loaded here. LazyClassKeyMap
    // matches a Class key by its name when it is looked up.
    return LazyClassKeyMap.of(keys);
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Each call returns a new builder tied only to the singleton component.
    return new ViewModelCBuilder(singletonComponent);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        getViewModelComponentBuilder());
  }
}

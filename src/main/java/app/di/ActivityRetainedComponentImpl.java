/*
 * Provides the activity-retained scope below the singleton component. It gives out builders for
 * activity components and one retained lifecycle object. The lifecycle is built lazily by
 * ObjectFactoryProvider and then cached, so every call to getActivityRetainedLifecycle on one
 * instance returns the same object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Passed with the singleton component to each new ActivityCBuilder as the parent component.
   */
  public final ActivityRetainedComponentImpl self = this;

  public final dagger.internal.Provider factoryProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck keeps the first RetainedLifecycleImpl it builds, so the lifecycle lasts as long
    // as this component.
    this.factoryProvider = DoubleCheck.provider(new ObjectFactoryProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) factoryProvider.get();
  }
}

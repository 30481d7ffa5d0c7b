/*
 * Forms the root of the app's object graph. It holds the application context module and four
 * lazily built, cached providers, each a kind-0 ComponentProvider with the binding number of what
 * it builds. ComponentProvider reads sibling providers through this object, so all four are
 * assigned in the constructor before any get can run. Activity-retained components are made from
 * here through new builders.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.DoubleCheck;

/**
 * Application-wide component holding the scoped binding providers.
 */
public final class SingletonComponentImpl implements AppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final AppHolder applicationContextModule;
    public final SingletonComponentImpl self = this;
    public final dagger.internal.Provider apiServiceProvider;
    public final dagger.internal.Provider preferencesProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider dataStoreProvider;

    public SingletonComponentImpl(AppHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.apiServiceProvider =
                DoubleCheck.provider(new ComponentProvider(this, 1, 0));
        this.preferencesProvider =
                DoubleCheck.provider(new ComponentProvider(this, 2, 0));
        this.repositoryProvider =
                DoubleCheck.provider(new ComponentProvider(this, 0, 0));
        this.dataStoreProvider =
                DoubleCheck.provider(new ComponentProvider(this, 3, 0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

}

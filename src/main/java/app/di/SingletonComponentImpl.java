package app.di;

/**
 * Application-wide component holding the scoped binding providers.
 */
public final class SingletonComponentImpl implements AppInjector, dagger.hilt.android.internal.managers.d_2, U1.a_2 {
    public final AppHolder applicationContextModule;
    public final SingletonComponentImpl self = this;
    public final W1.a_2 apiServiceProvider;
    public final W1.a_2 preferencesProvider;
    public final W1.a_2 repositoryProvider;
    public final W1.a_2 dataStoreProvider;

    public SingletonComponentImpl(AppHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.apiServiceProvider =
                V1.a_2.a(new ComponentProvider(this, 1, 0));
        this.preferencesProvider =
                V1.a_2.a(new ComponentProvider(this, 2, 0));
        this.repositoryProvider =
                V1.a_2.a(new ComponentProvider(this, 0, 0));
        this.dataStoreProvider =
                V1.a_2.a(new ComponentProvider(this, 3, 0));
    }

}

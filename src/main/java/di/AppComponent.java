package di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.ApiService;

import core.MuthootApplicationInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import formatting.AmountFormatter;

import hashing.PasswordHasher;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import loading.Loader;

import okhttp3.OkHttpClient;

import preferences.UserPreference;

import providers.AndroidIdManager;
import provider.TransactionUserProvider;

import providers.DependencyProvider;

import repository.UserRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import storage.AppPreferences;

import validation.InputValidator;

/**
 * The application's singleton component, written out by hand in place of the generated one. It
 * owns the app-wide objects (API client, session, preferences, resources) as providers; the
 * activity, fragment and view-model components reach them through it. The hilt-android runtime
 * (ApplicationComponentManager, ActivityComponentManager, FragmentComponentManager,
 * DefaultViewModelFactories) finds the components through the entry points they implement.
 */
public final class AppComponent implements GeneratedComponent, MuthootApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** The application context as the injected classes read it. */
    public static final class ApplicationContextModule {
        public final Context applicationContext;

        ApplicationContextModule(Context applicationContext) {
            this.applicationContext = applicationContext;
        }
    }

    public final ApplicationContextModule applicationContextModule;

    public final Provider<ApiService> apiServiceProvider;
    public final Provider<UserPreference> userPreferenceProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<DependencyProvider> dependencyProvider;
    public final Provider<AppPreferences> appPreferencesHelperProvider;

    // The same providers under the other names the injected classes read them by.
    public final Provider<UserRepository> userRepository;
    public final Provider<UserRepository> provideUserRepository;
    public final Provider<DependencyProvider> dependencyProviderProvider;
    public final Provider<DependencyProvider> resourcesProviderProvider;
    public final Provider<DependencyProvider> dependencyProviderHolder;
    public final Provider<DependencyProvider> dependencyProviderSupplier;
    public final Provider<DependencyProvider> dependencyProviderFactory;
    public final Provider<DependencyProvider> Provider_dependencyProvider;
    // my loans: the customer of the loan transaction in progress
    public final Provider<TransactionUserProvider> provideTransactionUserProvider;

    /** Bindings by type, which view models' constructors are filled from. */
    private final Map<Class<?>, Provider<?>> bindings = new LinkedHashMap<>();

    public AppComponent(Application application) {
        Context context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
        applicationContextModule = new ApplicationContextModule(context);
        apiServiceProvider = singleton(AppComponent::createApiService);
        userPreferenceProvider = singleton(() -> new UserPreference(context));
        appPreferencesHelperProvider = singleton(() -> new AppPreferences(context));
        dependencyProvider = singleton(() -> new DependencyProvider(context));
        Provider<AndroidIdManager> androidIdManager = singleton(() -> new AndroidIdManager(context));
        userRepositoryProvider = singleton(() -> new UserRepository(context, apiServiceProvider.get(),
                userPreferenceProvider.get(), androidIdManager.get()));
        userRepository = provideUserRepository = userRepositoryProvider;
        dependencyProviderProvider = resourcesProviderProvider = dependencyProviderHolder = dependencyProvider;
        dependencyProviderSupplier = dependencyProviderFactory = Provider_dependencyProvider = dependencyProvider;

        // One line per binding, in sections by part of the app.
        // -- core
        bind(Context.class, () -> context);
        bind(Application.class, () -> application);
        bind(ApiService.class, apiServiceProvider);
        bind(UserRepository.class, userRepositoryProvider);
        bind(UserPreference.class, userPreferenceProvider);
        bind(DependencyProvider.class, dependencyProvider);
        bind(AppPreferences.class, appPreferencesHelperProvider);
        bind(AndroidIdManager.class, androidIdManager);
        bind(InputValidator.class, InputValidator::new);
        bind(PasswordHasher.class, PasswordHasher::new);
        // -- settings
        bind(session.AppSession.class, AppComponent.singleton(session.AppSession::new));
        bind(injection.FragmentDependency.class, AppComponent.singleton(injection.FragmentDependency::new));
        // -- home, pre-login
        // -- post-login
        bind(com.telmefen.imuthoot.data.home.HomeData.class, singleton(com.telmefen.imuthoot.data.home.HomeData::new));
        // -- my loans
        provideTransactionUserProvider = singleton(TransactionUserProvider::new);
        bind(TransactionUserProvider.class, provideTransactionUserProvider);
        bind(AmountFormatter.class, AmountFormatter::new);
        bind(Loader.class, () -> new Loader(0));
        // -- payments
        // -- applications
        bind(data.Repository.class, singleton(() -> new data.Repository(userRepositoryProvider.get())));
        // -- accounts, KYC
        bind(upload.ImageUploader.class, () -> new upload.ImageUploader(userRepositoryProvider.get()));
        // -- rewards, information
    }

    /** The backend's address: one setting (system property api.base.url), this machine by default. */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
    }

    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** The one API client of the phone app (and its older generation): Retrofit with Gson over OkHttp. */
    public static ApiService createApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ApiService.class);
    }

    public static AppPreferences appPreferences(AppComponent component) {
        return component.appPreferencesHelperProvider.get();
    }

    /** A provider that creates its object once, on first use. */
    public static <T> Provider<T> singleton(Provider<T> factory) {
        return new Provider<T>() {
            private volatile T instance;

            @Override
            public T get() {
                if (instance == null) {
                    synchronized (this) {
                        if (instance == null) {
                            instance = factory.get();
                        }
                    }
                }
                return instance;
            }
        };
    }

    public <T> void bind(Class<T> type, Provider<? extends T> provider) {
        bindings.put(type, provider);
    }

    /** The bound object of that type (or of a subtype), or null when nothing is bound to it. */
    public Object find(Class<?> type) {
        Provider<?> provider = bindings.get(type);
        if (provider == null) {
            for (Map.Entry<Class<?>, Provider<?>> entry : bindings.entrySet()) {
                if (type.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        return provider == null ? null : provider.get();
    }

    /**
     * The constructor a view model is built with: its only public one, when every parameter is a
     * bound type or a SavedStateHandle and it has at least one; null for the others, which the
     * default factory builds.
     */
    Constructor<?> injectableConstructor(Class<?> modelClass) {
        if (!ViewModel.class.isAssignableFrom(modelClass) || Modifier.isAbstract(modelClass.getModifiers())) {
            return null;
        }
        Constructor<?>[] constructors = modelClass.getConstructors();
        if (constructors.length != 1 || constructors[0].getParameterCount() == 0) {
            return null;
        }
        for (Class<?> type : constructors[0].getParameterTypes()) {
            if (type != SavedStateHandle.class && find(type) == null) {
                return null;
            }
        }
        return constructors[0];
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    /** Lives as long as the activity's view-model store and builds its activity components. */
    final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private android.app.Activity activity;

                @Override
                public ActivityComponentBuilder activity(android.app.Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    return new ActivityComponent(AppComponent.this, activity);
                }
            };
        }
    }
}

/*
 * Hilt reaches these view models in two steps. factoryFactory pairs a key map with a builder; the
 * builder keeps the SavedStateHandle Hilt hands in and makes one component for each view model;
 * that component's getHiltViewModelMap then gives providers that build the view model by
 * reflection. No list of classes is kept: both maps decide membership on each lookup by asking
 * appComponent.injectableConstructor, so iterating either map sees nothing. No assisted view
 * models are offered.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A view model's component: builds the view models whose constructor takes the app's objects
 * (UserRepository, InputValidator, DependencyProvider, ...), each parameter filled from the
 * AppComponent's binding of its type, a SavedStateHandle from the one Hilt's factory hands in.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The app-wide component that answers which constructor a class is injected through and which
     * object fills each parameter type.
     */
    private final AppComponent appComponent;
    /**
     * The handle for the one view model this component builds; it is null if the builder's
     * savedStateHandle was not called before build.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /** The factory factory that Hilt's DefaultViewModelFactories asks an activity or fragment component for. */
    static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(AppComponent appComponent) {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys(appComponent), builder(appComponent));
    }

    /** The view-model classes this component builds. */
    static Map<Class<?>, Boolean> keys(AppComponent appComponent) {
        // Only containsKey and get reflect membership; entrySet is empty, so the size, iteration
        // and keySet inherited from AbstractMap report no entries at all.
        return new AbstractMap<Class<?>, Boolean>() {
            @Override
            public boolean containsKey(Object key) {
                return key instanceof Class && appComponent.injectableConstructor((Class<?>) key) != null;
            }

            @Override
            public Boolean get(Object key) {
                // A known class maps to FALSE and anything else to null, in step with containsKey.
                return containsKey(key) ? Boolean.FALSE : null;
            }

            @Override
            public Set<Entry<Class<?>, Boolean>> entrySet() {
                return Collections.emptySet();
            }
        };
    }

    static ViewModelComponentBuilder builder(AppComponent appComponent) {
        return new ViewModelComponentBuilder() {
            // Set by savedStateHandle and read by build, so savedStateHandle must be called first.
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is ignored; nothing in this component uses it.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Every build makes a new component bound to the handle captured so far.
                return new ViewModelComponentImpl(appComponent, handle);
            }
        };
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return new AbstractMap<Class<?>, Provider<ViewModel>>() {
            @Override
            public Provider<ViewModel> get(Object key) {
                Constructor<?> constructor = key instanceof Class ? appComponent.injectableConstructor((Class<?>) key) : null;
                // The constructor is resolved on every get. Each call of the returned provider
                // builds a new instance. A key that is not a Class, or a class with no injectable
                // constructor, gives null.
                return constructor == null ? null : () -> create(constructor);
            }

            @Override
            public Set<Entry<Class<?>, Provider<ViewModel>>> entrySet() {
                return Collections.emptySet();
            }
        };
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Fills the constructor's parameters by position and invokes it.
     */
    private ViewModel create(Constructor<?> constructor) {
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Only the exact SavedStateHandle type takes the handle; every other type, subtypes
            // included, goes to find. For example, (UserRepository, SavedStateHandle) gives
            // [find(UserRepository.class), savedStateHandle].
            args[i] = types[i] == SavedStateHandle.class ? savedStateHandle : appComponent.find(types[i]);
        }
        try {
            return (ViewModel) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the constructor's own exception, so a RuntimeException thrown inside the
            // view model surfaces unchanged, while checked exceptions and Errors are wrapped in
            // IllegalStateException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as an abstract class or an inaccessible constructor,
            // become IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}

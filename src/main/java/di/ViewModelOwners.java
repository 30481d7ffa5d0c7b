package di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

/**
 * What a screen's lazily created view model is built from (the parts of Kotlin's
 * "by viewModels()"): the owner's store, its creation extras and its factory. The screens' small
 * lambda classes (ViewModelFactorySupplier, ViewModelFactoryLambda, OwnerProvider, ...) call these.
 */
public final class ViewModelOwners {
    private ViewModelOwners() {
    }

    public static ViewModelStore store(Lazy<?> owner) {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

    public static CreationExtras extras(Lazy<?> owner) {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    /** The owner's default factory (the Hilt one), else the fragment's. */
    public static ViewModelProvider.Factory factory(Fragment fragment, Lazy<?> owner) {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}

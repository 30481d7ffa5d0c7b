package providers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view-model lazy (3): the owner's default factory, or the
 * fragment's when the owner has none.
 */
public final class FactoryProvider implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy<?> owner;

    public FactoryProvider(int kind, Fragment fragment, Lazy<?> owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object storeOwner = owner.getValue();
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}

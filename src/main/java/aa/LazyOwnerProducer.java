/*
 * Resolves the lazily held view-model owner only when invoked. It returns the owner's view-model
 * store for kind 27, and its default creation extras for any other kind.
 */
package aa;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** What a lazily found view-model owner gives: 27 its store, 28 its creation extras. */
public final class LazyOwnerProducer implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public LazyOwnerProducer(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        if (kind == 27) {
            return ((ViewModelStoreOwner) value).getViewModelStore();
        }
        // An owner without a default factory yields the empty extras instead of failing the cast.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}

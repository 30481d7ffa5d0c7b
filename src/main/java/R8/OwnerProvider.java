package R8;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Store and creation extras of a view model owned by a lazily made owner: 7 (MpinFragment) and 9
 * (PatternFragment) give the owner's store, 8 and 10 its default creation extras (empty when it has none).
 */
public class OwnerProvider implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public OwnerProvider(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        switch (kind) {
            case 7:
            case 9:
                return ((ViewModelStoreOwner) value).getViewModelStore();
            case 8:
            case 10:
                return value instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
            default:
                throw new IllegalStateException("unknown producer " + kind);
        }
    }
}

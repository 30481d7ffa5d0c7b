package providers;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (3) or creation extras (4), from its lazy owner (the PAN details screen). */
public final class StoreOwnerProvider implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public StoreOwnerProvider(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 3 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

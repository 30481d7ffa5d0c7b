package producers;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (1) or creation extras (2), from its lazy owner (the PAN image screen). */
public final class ViewModelStoreProducer implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public ViewModelStoreProducer(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 1 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

package delegates;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (23) or creation extras (24), from its lazy owner (the bank accounts list). */
public final class StoreProducer implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public StoreProducer(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 23 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

package shared;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (25) or creation extras (26), from its lazy owner (the bank form). */
public final class ViewModelProducer implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public ViewModelProducer(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 25 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

package R8;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (5) or creation extras (6), from its lazy owner (the PAN screen). */
public final class LazyValueProvider implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public LazyValueProvider(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 5 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

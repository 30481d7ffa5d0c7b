package lambdas;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model store (21) or creation extras (22), from its lazy owner (the bank account details screen). */
public final class LazyOwnerProvider implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public LazyOwnerProvider(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 21 ? ViewModelOwners.store(owner) : ViewModelOwners.extras(owner);
    }
}

package A8;

import kotlin.jvm.functions.Function0;

/** The lazy owner of a fragment's own view model: what the owner producer gives (kind 23: the PAN screen). */
public final class OwnerProducer implements Function0<Object> {
    public final Function0<?> ownerProducer;
    public final int kind;

    public OwnerProducer(Function0<?> ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}

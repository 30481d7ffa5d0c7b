package callbacks;

import kotlin.jvm.functions.Function0;

/** The lazy owner of a fragment's own view model: what the owner producer gives (20: the PAN image screen). */
public final class StoreOwnerProducer implements Function0<Object> {
    public final Function0<?> ownerProducer;
    public final int kind;

    public StoreOwnerProducer(Function0<?> ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}

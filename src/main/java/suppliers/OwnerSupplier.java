package suppliers;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of the lazily made owner of LanguageFragment's own view model: it asks the owner producer
 * (27).
 */
public final class OwnerSupplier implements Function0<Object> {
    public final Function0 ownerProducer;
    public final int kind;

    public OwnerSupplier(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}

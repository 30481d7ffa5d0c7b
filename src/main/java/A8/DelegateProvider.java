package A8;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of the lazily made owner of PatternFragment's own view model: it asks the owner producer
 * (25).
 */
public final class DelegateProvider implements Function0<Object> {
    public final Function0 ownerProducer;
    public final int kind;

    public DelegateProvider(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}

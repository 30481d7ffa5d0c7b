package Za;

import kotlin.jvm.functions.Function0;

/** A lazy's initializer that asks the wrapped producer (23, 24: a fragment's view-model owner). */
public final class ApplyPersonalLoanBinding implements Function0<Object> {
    public final Function0<?> producer;
    public final int kind;

    public ApplyPersonalLoanBinding(Function0<?> producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}

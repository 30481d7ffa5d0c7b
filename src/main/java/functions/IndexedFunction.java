package functions;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of the service-request screens' view-model lazies. 25 (the form) and 27 (its
 * result): the fragment itself; 26 and 28: the lazy owner, produced by the wrapped producer.
 */
public final class IndexedFunction implements Function0<Object> {
    public final Object target;
    public final int kind;

    public IndexedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 26 || kind == 28 ? ((Function0<?>) target).invoke() : target;
    }
}

package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's view-model lazy. 2: the fragment itself; 3: the owner that the
 * wrapped producer gives.
 */
public final class OwnerProvider implements Function0<Object> {
    public final Object target;
    public final int kind;

    public OwnerProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return ((Function0<?>) target).invoke();
        }
        return target;
    }
}

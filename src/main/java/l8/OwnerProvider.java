package l8;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a fragment's lazily created view model: index 0 the fragment itself; 1, 20 and 27
 * what the given producer gives.
 */
public final class OwnerProvider implements Function0<Object> {
    private final Object target;
    private final int index;

    public OwnerProvider(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return target;
            case 1: case 20: case 27:
                return ((Function0<?>) target).invoke();
            default:
                throw new IllegalArgumentException("No owner producer " + index);
        }
    }
}

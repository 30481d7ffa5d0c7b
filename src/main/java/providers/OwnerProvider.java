package providers;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a fragment's lazily created view model: index 3 the fragment itself; 4 and 16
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
            case 3:
                return target;
            case 4: case 16:
                return ((Function0<?>) target).invoke();
            default:
                throw new IllegalArgumentException("No owner producer " + index);
        }
    }
}

package producers;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Parts of fragments' lazily created view models: 12 the fragment itself, 13 and 15 what the
 * given producer gives, 1 the owner's store, 2 its creation extras.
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
            case 12:
                return target;
            case 13: case 15:
                return ((Function0<?>) target).invoke();
            case 1:
                return ViewModelOwners.store((Lazy<?>) target);
            case 2:
                return ViewModelOwners.extras((Lazy<?>) target);
            default:
                throw new IllegalArgumentException("No owner producer " + index);
        }
    }
}

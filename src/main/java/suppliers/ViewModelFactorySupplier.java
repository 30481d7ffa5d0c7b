package suppliers;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and creation-extras producers of fragments' lazily created view models, one index
 * each (odd the store, even the extras; 0 and 26 extras, 25 the store; 15 and 16 the InstaOD withdrawal's).
 */
public final class ViewModelFactorySupplier implements Function0<Object> {
    private final Lazy<?> owner;
    private final int index;

    public ViewModelFactorySupplier(Lazy<?> owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 1: case 3: case 5: case 7: case 13: case 15: case 19: case 25:
                return ViewModelOwners.store(owner);
            case 0: case 2: case 4: case 6: case 8: case 14: case 16: case 20: case 26:
                return ViewModelOwners.extras(owner);
            default:
                throw new IllegalArgumentException("No view-model producer " + index);
        }
    }
}

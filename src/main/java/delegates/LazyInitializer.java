package delegates;

import kotlin.jvm.functions.Function0;

/** The lazy owner of a fragment's own view model: what the owner supplier gives (15: the bank accounts list). */
public final class LazyInitializer implements Function0<Object> {
    public final Function0<?> ownerSupplier;
    public final int kind;

    public LazyInitializer(Function0<?> ownerSupplier, int kind) {
        this.ownerSupplier = ownerSupplier;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerSupplier.invoke();
    }
}

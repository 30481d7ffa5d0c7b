package functions;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of the referral form's view-model lazy. 8: the fragment itself owns the view
 * model; 9: the lazy owner, produced by the wrapped producer.
 */
public final class ProviderWrapper implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ProviderWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 9 ? ((Function0<?>) target).invoke() : target;
    }
}

package mpin;

import kotlin.jvm.functions.Function0;

/**
 * Owner of the fragment-scoped view models of the change-MPIN and change-password screens: 6 gives
 * the fragment itself, 0 and 7 are the lazy initializers that ask the owner producer they hold.
 */
public final class FragmentProvider implements Function0<Object> {
    public final Object target;
    public final int kind;

    public FragmentProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return target;
            case 0:
            case 7:
                return ((Function0) target).invoke();
            default:
                throw new IllegalStateException("unknown producer " + kind);
        }
    }
}

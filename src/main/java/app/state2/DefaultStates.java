/*
 * Holds one shared constant, made by passing NullSupplier.INSTANCE to v_2.Q.
 */
package app.state2;

import x.O0_2;
import x.v_2;

public abstract class DefaultStates {

    public static final O0_2 DEFAULT_STATE = v_2.Q(NullSupplier.INSTANCE);
}

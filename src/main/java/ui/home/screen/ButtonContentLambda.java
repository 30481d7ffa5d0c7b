package ui.home.screen;

import androidx.wear.compose.material.E_2;
import androidx.wear.compose.material.L_2;

import j.n0_2;

import x.u_2;

/**
 * One state, seven kinds. Kinds 0, 1, 2, 3 and 5 make the same E_2.c call, while kind 4 and any
 * other value pass L_2.a(state) to o1.a_2.d.
 */
public final class ButtonContentLambda extends k2.j_2 implements j2.e_2 {
    // Selects which indicator body runs
    public final int kind;
    public final n0_2 state;

    public ButtonContentLambda(n0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
        super(2);
    }

    @Override
    public final Object X(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    u_2 composer = (u_2) composerObj;
                    // The body is skipped only when flags & 11 equals 2 and B() is true. For
                    // example, flags 2 or 6 skip, but flags 3 does not.
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        E_2.c(this.state, null, false, composer, 0);
                    }
                    return X1.l_2.a;
                }
            case 1:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        E_2.c(this.state, null, false, composer, 0);
                    }
                    return X1.l_2.a;
                }
            case 2:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        E_2.c(this.state, null, false, composer, 0);
                    }
                    return X1.l_2.a;
                }
            case 3:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        E_2.c(this.state, null, false, composer, 0);
                    }
                    return X1.l_2.a;
                }
            case 4:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        // Only the first of the ten arguments is supplied here. The mask 1022 is
                        // 1023 with bit 0 cleared, whereas the calls that pass all ten nulls use
                        // 1023. Keep the argument list and the mask in step.
                        o1.a_2.d(L_2.a(this.state), null, null, null, null, null, null, null, null, null, composer, 0, 1022);
                    }
                    return X1.l_2.a;
                }
            case 5:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        E_2.c(this.state, null, false, composer, 0);
                    }
                    return X1.l_2.a;
                }
            default:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        o1.a_2.d(L_2.a(this.state), null, null, null, null, null, null, null, null, null, composer, 0, 1022);
                    }
                    return X1.l_2.a;
                }
        }
    }
}

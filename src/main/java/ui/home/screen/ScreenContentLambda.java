/*
 * Calls one of ten functions with the stored navController, a composer and flags derived from the
 * stored changedFlags, chosen by kind. Every case follows the same three steps: OR 1 into
 * changedFlags, pass the result through v_2.R, and hand it to the selected function along with
 * navController and the composer. Every case then returns X1.l_2.a. Kinds 0 to 8 each map to their
 * own function, and kind 9 or any other value uses a.a_2.c.
 */
package ui.home.screen;

import Q0.A_2;

import x.u_2;
import x.v_2;

public final class ScreenContentLambda extends k2.j_2 implements j2.e_2 {
    // Selects which screen composable is recomposed
    public final int kind;
    public final A_2 navController;
    /**
     * Captured at construction and never changed by X, so every invoke of the same instance
     * derives the same value from it.
     */
    public final int changedFlags;

    public ScreenContentLambda(A_2 navController, int changedFlags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.changedFlags = changedFlags;
        // Arity 2 matches X's two arguments.
        super(2);
    }

    @Override
    public final Object X(Object composerObj, Object changedObj) {
        int kind = this.kind;
        // composerObj must be a u_2 and changedObj a Number, or ClassCastException is thrown. The
        // number's value is read and then discarded, since each case uses the stored changedFlags
        // instead.
        u_2 composer = (u_2) composerObj;
        ((Number) changedObj).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is forced on before v_2.R. Stored flags of 6 become 7, and 7 stays 7.
                int updateChangedFlags = v_2.R(this.changedFlags | 1);
                L2.d_2.d(this.navController, composer, updateChangedFlags);
                return X1.l_2.a;
            case 1:
                int updateChangedFlags2 = v_2.R(this.changedFlags | 1);
                L2.d_2.f(this.navController, composer, updateChangedFlags2);
                return X1.l_2.a;
            case 2:
                int updateChangedFlags3 = v_2.R(this.changedFlags | 1);
                L2.l_2.f(this.navController, composer, updateChangedFlags3);
                return X1.l_2.a;
            case 3:
                int updateChangedFlags4 = v_2.R(this.changedFlags | 1);
                L2.l_2.j(this.navController, composer, updateChangedFlags4);
                return X1.l_2.a;
            case 4:
                int updateChangedFlags5 = v_2.R(this.changedFlags | 1);
                android.support.v4.media.session.a_2.d(this.navController, composer, updateChangedFlags5);
                return X1.l_2.a;
            case 5:
                int updateChangedFlags6 = v_2.R(this.changedFlags | 1);
                android.support.v4.media.session.a_2.h(this.navController, composer, updateChangedFlags6);
                return X1.l_2.a;
            case 6:
                int updateChangedFlags7 = v_2.R(this.changedFlags | 1);
                m2.a_2.b(this.navController, composer, updateChangedFlags7);
                return X1.l_2.a;
            case 7:
                int updateChangedFlags8 = v_2.R(this.changedFlags | 1);
                m2.a_2.f(this.navController, composer, updateChangedFlags8);
                return X1.l_2.a;
            case 8:
                int updateChangedFlags9 = v_2.R(this.changedFlags | 1);
                a.a_2.b(this.navController, composer, updateChangedFlags9);
                return X1.l_2.a;
            // Kind 9, higher kinds and negative kinds all reach a.a_2.c.
            default:
                int updateChangedFlags10 = v_2.R(this.changedFlags | 1);
                a.a_2.c(this.navController, composer, updateChangedFlags10);
                return X1.l_2.a;
        }
    }
}

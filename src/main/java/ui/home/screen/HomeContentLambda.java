package ui.home.screen;

import I.p_2;

import a0.B_2;

import c0.o_2;

import x.Z_2;
import x.i0_2;
import x.u_2;
import x.v_2;
import x.w0_2;

/**
 * Two-argument body (composer, changed flags) shared by three static instances. Kind picks the
 * body, and kinds 0 and 2 run identical code.
 */
public final class HomeContentLambda extends k2.j_2 implements j2.e_2 {
    public static final HomeContentLambda placeholderContent = new HomeContentLambda(2, 0);
    public static final HomeContentLambda loanContent = new HomeContentLambda(2, 1);
    public static final HomeContentLambda errorContent = new HomeContentLambda(2, 2);
    // Selects which of the merged composable bodies runs
    public final int kind;

    /**
     * Arity is 2 for every shown instance, matching the two arguments that X takes.
     */
    public HomeContentLambda(int arity, int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object X(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    u_2 composer = (u_2) composerObj;
                    // 11 is binary 1011. The body is skipped only when those bits read exactly 2
                    // and composer.B() is true. For example, flags 2 or 6 give 2, while flags 3
                    // gives 3 and always draws.
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        Z_2 runtimeKey = v_2.a;
                        // All ten leading arguments are null, and the mask is 1023, which has
                        // every one of the ten low bits set.
                        o1.a_2.d(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    }
                    return X1.l_2.a;
                }
            case 1:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        I.g_2 contentAlignment = I.b_2.g;
                        p_2 boxModifier = androidx.compose.foundation.layout.c_2.b(I.m_2.b);
                        composer.Y(733328855);
                        B_2 boxMeasure = m.n_2.c(contentAlignment, false, composer);
                        composer.Y(-1323940314);
                        int keyHash = composer.N;
                        i0_2 currentCompositionLocalScope = composer.o();
                        c0.k_2.a.getClass();
                        o_2 nodeFactory = c0.j_2.b;
                        E.d_2 materializeModifier = a.a_2.H(boxModifier);
                        composer.b0();
                        // When M is set, a new node is made from nodeFactory; otherwise m0 is
                        // called instead.
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(c0.j_2.f, boxMeasure, composer);
                        v_2.P(c0.j_2.e, currentCompositionLocalScope, composer);
                        c0.i_2 setKeyHash = c0.j_2.i;
                        // The key hash is written only when M is set or D() no longer equals it,
                        // so an unchanged hash causes no write.
                        if (composer.M || !k2.i_2.a(composer.D(), keyHash)) {
                            B0.d_2.r(keyHash, composer, keyHash, setKeyHash);
                        }
                        B0.d_2.p(0, materializeModifier, new w0_2(composer), composer, 2058660585);
                        L2.l_2.h(0, composer);
                        // Each start made above is closed here in reverse order. Adding or
                        // removing a start above needs a matching change here.
                        composer.t(false);
                        composer.t(true);
                        composer.t(false);
                        composer.t(false);
                    }
                    return X1.l_2.a;
                }
            default:
                {
                    u_2 composer = (u_2) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        Z_2 runtimeKey = v_2.a;
                        o1.a_2.d(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    }
                    return X1.l_2.a;
                }
        }
    }
}

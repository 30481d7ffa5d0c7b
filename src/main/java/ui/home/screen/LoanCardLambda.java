package ui.home.screen;

import I.p_2;

import N.q_2;

import a0.B_2;
import a0.F_2;

import androidx.wear.compose.material.t0_2;

import c0.o_2;

import i0.x_2;

import m.J_2;
import m.K_2;
import m.u_2;

import n0.t_2;

import x.i0_2;
import x.v_2;
import x.w0_2;

/**
 * Three-argument card body taking the card scope, the composer and the changed flags. Both kinds
 * draw one row holding three boxes: an icon, a title and an arrow image. Only the icon resource,
 * the icon size and the title text differ between kinds.
 */
public final class LoanCardLambda extends k2.j_2 implements j2.f_2 {
    public static final LoanCardLambda loanCardContent = new LoanCardLambda(3, 0);
    public static final LoanCardLambda calculatorCardContent = new LoanCardLambda(3, 1);
    // Selects which card row is drawn
    public final int kind;

    /**
     * Arity is 3, matching the three arguments that U takes.
     */
    public LoanCardLambda(int arity, int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object U(Object scopeObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    u_2 cardScope = (u_2) scopeObj;
                    x.u_2 composer = (x.u_2) composerObj;
                    int intValue = ((Number) changedObj).intValue();
                    k2.i_2.f(cardScope, "$this$Card");
                    // 81 is binary 1010001. The body runs unless those bits read exactly 16 and
                    // composer.B() is true. For example, flags 16 or 18 give 16 (18 & 81 = 16) and
                    // may skip, while flags 17 gives 17 and always draws.
                    if ((intValue & 81) != 16 || !composer.B()) {
                        I.f_2 verticalAlignment = I.b_2.j;
                        p_2 rowModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.c(I.m_2.b));
                        m.b_2 horizontalArrangement = m.h_2.d;
                        composer.Y(693286680);
                        // The row group opened with 693286680 is closed only by the last B0.d_2.w
                        // at the bottom. The three boxes nested inside it each close with their
                        // own single w.
                        B_2 rowMeasure = J_2.a(horizontalArrangement, verticalAlignment, composer);
                        composer.Y(-1323940314);
                        int rowKeyHash = composer.N;
                        i0_2 rowLocals = composer.o();
                        c0.k_2.a.getClass();
                        // The factory and the three setters are fetched once for the row and
                        // reused for the three inner boxes, so all four nodes come from the same
                        // nodeFactory.
                        o_2 nodeFactory = c0.j_2.b;
                        E.d_2 rowContent = a.a_2.H(rowModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        c0.i_2 setMeasurePolicy = c0.j_2.f;
                        v_2.P(setMeasurePolicy, rowMeasure, composer);
                        c0.i_2 setLocals = c0.j_2.e;
                        v_2.P(setLocals, rowLocals, composer);
                        c0.i_2 setKeyHash = c0.j_2.i;
                        // An unchanged key hash writes nothing; a write happens only when M is set
                        // or D() differs.
                        if (composer.M || !k2.i_2.a(composer.D(), rowKeyHash)) {
                            B0.d_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, rowContent, new w0_2(composer), composer, 2058660585);
                        p_2 iconBoxModifier = K_2.a(0.2F);
                        composer.Y(733328855);
                        I.g_2 topStart = I.b_2.d;
                        B_2 iconBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        // N is read after this box's own two Y calls, the same order the row uses.
                        // Keep that order when moving these lines.
                        int iconKeyHash = composer.N;
                        i0_2 iconLocals = composer.o();
                        E.d_2 iconContent = a.a_2.H(iconBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, iconBoxMeasure, composer);
                        v_2.P(setLocals, iconLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), iconKeyHash)) {
                            B0.d_2.r(iconKeyHash, composer, iconKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, iconContent, new w0_2(composer), composer, 2058660585);
                        // The icon is square: the same value, 20, goes to both size calls.
                        float iconSize = 20;
                        p_2 iconModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(iconSize),
                                iconSize);
                        // Resource 2131099686 is this card's icon. The calculator kind uses
                        // 2131099650 at size 16 instead.
                        Q.c_2 painterResource = m2.a_2.M(2131099686, composer);
                        F_2 fit = a0.i_2.b;
                        android.support.v4.media.session.a_2.e(painterResource, iconModifier, null, fit, 0.0F, null, composer, 25016, 104);
                        // One w closes one box. The four flags match every other box close in this
                        // method.
                        B0.d_2.w(composer, false, true, false, false);
                        p_2 titleBoxModifier = K_2.a(0.8F);
                        composer.Y(733328855);
                        B_2 titleBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        int titleKeyHash = composer.N;
                        i0_2 titleLocals = composer.o();
                        E.d_2 titleContent = a.a_2.H(titleBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, titleBoxMeasure, composer);
                        v_2.P(setLocals, titleLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), titleKeyHash)) {
                            B0.d_2.r(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, titleContent, new w0_2(composer), composer, 2058660585);
                        // Both titles use size 11, colour q_2.d and font family G1.c_2.c, so a
                        // style change here must be repeated in the other kind.
                        long textSize = o1.a_2.I(11, composer);
                        t_2 fontFamily = G1.c_2.c;
                        long textColor = q_2.d;
                        // The title is a literal string and is the only text that differs between
                        // the two kinds.
                        t0_2.b("My Gold Loans", null, 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, new x_2(textColor, 0L, null, fontFamily, 0L, 16777182), composer, 6, 0, 65526);
                        B0.d_2.w(composer, false, true, false, false);
                        p_2 arrowBoxModifier = K_2.a(0.05F);
                        composer.Y(733328855);
                        B_2 arrowBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        int arrowKeyHash = composer.N;
                        i0_2 arrowLocals = composer.o();
                        E.d_2 arrowContent = a.a_2.H(arrowBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, arrowBoxMeasure, composer);
                        v_2.P(setLocals, arrowLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), arrowKeyHash)) {
                            B0.d_2.r(arrowKeyHash, composer, arrowKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, arrowContent, new w0_2(composer), composer, 2058660585);
                        // The arrow uses 9 for both sizes and the same resource, 2131099688, in
                        // both kinds.
                        float arrowSize = 9;
                        p_2 arrowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(arrowSize),
                                arrowSize);
                        android.support.v4.media.session.a_2.e(m2.a_2.M(2131099688, composer), arrowModifier, null, fit, 0.0F, null,
                                composer, 25016, 104);
                        // The first of these two closes the arrow box, and the second closes the
                        // row opened at the top. Removing either leaves the row's group
                        // unbalanced.
                        B0.d_2.w(composer, false, true, false, false);
                        B0.d_2.w(composer, false, true, false, false);
                    } else {
                        composer.T();
                    }
                    return X1.l_2.a;
                }
            // Any kind other than 0, including 1 from calculatorCardContent, draws the calculator
            // row.
            default:
                {
                    u_2 cardScope = (u_2) scopeObj;
                    x.u_2 composer = (x.u_2) composerObj;
                    int intValue = ((Number) changedObj).intValue();
                    k2.i_2.f(cardScope, "$this$Card");
                    if ((intValue & 81) != 16 || !composer.B()) {
                        I.f_2 verticalAlignment = I.b_2.j;
                        p_2 rowModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.c(I.m_2.b));
                        m.b_2 horizontalArrangement = m.h_2.d;
                        composer.Y(693286680);
                        B_2 rowMeasure = J_2.a(horizontalArrangement, verticalAlignment, composer);
                        composer.Y(-1323940314);
                        int rowKeyHash = composer.N;
                        i0_2 rowLocals = composer.o();
                        c0.k_2.a.getClass();
                        o_2 nodeFactory = c0.j_2.b;
                        E.d_2 rowContent = a.a_2.H(rowModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        c0.i_2 setMeasurePolicy = c0.j_2.f;
                        v_2.P(setMeasurePolicy, rowMeasure, composer);
                        c0.i_2 setLocals = c0.j_2.e;
                        v_2.P(setLocals, rowLocals, composer);
                        c0.i_2 setKeyHash = c0.j_2.i;
                        if (composer.M || !k2.i_2.a(composer.D(), rowKeyHash)) {
                            B0.d_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, rowContent, new w0_2(composer), composer, 2058660585);
                        p_2 iconBoxModifier = K_2.a(0.2F);
                        composer.Y(733328855);
                        I.g_2 topStart = I.b_2.d;
                        B_2 iconBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        int iconKeyHash = composer.N;
                        i0_2 iconLocals = composer.o();
                        E.d_2 iconContent = a.a_2.H(iconBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, iconBoxMeasure, composer);
                        v_2.P(setLocals, iconLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), iconKeyHash)) {
                            B0.d_2.r(iconKeyHash, composer, iconKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, iconContent, new w0_2(composer), composer, 2058660585);
                        // This icon is smaller than the loan card's: 16 against 20.
                        float iconSize = 16;
                        p_2 iconModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(iconSize),
                                iconSize);
                        Q.c_2 painterResource = m2.a_2.M(2131099650, composer);
                        F_2 fit = a0.i_2.b;
                        android.support.v4.media.session.a_2.e(painterResource, iconModifier, null, fit, 0.0F, null, composer, 25016, 104);
                        B0.d_2.w(composer, false, true, false, false);
                        p_2 titleBoxModifier = K_2.a(0.8F);
                        composer.Y(733328855);
                        B_2 titleBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        int titleKeyHash = composer.N;
                        i0_2 titleLocals = composer.o();
                        E.d_2 titleContent = a.a_2.H(titleBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, titleBoxMeasure, composer);
                        v_2.P(setLocals, titleLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), titleKeyHash)) {
                            B0.d_2.r(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, titleContent, new w0_2(composer), composer, 2058660585);
                        long textSize = o1.a_2.I(11, composer);
                        t_2 fontFamily = G1.c_2.c;
                        long textColor = q_2.d;
                        t0_2.b("Loan Calculator", null, 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, new x_2(textColor, 0L, null, fontFamily, 0L, 16777182), composer, 6, 0, 65526);
                        B0.d_2.w(composer, false, true, false, false);
                        p_2 arrowBoxModifier = K_2.a(0.05F);
                        composer.Y(733328855);
                        B_2 arrowBoxMeasure = m.n_2.c(topStart, false, composer);
                        composer.Y(-1323940314);
                        int arrowKeyHash = composer.N;
                        i0_2 arrowLocals = composer.o();
                        E.d_2 arrowContent = a.a_2.H(arrowBoxModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v_2.P(setMeasurePolicy, arrowBoxMeasure, composer);
                        v_2.P(setLocals, arrowLocals, composer);
                        if (composer.M || !k2.i_2.a(composer.D(), arrowKeyHash)) {
                            B0.d_2.r(arrowKeyHash, composer, arrowKeyHash, setKeyHash);
                        }
                        B0.d_2.p(0, arrowContent, new w0_2(composer), composer, 2058660585);
                        float arrowSize = 9;
                        p_2 arrowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(arrowSize),
                                arrowSize);
                        android.support.v4.media.session.a_2.e(m2.a_2.M(2131099688, composer), arrowModifier, null, fit, 0.0F, null,
                                composer, 25016, 104);
                        // The first of these two closes the arrow box, and the second closes the
                        // row. Both are needed to balance the starts above.
                        B0.d_2.w(composer, false, true, false, false);
                        B0.d_2.w(composer, false, true, false, false);
                    } else {
                        composer.T();
                    }
                    return X1.l_2.a;
                }
        }
    }
}

package ui.home.screen;

import I.p_2;

import N.q_2;

import Q0.A_2;

import Y0.H_2;

import a0.B_2;
import a0.F_2;

import actions.HomeAction;

import android.content.Context;

import c0.o_2;

import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import j.n0_2;

import m.E_2;
import m.t_2;

import x.D_2;
import x.i0_2;
import x.u_2;
import x.v_2;
import x.w0_2;

/**
 * Composable body of arity 2 (composer, changed flags) that builds the home screen.
 */
public final class HomeContent extends k2.j_2 implements j2.e_2 {
    public final A_2 paymentState;
    public final HomeViewModel viewModel;
    public final Context context;
    public final n0_2 focusRequester;

    public HomeContent(n0_2 focusRequester, A_2 paymentState, HomeViewModel viewModel, Context context) {
        this.focusRequester = focusRequester;
        this.paymentState = paymentState;
        this.viewModel = viewModel;
        this.context = context;
        super(2);
    }

    @Override
    public final Object X(Object first, Object second) {
        u_2 composer = (u_2) first;
        // When the changed bits masked with 11 equal 2 and B() reports that skipping is allowed,
        // the body is skipped through T().
        if ((((Number) second).intValue() & 11) == 2 && composer.B()) {
            composer.T();
        } else {
            L.j_2 composition = H_2.d(composer);
            composer.Y(773894976);
            composer.Y(-492369756);
            // The holder is created only when the slot holds x.k_2.a. It is stored with k0, so the
            // same coroutine scope survives recomposition.
            Object it = composer.D();
            if (it == x.k_2.a) {
                y2.d_2 coroutineScope = v_2.z(composer);
                D_2 scopeHolder = new D_2(coroutineScope);
                composer.k0(scopeHolder);
                it = scopeHolder;
            }
            composer.t(false);
            y2.d_2 coroutineScope2 = ((D_2) it).d;
            composer.t(false);
            composer.Y(1546854114);
            I.m_2 companion = I.m_2.b;
            // Rotary input is handled by RotaryScrollAction through coroutineScope2 and
            // focusRequester. The same requester is attached last, so the box that receives rotary
            // events is the one that can request focus.
            p_2 backgroundModifier = m2.a_2.a0(androidx.compose.foundation.b_2.a(androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.input.rotary.a_2.a(androidx.compose.ui.draw.a_2.c(
                            androidx.compose.foundation.layout.c_2.b(companion),
                            m2.a_2.M(2131099648, composer), null, a0.i_2.c, 0.0f, null, 54),
                            new RotaryScrollAction(coroutineScope2, this.focusRequester, 0)),
                    composition), null, true), this.focusRequester);
            composer.t(false);

            // Outer box holding the whole screen
            composer.Y(733328855);
            I.g_2 alignment = I.b_2.d;
            B_2 rowMeasureHelper = m.n_2.c(alignment, false, composer);
            composer.Y(-1323940314);
            int compositeKeyHash = composer.N;
            i0_2 currentCompositeKeyHash = composer.o();
            o_2 nodeFactory = c0.j_2.b;
            E.d_2 modifier = a.a_2.H(backgroundModifier);
            composer.b0();
            // M true means a new node is inserted through the factory. Otherwise the existing node
            // is reused through m0().
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.m0();
            }
            c0.i_2 setMeasurePolicy = c0.j_2.f;
            v_2.P(setMeasurePolicy, rowMeasureHelper, composer);
            c0.i_2 setLocalMap = c0.j_2.e;
            v_2.P(setLocalMap, currentCompositeKeyHash, composer);
            c0.i_2 setCompositeKeyHash = c0.j_2.i;
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a redundant update on each recomposition.
            if (composer.M || !k2.i_2.a(composer.D(), Integer.valueOf(compositeKeyHash))) {
                B0.d_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Every layout opened with p must be closed by a matching B0.d_2.w, in reverse order
            // of opening.
            B0.d_2.p(0, modifier, new w0_2(composer), composer, 2058660585);

            // Column with the logo, the two cards and the bottom button
            I.e_2 horizontalAlignment = I.b_2.l;
            p_2 fillModifier = androidx.compose.foundation.layout.c_2.c(companion);
            // 25 on both sides, 27 at the top and 0 at the bottom.
            float horizontalPadding = 25;
            p_2 modifier2 = androidx.compose.foundation.layout.b_2.e(fillModifier, horizontalPadding, 27,
                    horizontalPadding, 0.0f, 8);
            composer.Y(-483455358);
            B_2 columnPolicy = t_2.a(m.h_2.b, horizontalAlignment, composer);
            composer.Y(-1323940314);
            int columnKeyHash = composer.N;
            i0_2 columnLocalMap = composer.o();
            E.d_2 modifier3 = a.a_2.H(modifier2);
            composer.b0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.m0();
            }
            v_2.P(setMeasurePolicy, columnPolicy, composer);
            v_2.P(setLocalMap, columnLocalMap, composer);
            if (composer.M || !k2.i_2.a(composer.D(), Integer.valueOf(columnKeyHash))) {
                B0.d_2.r(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            B0.d_2.p(0, modifier3, new w0_2(composer), composer, 2058660585);

            // Logo box
            composer.Y(733328855);
            B_2 logoBoxPolicy = m.n_2.c(alignment, false, composer);
            composer.Y(-1323940314);
            int logoKeyHash = composer.N;
            i0_2 logoLocalMap = composer.o();
            E.d_2 modifier4 = a.a_2.H(companion);
            composer.b0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.m0();
            }
            v_2.P(setMeasurePolicy, logoBoxPolicy, composer);
            v_2.P(setLocalMap, logoLocalMap, composer);
            if (composer.M || !k2.i_2.a(composer.D(), Integer.valueOf(logoKeyHash))) {
                B0.d_2.r(logoKeyHash, composer, logoKeyHash, setCompositeKeyHash);
            }
            B0.d_2.p(0, modifier4, new w0_2(composer), composer, 2058660585);
            p_2 modifier5 = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(90), 35);
            Q.c_2 imagePainter = m2.a_2.M(2131099692, composer);
            F_2 contentScale = a0.i_2.b;
            android.support.v4.media.session.a_2.e(imagePainter, modifier5, null, contentScale, 0.0f, null, composer,
                    25016, 104);
            // Closes the logo box before the cards are emitted into the column.
            B0.d_2.w(composer, false, true, false, false);

            float largeGap = 20;
            o1.a_2.c(androidx.compose.foundation.layout.c_2.d(companion, largeGap), composer);
            E_2 cardDefaults = androidx.wear.compose.material.c_2.a;
            long cardBackground = G1.a_2.e;
            Q.b_2 cardColors = androidx.wear.compose.material.c_2.a(cardBackground, cardBackground, composer, 4);
            q.d_2 shape = q.e_2.a(largeGap);
            long contentColor = q_2.d;
            // The first card opens NavigateAction with the payment state. The second uses
            // HomeAction kind 3 with view model, payment state and context.
            m2.a_2.a(new NavigateAction(this.paymentState, 0), null, cardColors,
                    contentColor, false, null, shape, null,
                    null, HomeComposableSingletons.firstCardContent, composer, 805309952, 434);

            float smallGap = 10;
            o1.a_2.c(androidx.compose.foundation.layout.c_2.d(companion, smallGap), composer);
            Q.b_2 cardColors2 = androidx.wear.compose.material.c_2.a(cardBackground, cardBackground, composer, 4);
            q.d_2 shape2 = q.e_2.a(largeGap);
            long contentColor2 = q_2.b;
            m2.a_2.a(new HomeAction(this.viewModel, this.paymentState, this.context, 3),
                    null, cardColors2,
                    contentColor2, false, null, shape2, null,
                    null, HomeComposableSingletons.secondCardContent, composer, 805309952, 434);

            o1.a_2.c(androidx.compose.foundation.layout.c_2.d(companion, smallGap), composer);
            // Clicking the bottom box runs HomeClickAction kind 0, which calls d() on the view
            // model and then R with the context.
            p_2 modifier10 = androidx.compose.foundation.a_2.c(companion,
                    new HomeClickAction(this.viewModel, 0, this.context));

            // Clickable box at the bottom
            composer.Y(733328855);
            B_2 boxMeasurePolicy = m.n_2.c(alignment, false, composer);
            composer.Y(-1323940314);
            int boxKeyHash = composer.N;
            i0_2 boxLocalMap = composer.o();
            E.d_2 modifier11 = a.a_2.H(modifier10);
            composer.b0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.m0();
            }
            v_2.P(setMeasurePolicy, boxMeasurePolicy, composer);
            v_2.P(setLocalMap, boxLocalMap, composer);
            if (composer.M || !k2.i_2.a(composer.D(), Integer.valueOf(boxKeyHash))) {
                B0.d_2.r(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            B0.d_2.p(0, modifier11, new w0_2(composer), composer, 2058660585);
            p_2 modifier12 = androidx.compose.foundation.layout.c_2.g(companion, 36);
            android.support.v4.media.session.a_2.e(m2.a_2.M(2131099685, composer), modifier12,
                    null, contentScale, 0.0f, null, composer, 25016, 104);
            // Three closes: the bottom box, the column, then the outer box. Removing one leaves
            // the composer groups unbalanced.
            B0.d_2.w(composer, false, true, false, false);
            B0.d_2.w(composer, false, true, false, false);
            B0.d_2.w(composer, false, true, false, false);
        }
        return X1.l_2.a;
    }
}

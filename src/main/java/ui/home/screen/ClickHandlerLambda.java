package ui.home.screen;

import app.ui.compose.ComposeActionSuspend;

import j.n0_2;

import loanlist.LoanListSuspend;

import profile.ProfileSuspend;

import settings.SettingsSuspend;
import settings.SupportSuspend;

import t2.w_2;

/**
 * One-argument handler. Every kind returns Boolean.TRUE, whatever the suspend block does
 * afterwards.
 */
public final class ClickHandlerLambda extends k2.j_2 implements j2.c_2 {
    // Selects which suspend block is launched for the event
    public final int kind;
    public final y2.d_2 scope;
    public final n0_2 model;

    public ClickHandlerLambda(y2.d_2 coroutineScope, n0_2 state, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.model = state;
        super(1);
    }

    @Override
    public final Object g0(Object eventObj) {
        int kind = this.kind;
        n0_2 state = this.model;
        y2.d_2 coroutineScope = this.scope;
        // Kind 5 and any unlisted value build ProfileSuspend.
        switch (kind) {
            case 0:
                // eventObj must be a Z.b_2. Any other type throws ClassCastException here, before
                // any suspend object is built.
                Z.b_2 clickEvent = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent, "it");
                // A new suspend object is built for each event, holding the captured state and
                // that event. Two events therefore produce two objects.
                w_2.p(coroutineScope, null, 0, new LoanActionSuspend(state, clickEvent, null), 3);
                return Boolean.TRUE;
            case 1:
                Z.b_2 clickEvent2 = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent2, "it");
                w_2.p(coroutineScope, null, 0, new LoanListSuspend(state, clickEvent2, null), 3);
                return Boolean.TRUE;
            case 2:
                Z.b_2 clickEvent3 = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent3, "it");
                w_2.p(coroutineScope, null, 0, new ComposeActionSuspend(state, clickEvent3, null), 3);
                return Boolean.TRUE;
            case 3:
                Z.b_2 clickEvent4 = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent4, "it");
                w_2.p(coroutineScope, null, 0, new SettingsSuspend(state, clickEvent4, null), 3);
                return Boolean.TRUE;
            case 4:
                Z.b_2 clickEvent5 = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent5, "it");
                w_2.p(coroutineScope, null, 0, new SupportSuspend(state, clickEvent5, null), 3);
                return Boolean.TRUE;
            default:
                Z.b_2 clickEvent6 = (Z.b_2) eventObj;
                k2.i_2.f(clickEvent6, "it");
                w_2.p(coroutineScope, null, 0, new ProfileSuspend(state, clickEvent6, null), 3);
                return Boolean.TRUE;
        }
    }
}

/*
 * Turns rotary scroll input into launched coroutines. invoke casts the argument to
 * RotaryScrollEvent and null-checks it. It then launches a LoanActionSuspend, built from the
 * stored ScrollState and that event, in the stored CoroutineScope with an empty context and
 * default start. It returns Boolean.TRUE at once without waiting for the launched work, so every
 * event that passes the cast and check is reported as handled. All six branches, default included,
 * run identical code, so kind does not change behaviour.
 */
package ui.home.screen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.input.rotary.RotaryScrollEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandlerLambda extends Lambda implements Function1 {
    // Selects which suspend block is launched for the event
    public final int kind;
    public final CoroutineScope scope;
    public final ScrollState model;

    public ClickHandlerLambda(CoroutineScope coroutineScope, ScrollState state, int kind) {
        // Arity 1, because invoke takes the event as its only argument.
        super(1);
        this.kind = kind;
        this.scope = coroutineScope;
        this.model = state;
    }

    @Override
    public final Object invoke(Object eventObj) {
        int kind = this.kind;
        ScrollState state = this.model;
        CoroutineScope coroutineScope = this.scope;
        // Every kind scrolls the screen of its state by the event (LoanActionSuspend).
        switch (kind) {
            case 0:
                // eventObj must be a RotaryScrollEvent. Any other type throws ClassCastException here, before
                // any suspend object is built.
                RotaryScrollEvent clickEvent = (RotaryScrollEvent) eventObj;
                // A null event throws here under the name "it", so no coroutine is launched for
                // it.
                Intrinsics.checkNotNullParameter(clickEvent, "it");
                // The Job returned by launch is not kept. The launched block can only be cancelled
                // through coroutineScope itself.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent, null));
                // TRUE comes back before the launched block has had a chance to run.
                return Boolean.TRUE;
            case 1:
                RotaryScrollEvent clickEvent2 = (RotaryScrollEvent) eventObj;
                Intrinsics.checkNotNullParameter(clickEvent2, "it");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent2, null));
                return Boolean.TRUE;
            case 2:
                RotaryScrollEvent clickEvent3 = (RotaryScrollEvent) eventObj;
                Intrinsics.checkNotNullParameter(clickEvent3, "it");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent3, null));
                return Boolean.TRUE;
            case 3:
                RotaryScrollEvent clickEvent4 = (RotaryScrollEvent) eventObj;
                Intrinsics.checkNotNullParameter(clickEvent4, "it");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent4, null));
                return Boolean.TRUE;
            case 4:
                RotaryScrollEvent clickEvent5 = (RotaryScrollEvent) eventObj;
                Intrinsics.checkNotNullParameter(clickEvent5, "it");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent5, null));
                return Boolean.TRUE;
            // Kinds 5 and up, and negative kinds, behave exactly like kinds 0 to 4.
            default:
                RotaryScrollEvent clickEvent6 = (RotaryScrollEvent) eventObj;
                Intrinsics.checkNotNullParameter(clickEvent6, "it");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanActionSuspend(state, clickEvent6, null));
                return Boolean.TRUE;
        }
    }
}

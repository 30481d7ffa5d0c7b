/*
 * Suspend block that moves a ScrollState by one rotary event's vertical pixels; invoke starts it
 * in the caller's coroutine.
 */
package ui.home.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Scrolls a screen by the pixels of one turn of the crown (a rotary scroll event). */
class LoanActionSuspend(
    private val scrollState: ScrollState,
    private val event: RotaryScrollEvent,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { scrollState.scrollBy(event.verticalScrollPixels) }

    /**
     * Runs the block without a dispatcher hop; the result is COROUTINE_SUSPENDED while the scroll
     * waits, otherwise the block's result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}

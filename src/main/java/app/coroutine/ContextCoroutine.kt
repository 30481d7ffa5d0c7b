/*
 * Wraps a suspend lambda and its receiver as a continuation with its own coroutine context. The
 * label steps from 0 to 1 to 2 across resumes, so the block starts once and a later resume returns
 * the value it suspended for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextCoroutine<R, T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: suspend R.() -> T,
    @JvmField val receiver: R
) : ContinuationImpl(completion, context) {
    @JvmField
    var label = 0

    // The first resume starts the block; the second one carries the result it had suspended for.
    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label is set before the block is invoked, so a resume after suspension takes
                // branch 1 instead of starting the block again.
                label = 1
                // Rethrows a failure passed in before the block starts.
                result.getOrThrow()
                (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

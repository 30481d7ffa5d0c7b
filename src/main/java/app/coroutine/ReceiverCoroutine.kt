/*
 * Works the same way as ContextCoroutine, with the same receiver-bound lambda and the same
 * 0-to-1-to-2 label. Because it is built on RestrictedContinuationImpl, it carries no coroutine
 * context of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverCoroutine<R, T>(
    completion: Continuation<Any?>,
    @JvmField val receiver: R,
    @JvmField val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion) {
    @JvmField
    var label = 0

    // The first resume starts the block; the second one carries the result it had suspended for.
    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                // Moving to label 2 makes any further resume throw IllegalStateException.
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

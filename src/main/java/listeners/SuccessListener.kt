package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to an action of the services tab. */
class SuccessListener(private val action: Any, private val code: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (action) {
            is Function1<*, *> -> (action as (Any?) -> Unit)(result)
            is Function0<*> -> (action as () -> Unit)()
        }
    }
}

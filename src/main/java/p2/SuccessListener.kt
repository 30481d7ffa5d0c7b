package p2

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to the given action.
 */
class SuccessListener(private val action: (Any?) -> Unit, private val code: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = action(result)
}

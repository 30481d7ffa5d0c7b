package listeners

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment

/**
 * Hands a location task's result to an action. The loans tab itself (22) takes a failed settings
 * check: when the user can fix the settings, it asks them to.
 */
class ListenerAdapter(private val target: Any, private val code: Int) : OnSuccessListener<Any?>, OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (target) {
            is Function1<*, *> -> (target as (Any?) -> Unit)(result)
            is Function0<*> -> (target as () -> Unit)()
        }
    }

    override fun onFailure(error: Exception) {
        val fragment = target as? MyLoansFragment ?: return
        if (error is ResolvableApiException) {
            error.startResolutionForResult(fragment.requireActivity(), fragment.getHomePostLoginViewModel().requestCode)
        }
    }

}

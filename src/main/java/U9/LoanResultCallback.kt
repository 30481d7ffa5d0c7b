package U9

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.telmefen.imuthoot.ui.loan.LoanActivity

/**
 * The loan services screen's results. 0 takes a failed location-settings check (asks the user to
 * fix the settings; the answer comes back to onActivityResult); 1-4 the sign-in, lead, my-loans and
 * calculator screens' results, after which the screen stays as it is.
 */
class LoanResultCallback(private val activity: LoanActivity, private val code: Int) :
    ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {}

    override fun onFailure(error: Exception) {
        if (code == 0 && error is ResolvableApiException) {
            error.startResolutionForResult(activity, activity.viewModel.pageSize)
        }
    }
}

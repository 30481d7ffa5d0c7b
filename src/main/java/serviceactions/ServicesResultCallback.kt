package serviceactions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment

/**
 * The services tab's location-settings results: a failed check the user can fix asks them to (the
 * home screen hands the answer back), and a launched screen's result reads the location.
 */
class ServicesResultCallback(private val fragment: ServicesFragment) :
    ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        fragment.fetchLastLocation(result.resultCode != android.app.Activity.RESULT_OK)
    }

    override fun onFailure(error: Exception) {
        if (error is ResolvableApiException) {
            error.startResolutionForResult(fragment.requireActivity(), fragment.homePostLoginViewModel.requestCode)
        }
    }
}

package U9

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Whether the system would explain why the app asks for location or the camera. */
object PermissionChecker {
    @JvmStatic
    fun shouldShowFineLocationRationale(activity: Activity) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")

    @JvmStatic
    fun shouldShowCoarseLocationRationale(activity: Activity) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")

    @JvmStatic
    fun shouldShowCameraRationale(activity: Activity) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")
}

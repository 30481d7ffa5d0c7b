package utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Asks for runtime permissions; when the system says a reason should be shown first, the rationale
 * is shown in a dialog and the request follows its OK button. The answer comes to the activity's
 * onRequestPermissionsResult with the request code.
 */
object PermissionHelper {
    @JvmStatic
    fun requestPermissions(activity: Activity, rationale: String, requestCode: Int, vararg permissions: String) {
        if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(activity, arrayOf(*permissions), requestCode)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(*permissions), requestCode)
        }
    }

    /** The same request under the name the pre-login landing uses. */
    @JvmStatic
    fun request(activity: Activity, rationale: String, requestCode: Int, vararg permissions: String) =
        requestPermissions(activity, rationale, requestCode, *permissions)
}

/*
 * Compares ContextCompat.checkSelfPermission's answer with PERMISSION_GRANTED.
 */
package common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds a runtime permission. */
object PermissionUtils {
    /**
     * Lets Java code call PermissionUtils.isGranted directly, without INSTANCE.
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

package utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Some phone makers stop apps from starting in the background (and so from receiving pushes) until
 * the user allows it in their own "auto-start" settings screen. This finds that screen on the phone.
 */
object AutoStartHelper {
    private val screens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"),
    )

    private fun screen(context: Context): Intent? = screens
        .map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        .firstOrNull { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }

    @JvmStatic
    fun isAutoStartAvailable(context: Context): Boolean = screen(context) != null

    @JvmStatic
    fun openAutoStartSettings(context: Context) {
        screen(context)?.let { context.startActivity(it) }
    }

    /** The same two calls under the names the pre-login landing uses. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = isAutoStartAvailable(context)

    @JvmStatic
    fun open(context: Context) = openAutoStartSettings(context)
}

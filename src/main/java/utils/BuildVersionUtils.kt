package utils

import android.os.Build

/** The platform version checks of the screens. */
object BuildVersionUtils {
    /** The device runs API level [level] or newer. */
    @JvmStatic
    fun isAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level
}

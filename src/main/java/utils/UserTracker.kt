package utils

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Ties the analytics events of this install to the (masked) user id. */
object UserTracker {
    @JvmStatic
    fun setUser(activity: Activity, appContext: Context, userId: String?) {
        FirebaseAnalytics.getInstance(appContext).setUserId(userId)
    }

    /** The same call under the name the pre-login landing uses. */
    @JvmStatic
    fun initialize(activity: Activity, appContext: Context, userId: String?) = setUser(activity, appContext, userId)
}

package helpers

import android.app.Activity
import android.content.Context
import android.view.View
import com.telmefen.imuthoot.R
import loading.Loader
import result.ResultError
import utils.ViewUtils

/** The server refused the request: its message in an OK dialog. */
fun showServerError(error: ResultError, activity: Activity) {
    ViewUtils.showAlertDialog(activity, null, error.message ?: activity.getString(R.string.error_some_thing_went_wrong),
        false, R.string.ok, null, 0, null)
}

/** The server could not be reached: the loader goes and the user is told. */
fun showNetworkError(activity: Activity, loader: Loader?) {
    loader?.hide()
    ViewUtils.showAlertDialog(activity, null, activity.getString(R.string.myloans_no_connection), false, R.string.ok, null, 0, null)
}

/** Any other failure of a request. */
fun showError(error: Throwable?, activity: Activity, loader: Loader?) {
    loader?.hide()
    val message = error?.message ?: activity.getString(R.string.error_some_thing_went_wrong)
    ViewUtils.showAlertDialog(activity, null, message, false, R.string.ok, null, 0, null)
}

/** An analytics event of the gold-loan journeys, with the user's id. */
fun analyticsQuickGlEvents(context: Context?, event: String, userId: String?) {
    ViewUtils.logEvent(context, event, userId)
}

/** A click listener from a Kotlin lambda. */
fun View.listenerWithJavaLambda(onClick: (View) -> Unit) {
    setOnClickListener(View.OnClickListener(onClick))
}

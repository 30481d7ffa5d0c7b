package viewutils

import android.app.Activity

/**
 * An alert with a title, a message and up to two buttons (utils.ViewUtils.showDialog), as the personal-loan
 * quick pay calls it: the buttons' actions are Kotlin lambdas `{ dialog, which -> ... }`.
 */
fun showDialog(
    activity: Activity?, title: CharSequence?, message: CharSequence?, cancelable: Boolean,
    positiveRes: Int, positiveAction: Any?, negativeRes: Int, negativeAction: Any?,
) = utils.ViewUtils.showDialog(activity, title, message, cancelable, positiveRes, positiveAction, negativeRes, negativeAction)

package extensions

import android.app.Activity
import android.content.DialogInterface

/** An alert with a title, a message and two buttons whose actions take the dialog and the button. */
fun Activity.basicAlert(
    title: CharSequence?, message: CharSequence?, cancelable: Boolean,
    positiveRes: Int, positiveAction: (DialogInterface, Int) -> Unit,
    negativeRes: Int, negativeAction: (DialogInterface, Int) -> Unit,
) = utils.ViewUtils.showAlertDialog(this, title, message, cancelable, positiveRes, positiveAction as Any?, negativeRes, negativeAction as Any?)

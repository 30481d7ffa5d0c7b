package extensions

import android.app.Activity
import android.view.View
import utils.ViewUtils

/** An analytics event of the screen, with the user's id. */
fun Activity.trackEvent(name: String, userId: String?) = ViewUtils.logEvent(this, name, userId)

/** A message dialog with one button; [onOk] runs after it closes. */
fun Activity.showDialog(title: CharSequence?, message: CharSequence?, cancelable: Boolean, positiveRes: Int, onOk: () -> Unit) {
    ViewUtils.showAlertDialog(this, title, message, cancelable, positiveRes, { _: android.content.DialogInterface -> onOk() }, 0, null)
}

fun View.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** An amount from the server rounded to a whole number (it is kept to four decimals there). */
fun Double.getWithFourDigits(): Long = Math.round(this)

/** A click listener from a Kotlin lambda. */
fun View.setOnClick(onClick: (View) -> Unit) = ViewUtils.setOnClick(this, View.OnClickListener(onClick))

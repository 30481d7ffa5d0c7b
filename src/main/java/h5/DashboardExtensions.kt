package h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

// View and screen helpers of the post-login dashboard.

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.beVisible(visible: Boolean) = setVisible(visible)

fun View.hide() = setVisible(false)

fun View.beGone() = setVisible(false)

fun View.setClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.setOnClick(listener: View.OnClickListener) = setOnClickListener(listener)

fun Context.showToast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.showSnackBarWithCallback(@StringRes message: Int) {
    Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
}

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** Records an analytics event with the customer's uuid. */
fun Context.logEvent(event: String, uuid: String?) {
    FirebaseAnalytics.getInstance(this).logEvent(event, Bundle().apply { putString("uuid", uuid) })
}

@JvmName("logEventFor")
fun logEvent(context: Context, event: String, uuid: String?) = context.logEvent(event, uuid)

fun Context.trackEvent(event: String, uuid: String?) = logEvent(event, uuid)

@JvmName("trackEventFor")
fun trackEvent(context: Context, event: String, uuid: String?) = context.logEvent(event, uuid)

/** Opens the dialer with the number filled in; the user places the call. */
fun Activity.dial(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/** Opens a link in the browser; an empty link does nothing. */
fun Activity.openLink(link: String?) {
    if (!link.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

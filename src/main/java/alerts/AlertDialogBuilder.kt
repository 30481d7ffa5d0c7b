/*
 * Collects a dialog's parts in fields and builds a new AlertDialog from them on each show. Callers
 * assign title, message and the two listeners directly, and set the heading and icon by resource
 * id.
 */
package alerts

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The services tab's confirmation dialog: a heading, an icon, and two buttons whose texts are
 * [title] (positive) and [message] (negative).
 */
class AlertDialogBuilder(private val context: Context) {
    /**
     * Despite the names, title and message are the positive and negative button labels, not the
     * dialog's title and body.
     */
    @JvmField var title: String = ""
    @JvmField var message: String = ""
    @JvmField var positiveButtonListener: () -> Unit = {}
    @JvmField var negativeButtonListener: () -> Unit = {}
    private var heading = ""
    /**
     * 0 means no icon is set.
     */
    private var icon = 0
    private var cancelable = true

    fun setHeading(@StringRes heading: Int) {
        this.heading = context.getString(heading)
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon = icon
    }

    /**
     * Only makes the dialog non-cancelable; no other field changes.
     */
    fun setDefaults() {
        cancelable = false
    }

    /**
     * The button callbacks read the listener fields at click time, so a listener assigned after
     * show still takes effect.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(heading)
        .setIcon(icon)
        .setCancelable(cancelable)
        .setPositiveButton(title) { _, _ -> positiveButtonListener() }
        .setNegativeButton(message) { _, _ -> negativeButtonListener() }
        .show()
}

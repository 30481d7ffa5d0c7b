package d4

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A two-button confirmation dialog: title, message, icon and the two buttons' texts and actions.
 * The screens name the same parts differently, hence the second and third names below.
 */
class AlertDialogBuilder(private val context: Context) {
    var title: String = ""
    var message: String = ""
    var positiveText: String = ""
    var negativeText: String = ""
    var positiveAction: () -> Unit = {}
    var negativeAction: () -> Unit = {}
    private var icon = 0
    private var cancelable = true

    var positiveListener: () -> Unit
        get() = positiveAction
        set(value) { positiveAction = value }
    var negativeListener: () -> Unit
        get() = negativeAction
        set(value) { negativeAction = value }
    var onPositive: () -> Unit
        get() = positiveAction
        set(value) { positiveAction = value }
    var onNegative: () -> Unit
        get() = negativeAction
        set(value) { negativeAction = value }

    fun setTitle(@StringRes title: Int) {
        this.title = context.getString(title)
    }

    fun setMessage(@StringRes message: Int) {
        this.message = context.getString(message)
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon = icon
    }

    /** The dialog closes only through its buttons. */
    fun applyDefaults() {
        cancelable = false
    }

    fun applyDefaultStyle() = applyDefaults()

    fun useDefaultStyle() = applyDefaults()

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title.ifEmpty { null })
        .setMessage(message.ifEmpty { null })
        .setIcon(icon)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeText) { _, _ -> negativeAction() }
        .show()
}

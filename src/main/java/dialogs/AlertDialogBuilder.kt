package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A two-button confirmation dialog: title, message, icon and the two buttons' texts and actions.
 * The screens name the same parts differently, hence the second and third names of the actions
 * below (the first one set is the button's). A button's action is a DialogInterface.OnClickListener
 * or a Kotlin function () -> Unit (the callers hand either); the dialog closes after it.
 */
class AlertDialogBuilder(private val context: Context) {
    @JvmField var title: String = ""
    @JvmField var message: String = ""
    @JvmField var positiveText: String = ""
    @JvmField var negativeText: String = ""
    @JvmField var positiveAction: Any? = null
    @JvmField var negativeAction: Any? = null
    private var icon = 0
    private var cancelable = true

    @JvmField var positiveListener: Any? = null
    @JvmField var negativeListener: Any? = null
    @JvmField var onPositive: Any? = null
    @JvmField var onNegative: Any? = null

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

    fun setup() = applyDefaults()

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title.ifEmpty { null })
        .setMessage(message.ifEmpty { null })
        .setIcon(icon)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { dialog, which -> run(positiveAction ?: positiveListener ?: onPositive, dialog, which) }
        .setNegativeButton(negativeText) { dialog, which -> run(negativeAction ?: negativeListener ?: onNegative, dialog, which) }
        .show()

    private fun run(action: Any?, dialog: DialogInterface, which: Int) {
        @Suppress("UNCHECKED_CAST")
        when (action) {
            is DialogInterface.OnClickListener -> action.onClick(dialog, which)
            is Function0<*> -> (action as () -> Unit)()
        }
    }
}

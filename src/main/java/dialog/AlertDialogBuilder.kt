package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog with an icon, a title and two buttons (positive and negative text and
 * action); the action runs after the dialog closes. The two sets of property names are the
 * screens' names for the same buttons.
 */
class AlertDialogBuilder(private val activity: Activity) {
    private var titleRes = 0
    private var iconRes = 0
    private var cancelable = true
    var positiveButtonText: String? = null
    var positiveClickListener: (() -> Unit)? = null
    var negativeButtonText: String? = null
    var negativeClickListener: (() -> Unit)? = null
    var positiveText: String?
        get() = positiveButtonText
        set(value) { positiveButtonText = value }
    var positiveAction: (() -> Unit)?
        get() = positiveClickListener
        set(value) { positiveClickListener = value }
    var negativeText: String?
        get() = negativeButtonText
        set(value) { negativeButtonText = value }
    var negativeAction: (() -> Unit)?
        get() = negativeClickListener
        set(value) { negativeClickListener = value }
    var dialog: AlertDialog? = null
        private set

    fun setTitle(res: Int) {
        titleRes = res
    }

    fun setIcon(res: Int) {
        iconRes = res
    }

    /** The screens' defaults: the user must choose one of the buttons. */
    fun applyDefaults() {
        cancelable = false
    }

    fun show() {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity).setCancelable(cancelable)
        if (titleRes != 0) builder.setTitle(titleRes)
        if (iconRes != 0) builder.setIcon(iconRes)
        positiveButtonText?.let { builder.setPositiveButton(it) { d, _ -> d.dismiss(); positiveClickListener?.invoke() } }
        negativeButtonText?.let { builder.setNegativeButton(it) { d, _ -> d.dismiss(); negativeClickListener?.invoke() } }
        dialog = builder.show()
    }
}

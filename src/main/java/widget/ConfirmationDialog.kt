/*
 * Builds a two-button alert from texts given to setContent. The positive button goes to a
 * DialogListener, and the negative button only closes the dialog.
 */
package widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A yes/no question; yes goes to the host activity's [DialogListener].
 */
class ConfirmationDialog(private val listener: DialogListener? = null) : DialogFragment() {
    /**
     * All four texts start empty and are read only when onCreateDialog builds the alert, so
     * setContent must run before the dialog is shown.
     */
    private var title = ""
    private var message = ""
    private var positiveLabel = ""
    private var negativeLabel = ""

    fun setContent(title: String, message: String, positiveLabel: String, negativeLabel: String) {
        this.title = title
        this.message = message
        this.positiveLabel = positiveLabel
        this.negativeLabel = negativeLabel
    }

    /**
     * The constructor's listener is used first. Otherwise the host activity is used only if it
     * implements DialogListener; if neither applies, the click does nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ ->
                (listener ?: activity as? DialogListener)?.onPositiveButtonClick()
            }
            .setNegativeButton(negativeLabel, null)
            .create()
}

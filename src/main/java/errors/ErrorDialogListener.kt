package errors

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The confirming button of a result screen's error alert (1): the alert closes and so does the screen's activity. */
class ErrorDialogListener(private val fragment: Fragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}

package dismissal

import android.app.Dialog
import android.view.View

/** A dialog's view that only closes the dialog. */
open class DismissListener(private val dialog: Dialog, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) = dialog.dismiss()
}

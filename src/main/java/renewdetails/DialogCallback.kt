package renewdetails

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** OK on the renewal details' message (0): the alert closes; when [finish] is set the screen is left as back does. */
class DialogCallback(private val finish: Boolean, private val fragment: Fragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (finish) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

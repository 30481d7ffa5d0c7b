package profile

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telmefen.imuthoot.R
import feedback.ActionListener

/**
 * Asks the user to complete the profile; updating opens the edit-profile screen (router code 33)
 * through the host.
 */
class ProfileUpdateDialog : DialogFragment() {
    var canDismiss = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = canDismiss
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_profile_update)
            .setMessage(R.string.msg_profile_update)
            .setPositiveButton(R.string.btn_update_profile) { _, _ ->
                (activity as? ActionListener)?.onBottomSheetAction(33)
            }
            .setNegativeButton(R.string.btn_not_now, null)
            .create()
    }
}

package applock

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telmefen.imuthoot.R
import feedback.ActionListener

/**
 * Offers to lock the app with a PIN or pattern when the device has no biometrics. Setting it up
 * opens the app-lock settings (router code 31) through the host.
 */
class DefaultAppLockDialog(private val listener: ActionListener? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_default_app_lock)
            .setMessage(R.string.msg_default_app_lock)
            .setPositiveButton(R.string.btn_set_up) { _, _ ->
                (listener ?: activity as? ActionListener)?.onBottomSheetAction(31)
            }
            .setNegativeButton(R.string.btn_not_now, null)
            .create()
}

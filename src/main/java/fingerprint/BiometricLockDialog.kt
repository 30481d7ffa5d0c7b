package fingerprint

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telmefen.imuthoot.R
import feedback.ActionListener

/**
 * Offers to lock the app with the fingerprint or face the device has enrolled. Enabling it opens
 * the app-lock settings (router code 31); the kind says which lock the settings open on.
 */
class BiometricLockDialog(val kind: Int = 3) : DialogFragment() {
    var listener: ActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_biometric_app_lock)
            .setMessage(R.string.msg_biometric_app_lock)
            .setPositiveButton(R.string.btn_enable) { _, _ -> listener?.onBottomSheetAction(31) }
            .setNegativeButton(R.string.btn_not_now, null)
            .create()
}

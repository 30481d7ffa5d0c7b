package r9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R
import feedback.ActionListener

/**
 * Tells the user that the product needs a complete profile; the button opens the edit-profile
 * screen (router code 33) through the host.
 */
open class FeatureBottomSheet : BottomSheetDialogFragment() {
    /** Whether back or a tap outside closes the sheet (callers set the field before show). */
    @JvmField
    var cancelable = true

    var isDismissible: Boolean
        get() = cancelable
        set(value) { cancelable = value }

    open val message = R.string.msg_complete_profile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_feature, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = isDismissible
        view.findViewById<com.telmefen.imuthoot.util.viewutil.TypefacedTextView>(R.id.tvSheetMessage)!!.setText(message)
        view.findViewById<View>(R.id.btnSheetAction)!!.setOnClickListener {
            dismiss()
            (activity as? ActionListener)?.onBottomSheetAction(33)
        }
    }
}

package listeners

import android.content.DialogInterface
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentFragment

/** The booked appointment's alert (index 0): its button closes the booking screen. */
class ConfirmDialogListener(private val fragment: NewAppointmentFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.activity?.finish()
    }
}

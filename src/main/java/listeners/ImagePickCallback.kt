package listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentFragment

/**
 * The pickers of the new appointment form: 0 the photo of the gold (shown on the form), 1 the address proof
 * (copied into the cache; its file name goes with the appointment). Nothing picked changes nothing.
 */
class ImagePickCallback(private val fragment: NewAppointmentFragment, private val index: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        val vm = fragment.getBookAppointmentViewModel()
        if (index == 0) {
            vm.selectedImageUri = result
            vm.imageLiveData.value = result
        } else {
            val file = vm.copyUriToCacheFile(fragment.requireContext(), result) ?: return
            vm.saveAppointmentRequest.addressproof_filename = file.name
        }
    }
}

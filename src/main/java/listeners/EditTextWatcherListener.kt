package listeners

import android.text.Editable
import android.text.TextWatcher
import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment

/**
 * The vehicle loan personal step's text fields, by index: 0 the pincode (kept on the step's model), 1 the date
 * of birth (dd/mm/yyyy: kept, sent as mm/dd/yyyy, and the applicant's age worked out from it).
 */
class EditTextWatcherListener(private val fragment: AVLPersonalDetailsFragment, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim() ?: ""
        when (index) {
            0 -> fragment.viewModel.pinCode = text
            1 -> {
                fragment.viewModel.engineNumber = text
                if (text.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) {
                    val parts = text.split("/")
                    fragment.formattedDob = "${parts[1]}/${parts[0]}/${parts[2]}"
                    fragment.sharedViewModel.applicantAge = fragment.calculateAge(fragment.formatter.formatDate(2, text))
                }
            }
        }
    }
}

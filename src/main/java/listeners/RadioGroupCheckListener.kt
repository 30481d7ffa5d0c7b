package listeners

import android.widget.RadioGroup
import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment

/**
 * The vehicle loan personal step's choices, by index: 0 the residential status (1 owned, 2 rented), 1 the gender
 * (1 male, 2 female, 3 other), 2 the residence type (1, 2 or 4); each kept on the step's model.
 */
class RadioGroupCheckListener(private val fragment: AVLPersonalDetailsFragment, private val index: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val binding = fragment.binding
        val model = fragment.viewModel
        when (index) {
            0 -> when (checkedId) {
                binding.rbMortgaged.id -> model.exShowroomPrice = "1"
                binding.rbRented.id -> model.exShowroomPrice = "2"
            }
            1 -> when (checkedId) {
                binding.rbMale.id -> model.gender = "1"
                binding.rbFemale.id -> model.gender = "2"
                binding.rbOther.id -> model.gender = "3"
            }
            2 -> when (checkedId) {
                binding.rbTwentyFive.id -> model.downPayment = "1"
                binding.rbFifty.id -> model.downPayment = "2"
                binding.rbEmi.id -> model.downPayment = "4"
            }
        }
    }
}

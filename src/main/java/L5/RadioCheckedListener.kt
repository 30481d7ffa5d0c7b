package L5

import android.widget.CompoundButton
import com.telmefen.imuthoot.ui.editprofile.EditProfileFragment
import utils.ViewUtils

/** The marital status (1: married): the spouse's details show only for a married customer. */
class RadioCheckedListener(private val fragment: EditProfileFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (kind == 1) {
            ViewUtils.setVisible(fragment.binding.spouseLayout, checked)
        }
    }
}

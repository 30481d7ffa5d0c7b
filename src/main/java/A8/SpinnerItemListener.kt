package A8

import android.view.View
import android.widget.AdapterView
import com.telmefen.imuthoot.ui.editprofile.EditProfileFragment
import utils.ViewUtils

/** The employment type (4): the sector is asked of the salaried, the profession of the self-employed professional. */
class SpinnerItemListener(private val fragment: EditProfileFragment, private val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (kind == 4) {
            ViewUtils.setVisible(fragment.binding.sectorLayout, position == 1)
            ViewUtils.setVisible(fragment.binding.professionLayout, position == 3)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

package callbacks

import com.telmefen.imuthoot.ui.myloans.sbl.listing.SBLListingFragment
import utils.ViewUtils

/** The SBL list's result (index 15): the loans came (their count: listed, or the empty state), or a failure's message. */
class LoanListCallback(private val fragment: SBLListingFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        if (value is Int) {
            fragment.adapter?.notifyDataSetChanged()
            ViewUtils.setVisible(binding.emptyLayout, value == 0)
        } else {
            fragment.activity?.let { ViewUtils.showAlertDialog(it, null, value?.toString(), true, com.telmefen.imuthoot.R.string.ok, null, 0, null) }
        }
    }
}

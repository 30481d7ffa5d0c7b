package lambdas

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.personalloan.listing.PlListingFragment
import utils.ViewUtils

/** The personal-loan list's result (index 14): the loans came (their count: listed, or the empty state), or a failure's message. */
class ObserverLambda(private val fragment: PlListingFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        if (value is Int) {
            fragment.listAdapter?.notifyDataSetChanged()
            ViewUtils.setVisible(binding.first, value == 0)
        } else {
            fragment.activity?.let { ViewUtils.showAlertDialog(it, null, value?.toString(), true, R.string.ok, null, 0, null) }
        }
    }
}

package C8

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.bnpl.listing.BNPLListingFragment
import utils.ViewUtils

/** Callbacks of the BNPL list, by index. 24: the list's load state (the count of loans: listed, or the empty state), or a failure's message. */
class ClickAction(private val fragment: Any, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            24 -> {
                val screen = fragment as BNPLListingFragment
                val binding = screen.binding ?: return
                if (value is Int) {
                    screen.listAdapter?.notifyDataSetChanged()
                    ViewUtils.setVisible(binding.emptyLayout, value == 0)
                } else {
                    screen.activity?.let { ViewUtils.showAlertDialog(it, null, value?.toString(), true, R.string.ok, null, 0, null) }
                }
            }
            else -> throw IllegalArgumentException("No click action $index")
        }
    }
}

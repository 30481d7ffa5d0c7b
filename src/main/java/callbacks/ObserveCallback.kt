/*
 * Handles one observed value for the contact screen. A branch response is stored on the fragment
 * and rendered as one text block on the card, and any other non-null value is shown as a toast.
 */
package callbacks

import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse
import com.telmefen.imuthoot.ui.home.contactus.ContactUsFragment
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import databinding.QuickLinksGridBinding
import utils.ViewUtils

/** Contact us's events (7): a branch fills the card and the contact fields; a message is shown. */
class ObserveCallback(private val fragment: ContactUsFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (index != 7) return
        if (value is BranchDetailsResponse) {
            fragment.branchDetailsResponse = value
            // Null fields become empty strings so the filters below can drop them.
            fragment.contactTitle = value.unit_name.orEmpty()
            fragment.contactPhone = value.landphone.orEmpty()
            fragment.contactEmail = value.email.orEmpty()
            // Null or empty address parts are dropped before joining, e.g. parts "A", null, "B",
            // "", "C" give "A, B, C".
            val address = listOf(value.address1, value.address2, value.city, value.state, value.pin)
                .filter { !it.isNullOrEmpty() }.joinToString(", ")
            // The binding pair's first element is cast to the card binding, so a different type
            // throws ClassCastException.
            val card = fragment.getBinding().first as QuickLinksGridBinding
            (card.contactText as TypefacedTextView).text =
                listOf(fragment.contactTitle, address, fragment.contactPhone, fragment.contactEmail).filter { it.isNotEmpty() }.joinToString("\n")
        } else if (value != null) {
            // Values that are not branches are cast to String, so any other type throws here.
            fragment.activity?.let { ViewUtils.showToast(it, value as String) }
        }
    }
}

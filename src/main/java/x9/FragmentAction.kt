package x9

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.data.model.LoanProducts
import com.telmefen.imuthoot.ui.homepostlogin.dashboard._AppConstants
import com.telmefen.imuthoot.ui.homepostlogin.loanproducts.LoanProductsFragment
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountActivity
import h5.dial

/**
 * The loan products screen's actions: 0 the ZIP scratch card is done (open ZIP), 1 and 3-10 the
 * product cards (1 is the ninth card, 3-10 the first eight), 2 back, 11 and 12 the confirmation's
 * buttons (dial customer care, or nothing), 14 link the account for EezyEMI.
 */
class FragmentAction(private val fragment: LoanProductsFragment, private val code: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke()

    override fun invoke(value: Any?) = invoke()

    override fun invoke() {
        when (code) {
            0 -> fragment.openZeroZoneScreen()
            1 -> openCard(8)
            2 -> NavHostFragment.findNavController(fragment).popBackStack()
            in 3..10 -> openCard(code - 3)
            11 -> fragment.requireActivity().dial(_AppConstants.CLAIM_GIFT)
            14 -> fragment.startActivity(Intent(fragment.requireActivity(), LinkAccountActivity::class.java))
        }
    }

    private fun openCard(index: Int) {
        val items = fragment.loanProductsViewModel.items
        if (index < items.size) {
            LoanProductsFragment.onProductClicked(fragment, (items[index] as LoanProducts).id)
        }
    }
}

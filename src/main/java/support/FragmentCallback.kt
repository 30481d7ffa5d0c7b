package support

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment
import utils.ViewUtils

/**
 * The IPL renewal screen's clicks and results, by index: 0 pay (what is payable on the scheme
 * chosen is checked with the server), 1 cancel (back), 2 the checked payment (its gateway
 * details open the payment options), 3 a failure's message, 4 the renewal figures of the
 * schemes (the spinner's choices; the first is shown).
 */
class FragmentCallback(private val fragment: IplRenewFragment, private val index: Int) : View.OnClickListener, (Any?) -> Unit {

    companion object {
        /** The gateway's answer to the renewal's payment (cancelled when it was left): the result screen shows it. */
        @JvmStatic
        fun paid(fragment: IplRenewFragment, answer: Any?) {
            fragment.viewModel.paymentStatus = myloans.EmiRepayment.pgStatus(answer)
            IplRenewFragment.showPaymentResult(fragment, fragment.viewModel.paymentStatus == "SUCCESS", null)
        }
    }

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val list = fragment.renewDetailsList
                val position = (fragment.binding.schemeSpinner as Spinner).selectedItemPosition
                if (list.isEmpty() || position < 0 || position >= list.size) return
                val details = list[position] as IplRenewDetailsResponse
                fragment.loader.show(fragment.requireContext())
                fragment.viewModel.pay(details.schemeid, details.payable_interest, details.payable_charges)
            }
            1 -> fragment.requireActivity().onBackPressed()
            else -> invoke(null)
        }
    }

    override fun invoke(value: Any?) {
        when (index) {
            2 -> {
                fragment.loader.hide()
                val response = value as? ValidatePaymentResponse ?: return
                val loan = fragment.viewModel.selectedLoan
                (fragment.activity as MyLoansActivity?)?.setToolbarVisible(false)
                val bundle = Bundle()
                bundle.putParcelable("gateway_details", response.gateway_details)
                bundle.putString("amount", loan.payingAmount.toString())
                bundle.putInt("loan_count", 1)
                bundle.putString("transaction_id", response.transaction_id)
                // Acted on once: back from the options, the screen does not open them again.
                @Suppress("UNCHECKED_CAST")
                (fragment.viewModel.statusResult as androidx.lifecycle.MutableLiveData<Any?>).value = null
                NavHostFragment.findNavController(fragment).navigate(R.id.paymentOptionFragment, bundle)
            }
            3 -> {
                fragment.loader.hide()
                IplRenewFragment.showMessageDialog(fragment, value?.toString())
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val details = value as? ArrayList<Any?> ?: return
                if (details.isEmpty()) return
                fragment.renewDetailsList = details
                fragment.viewModel.schemeIds.clear()
                fragment.viewModel.renewalSchemeNames.clear()
                for (item in details) {
                    val renewal = item as IplRenewDetailsResponse
                    fragment.viewModel.schemeIds.add(renewal.schemeid)
                    fragment.viewModel.renewalSchemeNames.add(renewal.renewal_scheme)
                }
                fragment.bindRenewDetails(details[0] as IplRenewDetailsResponse)
                fragment.activity?.let {
                    (fragment.binding.schemeSpinner as Spinner).adapter = ViewUtils.createSpinnerAdapter(it, fragment.viewModel.renewalSchemeNames)
                }
            }
        }
    }
}

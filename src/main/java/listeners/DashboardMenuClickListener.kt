package listeners

import android.view.View
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment
import h5.setVisible

/**
 * Actions of the dues card: 2 shows or hides the loans list, 3 pays the dues, 4 follows the
 * repayment-card button the server sent.
 */
class DashboardMenuClickListener(
    private val fragment: DashboardPostLoginFragment,
    private val code: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        when (code) {
            2 -> {
                val list = fragment.loanPayLayoutBinding.recyclerView
                list.setVisible(list.visibility != View.VISIBLE)
            }
            3 -> {
                // The gateway answer comes back once per payment; the card opens the payment
                // screen with it.
                if (!viewModel.statusResult.hasObservers()) {
                    viewModel.statusResult.observe(fragment.viewLifecycleOwner) { response ->
                        when (response) {
                            is ValidatePaymentResponse -> fragment.openPaymentGateway(response, null)
                            is InitiatePaymentResponse -> fragment.openPaymentGateway(null, response)
                            is String -> DashboardPostLoginFragment.showLoanPayError(fragment, response)
                        }
                        // Acted on once: the next payment of this visit waits for its own answer.
                        if (response != null) viewModel.statusResult.value = null
                    }
                }
                when (viewModel.productType) {
                    1, 8 -> viewModel.submitPayments()
                    5 -> DashboardPostLoginFragment.startInstalmentPayment(fragment)
                    2, 4, 7 -> viewModel.submitEmiPayment(viewModel.emiLoans[0])
                    6 -> viewModel.submitSblPayment(viewModel.sblLoans[0], "")
                }
            }
            4 -> {
                val button = viewModel.userRepository.userResponse.repaymentCardButton
                button?.appl_page_no?.let {
                    (fragment.activity as HomePostLoginActivity?)?.routeNotification(null, it)
                }
            }
        }
    }
}

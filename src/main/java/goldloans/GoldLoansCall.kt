package goldloans

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.GetLinkedCustomersRequest
import com.telmefen.imuthoot.data.api.request.LoansListRequest
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The gold-loans list's server calls, on its view model's scope: the linked customers (then the
 * user's own loans), a customer's loans, the check of the payments chosen, and the quick-pay
 * customer's one loan. A list that came back with loans is announced on the repository's
 * loansRefresh, which the list filters for its mode; failures go to errorMessage.
 */
class GoldLoansCall(
    private val viewModel: GoldLoansViewModel,
    private val kind: Int,
    private val argument: Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    companion object {
        const val LINKED_CUSTOMERS = 0
        const val SEARCH = 1
        const val PAYMENTS = 2
        const val QUICK_PAY_LOAN = 3
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val noConnection = repository.context.getString(R.string.myloans_no_connection)
        when (kind) {
            LINKED_CUSTOMERS -> {
                try {
                    val linked = loanCall {
                        repository.apiService.getLinkedCustomers(repository.request(GetLinkedCustomersRequest(repository.user.customerId)))
                    }
                    viewModel._goldLoansResult.value = ArrayList(linked.orEmpty())
                } catch (e: Exception) {
                    viewModel._errorMessage.value = failureText(e, noConnection)
                }
                search(argument as String?, noConnection)
            }
            SEARCH -> search(argument as String?, noConnection)
            PAYMENTS -> {
                viewModel._loadingState.value = true
                try {
                    @Suppress("UNCHECKED_CAST")
                    val answer = loanCall {
                        repository.apiService.validatePayment(
                            repository.request(ValidatePaymentRequest(argument as List<Payment>, repository.user.uuid))
                        )
                    }
                    viewModel._loadingState.value = false
                    viewModel.transactionId = answer?.transaction_id
                    viewModel._paymentResult.value = answer
                } catch (e: Exception) {
                    viewModel._loadingState.value = false
                    viewModel._errorMessage.value = failureText(e, noConnection)
                }
            }
            QUICK_PAY_LOAN -> {
                viewModel.filteredLoans.clear()
                viewModel.filteredLoans.add(argument as GoldLoan)
                repository.loansRefresh.value = System.currentTimeMillis()
            }
        }
    }

    private suspend fun search(muthootId: String?, noConnection: String) {
        val repository = viewModel.userRepository
        viewModel._isProgressVisible.value = true
        try {
            val loans = loanCall { repository.apiService.loansList(repository.request(LoansListRequest(muthootId))) }.orEmpty()
            viewModel._isProgressVisible.value = false
            viewModel.muthootId = muthootId
            viewModel.filteredLoans.clear()
            viewModel.filteredLoans.addAll(loans)
            if (loans.isEmpty()) {
                viewModel._errorMessage.value = repository.context.getString(R.string.no_loans_found)
            } else {
                repository.loansRefresh.value = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            viewModel._isProgressVisible.value = false
            viewModel._errorMessage.value = failureText(e, noConnection)
        }
    }
}

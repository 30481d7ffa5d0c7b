/*
 * Fetches the customer's linked bank accounts, keeps them on the view model and publishes them,
 * with the loading flag raised around the request.
 */
package withdrawal

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.BankDetailsRequest
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/** The bank accounts the customer linked, which the withdrawal can go to (successStateLiveData). */
class LoadWithdrawDataCoroutine(private val viewModel: WithdrawViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.authRepository
        // The loading flag goes back to false on both the success path and the failure path,
        // before the result or the message is posted.
        viewModel.loadStateLiveData.value = true
        try {
            val answer = loanCall { repository.apiService.bankDetails(repository.request(BankDetailsRequest(repository.user.customerId))) }
            viewModel.loadStateLiveData.value = false
            // A null answer or a null bank list becomes an empty list. The list is stored before
            // it is posted, so observers reading viewModel.banks already see it.
            viewModel.banks = answer?.bank.orEmpty()
            viewModel.successStateLiveData.value = viewModel.banks
        } catch (e: Exception) {
            viewModel.loadStateLiveData.value = false
            viewModel.errorStateLiveData.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

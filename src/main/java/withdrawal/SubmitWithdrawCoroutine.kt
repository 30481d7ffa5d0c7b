/*
 * Sends one withdrawal request built from the constructor's values plus fixed fields. It then
 * posts the answer or a failure message, with the loading flag raised while the call runs.
 */
package withdrawal

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.WithdrawalRequest
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * Withdraws [transactionAmount] from the InstaOD loan [loanAdvanceId] (balance [odgBalance]) to the
 * bank account ([accountNumber], [bankDetId]); the answer goes to successStateLiveData.
 */
class SubmitWithdrawCoroutine(
    private val viewModel: WithdrawViewModel,
    private val accountNumber: String,
    private val bankDetId: String,
    private val customerId: String,
    private val interestComputedDate: String,
    private val loanAdvanceId: Long,
    private val odgBalance: Double,
    private val transactionAmount: String,
    private val transMode: String,
    private val expiryDate: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.authRepository
        viewModel.loadStateLiveData.value = true
        try {
            // WithdrawalRequest takes its arguments by position, so each fixed literal and each
            // constructor value fills whatever parameter sits at that place. Reordering arguments
            // of matching types changes the request without any compile error.
            val answer = loanCall {
                repository.apiService.withdrawal(
                    repository.request(
                        WithdrawalRequest(
                            accountNumber, "99", "0", "0", bankDetId, customerId, interestComputedDate, loanAdvanceId, 0,
                            odgBalance, "", transactionAmount, transMode, "1", expiryDate, "3"
                        )
                    )
                )
            }
            viewModel.loadStateLiveData.value = false
            // A null answer is replaced by an empty WithdrawalResponse. The success observer
            // branches on that type, so it still shows the completion dialog rather than skipping
            // the result.
            viewModel.successStateLiveData.value = answer ?: com.telmefen.imuthoot.data.api.response.WithdrawalResponse()
        } catch (e: Exception) {
            viewModel.loadStateLiveData.value = false
            viewModel.errorStateLiveData.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

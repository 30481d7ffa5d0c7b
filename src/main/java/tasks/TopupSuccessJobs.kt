package tasks

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoansListRequest
import com.telmefen.imuthoot.data.api.request.SaveCustomerFeedbackRequest
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupSuccessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall
import repository.UserRepository

/*
 * The top-up result screen's server calls, on its view model's scope. A failure's message goes to
 * errorData.
 */

@Suppress("UNCHECKED_CAST")
private fun TopupSuccessViewModel.fail(e: Exception) {
    (errorData as MutableLiveData<Any?>).value = failureText(e, userRepository.context.getString(R.string.myloans_no_connection))
}

/** Loads the customer's loans afresh after the top-up (the loans changed); the count goes to messageData. */
class RefreshJob(private val viewModel: TopupSuccessViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = loanCall { repository.apiService.loansList(repository.request(LoansListRequest(repository.user.muthootId))) }.orEmpty()
            repository.onTopupClosed()
            (viewModel.messageData as MutableLiveData<Any?>).value = loans.size
        } catch (e: Exception) {
            viewModel.fail(e)
        }
    }
}

/** Marks the scratch card that came with the top-up as scratched ("0" to "1"); the answer goes to statusData. */
class ScratchCardRevealJob(private val viewModel: TopupSuccessViewModel, private val scratchCardId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            (viewModel.statusData as MutableLiveData<Any?>).value =
                loanCall { repository.apiService.updateScratchCardStatus(repository.request(UpdateScratchCardStatusRequest(scratchCardId, "0", "1"))) }
        } catch (e: Exception) {
            viewModel.fail(e)
        }
    }
}

/** Sends the customer's feedback on the top-up (rating, reason, whether they recommend, text); the server's answer goes to messageData. */
class SubmitFeedbackJob(
    private val viewModel: TopupSuccessViewModel,
    private val rating: Int,
    private val feedback: String,
    private val reasonId: Int,
    private val isRecommended: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        try {
            val answer = loanCall {
                repository.apiService.saveCustomerFeedback(
                    repository.request(
                        SaveCustomerFeedbackRequest(rating, feedback, reasonId, isRecommended, user.customerId, user.mobile_number,
                            UserRepository.fullName(user))
                    )
                )
            }
            (viewModel.messageData as MutableLiveData<Any?>).value = answer?.status
        } catch (e: Exception) {
            viewModel.fail(e)
        }
    }
}

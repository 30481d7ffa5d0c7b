package X9

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoansListRequest
import com.telmefen.imuthoot.data.api.request.SaveCustomerFeedbackRequest
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall
import repository.UserRepository

/*
 * The repayment result screen's server calls, on the hub's view model scope; each answer (or a
 * failure's message) goes to its stream.
 */

private fun MyLoansViewModel.failure(e: Exception): String =
    failureText(e, userRepository.context.getString(R.string.myloans_no_connection))

/** Loads the customer's gold loans again after a repayment (their dues changed); loansLiveData gets the loans or a failure's message. */
class FetchLoansJob(private val viewModel: MyLoansViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        (viewModel.loansLiveData as MutableLiveData<Any?>).value = try {
            ArrayList(loanCall { repository.apiService.loansList(repository.request(LoansListRequest(repository.user.muthootId))) }.orEmpty())
        } catch (e: Exception) {
            viewModel.failure(e)
        }
    }
}

/** Marks the scratch card that came with the repayment as scratched ("0" to "1"); scratchCardLiveData gets the answer. */
class ScratchCardJob(private val viewModel: MyLoansViewModel, private val scratchCardId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        (viewModel.scratchCardLiveData as MutableLiveData<Any?>).value = try {
            loanCall { repository.apiService.updateScratchCardStatus(repository.request(UpdateScratchCardStatusRequest(scratchCardId, "0", "1"))) }
        } catch (e: Exception) {
            viewModel.failure(e)
        }
    }
}

/** Sends the customer's feedback on the repayment (rating, reason, whether they recommend, text); feedbackLiveData gets the server's answer. */
class SubmitFeedbackJob(
    private val viewModel: MyLoansViewModel,
    private val rating: Int,
    private val feedback: String,
    private val type: Int,
    private val comments: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        (viewModel.feedbackLiveData as MutableLiveData<Any?>).value = try {
            loanCall {
                repository.apiService.saveCustomerFeedback(
                    repository.request(
                        SaveCustomerFeedbackRequest(rating, feedback, type, comments, user.customerId, user.mobile_number, UserRepository.fullName(user))
                    )
                )
            }?.status
        } catch (e: Exception) {
            viewModel.failure(e)
        }
    }
}

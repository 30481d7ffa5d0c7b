/*
 * This coroutine body sends one status update for the card through the session's API client. It
 * then sets a single value on the view model's result LiveData, whether the call succeeded or
 * failed.
 */
package renewsuccess

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/** Marks the scratch card that came with a renewal as scratched ("0" to "1"); the answer or a failure's message goes to the screen. */
class SubmitScratchCardAction(
    private val viewModel: NewRenewalSuccessViewModel,
    private val scratchCardId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked cast lets one Any? value be set, either the response or a String.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        // The try is an expression, so both outcomes end in one result and one assignment.
        val result: Any? = try {
            loanCall { repository.apiService.updateScratchCardStatus(repository.request(UpdateScratchCardStatusRequest(scratchCardId, "0", "1"))) }
        } catch (e: Exception) {
            // The no-connection string is handed to failureText along with the exception.
            failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
        (viewModel.resultLiveData as MutableLiveData<Any?>).value = result
    }
}

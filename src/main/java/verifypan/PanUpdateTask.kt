package verifypan

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.UpdateCustomerPanDetailsRequest
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel
import com.telmefen.imuthoot.ui.linkpan.verifiypandetails.VerifyPanDetailsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends the PAN with the name and date of birth the customer confirmed (new ones where they typed
 * them). The server's answer goes to result; a refusal's message goes there as text.
 */
class PanUpdateTask(
    private val linkPan: LinkPanViewModel,
    private val viewModel: VerifyPanDetailsViewModel,
    private val newName: String,
    private val newDob: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = UpdateCustomerPanDetailsRequest(
            user?.customerId, linkPan.panNumber, user?.let { UserRepository.getFullName(it) },
            user?.profile?.customer_dob ?: "", newName, newDob)
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.updateCustomerPanDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.result.value = if (answer != null && answer.response_code == 0) answer
            else answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
    }
}

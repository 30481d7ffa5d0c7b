package T9

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.VerifyCustomerPanDetailsRequest
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel
import com.telmefen.imuthoot.ui.linkpan.verifypan.VerifyPanViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Checks the PAN typed against the customer's name. The PAN screens' shared state takes the
 * answer (verified: the name matches; saved: the PAN is valid but the name differs) and the answer
 * goes to messageLiveData; a refusal's message goes there as text.
 */
class PanVerifyTask(
    private val linkPan: LinkPanViewModel,
    private val viewModel: VerifyPanViewModel,
    private val pan: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = VerifyCustomerPanDetailsRequest(
            user?.customerId, pan, user?.let { UserRepository.getFullName(it) }, user?.profile?.customer_dob ?: "")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.verifyCustomerPanDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        val data = answer?.data
        if (answer != null && answer.response_code == 0 && data != null) {
            linkPan.panNumber = pan
            linkPan.panStatus = data.pan_status ?: ""
            linkPan.message = answer.message ?: ""
            linkPan.isPanVerified = data.status == 1
            linkPan.isPanSaved = data.status == 2
            viewModel.messageLiveData.value = data
        } else {
            viewModel.messageLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

/*
 * Raises the loading flag, calls the server on the IO dispatcher, and lowers the flag. It then
 * posts one value to resultState: the answer's data, or a message string.
 */
package insurance

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.InsuranceRedirectUrlRequest
import com.telmefen.imuthoot.ui.insurance.InsuranceViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks for the signed-in customer's page at the partner (its product type code and id). The screen gets
 * the answer (InsuranceRedirectUrlResponse) or the message of a failed request.
 */
class InsuranceVendorAction(
    private val viewModel: InsuranceViewModel,
    private val productTypeCode: Int,
    private val vendorId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = InsuranceRedirectUrlRequest(repository.user.customerId, productTypeCode, vendorId)
        viewModel.loadingState.value = true
        // An IOException becomes a null answer, which later turns into the no-server message.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.insuranceRedirectUrl(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingState.value = false
        // Success needs response_code 0 and non-null data. Otherwise the server's message is
        // posted, or the unable-to-reach-server text when there is no answer or the message is
        // null. Example: response_code 3 with message "Invalid" posts "Invalid".
        viewModel.resultState.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

/*
 * Resends an account with its eSign outcome. It builds the update request from the signed-in user
 * and the values passed in, runs it on the IO dispatcher, and writes the outcome to the view
 * model's live data on the calling context.
 */
package banklisting

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.UpdateWithEsignDataRequest
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends an existing bank account again with the eSign service's signed response (empty when the
 * signing was cancelled). The server's answer goes to dialogLiveData (the list shows its result),
 * a failure's message to errorLiveData.
 */
class SubmitBankAccountTask(
    private val viewModel: BankAccountsViewModel,
    private val accountNumber: String,
    private val custBankDetId: String,
    private val ifsc: String,
    private val nameInAadhaar: String,
    private val nsdlLogId: String,
    private val signedResponse: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        // An empty signedResponse sends the signed flag "0", and any other response sends "1". The
        // eSign requirement goes as text, so 1 becomes "1". Without a user, the name and customer
        // id go as null.
        val request = UpdateWithEsignDataRequest(
            accountNumber, custBankDetId, user?.let { UserRepository.getFullName(it) }, user?.customerId, ifsc,
            viewModel.esignRequired.toString(), if (signedResponse.isEmpty()) "0" else "1", "1", nameInAadhaar,
            nsdlLogId, signedResponse
        )
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.updateWithEsignData(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // Here null data still counts as success; only a non-zero code or no answer at all goes to
        // errorLiveData.
        if (answer != null && answer.response_code == 0) {
            viewModel.dialogLiveData.value = answer
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

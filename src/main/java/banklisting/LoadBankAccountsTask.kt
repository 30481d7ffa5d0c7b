package banklisting

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LinkBankRequest
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the signed-in customer's bank accounts, those not active yet included. The answer (the
 * accounts and whether eSign and the penny-drop check apply) goes to statusLiveData, a failure's
 * message to errorLiveData.
 */
class LoadBankAccountsTask(
    private val viewModel: BankAccountsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = LinkBankRequest(repository.user?.customerId, "1")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.linkBank(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.statusLiveData.value = answer.data
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

package banklisting

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.ReverifyBankAccountRequest
import com.telmefen.imuthoot.data.api.response.BankAccountDetail
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends a bank account waiting for its eSign again (BankAccountsViewModel.reverifyBankAccount): the
 * server opens a new eSign round, whose answer (the document to sign, the account's and the round's
 * ids) goes to dialogLiveData; a failure's message to errorLiveData.
 */
class ReverifyBankAccountTask(
    private val viewModel: BankAccountsViewModel,
    private val account: BankAccountDetail,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = ReverifyBankAccountRequest(
            account.account_number, account.parent_id.toString(), account.bank_branch_name, null,
            account.cust_bank_det_id.toString(), user?.let { UserRepository.getFullName(it) }, user?.customerId,
            account.ifsc_code, account.is_esigned ?: "0", user?.mobile_number, null, user?.uuid
        )
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.reverifyBankAccount(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.dialogLiveData.value = answer
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

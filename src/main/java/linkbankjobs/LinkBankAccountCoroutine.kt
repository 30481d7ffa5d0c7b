package linkbankjobs

import com.telmefen.imuthoot.data.api.request.AddCustomerBankAccountDetailsRequest
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import repository.UserRepository

/**
 * Sends the new bank account (LinkBankViewModel.linkBankAccount) for the signed-in customer: the
 * server checks it and sends an OTP to the customer's mobile number. The request is kept for a new
 * OTP; otpSent turns true (an eSign round the answer opens is kept for after the OTP), or errorMessage
 * gets the server's refusal.
 *
 * custBankDetId is the account's id when an existing one is sent again (0 for a new one); ifsc is
 * the IFSC code the form checked.
 */
class LinkBankAccountCoroutine(
    private val viewModel: LinkBankViewModel,
    private val accountNumber: String,
    private val bankId: String,
    private val branchName: String,
    private val chequeImage: String,
    private val custBankDetId: Int,
    private val ifsc: Ref.ObjectRef<String>,
    private val isEsigned: String,
    private val passbookImage: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = AddCustomerBankAccountDetailsRequest(
            accountNumber, bankId, branchName, chequeImage, custBankDetId.toString(), user?.customerId,
            user?.let { UserRepository.getFullName(it) }, ifsc.element ?: "", user?.mobile_number, passbookImage,
            user?.uuid, isEsigned, ""
        )
        viewModel.pendingRequest = request
        viewModel.loading.value = true
        val answer = answerOf(repository.apiService.addCustomerBankAccountDetails(repository.request(request)))
        viewModel.loading.value = false
        if (answer != null && answer.response_code == 0) {
            viewModel.esignRound = answer.data?.takeIf { !it.xml.isNullOrEmpty() }
            viewModel.otpSent.value = true
        } else {
            viewModel.errorMessage.value = failureOf(repository, answer)
        }
    }
}

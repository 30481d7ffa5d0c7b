package quickpaysupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The BNPL quick pay's search: the customers with a BNPL loan matching what was typed. The list goes to
 * customerDetailsLiveData (the screen moves on to it), a refusal's message to errorLiveData.
 */
class SearchCustomersAction(
    private val viewModel: BNPLQuickPayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = viewModel.customerDetailsRequest ?: SblCustomerDetailsRequest()
        request.loan_type = "BNPL"
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblCustomerDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && !answer.data.isNullOrEmpty()) {
            viewModel.sblCustomerDetails = ArrayList(answer.data)
            viewModel.customerDetailsLiveData.value = viewModel.sblCustomerDetails
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

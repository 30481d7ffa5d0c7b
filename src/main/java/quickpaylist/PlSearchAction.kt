package quickpaylist

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The personal-loan quick pay's search (api/sbl-customer-details, loan type PL). The customers found go to
 * searchResultLiveData (the screen moves on to the list); a refusal's message to validationLiveData (a toast);
 * paymentLiveData is true while the call runs (the loader).
 */
class PlSearchAction(
    private val viewModel: PLQuickPayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = viewModel.customerDetailsRequest ?: SblCustomerDetailsRequest()
        request.loan_type = "PL"
        viewModel.paymentLiveData.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblCustomerDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.paymentLiveData.value = false
        if (answer != null && answer.response_code == 0 && !answer.data.isNullOrEmpty()) {
            viewModel.plCustomerDetails = ArrayList(answer.data)
            viewModel.searchResultLiveData.value = viewModel.plCustomerDetails
        } else {
            viewModel.validationLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}

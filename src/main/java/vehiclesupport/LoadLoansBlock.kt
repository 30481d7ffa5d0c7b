/*
 * Fetches the customer's vehicle-loan list inside a coroutine and publishes either the list or a
 * failure text through the view model's LiveData. The request goes through loanCall, and the
 * result is copied into viewModel.loans and set on loanListLiveData. Any Exception is sent through
 * failureText to repayStatusLiveData instead.
 */
package vehiclesupport

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.VLLoanListRequest
import com.telmefen.imuthoot.ui.myloans.vehicleloan.VehicleLoanListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/** The customer's vehicle loans (by the user's mobile number), to loanListLiveData; a failure's message to repayStatusLiveData. */
class LoadLoansBlock(private val viewModel: VehicleLoanListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = loanCall {
                // A missing mobile number is sent as an empty string rather than failing here.
                repository.apiService.vlLoanList(repository.request(VLLoanListRequest(repository.user.mobile_number.orEmpty(), "1")))
            }.orEmpty()
            // The orEmpty above turns a null result into an empty list, so subscribers receive an
            // empty list rather than null.
            viewModel.loans = ArrayList<Any?>(loans)
            (viewModel.loanListLiveData as MutableLiveData<Any?>).value = viewModel.loans
        } catch (e: Exception) {
            (viewModel.repayStatusLiveData as MutableLiveData<Any?>).value =
                failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

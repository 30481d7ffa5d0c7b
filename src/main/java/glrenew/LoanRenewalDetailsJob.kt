/*
 * Runs the renewal-details request inside a coroutine and reports through three LiveData of
 * GLRenewViewModel. loadingState goes true before the call and false on either outcome. After
 * that, detailsState gets the result or errorState gets the failure text. The request is built
 * from the loan's advance id and the scheme's product type and scheme ids.
 */
package glrenew

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanRenewalDetailsRequest
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The renewal's figures for the loan on the scheme chosen (api/loan-renewal-details) to
 * detailsState; loadingState while it runs, a failure's message to errorState.
 */
class LoanRenewalDetailsJob(
    private val viewModel: GLRenewViewModel,
    private val loan: GoldLoan,
    private val scheme: Scheme,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The states are declared as LiveData, and these casts to MutableLiveData let the job set
     * their values.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        (viewModel.loadingState as MutableLiveData<Any?>).value = true
        try {
            // Any Exception thrown inside loanCall falls into the catch below, which turns it into
            // text with the no-connection string as the fallback.
            val details = loanCall {
                repository.apiService.loanRenewalDetails(
                    repository.request(
                        LoanRenewalDetailsRequest(loan.loan_advanceid, scheme.prod_typeid?.toLong()?.toString(), scheme.schemeid?.toLong()?.toString())
                    )
                )
            }
            (viewModel.loadingState as MutableLiveData<Any?>).value = false
            (viewModel.detailsState as MutableLiveData<Any?>).value = details
        } catch (e: Exception) {
            (viewModel.loadingState as MutableLiveData<Any?>).value = false
            (viewModel.errorState as MutableLiveData<Any?>).value =
                failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

package renewdetails

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SchemeDetailsRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.GLRenewDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/*
 * The renewal and top-up details' loads: the schemes the loan can be renewed (or topped up) on,
 * with the interest due and closure charges, go to navigationEvent; a failure's message (or a
 * top-up the loan cannot have) to messageEvent.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun GLRenewDetailsViewModel.loadSchemes(loan: GoldLoan, topup: Boolean) {
    val repository = userRepository
    try {
        val schemes = loanCall {
            repository.apiService.schemeDetails(
                repository.request(SchemeDetailsRequest(repository.user.customerId?.toIntOrNull(), loan.loan_advanceid?.toInt(), if (topup) 1 else 0, "0"))
            )
        }
        if (schemes == null || schemes.schemes.isNullOrEmpty() || (topup && schemes.is_topup_restricted == "1")) {
            (messageEvent as MutableLiveData<Any?>).value = repository.context.getString(if (topup) R.string.no_loans_to_topup else R.string.no_loans_to_renew)
        } else {
            selectedId = schemes.schemes!![0].schemeid?.toLong()?.toString()
            (navigationEvent as MutableLiveData<Any?>).value = schemes
        }
    } catch (e: Exception) {
        (messageEvent as MutableLiveData<Any?>).value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
    }
}

/** The schemes the loan can be renewed on. */
class FetchRenewalDetails(private val viewModel: GLRenewDetailsViewModel, private val loan: GoldLoan, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSchemes(loan, false)
}

/** The schemes the loan can be topped up on (with the top-up the gold allows). */
class FetchTopUpDetails(private val viewModel: GLRenewDetailsViewModel, private val loan: GoldLoan, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSchemes(loan, true)
}

package Z9

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SBLListRequest
import com.telmefen.imuthoot.ui.myloans.bnpl.listing.BNPLListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The customer's BNPL loans (loan type 7) into the list; loadState says they came (their count)
 * or why not. The branch is the loan number the hub keeps from a quick pay: that loan is the one listed.
 */
class LoadBnplLoansAction(
    private val viewModel: BNPLListingViewModel,
    private val muthootId: String,
    private val branchName: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val result = try {
            val loans = loanCall { repository.apiService.sblList(repository.request(SBLListRequest(muthootId, branchName, "7"))) }.orEmpty()
            (viewModel.loans as ArrayList<Any?>).apply { clear(); addAll(loans) }
            loans.size
        } catch (e: Exception) {
            failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
        (viewModel.loadState as MutableLiveData<Any?>).value = result
    }
}

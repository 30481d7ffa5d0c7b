package listingtasks

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SBLListRequest
import com.telmefen.imuthoot.ui.myloans.personalloan.listing.PlListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The customer's personal loans (loan type 4) into the list; dataLiveData says they came (their
 * count) or why not. The branch is the one the hub keeps; the list request carries no branch.
 */
class LoadListingsBlock(
    private val viewModel: PlListingViewModel,
    private val muthootId: String,
    private val branchName: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val result = try {
            val loans = loanCall { repository.apiService.sblList(repository.request(SBLListRequest(muthootId, "", "4"))) }.orEmpty()
            (viewModel.listings as ArrayList<Any?>).apply { clear(); addAll(loans) }
            loans.size
        } catch (e: Exception) {
            failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
        (viewModel.dataLiveData as MutableLiveData<Any?>).value = result
    }
}

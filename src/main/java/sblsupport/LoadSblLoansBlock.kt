/*
 * Runs as a coroutine block that loads the customer's SBL loans and publishes the outcome. It
 * takes the repository from the view model and sends an SBL list request with the customer id, an
 * empty second field and loan type "6". On success it refills viewModel.loans and posts the count
 * to resultLiveData. On any exception it posts the text failureText builds instead. setValue needs
 * the main thread, so the block must run there.
 */
package sblsupport

import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SBLListRequest
import com.telmefen.imuthoot.ui.myloans.sbl.listing.SBLListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/** The customer's SBL loans (loan type 6) into the list; resultLiveData says they came (or why not). */
class LoadSblLoansBlock(private val viewModel: SBLListingViewModel, private val muthootId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The list and the live data are exposed under wider types and are cast here so they can be
     * written, which makes both casts unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val result = try {
            // orEmpty turns a null answer into an empty list, so a null answer clears the shown
            // loans and posts 0. Clearing and refilling keeps the same list object the view model
            // holds.
            val loans = loanCall { repository.apiService.sblList(repository.request(SBLListRequest(muthootId, "", "6"))) }.orEmpty()
            (viewModel.loans as ArrayList<Any?>).apply { clear(); addAll(loans) }
            // The count is the success value: three loans post 3, so observers can tell success (a
            // number) from failure (a text).
            loans.size
        } catch (e: Exception) {
            // The no-connection string is the fallback that failureText receives for this
            // exception.
            failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
        (viewModel.resultLiveData as MutableLiveData<Any?>).value = result
    }
}

package statement

import com.telmefen.imuthoot.data.api.request.LoansListRequest
import com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail.StatementOnEmailViewModel
import dashboardtasks.serverCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customer's gold loans for the statement screen; loanState carries the count, or the
 * server's message when the list can't be had.
 */
class FetchLoansAction(
    private val viewModel: StatementOnEmailViewModel,
    private val muthootId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = serverCall { repository.apiService.loansList(repository.request(LoansListRequest(muthootId))) }.orEmpty()
            viewModel.goldLoans.clear()
            viewModel.goldLoans.addAll(loans)
            viewModel.loanState.value = loans.size
        } catch (e: Exception) {
            viewModel.loanState.value = e.message
        }
    }
}

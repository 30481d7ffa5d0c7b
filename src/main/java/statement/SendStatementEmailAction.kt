package statement

import com.telmefen.imuthoot.data.api.request.LoanLedgerRequest
import com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail.StatementOnEmailViewModel
import dashboardtasks.serverCall
import kotlinx.coroutines.CoroutineScope
import java.time.YearMonth
import kotlin.coroutines.Continuation

/**
 * Asks the server to e-mail a loan's statement for a month ("yyyy-MM"): the ledger from the month's
 * first to its last day. emailState carries the server's answer.
 */
class SendStatementEmailAction(
    private val viewModel: StatementOnEmailViewModel,
    private val loanAdvanceId: Long,
    private val username: String,
    private val emailType: Int,
    private val loanadvanceid: String,
    private val month: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val period = YearMonth.parse(month)
        val request = LoanLedgerRequest(
            loanAdvanceId, username, repository.user.uuid, emailType,
            period.atDay(1).toString(), period.atEndOfMonth().toString()
        )
        viewModel.emailState.value = try {
            serverCall { repository.apiService.loanLedger(repository.request(request)) }?.status
        } catch (e: Exception) {
            e.message
        }
    }
}

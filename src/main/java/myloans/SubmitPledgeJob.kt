package myloans

import com.telmefen.imuthoot.data.api.request.PledgeReportRequest
import com.telmefen.imuthoot.data.api.request.VerifyTopUpOTPRequest
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ResultLoading

/**
 * The pledge of the loan being renewed or topped up, once the offer is accepted: the OTP
 * ([pledgeId]) is checked, then the pledge report of the loan (number [requestAmount]) is made for
 * the customer ([pledgeStatus], named [jobId], at the bank [pledgeForm]); the answer (the report's
 * name and address) goes to loanDetailsLiveData.
 */
class SubmitPledgeJob(
    private val viewModel: MyLoansViewModel,
    private val pledgeStatus: String?,
    private val jobId: String?,
    private val requestAmount: Long,
    private val pledgeId: String?,
    private val pledgeForm: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        val loan = viewModel.closureLoan
        viewModel.loanDetailsLiveData.value = ResultLoading
        val verified = loanOutcome {
            api.verifyTopUpOtp(repository.request(VerifyTopUpOTPRequest(pledgeStatus, pledgeId?.toIntOrNull() ?: -1)))
        }
        if (verified !is result.ResultSuccess<*>) {
            viewModel.loanDetailsLiveData.value = verified
            return
        }
        viewModel.loanDetailsLiveData.value = loanOutcome {
            api.pledgeReport(
                repository.request(
                    PledgeReportRequest(
                        loan.loan_advanceid?.toString(), jobId, repository.user.mobile_number, requestAmount.toString(),
                        loan.payingAmount.toString(), pledgeStatus
                    )
                )
            )
        }
    }
}

/*
 * Runs one of five server steps, chosen by the kind number passed at construction, as a suspend
 * function over a coroutine scope. The argument carries the step's inputs, in most cases an array
 * that each branch reads by position. Four of the steps post ResultLoading and then the Outcome
 * from loanOutcome to one of the view model's streams, so observers see the loading state before
 * the answer. The loan-OTP step instead switches progressLiveData on and off and posts a text
 * message.
 */
package myloans

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanRenewInitiateRequest
import com.telmefen.imuthoot.data.api.request.PledgeOtpRequest
import com.telmefen.imuthoot.data.api.request.TopupOTPRequest
import com.telmefen.imuthoot.data.api.request.VerifyTopUpOTPRequest
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ResultLoading

/**
 * The OTP steps of the my-loans screen, on its view model's scope: the renewal confirmed with its
 * OTP (loanDetailsLiveData), the top-up confirmed with its OTP (topupLiveData), the new loan's
 * top-up with the pledge form's OTP (instaPlLiveData), a new OTP for a loan (where it went, to
 * messageLiveData) and a pledge form with its OTP (pledgeLiveData).
 */
class MyLoansCall(
    private val viewModel: MyLoansViewModel,
    private val kind: Int,
    private val argument: Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The kind values that invoke switches on; any other value does nothing.
     */
    companion object {
        const val RENEW_CONFIRM = 0
        const val TOPUP_CONFIRM = 1
        const val NEW_LOAN_CONFIRM = 2
        const val LOAN_OTP = 3
        const val PLEDGE_OTP = 4
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        when (kind) {
            RENEW_CONFIRM -> {
                // Entries 0 to 2 are cast before ResultLoading is posted, so a wrong type there
                // throws out of invoke. Entries 3 and 4, two strings, are read inside the call,
                // where loanOutcome turns a failure into ResultFailure.
                val args = argument as Array<*>
                val loan = args[0] as GoldLoan
                val scheme = args[1] as Scheme
                val details = args[2] as LoanRenewalDetailsResponse
                viewModel.loanDetailsLiveData.value = ResultLoading
                viewModel.loanDetailsLiveData.value = loanOutcome {
                    // Ids held as numbers are sent as the string of their whole part, so a value
                    // of 12.0 or 12 is sent as "12"; a null id stays null.
                    api.loanRenewInitiate(
                        repository.request(
                            LoanRenewInitiateRequest(
                                0, details.interest_computeddate, loan.interest_paid_upto, details.newloanamount,
                                details.newloan_charges, scheme.prod_typeid?.toLong()?.toString(), loan.loan_advanceid,
                                loan.org_unitid?.toString(), details.payable_amount, scheme.schemeid?.toLong()?.toString(),
                                loan.trans_mode?.toLong(), args[3] as String, args[4] as String
                            )
                        )
                    )
                }
            }
            TOPUP_CONFIRM -> {
                val args = argument as Array<*>
                // Only entry 7, the OTP text, is used; text that is not an integer is sent as -1
                // instead of failing here.
                val otp = (args[7] as String).toIntOrNull() ?: -1
                viewModel.topupLiveData.value = ResultLoading
                viewModel.topupLiveData.value = loanOutcome {
                    api.verifyTopUpOtp(repository.request(VerifyTopUpOTPRequest(repository.user.customerId, otp)))
                }
            }
            // Sends the same top-up OTP request as TOPUP_CONFIRM, with the OTP taken from entry 0
            // and the outcome posted to instaPlLiveData.
            NEW_LOAN_CONFIRM -> {
                val args = argument as Array<*>
                val otp = (args[0] as String).toIntOrNull() ?: -1
                viewModel.instaPlLiveData.value = ResultLoading
                viewModel.instaPlLiveData.value = loanOutcome {
                    api.verifyTopUpOtp(repository.request(VerifyTopUpOTPRequest(repository.user.customerId, otp)))
                }
            }
            // No loading outcome is posted here; progressLiveData is cleared on both paths, and
            // the request uses viewModel.closureLoan, which must already be set.
            LOAN_OTP -> {
                viewModel.progressLiveData.value = true
                try {
                    val sent = loanCall {
                        api.topupOtp(repository.request(TopupOTPRequest(repository.user.customerId, viewModel.closureLoan.loan_advanceid)))
                    }
                    viewModel.progressLiveData.value = false
                    // The answer's mobile number fills the message; a null answer or a null number
                    // leaves that part empty.
                    viewModel.messageLiveData.value =
                        repository.context.getString(R.string.otp_sent_to, sent?.user_mobile.orEmpty())
                } catch (e: Exception) {
                    viewModel.progressLiveData.value = false
                    viewModel.messageLiveData.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
                }
            }
            PLEDGE_OTP -> {
                val args = argument as Array<*>
                viewModel.pledgeLiveData.value = ResultLoading
                viewModel.pledgeLiveData.value = loanOutcome {
                    // Entry 2 is optional: getOrNull sends null when the array holds only two
                    // entries.
                    api.pledgeOtp(repository.request(PledgeOtpRequest(args[0] as String?, args[1] as String?, args.getOrNull(2) as String?)))
                }
            }
        }
    }
}

/*
 * Runs one of four server calls chosen by kind, reading its inputs from argument by position, and
 * posts the outcome to the view model's LiveData fields. Each call goes through loanCall, and a
 * null result is treated as no data. Any exception from a branch lands in the single catch, which
 * clears loading and posts a failure text to errorMessage. Callers must put values of the exact
 * types each kind casts to at the expected positions, or the resulting cast failure goes down that
 * same error path.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.details

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.IplRenewDetailsRequest
import com.telmefen.imuthoot.data.api.request.LoanLedgerRequest
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.SchemeDetailsRequest
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The gold-loan details screen's other server calls, on its view model's scope: 0 whether the loan
 * can be topped up (topupEligibility), 1 its statement by e-mail (statementMessage), 2 the check of
 * a payment (validatePaymentResponse), 3 the IPL renewal: its figures on each scheme the loan can be
 * renewed on (iplRenewDetails), from which the IPL renewal screen pays.
 */
class DetailsCall(
    private val viewModel: GoldLoanDetailsViewModel,
    private val kind: Int,
    private val argument: Array<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A kind outside 0 to 3 matches no branch and posts nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        try {
            when (kind) {
                0 -> {
                    // For kind 0, argument[0] must be a GoldLoan.
                    val loan = argument[0] as GoldLoan
                    val schemes = loanCall {
                        // The same endpoint is called with 1 as the third value here and with 0 in
                        // the renewal branch.
                        api.schemeDetails(
                            repository.request(
                                SchemeDetailsRequest(repository.user.customerId?.toIntOrNull(), loan.loan_advanceid?.toInt(), 1, "0")
                            )
                        )
                    }
                    // The loan is eligible only when an answer exists, is_topup_restricted is not
                    // "1", and at least one scheme is listed. For example, "0" with two schemes
                    // gives true, while a missing answer gives false.
                    viewModel.topupEligibility.value = schemes != null && schemes.is_topup_restricted != "1" && !schemes.schemes.isNullOrEmpty()
                }
                1 -> {
                    val answer = loanCall {
                        api.loanLedger(
                            repository.request(
                                LoanLedgerRequest(argument[0] as Long, argument[1] as String, repository.user.uuid, argument[2] as Int,
                                    argument[3] as String?, argument[4] as String?)
                            )
                        )
                    }
                    // Without an answer or a status, the default statement_sent text is shown.
                    viewModel.statementMessage.value = answer?.status ?: repository.context.getString(R.string.statement_sent)
                }
                2 -> {
                    // The loading flag brackets the call, and the catch clears it as well if the
                    // call throws.
                    viewModel.isLoading.value = true
                    @Suppress("UNCHECKED_CAST")
                    val answer = loanCall {
                        // The unchecked cast does not check the list's elements, so a wrong
                        // element type only fails later, when an element is used.
                        api.validatePayment(repository.request(ValidatePaymentRequest(argument[0] as List<Payment>, repository.user.uuid)))
                    }
                    viewModel.isLoading.value = false
                    // transactionId is overwritten even with null, but validatePaymentResponse is
                    // posted only when an answer came back.
                    viewModel.transactionId = answer?.transaction_id
                    answer?.let { viewModel.validatePaymentResponse.value = it }
                }
                3 -> {
                    viewModel.isLoading.value = true
                    val schemes = loanCall {
                        // The loan id arrives as a string; if it is not numeric, the request
                        // carries a null id.
                        api.schemeDetails(repository.request(SchemeDetailsRequest(repository.user.customerId?.toIntOrNull(), (argument[0] as String).toIntOrNull(), 0, "0")))
                    }?.schemes.orEmpty()
                    val figures = ArrayList<IplRenewDetailsResponse>()
                    for (scheme in schemes) {
                        // One call is made per scheme, one after another. Schemes whose call
                        // returns null are left out, so the figures list can be shorter than the
                        // scheme list.
                        loanCall { api.iplRenewDetails(repository.request(IplRenewDetailsRequest(argument[0] as String, scheme.schemeid?.toLong().toString()))) }
                            ?.let { figures.add(it) }
                    }
                    viewModel.isLoading.value = false
                    // Posted once, after every scheme has been tried; it can be an empty list.
                    viewModel.iplRenewDetails.value = figures
                }
            }
        } catch (e: Exception) {
            // This also resets the loading flag for kinds 0 and 1, which never set it.
            viewModel.isLoading.value = false
            // failureText gets the no-connection text to use when the exception gives nothing
            // better.
            viewModel.errorMessage.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

package com.telmefen.imuthoot.ui.myloans.goldloan.details

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.IplRenewDetailsRequest
import com.telmefen.imuthoot.data.api.request.LoanLedgerRequest
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.SchemeDetailsRequest
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The gold-loan details screen's other server calls, on its view model's scope: 0 whether the loan
 * can be topped up (topupEligibility), 1 its statement by e-mail (statementMessage), 2 the check of
 * a payment (validatePaymentResponse), 3 the IPL renewal (its figures, then the payment of what is
 * payable, to iplRenewResponse).
 */
class DetailsCall(
    private val viewModel: GoldLoanDetailsViewModel,
    private val kind: Int,
    private val argument: Array<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        try {
            when (kind) {
                0 -> {
                    val loan = argument[0] as GoldLoan
                    val schemes = loanCall {
                        api.schemeDetails(
                            repository.request(
                                SchemeDetailsRequest(repository.user.customerId?.toIntOrNull(), loan.loan_advanceid?.toInt(), 1, "0")
                            )
                        )
                    }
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
                    viewModel.statementMessage.value = answer?.status ?: repository.context.getString(R.string.statement_sent)
                }
                2 -> {
                    viewModel.isLoading.value = true
                    @Suppress("UNCHECKED_CAST")
                    val answer = loanCall {
                        api.validatePayment(repository.request(ValidatePaymentRequest(argument[0] as List<Payment>, repository.user.uuid)))
                    }
                    viewModel.isLoading.value = false
                    viewModel.transactionId = answer?.transaction_id
                    answer?.let { viewModel.validatePaymentResponse.value = it }
                }
                3 -> {
                    viewModel.isLoading.value = true
                    val loan = viewModel.goldLoan
                    val ipl = loanCall { api.iplRenewDetails(repository.request(IplRenewDetailsRequest(argument[0] as String, argument[1] as String))) }
                    loan.payingAmount = ipl?.payable_amount ?: 0L
                    val payment = Payment(
                        loan.ptype_short_name, loan.loan_date, loan.interest_paid_upto, loan.loan_advanceid ?: 0L, loan.trans_mode ?: 1,
                        loan.noOfInstallments, loan.payingAmount, loan.payable_principal ?: 0L, ipl?.payable_interest ?: 0L,
                        (ipl?.payable_charges ?: 0L).toDouble(), loan.principal_paid ?: 0L, loan.interest_paid ?: 0L, loan.int_computed_date,
                        loan.expiry_date, viewModel.getLoanTitle(loan), loan.unit_code, loan.ptype_short_name, ipl?.schemeid, "5",
                        loan.loan_number ?: 0L, repository.user.uuid, 0, false, 0, 0, loan.minimumAmountDue, loan.investmentType
                    )
                    val answer = loanCall { api.validatePayment(repository.request(ValidatePaymentRequest(listOf(payment), repository.user.uuid))) }
                    viewModel.isLoading.value = false
                    viewModel.transactionId = answer?.transaction_id
                    answer?.let { viewModel.iplRenewResponse.value = it }
                }
            }
        } catch (e: Exception) {
            viewModel.isLoading.value = false
            viewModel.errorMessage.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

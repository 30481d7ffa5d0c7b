/*
 * Makes two calls in order under the loading flag. The first gets the renewal details for the
 * loan's advance id and the scheme's product-type and scheme ids. The second checks a payment of
 * the payable amount those details give. The details and scheme are kept on the view model, and
 * the amount on the loan, before the Payment is built from the loan's figures. A non-null check
 * answer goes to renewPaymentResponse; any failure clears loading and sets errorMessage.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanRenewalDetailsRequest
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.model.GoldLoan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * A renewal of a gold loan on a scheme, on the renewal view model's scope: the renewal's figures
 * for the loan and scheme (what is payable now), then the payment of that amount is checked with
 * the server, whose answer (with the gateway's details) goes to the payment screen
 * (renewPaymentResponse).
 */
class RenewCall(
    private val viewModel: LoanRenewViewModel,
    private val loan: GoldLoan,
    private val scheme: Scheme,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel._loadingState.value = true
        try {
            val details = loanCall {
                repository.apiService.loanRenewalDetails(
                    repository.request(
                        LoanRenewalDetailsRequest(loan.loan_advanceid, scheme.prod_typeid?.toLong()?.toString(), scheme.schemeid?.toLong()?.toString())
                    )
                )
            }
            viewModel.renewalDetails = details
            viewModel.scheme = scheme
            // payable_amount is text: it is parsed as a double and truncated, so "1500.75" gives
            // 1500, and a missing or unreadable value gives 0.
            loan.payingAmount = details?.payable_amount?.toDoubleOrNull()?.toLong() ?: 0L
            // Built after payingAmount is set, since it carries that amount; the reference field
            // joins unit code, short name and loan number with slashes.
            val payment = Payment(
                loan.ptype_short_name, loan.loan_date, loan.interest_paid_upto, loan.loan_advanceid ?: 0L, loan.trans_mode ?: 1,
                loan.noOfInstallments, loan.payingAmount, loan.payable_principal ?: 0L, loan.payable_interest ?: 0L,
                loan.payable_charges.toDouble(), loan.principal_paid ?: 0L, loan.interest_paid ?: 0L, loan.int_computed_date,
                loan.expiry_date, "${loan.unit_code}/${loan.ptype_short_name}/${loan.loan_number}", loan.unit_code,
                loan.ptype_short_name, scheme.schemeid?.toLong()?.toString(), "4", loan.loan_number ?: 0L, repository.user.uuid,
                0, false, 0, 0, loan.minimumAmountDue, loan.investmentType
            )
            val answer = loanCall {
                repository.apiService.validatePayment(repository.request(ValidatePaymentRequest(listOf(payment), repository.user.uuid)))
            }
            viewModel._loadingState.value = false
            // A null answer posts nothing, so the screen gets neither a response nor an error.
            answer?.let { viewModel.renewPaymentResponse.value = it }
        } catch (e: Exception) {
            // If the first call succeeded, renewalDetails and scheme stay set on the view model
            // even though this second step failed.
            viewModel._loadingState.value = false
            viewModel._errorMessage.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

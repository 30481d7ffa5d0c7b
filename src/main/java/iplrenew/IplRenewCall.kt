/*
 * Builds one Payment from the view model's selected loan and the three arguments. It sends the
 * Payment in a ValidatePaymentRequest together with the user's uuid. It then keeps the returned
 * transaction id on the view model and posts the whole answer to statusResult. Only kind 1 does
 * anything; any other kind returns without posting. Any exception, whether from the argument casts
 * or from the call, becomes a message on errorResult.
 */
package iplrenew

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The IPL renewal screen's server call, on its view model's scope: 1 the check of the payment of
 * what is payable on the scheme chosen (statusResult: the gateway details to pay with). A
 * failure's message goes to errorResult.
 */
class IplRenewCall(
    private val viewModel: IplRenewViewModel,
    private val kind: Int,
    private val argument: Array<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        try {
            when (kind) {
                1 -> {
                    val loan = viewModel.selectedLoan
                    // argument[0] must be a String, and argument[1] and argument[2] must be Longs;
                    // the third is passed on as a double. Missing loan figures default to 0, and a
                    // missing trans_mode defaults to 1.
                    val payment = Payment(
                        loan.ptype_short_name, loan.loan_date, loan.interest_paid_upto, loan.loan_advanceid ?: 0L, loan.trans_mode ?: 1,
                        loan.noOfInstallments, loan.payingAmount, loan.payable_principal ?: 0L, argument[1] as Long,
                        (argument[2] as Long).toDouble(), loan.principal_paid ?: 0L, loan.interest_paid ?: 0L, loan.int_computed_date,
                        loan.expiry_date, viewModel.buildLoanKey(loan), loan.unit_code, loan.ptype_short_name, argument[0] as String, "5",
                        loan.loan_number ?: 0L, repository.user.uuid, 0, false, 0, 0, loan.minimumAmountDue, loan.investmentType
                    )
                    val answer = loanCall { api.validatePayment(repository.request(ValidatePaymentRequest(listOf(payment), repository.user.uuid))) }
                    // A null answer clears transactionId and posts null to statusResult.
                    viewModel.transactionId = answer?.transaction_id
                    viewModel.statusResult.value = answer
                }
            }
        } catch (e: Exception) {
            viewModel.errorResult.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}

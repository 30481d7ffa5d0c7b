/*
 * Runs one of two renewal server calls, chosen by kind, with the progress flag raised around it.
 * ORDER reads a RenewalOrder and an optional string from argument, books the order, keeps its id
 * as the view model's loanNumber and posts the amount and id. VERIFY passes argument's first eight
 * entries as the verification request. A server refusal still reaches paymentResult as a response
 * carrying its message and code, while any other failure goes to the snackbar.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew

import android.os.Bundle
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.RenewNowRequest
import com.telmefen.imuthoot.data.api.request.VerifyGcrRequest
import com.telmefen.imuthoot.data.api.response.PGVerificationResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.ServerRefusal
import myloans.failureText
import myloans.loanCall
import repository.UserRepository

/**
 * The PayGov renewal's server calls, on the renewal view model's scope. ORDER books the order
 * (its amount and id to renewalResult, which opens the gateway); VERIFY checks what the gateway
 * answered (to paymentResult, which leads to the result screen). Failures go to snackbarMessage.
 */
class PayGovRenewalCall(
    private val viewModel: LoanRenewViewModel,
    private val kind: Int,
    private val argument: Array<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    companion object {
        const val ORDER = 0
        const val VERIFY = 1
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = viewModel.userRepository
        // Raised before the try and lowered after the catch, so it is cleared whether the call
        // succeeds or throws an Exception.
        viewModel._isProgressVisible.value = true
        try {
            when (kind) {
                ORDER -> {
                    // argument[0] must be a RenewalOrder; any other type throws a
                    // ClassCastException, which the outer catch shows as a snackbar.
                    val order = argument[0] as RenewalOrder
                    val answer = loanCall {
                        repository.apiService.renewNow(
                            repository.request(
                                RenewNowRequest(order.muthootId, order.ptypeShortCode, order.loanNumber, order.unitId, order.amount,
                                    order.amountType.name, order.closureDate, order.isMobileExists, order.mobile, argument[1] as String?)
                            )
                        )
                    }
                    viewModel.loanNumber = answer?.order_id
                    // orEmpty turns a missing amount or id, or a missing answer, into empty text,
                    // so the pair always holds two strings.
                    viewModel._renewalResult.value = Event(Pair(answer?.amount.orEmpty(), answer?.order_id.orEmpty()))
                }
                VERIFY -> {
                    val result = try {
                        val answer = loanCall {
                            repository.apiService.verifyGcr(
                                repository.request(
                                    VerifyGcrRequest(argument[0] as String?, argument[1] as String?, argument[2] as String?, argument[3] as String?,
                                        argument[4] as String?, argument[5] as String?, argument[6] as String?, argument[7] as String?)
                                )
                            )
                        }
                        GenericResponse(answer, null, 0)
                    } catch (e: ServerRefusal) {
                        // Only ServerRefusal is caught here, so a refusal becomes a response with
                        // no data plus its message and code, where success uses code 0. Other
                        // exceptions skip paymentResult and reach the snackbar.
                        GenericResponse<PGVerificationResponse>(null, e.message, e.code)
                    }
                    viewModel._paymentResult.value = Event(result)
                }
            }
        } catch (e: Exception) {
            viewModel._snackbarMessage.value = Event(failureText(e, repository.context.getString(R.string.myloans_no_connection)))
        }
        viewModel._isProgressVisible.value = false
    }
}

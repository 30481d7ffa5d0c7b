package com.telmefen.imuthoot.ui.hlquickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.NetworkResult
import com.telmefen.imuthoot.data.api.request.HLRepayUpdateRequest
import com.telmefen.imuthoot.data.api.request.HlRepayGenerateOtpRequest
import com.telmefen.imuthoot.data.api.request.HlRepayMhilSaveTransactionRequest
import com.telmefen.imuthoot.data.api.request.HlRepayValidateDetailsRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.HlRepayMhilSaveTransactionResponse
import com.telmefen.imuthoot.data.api.response.HlRepayValidateDetailsResponse
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The home-loan quick pay's server calls, on the view model's scope. 0: check the loan number, date of
 * birth and EMI (the answer, with the mobile number the OTP goes to, to payeeData); 1: send the OTP
 * (its answer to payeeData); 2: start a payment of the chosen amount (the transaction and the payment
 * options and the gateway token to payeeData); 3: report the gateway's answer and ask whether the payment of a
 * transaction (the one started, when none is named) arrived (paymentStatus). Failures go to messageData (0 to 2) or paymentStatus (3).
 */
class HLQuickPayCall(
    private val viewModel: HLQuickPayViewModel,
    private val kind: Int,
    private val argument: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        if (kind == 3) {
            viewModel.paymentStatus.value = NetworkResult.Loading()
        }
        val answer: APIResponse<*>? = withContext(Dispatchers.IO) {
            try {
                val api = repository.apiService
                when (kind) {
                    0 -> UserRepository.execute(api.hlRepayValidateDetails(repository.request(
                        HlRepayValidateDetailsRequest(viewModel.remarks, viewModel.payeeName, viewModel.vpa))))
                    1 -> UserRepository.execute(api.hlRepayGenerateOtp(repository.request(
                        HlRepayGenerateOtpRequest(viewModel.amount, viewModel.vpa, viewModel.remarks, viewModel.payeeName))))
                    2 -> UserRepository.execute(api.hlRepayMhilSaveTransaction(repository.request(
                        HlRepayMhilSaveTransactionRequest(argument, repository.user.email ?: "", viewModel.amount, viewModel.xlUploadId))))
                    else -> UserRepository.execute(api.hlRepayUpdate(repository.request(
                        HLRepayUpdateRequest(viewModel.transactionId ?: "", viewModel.gatewayResponse, viewModel.amount,
                            argument.takeIf { it.isNotEmpty() && it != "null" } ?: viewModel.selectedOption ?: "",
                            viewModel.vpa, repository.user.email ?: ""))))
                }
            } catch (e: IOException) {
                null
            }
        }
        val failure = if (answer == null) repository.context.getString(R.string.unable_to_reach_server)
        else if (answer.response_code != 0) answer.message else null
        if (kind == 3) {
            viewModel.paymentStatus.value = if (failure == null) NetworkResult.Success(answer!!) else NetworkResult.Error(failure)
            return
        }
        if (failure != null) {
            viewModel.messageData.value = failure
            return
        }
        val data = answer!!.data
        if (data is HlRepayValidateDetailsResponse) {
            viewModel.amount = data.contact_no
            viewModel.xlUploadId = data.mhil_loan_xl_upload_id.toString()
        }
        if (data is HlRepayMhilSaveTransactionResponse) {
            viewModel.selectedOption = data.mhil_txn_id.toString()
            viewModel.transactionRef = data.mhil_txn_id.toString()
            viewModel.transactionId = argument
            viewModel.techprocessToken = data.techprocess_token
            val charges = data.gateway_details.gateway_charges
            viewModel.googlePay = charges?.GPAY
            viewModel.upi = charges?.UPI
            viewModel.yesBankUpi = charges?.yesbankupi
            viewModel.gatewayDetails = data.gateway_details
        }
        viewModel.payeeData.value = data
    }
}

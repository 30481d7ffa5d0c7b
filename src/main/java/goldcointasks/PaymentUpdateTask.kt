package goldcointasks

import com.telmefen.imuthoot.data.api.request.MGBCPaymentUpdateRequest
import com.telmefen.imuthoot.data.api.response.MGBCPaymentUpdateResponse
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the gateway's answer for the gold coin payment. navigationLiveData gets the server's answer
 * (the payment's status and any scratch card), or false when the report failed (the summary shows the
 * payment as failed).
 */
class PaymentUpdateTask(
    private val viewModel: GoldCoinViewModel,
    private val gatewayResponse: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = viewModel.detailResponse!!.schemedetails
        val request = MGBCPaymentUpdateRequest(
            tokenid = details.tokenid,
            loan_pay_mode = viewModel.loanPayMode,
            loan_account_number = viewModel.accountNumber,
            customer_name = details.customerdetails.name,
            phone_number = details.customerdetails.phonenumber,
            emailid = details.customerdetails.emailid ?: "",
            txn_id = viewModel.transactionId,
            merchanttxnid = details.merchanttxnid.toString(),
            amount_paid = viewModel.totalPayableAmount,
            pg_type = viewModel.selectedPaymentMode.toString(),
            gateway_response = gatewayResponse,
            scratch_card_trans_type = "MGBC",
            is_bank_linked = 0
        )
        val answer = viewModel.call { it.apiService.mgbcPaymentUpdate(it.request(request)) }
        viewModel.navigationLiveData.value = if (answer is MGBCPaymentUpdateResponse) answer else false
    }
}

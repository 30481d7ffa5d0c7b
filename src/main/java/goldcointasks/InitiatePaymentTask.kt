/*
 * Builds the initiate-payment request from the loaded details and the view model's account number,
 * pay mode and total payable, then sends it through call. detailResponse must be set before this
 * runs. A successful answer leaves transactionId on the view model, and the payment update later
 * reads it back.
 */
package goldcointasks

import com.telmefen.imuthoot.data.api.request.MGBCInitiatePaymentRequest
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the payment of the dues the details show (the quote's token, the amounts and the total
 * payable). The answer's payment options and transaction id are kept; messageLiveData gets the answer,
 * or the message of a refusal.
 */
class InitiatePaymentTask(
    private val viewModel: GoldCoinViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = viewModel.detailResponse!!.schemedetails
        // The due amount comes from the first amount entry and the late fee from the second, so
        // amountdetails must hold at least two entries.
        val request = MGBCInitiatePaymentRequest(
            tokenid = details.tokenid,
            customername = details.customerdetails.name,
            phonenumber = details.customerdetails.phonenumber,
            loanaccountnumber = viewModel.accountNumber,
            loanpaymode = viewModel.loanPayMode.toString(),
            schemetenure = details.schemeaddlinfo.schemetenure,
            duedate = details.schemeaddlinfo.actualduedate,
            dueinstallments = details.schemeaddlinfo.dueinstallments,
            dueamount = details.amountdetails[0].dueamount,
            latefee = details.amountdetails[1].latefee,
            totaldue = viewModel.totalPayableAmount,
            merchanttxnid = details.merchanttxnid.toString(),
            responsecode = viewModel.detailResponse!!.code.toString(),
            responsemsg = viewModel.detailResponse!!.status,
            company_code = details.companycode
        )
        val answer = viewModel.call { it.apiService.mgbcInitiatePayment(it.request(request)) }
        // call yields either the response data or a message String, and only the data updates the
        // view model.
        if (answer is InitiatePaymentResponse) {
            viewModel.transactionId = answer.txn_id.toString()
            viewModel.gatewayDetails = answer.gateway_details
            // When the charges are absent, upi, googlePay and yesBankUpi become null instead of
            // keeping earlier values.
            val charges = answer.gateway_details.gateway_charges
            viewModel.upi = charges?.UPI
            viewModel.googlePay = charges?.GPAY
            viewModel.yesBankUpi = charges?.yesbankupi
        }
        // This is posted in both cases, so the observer must tell a payment answer from an error
        // text by its type.
        viewModel.messageLiveData.value = answer
    }
}

package myloans

import android.content.Context
import android.content.Intent
import com.telmefen.imuthoot.data.api.request.SblRepayInitiatePaymentRequest
import com.telmefen.imuthoot.data.api.request.SblUpdatePaymentRequest
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import repository.UserRepository

/**
 * The repayment of an EMI loan (SBL, personal loan, BNPL, InstaPL) from its repay details: the
 * payment is started with the server (its transaction and gateway), paid on the payment screen
 * (PaymentGatewayActivity), and what the gateway answered is recorded with the server, which
 * books it only when the gateway says SUCCESS.
 */
object EmiRepayment {

    /** Starts the payment of [amount] on the loan; [loanType] names the product ("sbl", "pl", "bnpl", "instapl"). */
    suspend fun start(repository: UserRepository, loan: SblDetailsListResponse, amount: Double, loanType: String): InitiatePaymentResponse? =
        loanCall {
            repository.apiService.sblRepayInitiatePayment(
                repository.request(
                    SblRepayInitiatePaymentRequest(
                        repository.user.customerId, "", "0", loan.loanadvanceid, loan.orgunitid, "initiated", "0", "1",
                        amount.toString(), SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()), "repay", loanType
                    )
                )
            )
        }

    /** The payment screen for the started payment, on the first gateway the server offers. */
    fun gatewayIntent(context: Context, started: InitiatePaymentResponse, amount: Double, loanType: String): Intent {
        val gateway = started.gateway_details.gateway_types?.split(",")?.firstOrNull()?.trim()?.toIntOrNull() ?: 0
        return Intent(context, PaymentGatewayActivity::class.java)
            .putExtra("payment_details_response", PaymentDetailsResponse("success", transactionId = started.txn_id.toString()))
            .putExtra("transaction_id", started.txn_id.toString())
            .putExtra("pg_type_id", gateway)
            .putExtra("amount", amount.toString())
            .putExtra("google_pay_charges", started.gateway_details.gateway_charges?.GPAY)
            .putExtra("upi_charges", started.gateway_details.gateway_charges?.UPI)
            .putExtra("yesbank_upi_charges", started.gateway_details.gateway_charges?.yesbankupi)
            .putExtra("loan_type", loanType)
    }

    /** Records what the gateway answered for the transaction; the server's status comes back. */
    suspend fun finish(
        repository: UserRepository, loan: SblDetailsListResponse, amount: Double, transactionId: String, pgStatus: String,
        pgResponse: String, gateway: String, loanType: String
    ): String? {
        val user = repository.user
        return loanCall {
            repository.apiService.sblUpdatePayment(
                repository.request(
                    SblUpdatePaymentRequest(
                        user.customerId.orEmpty(), pgResponse, loan.availedon.orEmpty(), loan.loanadvanceid.orEmpty(), loan.loannumber, amount,
                        pgStatus, gateway, transactionId, loanType, user.email.orEmpty(), user.first_name.orEmpty(), user.mobile_number.orEmpty(),
                        user.muthootId.orEmpty()
                    )
                )
            )
        }?.status
    }
}

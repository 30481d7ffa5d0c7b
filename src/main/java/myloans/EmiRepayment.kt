package myloans

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import kotlinx.coroutines.launch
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

    /** The gateways' codes on the payment screen by the names the server offers them under (as the payment options hand them on). */
    private val gatewayCodes = mapOf("techprocess" to 2, "paytm" to 4, "yesbankupi" to 5, "UPI" to 6, "gpay" to 7, "razorpay" to 9, "hdfcsmart" to 10)

    /** The payment screen for the started payment, on the first gateway the server offers. */
    fun gatewayIntent(context: Context, started: InitiatePaymentResponse, amount: Double, loanType: String): Intent {
        val gateway = started.gateway_details.gateway_types?.split(",")?.firstOrNull()?.trim()?.let { gatewayCodes[it] } ?: 0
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

    /**
     * Pay pressed on a repay details screen: an [amount] of 0 or less posts "nothing to pay" to
     * [error]; otherwise the payment is started with the server and posted to [started] (a refusal's
     * or a failed connection's message to [error]).
     */
    @Suppress("UNCHECKED_CAST")
    fun pay(
        viewModel: ViewModel, repository: UserRepository, loan: SblDetailsListResponse, amount: Double, loanType: String,
        started: LiveData<*>, error: LiveData<*>
    ) {
        val context = repository.context
        if (amount <= 0.0) {
            (error as MutableLiveData<Any?>).value = context.getString(R.string.nothing_to_pay)
            return
        }
        viewModel.viewModelScope.launch {
            try {
                (started as MutableLiveData<Any?>).value = start(repository, loan, amount, loanType)
            } catch (e: Exception) {
                (error as MutableLiveData<Any?>).value = failureText(e, context.getString(R.string.myloans_no_connection))
            }
        }
    }

    /** The gateway's status in the payment screen's answer ("Cancel by user" when it was left). */
    fun pgStatus(answer: Any?): String = answerData(answer)?.getStringExtra("pg_status") ?: "Cancel by user"

    private fun answerData(answer: Any?): Intent? = (answer as? ActivityResult)?.takeIf { it.resultCode == Activity.RESULT_OK }?.data

    /**
     * The payment screen answered: what it answered is recorded with the server for the payment's
     * [transactionId], and the server's status is posted to [status] (a failure's message to [error]).
     */
    @Suppress("UNCHECKED_CAST")
    fun record(
        viewModel: ViewModel, repository: UserRepository, loan: SblDetailsListResponse, amount: Double, transactionId: String?,
        answer: Any?, loanType: String, status: LiveData<*>, error: LiveData<*>
    ) {
        val pgStatus = pgStatus(answer)
        val response = answerData(answer)?.getStringExtra("pg_response") ?: pgStatus
        viewModel.viewModelScope.launch {
            try {
                (status as MutableLiveData<Any?>).value =
                    finish(repository, loan, amount, transactionId.orEmpty(), pgStatus, response, "0", loanType)
            } catch (e: Exception) {
                (error as MutableLiveData<Any?>).value =
                    failureText(e, repository.context.getString(R.string.myloans_no_connection))
            }
        }
    }

    /** The repay option a checked radio button chooses: "2" dues and charges, "3" the booked charges, else "1" the dues. */
    fun option(checkedId: Any?, second: android.view.View?, third: android.view.View?): String = when (checkedId) {
        second?.id -> "2"
        third?.id -> "3"
        else -> "1"
    }

    /** An amount typed in a field ("1,500.50" → 1500.5; 0 when it is not a number). */
    fun typedAmount(text: Any?): Double = text?.toString()?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0

    /** Shows a failure's message in a dialog over the screen. */
    fun showFailure(fragment: androidx.fragment.app.Fragment, message: Any?) {
        fragment.activity?.let { utils.ViewUtils.showAlertDialog(it, null, message?.toString(), true, R.string.ok, null, 0, null) }
    }

    /** Opens the payment screen for the started payment ([started]) with the screen's launcher. */
    @Suppress("UNCHECKED_CAST")
    fun openGateway(fragment: androidx.fragment.app.Fragment, launcher: androidx.activity.result.ActivityResultLauncher<*>, started: InitiatePaymentResponse, amount: Double, loanType: String) {
        (launcher as androidx.activity.result.ActivityResultLauncher<Intent>).launch(gatewayIntent(fragment.requireContext(), started, amount, loanType))
    }
}

package com.telmefen.imuthoot.ui.vlquickpay

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.findNavController
import callbacks.BackPressHandler
import callbacks.HLQuickPayCallbacks
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse
import com.telmefen.imuthoot.ui.ValidateOTPFragment
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import formatting.AmountFormatter
import payment.PaymentHandler
import scheduling.Scheduler
import session.AppSession

/**
 * What the vehicle-loan quick pay screen (VLQuickPayActivity) rests on: the fields its injector fills
 * (Hilt_VLQuickPayActivity) and those it declares for injection (formatter, appSession); the payment step:
 * the dues screen's payment is started (on to the payment options), the option chosen runs in
 * PaymentGatewayActivity and its answer goes to the server (the receipt follows); messages show on the OTP
 * screen when it is shown, else as a toast.
 */
abstract class VLQuickPayBaseActivity : Hilt_VLQuickPayActivity(), BackPressHandler, HLQuickPayCallbacks {
    @JvmField
    var scheduler: Scheduler? = null

    @JvmField
    var paymentHandler: PaymentHandler? = null

    private val gatewayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val status = result.data?.getStringExtra("pg_status")
        (this as VLQuickPayActivity).viewModel.updatePayment(
            if (result.resultCode == RESULT_OK && status != null) status else "Cancel by user",
            paymentHandler?.lastGateway ?: 0
        )
    }

    init {
        addOnContextAvailableListener {
            val screen = this as VLQuickPayActivity
            screen.formatter = AmountFormatter()
            val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            screen.appSession = component.find(AppSession::class.java) as AppSession
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = this as VLQuickPayActivity
        screen.viewModel.paymentStatus.observe(this) { started ->
            if (started is InitiatePaymentResponse) {
                screen.viewModel.paymentStatus.value = null
                val args = Bundle()
                args.putParcelable("gateway_details", started.gateway_details)
                args.putString("amount", screen.viewModel.amount.toString())
                args.putInt("loan_count", 1)
                findNavController(R.id.vl_quick_pay_fragment).navigate(R.id.action_vl_details_to_payment_options, args)
            }
        }
        screen.viewModel.errorMessage.observe(this) { message ->
            if (message != null) {
                screen.viewModel.errorMessage.value = null
                val current = screen.getCurrentFragment()
                if (current is ValidateOTPFragment) {
                    current.showError(message.toString())
                } else {
                    Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** The OTP screen's "resend": the form goes to the server again (a new OTP). */
    override fun requestOtp() {
        (this as VLQuickPayActivity).viewModel.generateOtp()
    }

    /** An option of the payment options screen: the gateway runs with the payment the server started. */
    override fun onPaymentTypeSelected(paymentTypeId: Int) {
        val model = (this as VLQuickPayActivity).viewModel
        paymentHandler?.lastGateway = paymentTypeId
        val intent = Intent(this, PaymentGatewayActivity::class.java)
        intent.putExtra("payment_details_response", PaymentDetailsResponse(status = "success", transactionId = model.transactionId))
        intent.putExtra("transaction_id", model.transactionId)
        intent.putExtra("pg_type_id", paymentTypeId)
        intent.putExtra("amount", model.amount.toString())
        intent.putExtra("google_pay_charges", model.googlePay)
        intent.putExtra("upi_charges", model.upi)
        intent.putExtra("yesbank_upi_charges", model.yesBankUpi)
        intent.putExtra("loan_type", "Vehicle")
        gatewayLauncher.launch(intent)
    }
}

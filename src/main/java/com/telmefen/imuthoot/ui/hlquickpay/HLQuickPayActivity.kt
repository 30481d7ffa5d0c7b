/*
 * Runs the home-loan quick pay flow inside a navigation host, passing fragment callbacks to a
 * shared view model and launching the payment gateway activity. Intent extras seed the view model
 * in onCreate and may move the graph's start to the loan details screen. After a payment type is
 * chosen, the gateway opens. Its result either triggers a server status check, whose success
 * dialog leads to the receipt, or goes straight to the receipt marked as failed. Observers set in
 * onCreate turn view-model states and messages into loader dialogs.
 */
package com.telmefen.imuthoot.ui.hlquickpay

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import callbacks.BackPressHandler
import callbacks.HLQuickPayCallbacks
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.NetworkResult
import dagger.hilt.android.AndroidEntryPoint
import formatting.AmountFormatter
import javax.inject.Inject
import loading.Loader
import utils.ViewUtils
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse
import com.telmefen.imuthoot.ui.TransactionSummaryFragment
import com.telmefen.imuthoot.ui.ValidateOTPFragment
import com.telmefen.imuthoot.ui.hlquickpay.details.HLQuickPayLoanDetailsFragment
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity

@AndroidEntryPoint
class HLQuickPayActivity : Hilt_HLQuickPayActivity(), HLQuickPayCallbacks, BackPressHandler {

    private val viewModel: HLQuickPayViewModel by viewModels()

    @Inject
    lateinit var dialogHelper: Loader

    @Inject
    lateinit var formatter: AmountFormatter

    /**
     * Gateway status from the last result, carried into the receipt bundle; stays empty until the
     * gateway returns.
     */
    private var pgStatus: String = ""

    private val paymentLauncher = registerForActivityResult(
       StartActivityForResult()
    ) {
        // A missing intent or extra becomes the text "null" here, because toString is called on a
        // nullable value.
        pgStatus = it.data?.getStringExtra("pg_status").toString()
        // The gateway's own answer goes to the server with the status check.
        viewModel.gatewayResponse = it.data?.getStringExtra("pg_response").orEmpty()
        val paymentDetails = it.data?.getParcelableExtra<PaymentDetailsResponse>("payment_details")
        // Either a RESULT_OK code or a returned details object is enough to ask the server; only
        // when both are missing does the flow go to the receipt marked as failed.
        if (it.resultCode == RESULT_OK || paymentDetails != null ) {
            viewModel.checkPaymentStatus(
                paymentDetails?.transactionId.toString()
            )
        } else {
            sendPaymentResult(false)
        }
    }

    /**
     * The visible screen is taken as the first fragment held by the nav host's child manager; back
     * handling and OTP submission branch on its type.
     */
    private val currentFragment: Fragment?
        get() {
            return supportFragmentManager.findFragmentById(R.id.hlQuickPayNavHost)
                ?.childFragmentManager?.fragments?.get(0)
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hl_quick_pay)
        // The loader and its messages (a refused check, OTP or payment) show on this screen.
        dialogHelper.attach(this)

        // Loading and error states drive the loader; on success the server message is shown, and
        // pressing Ok leads to the receipt as a success.
        viewModel.paymentStatus.observe(this) { res ->
            when (res) {
                is NetworkResult.Error -> {
                    dialogHelper.showError(res.message)
                }

                is NetworkResult.Loading -> {
                    dialogHelper.showLoading()
                }

                is NetworkResult.Success -> {
                    ViewUtils.getDialog(
                        this, "Payment Details", res.data?.message,
                        false, "Ok"
                    ) { _, _ ->
                        sendPaymentResult(true)
                    }?.show()
                }
            }
        }

        viewModel.messageData.observe(this) { message ->
            if (message != "") {
                dialogHelper.showMessage(message)
            }
        }

        // Each key is copied only when present, so a missing extra leaves the view model's current
        // value in place.
        if (this.intent.extras != null) {
            if (this.intent.hasExtra("loan_number")) {
                viewModel.vpa = this.intent.getStringExtra("loan_number")!!
            }
            if (this.intent.hasExtra("mobile_number")) {
                viewModel.amount = this.intent.getStringExtra("mobile_number")!!
            }
            if (this.intent.hasExtra("dob")) {
                viewModel.remarks = this.intent.getStringExtra("dob")!!
            }
            if (this.intent.hasExtra("emi_amount")) {
                viewModel.payeeName = this.intent.getStringExtra("emi_amount")!!
            }
            if (this.intent.hasExtra("skip_initial_fragment")) {
                val skipInitialFragment = this.intent.getBooleanExtra("skip_initial_fragment", true)
                if (skipInitialFragment) {
                    val navHostFragment = supportFragmentManager.findFragmentById(R.id.hlQuickPayNavHost) as NavHostFragment
                    val navController = navHostFragment.navController
                    val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_hl_quick_pay)
                    // Moving the start destination skips the graph's first screen; the bundle
                    // passed to setGraph becomes the loan details screen's arguments, carrying the
                    // mobile_number value stored as amount.
                    navGraph.setStartDestination(R.id.HLQuickPayLoanDetails)
                    val bundle = Bundle().apply {
                        putString("mobile_number", viewModel.amount)
                    }
                    navController.setGraph(navGraph, bundle)
                }
            }
        }
    }

    override fun onBackPressed() {
        // On the OTP screen, back asks before leaving; on the loan details or summary screens it
        // ends the activity with RESULT_OK for the caller; elsewhere the default back step
        // applies.
        when (currentFragment) {
            is ValidateOTPFragment -> {
                ViewUtils.getDialog(
                    this,
                    getString(R.string.global_no_text),
                    getString(R.string.txt_exit_confirmation_message),
                    false,
                    R.string.global_yes_text,
                    { _, _ ->
                        finish()
                    },
                    R.string.txt_exit,
                    { it.dismiss() }
                )?.show()
            }

            is HLQuickPayLoanDetailsFragment, is TransactionSummaryFragment -> {
                setResult(RESULT_OK)
                finish()
            }

            else -> super.onBackPressed()
        }
    }

    override fun requestOtp() {
        // Sends the values that onCreate copied from the launching intent.
        viewModel.sendOtpRequest(viewModel.vpa, viewModel.amount)
    }

    override fun onOtpEntered(otp: String) {
        (currentFragment as? ValidateOTPFragment)?.onOtpSubmitted()
        val bundle = Bundle().apply {
            putString("otp", otp)
        }
        findNavController(R.id.hlQuickPayNavHost).navigate(R.id.TransactionSummary, bundle)
    }

    override fun onPaymentTypeSelected(paymentTypeId: Int) {
        // Built locally with a success status and the view model's transaction reference, this
        // object reaches the gateway as an extra.
        val sampleResponse = PaymentDetailsResponse (
            status = "success",
            transactionId = viewModel.transactionRef
        )
        // The gateway opens the server's order: the token issued with the transaction.
        sampleResponse.techprocess_token = viewModel.techprocessToken
        viewModel.selectedMode = paymentTypeId
        val myIntent = Intent(this, PaymentGatewayActivity::class.java)
        myIntent.putExtra("payment_details_response", sampleResponse)
        myIntent.putExtra("transaction_id", viewModel.selectedOption)
        myIntent.putExtra("pg_type_id", viewModel.selectedMode)
        myIntent.putExtra("amount", viewModel.transactionId)
        myIntent.putExtra("google_pay_charges", viewModel.googlePay)
        myIntent.putExtra("upi_charges", viewModel.upi)
        myIntent.putExtra("yesbank_upi_charges", viewModel.yesBankUpi)
        myIntent.putExtra("loan_type", "Home")
        // The gateway's answer comes back through paymentLauncher.
        paymentLauncher.launch(myIntent)
    }

    companion object {
        const val NO_RESULT = 0
        /**
         * Declared as an extension inside the companion, so it reads the activity's formatter,
         * view model and pgStatus; it formats transactionId as the amount and navigates to the
         * receipt with the outcome.
         */
        fun HLQuickPayActivity.sendPaymentResult(isSuccess: Boolean) {

            val formattedAmount = formatter.formatAmount(
                viewModel.transactionId.toString(),
            )
            val result = bundleOf(
                "is_success" to isSuccess,
                "pg_status" to pgStatus,
                "account_number" to viewModel.vpa,
                "transaction_id" to viewModel.selectedOption,
                "formatted_amount" to formattedAmount
            )
            findNavController(R.id.hlQuickPayNavHost).navigate(
                R.id.TransactionReceiptFragment,
                result,
                null,
            )
        }
    }
}

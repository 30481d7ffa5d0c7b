/*
 * Hosts the VL quick pay navigation graph and turns view-model LiveData into navigation: a
 * verified OTP leads to loan details, and a recorded transaction leads to the summary screen
 * through openSuccessScreen. Intent extras seed vlRepayVerifyOTPResponse and
 * vlRepayGenerateOtpRequest on the view model. They can also replace the graph's start destination
 * so that the OTP screens are skipped. Fragments report back through the OtpListener and
 * VerificationListener methods, which forward to the view model. Back presses are handled
 * according to which fragment the NavHost currently shows.
 */
package com.telmefen.imuthoot.ui.vlquickpay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.VLRepayGenerateOtpRequest
import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse
import com.telmefen.imuthoot.ui.TransactionSummaryFragment
import com.telmefen.imuthoot.ui.ValidateOTPFragment
import com.telmefen.imuthoot.ui.vlquickpay.details.VLQuickPayLoanDetailsFragment
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import extensions.basicAlert
import formatting.AmountFormatter
import javax.inject.Inject
import listeners.OtpListener
import listeners.VerificationListener
import session.AppSession

@AndroidEntryPoint
class VLQuickPayActivity :
    VLQuickPayBaseActivity(), OtpListener, VerificationListener {

    /**
     * Scoped to this activity, so the hosted fragments and the companion's openSuccessScreen all
     * reach the same instance.
     */
    val viewModel: VLQuickPayViewModel by viewModels()
    @Inject
    lateinit var appSession: AppSession
    @Inject
    lateinit var formatter: AmountFormatter

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       setContentView(R.layout.vl_quick_pay_activity)
        viewModel.vlRepayGenerateOtpResponse.observe(this) {
        }
        // Each handled value is reset to null. LiveData replays its last value to new observers,
        // for example after recreation, and the reset stops that replay from navigating twice. The
        // null check skips the reset itself.
        viewModel.vlVerifyOtpResponse.observe(this) {
            // The OTP was right: on to the loan's dues (the OTP screen leaves the back stack).
            if (it != null) { viewModel.vlVerifyOtpResponse.value = null; findNavController(R.id.vl_quick_pay_fragment).navigate(R.id.vl_quick_loan_details_nav_sub_graph, null, androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.vlQuickPayFragment, true).build()) }
        }
        viewModel.vlVerifyCollateralResponse.observe(this) {
        }
        // Any non-null value other than true is passed as a failed payment.
        viewModel.vlRepayTransactionsResponse.observe(this) {
            // The server recorded the gateway's answer: the receipt says whether the payment arrived.
            if (it != null) { viewModel.vlRepayTransactionsResponse.value = null; openSuccessScreen(this, it == true) }
        }

        // The two extras are read independently. If both are present,
        // vl_repay_generate_otp_request overrides the request built from the loan details.
        if (intent.extras!=null){
            if (intent.hasExtra("vl_loan_details")){
                // The !! throws if the key exists but holds no VLRepayVerifyOtpResponse.
                viewModel.vlRepayVerifyOTPResponse = intent.getParcelableExtra<VLRepayVerifyOtpResponse>(
                    "vl_loan_details"
                )!!
                val loanNo = viewModel.vlRepayVerifyOTPResponse.loan_no
                val instalmentAmount = viewModel.vlRepayVerifyOTPResponse.instalment_amount
                val repayerMobileNo = viewModel.vlRepayVerifyOTPResponse.repayer_mobile_no
                viewModel.vlRepayGenerateOtpRequest = VLRepayGenerateOtpRequest(
                    repayerMobileNo,
                    loanNo,
                    "",
                    instalmentAmount
                )
            }
            if (intent.hasExtra("vl_repay_generate_otp_request")){
                viewModel.vlRepayGenerateOtpRequest =
                    intent.getParcelableExtra("vl_repay_generate_otp_request")!!
            }
            // Skipping requires the extra to be present and true.
            if (intent.hasExtra("skip_initial_fragment")
                && intent.getBooleanExtra("skip_initial_fragment", true)){
                val navHostFragment = supportFragmentManager
                    .findFragmentById(R.id.vl_quick_pay_fragment)
                            as NavHostFragment
                val navController = navHostFragment.navController
                val navGraph = navController.navInflater
                    .inflate(R.navigation.vl_quick_pay_nav_graph)
                // A freshly inflated graph starts at the loan-details sub-graph instead of the OTP
                // flow, and mobile_number is passed as its start argument.
                navGraph.setStartDestination(R.id.vl_quick_loan_details_nav_sub_graph)
                val bundle = Bundle()
                // Depends on vlRepayVerifyOTPResponse having been set from vl_loan_details above.
                bundle.putString("mobile_number",viewModel.vlRepayVerifyOTPResponse.repayer_mobile_no)
                navController.setGraph(navGraph,bundle)
            }
        }
    }

    /**
     * On the OTP screen, a dialog asks before finishing. Loan details and the summary finish with
     * RESULT_OK. Every other screen gets the default back behaviour.
     */
    override fun onBackPressed() {
        when(val currentFragment = getCurrentFragment()){
            is ValidateOTPFragment ->{
                basicAlert(getString(R.string.exit),
                        getString(R.string.are_you_want_to_exit_vl_quick_pay_process),
                        false,
                        R.string.yes, { _, _ -> finish() },
                        R.string.no, { _, _ -> }
                )
            }
            is VLQuickPayLoanDetailsFragment->{
                setResult(RESULT_OK)
                finish()
            }
            is TransactionSummaryFragment->{
                setResult(RESULT_OK)
                finish()
            }
            else->{
                super.onBackPressed()
            }
        }
    }

    fun getCurrentFragment(): Fragment? {
        supportFragmentManager
            .findFragmentById(R.id.vl_quick_pay_fragment)?.let {
                // The NavHost's first child is its current destination. Indexing throws if the
                // NavHost has no child fragment yet.
                return it.childFragmentManager.fragments[DEFAULT_STATE]
            }
        return null
    }

    companion object{
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun openSuccessScreen(
            activity: VLQuickPayActivity,
            isSuccess: Boolean
        ) {
            // The raw amount is stringified here, and formatAmount below produces
            // formatted_amount.
            val amount = activity.viewModel.amount.toString()
            val bundle = Bundle().apply {
                putBoolean("is_success", isSuccess)
                putString("pg_status", activity.viewModel.pgStatus)
                putString("account_number", activity.viewModel.getSelectedVL().loan_number)
                putString("transaction_id", activity.viewModel.transactionId)
                // The summary receives the success flag, the gateway status, the selected loan's
                // number, the transaction id and the formatted amount.
                putString("formatted_amount", activity.formatter.formatAmount(amount))

            }

            activity.findNavController(R.id.vl_quick_pay_fragment)
                .navigate(R.id.transaction_summary_sub_nav_graph,bundle)
        }
    }

    override fun onVerificationTypeSelected(type: Int) {
        // The chosen type is stored on the view model before collateral verification starts with
        // it.
        viewModel.verificationType = type
        viewModel.verifyCollateral(type)
    }

    override fun onVerifyOtp() {
        viewModel.verifyVLPayOTP()
    }

    /**
     * The typed OTP is handed unchanged to the view model's enterPin.
     */
    override fun onOtpEntered(otp: String) {
        viewModel.enterPin(otp)
    }
}

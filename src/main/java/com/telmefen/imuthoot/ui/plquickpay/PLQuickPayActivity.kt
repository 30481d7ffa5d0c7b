/*
 * Hosts the personal loan quick pay flow in a navigation host. Fragments call back through
 * HLQuickPayCallbacks to search a customer, submit a payment, request an OTP and check it, and
 * each call is forwarded to PLQuickPayViewModel. Its LiveData drive the screen: a payment flag
 * shows or hides the loader, validation text appears as a toast, and OTP answers move between
 * screens. Intent extras can preset the search number and payment request, and can start the graph
 * at the pay screen. Back presses depend on which fragment is shown.
 */
package com.telmefen.imuthoot.ui.plquickpay

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.PLRepayGetLoanListResponse
import com.telmefen.imuthoot.data.api.response.PLRepayVerifyOTPResponse
import com.telmefen.imuthoot.databinding.ActivityQuickpayBinding
import com.telmefen.imuthoot.ui.TransactionSummaryFragment
import com.telmefen.imuthoot.ui.ValidateOTPFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import loading.Loader

import callbacks.HLQuickPayCallbacks

import viewutils.showDialog

@AndroidEntryPoint
class PLQuickPayActivity : Hilt_PLQuickPayActivity(), HLQuickPayCallbacks {

    val viewModel: PLQuickPayViewModel by viewModels()

    @Inject
    lateinit var loader: Loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQuickpayBinding.inflate(layoutInflater)
        val intent = intent
        // Content is set before the navigation host is looked up below, since that fragment exists
        // only once the layout is in place.
        setContentView(binding.root)

        // A null value counts as not loading, so the loader is dismissed.
        viewModel.paymentLiveData.observe(this) { isLoading ->
            if (isLoading == true) loader.show() else loader.dismiss()
        }
        // Null or empty messages are ignored, so clearing the text raises no toast.
        viewModel.validationLiveData.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

        // The OTP of the chosen customer's loan: sent, wrong or right (onOtpAnswer).
        viewModel.otpLiveData.observe(this) { answer -> onOtpAnswer(answer) }

        val bundle = intent?.extras
        if (bundle != null) {
            if (intent.hasExtra("mobile_number")) {
                viewModel.searchQuery = intent.getStringExtra("mobile_number")!!
            }
            if (intent.hasExtra("request_with_otp")) {
                viewModel.paymentWithOtpRequest = intent.getParcelableExtra("request_with_otp")!!
            }
            if (intent.hasExtra("skip_initial_fragment")) {
                val skipInitialFragment = intent.getBooleanExtra(
                    "skip_initial_fragment", true
                )
                // When true, the graph is inflated again with the pay screen as its start, and the
                // stored mobile number is its argument, so the customer search screen is skipped.
                // When false, the graph keeps its own start destination.
                if (skipInitialFragment) {
                    val navController =
                        (supportFragmentManager.findFragmentById(com.telmefen.imuthoot.R.id.navHostFragment) as NavHostFragment).navController
                    val inflater = navController.navInflater
                    val navGraph = inflater.inflate(com.telmefen.imuthoot.R.navigation.nav_hostfragment)
                    navGraph.setStartDestination(R.id.payQuickPayFragment)
                    val args = Bundle().apply {
                        putString("mobile_number", viewModel.searchQuery)
                    }
                    // Setting a graph replaces the one the host inflated, together with its back
                    // stack.
                    navController.setGraph(navGraph, args)
                }

            }
        }
    }

    override fun onSearch(mobileNumber: String) {
        val model = viewModel
        // The search runs in the view model's scope, so it is not cut off if the activity is
        // recreated while it runs.
        model.viewModelScope.launch {
            model.searchCustomer(mobileNumber)
        }
    }

    override fun onSubmit() {
        val model = viewModel
        model.viewModelScope.launch {
            model.submitPayment()
        }
    }

    /** The OTP typed on the OTP screen goes to the server; a new one is asked for from there too. */
    override fun validateOtp(otp: String) {
        viewModel.verifyOtp(otp)
    }

    override fun requestOtp() {
        viewModel.requestOtp()
    }

    /**
     * The OTP sent: on to entering it (its text shown when it was sent again); a wrong one: the server's message
     * on the OTP screen; the right one: the customer's loans open in My Loans with the loan number searched for,
     * where its dues are paid, and this flow ends.
     */
    private fun onOtpAnswer(answer: Any?) {
        if (answer != null) {
            // The value is cleared after use so that a new observer, for example after rotation,
            // does not get the same answer again and navigate twice. Clearing it calls this
            // observer once more with null, and the null check stops that from looping; null
            // matches no branch below.
            viewModel.otpLiveData.value = null
        }
        // This is null when a screen other than the OTP screen is showing, so a loan list answer
        // then navigates to it.
        val otpScreen = getCurrentFragment() as? ValidateOTPFragment
        when (answer) {
            is PLRepayGetLoanListResponse -> if (otpScreen == null) {
                (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
                    .navigate(R.id.action_pl_customers_to_otp)
            } else {
                otpScreen.showMessage(answer.sms)
            }
            is String -> otpScreen?.showError(answer)
            is PLRepayVerifyOTPResponse -> {
                // The target activity is named by a string, so this class needs no compile-time
                // link to it.
                val myLoans = Intent().setClassName(this, "com.telmefen.imuthoot.ui.myloans.MyLoansActivity")
                myLoans.putExtra("is_from_quick_pay", true)
                myLoans.putExtra("pl_loan_number", viewModel.accountNumber ?: "")
                myLoans.putExtra("loan_type", 9)
                startActivity(myLoans)
                // Setting RESULT_OK before finishing tells the caller the payment flow completed.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {

        val currentFragment = getCurrentFragment()
        // On the OTP screen, a confirm dialog appears. OK finishes without setting a result, and
        // cancel leaves everything as it was. On the summary screen, back counts as success.
        if (currentFragment is ValidateOTPFragment) {
            showDialog(
                this, getString(R.string.app_name), getString(R.string.cancel_trans),
                false,
                com.telmefen.imuthoot.R.string.ok,
                { _: DialogInterface?, _: Int ->

                    this@PLQuickPayActivity.finish()
                }, com.telmefen.imuthoot.R.string.cnl,
                { _: DialogInterface?, _: Int -> })
        } else if (currentFragment is TransactionSummaryFragment) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns null when the layout has no navigation host.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(com.telmefen.imuthoot.R.id.navHostFragment)
        if (navHostFragment != null) {
            // The first child of the nav host is the fragment currently shown
            val currentDestination =
                navHostFragment.childFragmentManager?.fragments?.get(0)
            // A null entry also yields null rather than a fragment.
            if (currentDestination != null) {
                return currentDestination
            }
        }
        return null
    }

    companion object {
        const val DEFAULT_FLAG3 = 0
    }
}

package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.databinding.BalanceBinding
import com.telmefen.imuthoot.databinding.DashboardPostLoginBinding
import com.telmefen.imuthoot.databinding.GoldLoanCalcBinding
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import kotlinx.coroutines.launch

/**
 * Dashboard shown after login. It assumes its host is HomePostLoginActivity; the non-null casts
 * below throw if it is hosted anywhere else or is detached.
 */
class DashboardPostLoginFragment : BaseFragment(), FusedLocationClient, OfferActionListener,
    LoanDueListener {

    lateinit var binding: DashboardPostLoginBinding
    private lateinit var balanceBinding: BalanceBinding

    private var layoutInflater: LayoutInflater? = null
    lateinit var layoutCvGoldLoanCalcBinding: GoldLoanCalcBinding
    private lateinit var fragmentContainer: FragmentContainerView

    private var bottomNavigation: BottomNavigationView? = null
    private var appBarLayout: AppBarLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DashboardPostLoginBinding.bind(view)
        binding.shimmerLayout.startShimmer()
        (activity as HomePostLoginActivity?)?.setProfileCardVisible(true)
        (activity as HomePostLoginActivity?)?.let {
            it.binding.profileBinding.profileIcon.setImageDrawable(
                it.resources.getDrawable(com.telmefen.imuthoot.R.drawable.profile_fill)
            )
        }

        bottomNavigation = (activity as HomePostLoginActivity?)?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        appBarLayout = (activity as HomePostLoginActivity?)?.findViewById<AppBarLayout>(R.id.appBarLayout)
        fragmentContainer = (activity as HomePostLoginActivity).findViewById<FragmentContainerView>(R.id.fragmentContainerView)
        layoutInflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        binding.scrollView.isNestedScrollingEnabled = true
        // Scrolling down hides the above-nav view and removes the bottom margin, and scrolling up
        // restores both. When the scroll position does not change, the layout is left as it is.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

                if (scrollY > oldScrollY) {
                    // Scroll down
                    (activity as HomePostLoginActivity).setAboveNavVisible(false)
                    (activity as HomePostLoginActivity).setContentBottomMargin(0)

                } else if (scrollY < oldScrollY) {
                    // Scroll up
                    (activity as HomePostLoginActivity).setAboveNavVisible(true)
                    (activity as HomePostLoginActivity).setContentBottomMargin(10)
                }
            }
        )
        (activity as HomePostLoginActivity).setContentTopMargin(65)

        // When loading ends, the shimmer is stopped and the dues are recomputed from whatever
        // values are already loaded.
        viewModel.loadingState.observe(viewLifecycleOwner, { isLoading ->
            viewUtils.setLoading(isLoading)

            if(!isLoading){
                binding.shimmerLayout.stopShimmer()
                updateLoanDues()
            }
        })

        viewModel.submitResult.observe(viewLifecycleOwner, { result ->
            result.onSuccess { response ->
                if (response.success) {
                    val data = response.result
                    val gatewaySubOrderNo = data?.gatewaySubOrderNo.orEmpty()

                    // Only a non-blank gateway sub-order number starts payment. orEmpty above
                    // turns a missing value into "" so this one check covers null too.
                    if (gatewaySubOrderNo.isNotBlank()) {

                        // ✅ save gateway id
                        viewModel.setGatewaySubOrderId(gatewaySubOrderNo)

                        // ✅ now call payment API
                        viewModel.createPayment(
                            orderId = gatewaySubOrderNo
                        )

                    } else {
                        // shouldn't happen
                        toastUtils.showToast(response.message)
                    }

                } else {
                    toastUtils.showToast(response.message)
                }
            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to create sub-order")
            }
        })

        viewModel.paymentResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { res ->

                if (!res.success || res.result.isNullOrEmpty()) {
                    toastUtils.showToast("Payment initialization failed")
                    return@onSuccess
                }

                val redirectUrl = res.result!!

                CustomChromeTab.open(
                    requireContext(),
                    redirectUrl
                )

            }.onFailure {
                toastUtils.showToast(it.message ?: "Payment failed")
            }
        }

        viewModel.refundResult.observe(viewLifecycleOwner, { result ->
            result.onSuccess { res ->

                if (res.success) {

                    showSuccessDialog(
                        "Refund Submitted",
                        res.message ?: "Your refund request has been submitted successfully"
                    )

                } else {
                    toastUtils.showToast(res.message ?: "Refund failed")
                }

            }.onFailure {
                toastUtils.showToast(it.message ?: "Something went wrong")
            }
        })

        viewModel.loanListResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { response ->

                if (response.success) {

                    val data = response.result

                    data?.let { result ->
                        viewModel.fetchGoldLoanCalcValues(result)

                        // Takes a single status string; only "S" and "F" are kept, and anything
                        // else, including null, becomes 'N'.
                        viewModel.setLoanDueStatus(
                            listOf(result.goldLoanAmountRes ?: "N").map {
                                when (it) {
                                    "S" -> 'S'
                                    "F" -> 'F'
                                    else -> 'N'
                                }
                            }
                        )
                    }

                } else {
                    toastUtils.showToast(response.message)
                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load data")
            }
        }

        viewModel.userDetails.observe(viewLifecycleOwner, { })

        viewModel.upiResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response.success) {

                    val data = response.result

                    // Amounts that are missing or cannot be parsed are shown as a formatted 0.0
                    // rather than failing.
                    val total2dp = formatter.format(data?.payableAmt?.toDoubleOrNull() ?: 0.0)
                    val charges = formatter.format(data?.pCharges?.toDoubleOrNull() ?: 0.0)

                    val html = """
<div style="
    text-align: center;
    font-size: 14px;
    padding: 2px;
">

<div style="font-size: 16px; font-weight: bold; margin-bottom: 10px;">
₹$total2dp
</div>

<div style="color: #27AE60; font-weight: 400; margin-bottom: 4px;">
Prepayment Charges ₹$charges
</div>

<div style="color: #897E84; font-size: 12px; margin-top: 6px;">
${data?.brkUp}
</div>

<div style="color: #897E84; font-size: 12px; margin-top: 4px; font-weight: bold;">
Are you sure you want to proceed?
</div>

</div>
""".trimIndent()


                    val message = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // The title is empty. Only "Proceed to pay" triggers the UPI services;
                    // dismissing the dialog does nothing.
                    viewUtils.showConfirmDialog(
                        requireActivity(),
                        "",
                        message,
                        "Proceed to pay",
                        { viewModel.triggerUpiServices() }
                    ) { }

                } else {
                    toastUtils.showToast(response.message)
                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load data")
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            toastUtils.showToast(it)
        })

        viewModel.successResult.observe(viewLifecycleOwner, {
            toastUtils.showToast(it)
        })

        viewModel.gatewayResult.observe(viewLifecycleOwner, {
            CustomChromeTab.open(requireContext(), it)
        })

        viewModel.sblLoansResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response?.success == true) {

                    val data = response.result

                    val roI = getString(
                        R.string.interest_remarks,
                        data?.rateOfInterest.toString()
                    )

                    viewModel.setRateInterest(roI)

                    viewModel.updateMaxLoanAmount(
                        data?.sblAmountFromApi?.toDoubleOrNull() ?: 0.0
                    )

                    // Asterisks are stripped before parsing, so "30*" becomes 30. Any other
                    // non-numeric text gives 0 days.
                    val eligibilityDays = data?.eligibilityMsg?.replace("*", "")
                    val days = eligibilityDays?.toIntOrNull() ?: 0
                    viewModel.updateMaxLoanDays(days)
                    viewModel.setLoanEligibilityStatus(
                        data?.sblDaysRes?.colorCode ?: "N"
                    )

                    // updateLoanDues is called after each dues-related response, because these
                    // responses can arrive in any order.
                    updateLoanDues()

                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load SBL loan")
            }
        })

        viewModel.goldLoansResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response?.success == true) {

                    val data = response.result

                    data?.let { result ->
                        viewModel.fetchPositiveValues(result)
                        updateLoanDues()
                    }

                }
            }
        })

        viewModel.emiResult.observe(viewLifecycleOwner, { })

        viewModel.dueResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                val data = response.result

                /** API total only */
                val totalLoanFromApi = data?.loanTot ?: 0.0

                // A missing total is stored as 0.0, and a missing loan state is stored as "N".
                viewModel.setTotalLoanFromApi(totalLoanFromApi)

                /** Loan state */
                val loanState = data?.loanState ?: "N"

                viewModel.setLoanStateFromApi(loanState)

                updateLoanDues()

                /** subOrderMsg → number */
                val orderMsg = data?.subOrderMsg ?: ""
                // Every digit in the message is joined into one number, so "Rs. 1,500" gives 1500.
                // No digits, or a value too large for an Int, gives 0.
                val orderInt = orderMsg.filter { it.isDigit() }.toIntOrNull() ?: 0
                viewModel.updateMaxSubOrderValue(orderInt)

                /** Update slider text */
                viewModel.updateLoanAmound(orderMsg)

                /** Loan end date */
                viewModel.setLoanEndDateFromApi(data?.loanEDt.orEmpty())

                /** mobile paid check */
                val isLoanPaid = data?.isMobPaidLoan == true

                viewModel.setIsLoanPaid(isLoanPaid)

            }.onFailure { error ->

                toastUtils.showToast(error.message ?: "Failed to fetch EMI details")

            }

        })

        viewModel.receiptResult.observe(viewLifecycleOwner, { response ->

            response?.let {

                // Any response code other than 200 shows the server message, and a null response
                // shows a generic failure message.
                if (it.responseCode != 200) {
                    toastUtils.showToast(it.responseMessage)
                }

            } ?: toastUtils.showToast("API Failed")

        })

        // A null result is treated as a failed call; for a non-null result nothing is shown here.
        viewModel.profileResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })

        viewModel.messageResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })

        viewModel.cashbackResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })


        binding.callButton.setOnClick {
            (activity as HomePostLoginActivity).toCall()
        }

        binding.profileImage.setOnClick {
            findNavController().navigate(R.id.profilePostLoginFragment)
        }

        binding.menuLayout.setOnClick {
            findNavController().navigate(R.id.menuPostLoginFragment)
        }

        // Computed once at startup, with no responses yet, so the dues section has an initial
        // state before any data arrives.
        updateLoanDues()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomePostLoginActivity?)?.setBottomNavVisible(true)

        val who = homeViewModel.pendingScroll

        if(who) {

            // Posted so the scroll runs after the view has been laid out; scrolling earlier may
            // have no content height to scroll into.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, 100)
            }

            // The pending scroll is consumed here, so it happens on one resume only.
            homeViewModel.pendingScroll = false
        }

        // isSubmitted is set before the launch, so later resumes do not start a second refresh
        // while homeViewModel.shouldRefresh stays true.
        if (!viewModel.isSubmitted && homeViewModel.shouldRefresh) {

            viewModel.isSubmitted  = true
            homeViewModel.isRefreshing = true

            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }

    }

    private fun updateLoanAmountText() {

        // count chooses which amount is shown. Values outside 1 to 4 leave the text unchanged.
        // layoutCvGoldLoanCalcBinding must be initialized before this runs, or the lateinit access
        // throws.
        when (viewModel.count) {

            1 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.eligibleAmount)}."
            }

            2 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.loanToValueAmount)}."
            }

            3 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.loanValue)}."
            }

            4 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.safeLoanValue)}."
            }
        }
    }

    private fun requestLocationSettings() {

        // Asks for high-accuracy updates every 10 s, and no more often than every 5 s.
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addAllLocationRequests(listOf(locationRequest))

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        // The last location is read only after the device's location settings satisfy the request.
        // A failure is only logged.
        task.addOnSuccessListener {
            getLastLocation()
        }

        task.addOnFailureListener { exception ->
            exception.printStackTrace()
        }
    }
}

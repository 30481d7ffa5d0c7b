package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import balance.BalanceBinding
import base.BaseFragment
import callbacks.ClickCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.GatewayDetails
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.insurance.InsuranceActivity
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneActivity
import dashboard.DashboardListener
import databinding.CheckDueBinding
import databinding.GoldLoanCalcBinding
import formatting.AmountFormatter
import androidx.activity.result.ActivityResultLauncher
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.security.SecureRandom
import kotlinx.coroutines.launch
import loading.Loader
import menu.DashboardMenuListener
import personalloan.ApplyPersonalLoanBinding
import util.AppConfig
import util.logEvent
import util.setVisible
import util.showSnackbar
import util.showToast
import withdraw.FragmentWithdrawBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient

class DashboardPostLoginFragment : BaseFragment(), ClickCallback, DashboardMenuListener, DashboardListener {
    var appViewModel: AmountFormatter? = null
    var bottomNavigation: BottomNavigationView? = null
    var appBarLayout: AppBarLayout? = null
    var dashboardHidden: Boolean = false
    var fragmentContainer: FragmentContainerView? = null
    var dialogHelper: Loader? = null
    var loanDuesHeaderBinding: FragmentWithdrawBinding? = null
    var checkDueBinding: CheckDueBinding? = null
    var balanceBinding: BalanceBinding? = null
    var inflater: LayoutInflater? = null
    lateinit var layoutCvGoldLoanCalcBinding: GoldLoanCalcBinding
    lateinit var handler: Handler
    lateinit var delayedTask: Runnable
    var fusedLocationClient: FusedLocationProviderClient? = null
    lateinit var ewirePickerLauncher: ActivityResultLauncher<Intent>
    var adapter: ApplyPersonalLoanBinding? = null
    var currentLoanIndex: Int = 0
    /**
     * Dispatches a loan product tile by id 1 to 9. Unknown ids do nothing. A true result from
     * AccountAction blocks the product with a toast before any navigation.
     */
    fun handleLoanProductClick(productId: Int) {
        when (productId) {
            1 -> startLoanAtHomeFlow()
            2 -> {
                requireContext().logEvent("loan_products_apply_pl_clicked_home", getViewModel().userRepository.preferences.uuid)
                if (homeViewModel().getPersonalLoanStatus() == "0") {
                    requireContext().showToast(R.string.msg_feature_not_available)
                    return
                }

                getViewModel().userRepository.AccountAction(22).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                if (getViewModel().userRepository.isProfileComplete()) {
                    openLeadCreation(6, false)
                } else {
                    showBottomSheet()
                }
            }
            3 -> {
                requireActivity().logEvent("loan_products_eezy_emi_clicked_home", homeViewModel().userRepository.preferences.uuid)

                homeViewModel().userRepository.AccountAction(46).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                // Any stored value other than "0" counts as enabled, so only an explicit "0" shows
                // the not-available toast.
                val isEezyEmi = (if (homeViewModel().userRepository.preferences.isEezyEmi != "0") "true" else "false").equals("true", ignoreCase = true)
                if (isEezyEmi) {
                    if (homeViewModel().isEezyEmiEligible()) {
                        // The engine cache key is a single digit from 0 to 8, drawn from
                        // nextInt(9).
                        val random = SecureRandom()
                        random.nextBytes(ByteArray(20))
                        val availableUUID = random.nextInt(9).toString()
                        val config = FlutterEngine(requireContext())
                        config.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                        config.navigationChannel.setInitialRoute("/")
                        // The engine must be registered under this key before withCachedEngine
                        // builds the intent, because FlutterActivity finds the engine by that id.
                        FlutterEngineCache.getInstance().put(availableUUID, config)
                        val methodChannel = MethodChannel(config.dartExecutor, "com.eezyemi.muthoot/sendData")
                        // Every call arriving from the Dart side on this channel is answered with
                        // a null success.
                        methodChannel.setMethodCallHandler { _, result -> result.success(null) }
                        // The payload is built by concatenation with the customer id left
                        // unquoted, e.g. customer id 123 gives {"customer_id":123}.
                        methodChannel.invokeMethod("callBack", "{\"customer_id\":" + homeViewModel().userRepository.preferences.customerId + "}")
                        val intent = FlutterActivity.withCachedEngine(availableUUID).build(requireContext())
                        startActivity(intent)
                    } else {
                        showConfirmDialog()
                    }
                } else {
                    activity?.showToast(R.string.msg_feature_not_available)
                }
            }

            4 -> {
                getViewModel().userRepository.AccountAction(21).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_hl_clicked_home", getViewModel().userRepository.preferences.uuid)
                    openLeadCreation(1, false)
                } else {
                    showBottomSheet()
                }
            }

            5 -> {
                getViewModel().userRepository.AccountAction(23).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_vl_clicked_home", getViewModel().userRepository.preferences.uuid)
                    openApplyLoan(35)
                } else {
                    showBottomSheet()
                }
            }

            6 -> {
                getViewModel().userRepository.AccountAction(20).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_gl_clicked_home", getViewModel().userRepository.preferences.uuid)
                    openApplyLoan(9)
                } else {
                    showBottomSheet()
                }
            }

            7 -> {
                homeViewModel().userRepository.AccountAction(29).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                // With no profile the value defaults to "false". The match ignores case, so "TRUE"
                // also enables it.
                val isZipEnabled = (homeViewModel().userRepository.preferences.profile?.is_zip_enabled ?: "false").equals("true", ignoreCase = true)
                if (isZipEnabled) {
                    requireActivity().logEvent("loan_products_zip_clicked_home", homeViewModel().userRepository.preferences.uuid)
                    // pageIndex 6 is set first so that navigateToProductScreen, whether called
                    // directly or after the scratch-card call, opens ZeroZoneActivity.
                    getViewModel().pageIndex = 6
                    val scratchCardStatus = homeViewModel().userRepository.preferences.profile?.is_scratch_card
                    // Only the exact string "1" turns on the scratch-card path. Null or any other
                    // value goes straight to the product screen.
                    val scratchCardEnabled = scratchCardStatus == "1"
                    if (scratchCardEnabled) {
                        // The flag is cleared before the lead scratch call so the card can be
                        // shown again for this click.
                        AppConfig.scratchCardShown = false
                        val model = getViewModel()
                        model.viewModelScope.launch {
                            model.callLeadscratchApi()
                        }
                    } else {
                        navigateToProductScreen()
                    }
                } else {
                    activity?.showToast(R.string.msg_feature_not_available)
                }
            }

            8 -> {
                getViewModel().userRepository.AccountAction(58).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                requireContext().logEvent("loan_products_lap_clicked_home", getViewModel().userRepository.preferences.uuid)
                openLeadCreation(2, false)
            }

            9 -> {
                getViewModel().userRepository.AccountAction(62).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                requireContext().logEvent("loan_products_sbl_clicked_home", getViewModel().userRepository.preferences.uuid)
                openLeadCreation(5, false)
            }

            else -> {

            }
        }
    }
    fun openPaymentGateway(
        validateResponse: ValidatePaymentResponse?,
        initiateResponse: InitiatePaymentResponse?
    ) {
        // Types 1 and 8 read gateway details from the validate response, and 2, 4, 5, 6 and 7 read
        // them from the initiate response. Any other type yields null and ends in the
        // technical-error snackbar.
        val gatewayDetails: GatewayDetails? = when (getViewModel().productType) {
            1, 8 -> validateResponse?.gateway_details
            2, 4, 6, 7 -> initiateResponse?.gateway_details
            5 -> initiateResponse?.gateway_details
            else -> null
        }

        // Only types 1 and 8 report the number of payments. Every other type reports a loan count
        // of 1.
        val loanCount = when (getViewModel().productType) {
            1, 8 -> {
                // For product types 1 and 8, validateResponse and its payments list must be
                // non-null. This runs before the gateway null check below, so a missing response
                // throws here instead of showing the snackbar.
                val count = validateResponse?.payments!!.size
                getViewModel().getSelectedTotal().toString()
                count
            }
            else -> 1
        }
        // totalDue is passed through its text form into BigDecimal. Text that is not a number
        // throws NumberFormatException.
        val amount = getViewModel().totalDue.toString().toBigDecimal().toString()
        if (gatewayDetails == null) {
            (getBinding().rootView as ConstraintLayout).showSnackbar(getString(R.string.err_technical_msg))
            return
        }

        (activity as HomePostLoginActivity?)?.setProfileCardVisible(false)

        (activity as HomePostLoginActivity?)?.setBottomNavVisible(false)

        // The payment screen reads these keys, so renaming one here breaks it.
        val bundle = Bundle().apply {
            putParcelable("gateway_details", gatewayDetails)
            putString("amount", amount)
            putInt("loan_count", loanCount)

        }
        findNavController().navigate(R.id.viewPaymentFragment, bundle, null)
    }
    /**
     * The loading flag follows calculator visibility, so showing the calculator also marks the
     * view model as loading.
     */
    fun setCalculatorVisible(visible: Boolean) {
        layoutCvGoldLoanCalcBinding.calcInputLayout.setVisible(visible)
        layoutCvGoldLoanCalcBinding.calcResultLayout.setVisible(visible)
        getViewModel().isLoading = visible
    }
    fun navigateToProductScreen() {
        // Only page indexes 2, 3 and 6 navigate. Gold coin has no AccountAction check, and any
        // other index does nothing.
        when (getViewModel().pageIndex) {
            2 -> {
                homeViewModel().userRepository.AccountAction(11).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                startActivity(Intent(activity, InsuranceActivity::class.java))
            }
            3 -> {
                startActivity(Intent(activity, GoldCoinActivity::class.java))
            }
            6 -> {
                // The ZIP access check is repeated here because this method can also be reached
                // after the scratch-card call.
                homeViewModel().userRepository.AccountAction(29).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                startActivity(Intent(activity, ZeroZoneActivity::class.java))
            }
        }
    }
    fun openHomeScreen() {

        (activity as HomePostLoginActivity?)?.setProfileCardVisible(false)

        (activity as HomePostLoginActivity?)?.setBottomNavVisible(false)

        findNavController().navigate(R.id.viewDashboard, null, null)
    }

    fun startLoanAtHomeFlow() {
        getViewModel().userRepository.AccountAction(25).let {
            if (it) {
                requireContext().showToast(R.string.msg_feature_not_available)
                return
            }
        }

        // An incomplete profile stops the flow before logging and before any permission checks.
        if (!getViewModel().userRepository.isProfileComplete()) {
            showBottomSheet()
            return
        }

        requireContext().logEvent(
            "loan_products_loan_at_home_clicked_home",
            getViewModel().userRepository.preferences.uuid
        )

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // checkSelfPermission returns 0 when granted and -1 when denied, so "!= -1" here means
        // granted.
        val isLocationPermissionGranted =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) != -1 &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != -1

        val isCameraPermissionGranted =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.CAMERA"
            ) != -1

        // All three of fine location, coarse location and camera must be granted to take this
        // branch.
        val isAllPermissionGranted = isLocationPermissionGranted && isCameraPermissionGranted

        if (isAllPermissionGranted) {
            val isFineLocationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0

            val isCoarseLocationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0

            val isCameraPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.CAMERA"
                ) == 0

            val isAllPermissionActualGranted =
                isFineLocationPermissionGranted &&
                isCoarseLocationPermissionGranted &&
                isCameraPermissionGranted

            if (isAllPermissionActualGranted) {
                requestLocationSettings()
            } else {
                showPopupDialog()
            }
        } else {
            val isFineLocationPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_FINE_LOCATION"
                )

            val isCoarseLocationPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )

            val isCameraPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.CAMERA"
                )


            // If the system would show a rationale for any of the three permissions, lead creation
            // opens with the flag set to true. Otherwise the popup dialog is shown.
            val isAnyPermissionRationaleGranted =
                isFineLocationPermissionRationaleGranted ||
                isCoarseLocationPermissionRationaleGranted ||
                isCameraPermissionRationaleGranted

            if (isAnyPermissionRationaleGranted) {
                openLeadCreation(4, true)
            } else {
                showPopupDialog()
            }
        }
    }
    fun showCalculatedAmount(count: Int, amount: String?) {
        getViewModel().count = count
        layoutCvGoldLoanCalcBinding.tvSelectedValue.text = amount
        layoutCvGoldLoanCalcBinding.viewSelectedMark.setVisible(true)
        layoutCvGoldLoanCalcBinding.tvSelectedValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        layoutCvGoldLoanCalcBinding.ivSelectedIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green))
        // The loan amount text is recomputed only when the calculator input is non-empty.
        if (layoutCvGoldLoanCalcBinding.etCalcInput.text.length > 0) {
            updateLoanAmountText()
        }
    }
    fun selectCurrentLoan() {
        // An index at or beyond the list size does nothing. The element must be a GoldLoan, or the
        // cast throws ClassCastException.
        if (currentLoanIndex < getViewModel().goldLoans.size) {
            val loan = getViewModel().goldLoans[currentLoanIndex]
            getViewModel().submitOnlineCashback(loan as GoldLoan)
        }
    }
    fun resetPendingTimer(immediate: Boolean) {
        // The timer data reloads only when a positive pending timer is set. Otherwise the timer is
        // normalised to 0.
        if (AppConfig.pendingTimer > 0L) {
            homeViewModel().userRepository.AccountAction(34).let {
                if (it) {
                    // A blocked action clears the timer so later calls take the reset branch.
                    AppConfig.pendingTimer = 0L
                    return
                }
            }
            // Passing true waits 1000 ms before reloading. Passing false posts with no delay to
            // the main looper.
            val delay = if (immediate) 1000L else 0L
            // The reload is posted to the main looper even when the call comes from another
            // thread.
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                getViewModel().loadPendingTimerData()
            }, delay)
        }
        else{
            AppConfig.pendingTimer = 0L
        }
    }
    fun getSecondaryColor() = ContextCompat.getColor(requireActivity(), R.color.secondary_color)
    fun getErrorColor() = ContextCompat.getColor(requireActivity(), R.color.green)
}

package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import E6.DashboardSectionBinding
import Y8.BaseFragment
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import c6.LoanPayLayoutBinding
import c7.FragmentWithdrawBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity
import d4.AlertDialogBuilder
import e8.LoanPayCheckDueLayoutBinding
import h5.AppConfig
import utils.StringMasker
import h5.dial
import h5.openLink
import h5.setClickListener
import h5.setVisible
import h5.showToast
import h5.trackEvent
import loading.Loader
import o9.DashboardMenuListener
import formatting.AmountFormatter
import r9.FeatureBottomSheet
import u9.DashboardListener
import v9.FusedLocationClient
import y.LoanPayToBePaidAtBranchLayoutBinding

class DashboardPostLoginFragment : BaseFragment(), FusedLocationClient, DashboardMenuListener, DashboardListener {

    lateinit var layoutLoanDuesHeaderBinding: FragmentWithdrawBinding
    lateinit var loanPayLayoutBinding: LoanPayLayoutBinding
    lateinit var loanPayNoDueLayoutBinding: DashboardSectionBinding
    lateinit var loanPayCheckDueLayoutBinding: LoanPayCheckDueLayoutBinding
    lateinit var loanPayToBePaidAtBranchLayoutBinding: LoanPayToBePaidAtBranchLayoutBinding

    lateinit var loader: Loader
    lateinit var amountFormatter: AmountFormatter
    val activityResultLauncher: ActivityResultLauncher<Intent>

    // animation Of fragments
    var appBarLayout: AppBarLayout? = null
    var fragmentContainer: FragmentContainerView? = null
    var bottomNavigation: BottomNavigationView? = null
    var dashboardHidden = false

    /**
     * Runs only while this fragment is the first child of the host fragment's child manager;
     * otherwise nothing animates and dashboardHidden keeps its value.
     */
    fun animateIn() {
        val whichFragment =
            if (isAdded) {
                requireActivity()
                    .supportFragmentManager
                    .findFragmentById(R.id.hostFragment)
                    ?.childFragmentManager?.fragments?.get(0)
            } else {
                null
            }


        if (whichFragment is DashboardPostLoginFragment) {
            // appBarLayout, fragmentContainer and bottomNavigation must be assigned before this
            // call, as each is force-unwrapped.
            appBarLayout!!.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            animateTopMargin(fragmentContainer!!, 65)
            animateBottomMargin(getBinding().quickActionsLayout, 60)
            bottomNavigation!!.animate().translationY(0f).duration = 300L
            dashboardHidden = false

            val contentLayout = getBinding().contentLayout
            contentLayout.visibility = VISIBLE

            // Scales from zero to full size around the right edge (pivot x 1) and the vertical
            // centre (pivot y 0.5); fillAfter keeps the final scale once it ends.
            val animation = ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300
                fillAfter = true
            }

            contentLayout.startAnimation(animation)
        }
    }

    fun showConfirmDialog() {
        AlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.confirm)
            applyDefaults()
            setIcon(R.drawable.question_mark)
            positiveText = getString(R.string.ok)  // Set text for positive button
            positiveListener = {
                startDialer(_AppConstants.CLAIM_GIFT)
            }
            negativeText = getString(R.string.cancel)  // Set text for negative button
            // Cancel runs no action of its own.
            negativeListener = { }
            show()
        }
    }

    fun showPopupDialog(){

        // requireActivity() throws when detached, so attachment is checked with getActivity()
        // first.
        if (getActivity() == null) {
            return // Avoid executing if the fragment is not attached
        }


        // A dialog shown on a finishing activity cannot attach its window.
        if (requireActivity().isFinishing) {
            return // Avoid executing if the activity is finishing
        }

        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.no_kyc_dialog_layout)

        // The layout must hold both views; the force-unwraps below throw if either id is missing.
        val actionView = dialog.findViewById<Button>(R.id.actionView)
        val closeImage = dialog.findViewById<TextView>(R.id.closeImage)

        // Set the dialog window size
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Apply custom background drawable
        dialog.window?.setBackgroundDrawable(
            getActivity()?.getDrawable(R.drawable.dialog_background)
        )

        // Disable dismissing the dialog when touching outside
        dialog.setCancelable(false)

        // Cancel is off, so neither back nor an outside tap closes it; the two buttons are the
        // only exits.
        dialog.show()

        // Handle button clicks
        actionView!!.setClickListener {
            dialog.dismiss()
            clearLocalAndLogout()
        }

        closeImage!!.setClickListener {
            dialog.dismiss()
        }
    }

    fun showBottomSheet(){
        val bottomSheet = FeatureBottomSheet()
        bottomSheet.isDismissible = true
        // Shown with a null tag, so it cannot be looked up later by tag.
        bottomSheet.show(requireActivity().supportFragmentManager, null)
    }

    fun openApplyLoan(productId: Int) {
        // When this repository check passes, only a toast is shown and ApplyLoanActivity is not
        // started.
        if (getViewModel().userRepository.isAtLeast(20)) {
            requireContext().showToast(R.string.personal_details_credit)
        } else {
            Intent(requireActivity(), ApplyLoanActivity::class.java).apply {
                putExtra("product_id", productId)
                startActivity(this)
            }
        }
    }

    fun openLeadCreation(productId: Int, openInBrowser: Boolean) {
        Intent(requireActivity(), LeadCreationActivity::class.java).apply {
            putExtra("product_id", productId)
            // Lead creation always sends campaign 2 alongside the product id.
            putExtra("campaign_id", 2)
            putExtra("open_in_browser", openInBrowser)
            startActivity(this)
        }
    }

    fun getPrimaryColor(): Int =
        ContextCompat.getColor(requireActivity(), R.color.orangePeel)

    fun getSecondaryColor(): Int =
        ContextCompat.getColor(requireActivity(), R.color.white)

    /**
     * Only the first section key decides the layout. Heights here are set directly in pixels with
     * no density scaling, and an unknown key leaves the container as it was.
     */
    fun updateSectionHeight() {
        when (homeViewModel().sectionKeys[0]) {
            "banners" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 250
            }
            "gold_price" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 350
            }
            "my_loans" -> {
                getBinding().sectionContainer.visibility = GONE
                // Dashboard states 1 to 4 each reveal their own content, hide that layout's header
                // and icon, and hide the shared header icon; any other state changes nothing.
                when(getViewModel().getDashboardState()) {
                    2 -> {
                        loanPayNoDueLayoutBinding.noDueContent.visibility = VISIBLE
                        loanPayNoDueLayoutBinding.noDueHeader.visibility = GONE
                        loanPayNoDueLayoutBinding.noDueIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    4 -> {
                        loanPayCheckDueLayoutBinding.actionView.visibility = VISIBLE
                        loanPayCheckDueLayoutBinding.checkDueHeader.visibility = GONE
                        loanPayCheckDueLayoutBinding.card.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    1 -> {
                        loanPayLayoutBinding.loanPayContent.visibility = VISIBLE
                        loanPayLayoutBinding.loanPayHeader.visibility = GONE
                        loanPayLayoutBinding.loanPayIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    3 -> {
                        loanPayToBePaidAtBranchLayoutBinding.branchContent.visibility = VISIBLE
                        loanPayToBePaidAtBranchLayoutBinding.branchHeader.visibility = GONE
                        loanPayToBePaidAtBranchLayoutBinding.branchIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }
                }
            }
            "loan_products" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 500
            }
            "product_for_you" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 600
            }
            "gl_calculator" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 500
            }
            "offers" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 400
            }

        }
    }

    override fun onOfferClicked(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        extra: String?
    ){
        // Offer clicks report event 1, the banner event.
        handleOfferAction(section, action, data, id, 1, extra)
    }

    override fun onLeadRequested(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        leadAmount: String
    ){
        // Lead requests always report event 2, which takes the personalized-offer branch;
        // leadAmount is not forwarded and extra is passed as null.
        handleOfferAction(section, action, data, id, 2, null)
    }

    fun animateBottomMargin(view: ConstraintLayout, mergin: Int) {
        // Margins are given in dp and converted with screen density, truncating: 60 dp at density
        // 2.75 gives 165 px. The layout params must be MarginLayoutParams or the cast throws.
        val startMarginPx = (mergin * resources.displayMetrics.density).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val initialMargin = params.bottomMargin
        ValueAnimator.ofInt(initialMargin, startMarginPx).apply {
            duration = 300
            addUpdateListener { animator ->
                params.bottomMargin = animator.animatedValue as Int
                // Reassigning layoutParams on every frame makes the view lay out again with the
                // new margin.
                view.layoutParams = params
            }
        }.start()
    }

    fun animateTopMargin(view: FragmentContainerView, mergin: Int) {
        // Same dp-to-px conversion as the bottom margin: 65 dp at density 2.0 gives 130 px.
        val startMarginPx = (mergin * resources.displayMetrics.density).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val initialMargin = params.topMargin
        ValueAnimator.ofInt(initialMargin, startMarginPx).apply {
            duration = 300
            addUpdateListener { animator ->
                params.topMargin = animator.animatedValue as Int
                view.layoutParams = params
            }
        }.start()
    }

    /**
     * Routing happens only for section 1, but an analytics event is tracked for every section.
     * Event 1 logs the banner click, event 5 the repay add-on click, and any other value logs a
     * personalized offer click and sets isOfferClicked.
     */
    fun handleOfferAction(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        event: Int,
        extra: String? = null
    ) {
        if (section == 1) {
            when (action) {
                1 -> {
                    // Action 1 does nothing when id is null.
                    id?.let { (getActivity() as HomePostLoginActivity?)?.routeNotification(null, it, 0, true) }
                }
                // Action 2 requires non-null data because of the forced unwrap.
                2 -> getActivity()?.dial(data!!)
                3 -> getActivity()?.openLink(extra)
            }
        }

        when (event) {
            1 -> {
                requireActivity().trackEvent(
                    "offer_banner_clicked_home",
                    homeViewModel().userRepository.userDetails.uuid
                )
            }

            5 -> requireActivity().trackEvent("repay_card_addon_btn_click",
                    homeViewModel().userRepository.userDetails.uuid)

            else -> {
                requireActivity().trackEvent(
                    "personalized_offer_clicked_home",
                    homeViewModel().userRepository.userDetails.uuid
                )
                homeViewModel().isOfferClicked = true
            }
        }
    }

    fun updateSectionVisibility() {
        // Product type 3 and any value outside 1 to 8 leave the tints unchanged.
        when (getViewModel().getProductType()) {
            1 -> {
                setLoanTypeTints(c1 = true)
            }

            2 -> {
                setLoanTypeTints(c2 = true)
            }

            4 -> {
                setLoanTypeTints(c4 = true)
            }

            5 -> {
                setLoanTypeTints(c5 = true)
            }

            6 -> {
                setLoanTypeTints(c6 = true)
            }

            7 -> {
                setLoanTypeTints(c7 = true)
            }

            8 -> {
                setLoanTypeTints(c8 = true)
            }
        }
    }

    /**
     * These three variables are reused as scratch holders: further down they carry the address,
     * pin code, landmark, PAN and days to expire, not only name parts.
     */
    fun refreshProfileDetails() {
        var firstname: String?
        var middleName: String?
        var lastname: String?

        if (homeViewModel().userRepository.userDetails.isMilligramEarned() == "1") {

            Handler(Looper.getMainLooper()).postDelayed({
                getViewModel().updateSectionVisibility()
            }, 1000)

        }

        if (homeViewModel().isSessionActive()) {
            // KYC status "1" fills the profile card, "4" and "5" open a blocking re-verify dialog,
            // and any other status resets the pending timer.
            when (homeViewModel().userRepository.userDetails.profile?.customer_kyc_status) {
                "1" -> {

                    Handler(Looper.getMainLooper()).postDelayed({
                        getViewModel().initiateFetchMobileData(false)
                    }, 1000)

                    getBinding().apply {
                        val userRepository = homeViewModel().userRepository

                        firstname = userRepository.userDetails.profile?.first_name
                        middleName = userRepository.userDetails.profile?.middle_name
                        lastname = userRepository.userDetails.profile?.last_name

                        if (!middleName.isNullOrEmpty()) {
                            firstname += " $middleName"
                        }

                        if (!lastname.isNullOrEmpty()) {
                            firstname += " $lastname"
                        }

                        fullNameText.setText(firstname)

                        // The address line is built as address, then landmark, then pin code,
                        // skipping empty parts; e.g. address "X", no landmark and pin "560001"
                        // give "X, 560001".
                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.address
                        if (!firstname.isNullOrEmpty()) {
                            middleName =
                                homeViewModel().userRepository.userDetails.profile?.pin_code
                            lastname = homeViewModel().userRepository.userDetails.profile?.land_mark
                            if (!lastname.isNullOrEmpty()) {
                                firstname += ", $lastname"
                            }
                            if (!middleName.isNullOrEmpty()) {
                                firstname += ", $middleName"
                            }
                            addressText.setText(firstname)
                        } else {
                            // Without an address the label, icon and text are hidden together, and
                            // nothing in this method makes them visible again.
                            addressLabel.setVisible(false)
                            addressIcon.setVisible(false)
                            addressText.setVisible(false)
                        }

                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.pan_no
                        if (!firstname.isNullOrEmpty()) {
                            val panString = StringMasker.mask(firstname, 2, 2)
                            panNumberText.setText(panString)
                        } else {
                            panLabel.setVisible(false)
                            panIcon.setVisible(false)
                            panNumberText.setVisible(false)
                        }

                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.days_to_expire

                        // A missing or empty days_to_expire counts as zero, which shows the
                        // expires-today text; positive values show the days-left text and negative
                        // ones the expired text.
                        if (firstname.isNullOrEmpty()) {
                            firstname = "0"
                        }

                        if ((firstname?.toInt() ?: 0) > 0) {
                            daysToExpireText.setText(
                                getString(
                                    R.string.days_left_to_update_your_kyc_details,
                                    firstname
                                )
                            )
                        } else if ((firstname?.toInt() ?: 0) == 0) {
                            daysToExpireText.setText(getString(R.string.expires_today))
                        } else {
                            daysToExpireText.setText(getString(R.string.kyc_details_expired))
                        }

                        kycCard.setClickListener { }

                        updateKycButton.setClickListener {
                            (requireActivity() as? HomePostLoginActivity)
                                ?.routeNotification(null, _AppConstants.KYC_CARD)
                        }
                        completeKycButton.setClickListener {
                            (requireActivity() as? HomePostLoginActivity)
                                ?.routeNotification(null, _AppConstants.COMPLETE_KYC)
                        }
                        // Closing only hides the card; nothing in this method sets it visible
                        // again.
                        closeProfileImage.setClickListener {
                            getBinding().kycCard.visibility = GONE
                        }
                    }
                }

                "4", "5" -> {
                    Dialog(requireActivity()).apply {
                        // Inside Dialog.apply a bare layoutInflater would resolve to the dialog's
                        // own, so the fragment's inflater is named explicitly.
                        val dialogBinding = LoanPayCheckDueLayoutBinding.inflate(this@DashboardPostLoginFragment.layoutInflater)
                        // This uses plain let, not ?.let, so a null days_to_expire still reaches
                        // the block and becomes "0"; the result is a non-null String ready for
                        // toInt().
                        val daysToExpire = homeViewModel().userRepository.userDetails.profile?.days_to_expire.let {
                            if (it.isNullOrEmpty()) "0" else it
                        }
                        if (daysToExpire.toInt() > 0) {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_days_to_expire, daysToExpire)
                        } else if (daysToExpire.toInt() == 0) {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_on_expiry_day)
                        } else {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_expired)
                        }
                        setContentView(dialogBinding.card)
                        window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        window?.setBackgroundDrawable(
                            getActivity()?.getDrawable(R.drawable.dialog_background)
                        )
                        // Not cancelable: only the action button closes it, and every refresh with
                        // status 4 or 5 opens a new dialog.
                        setCancelable(false)

                        show()

                        dialogBinding.actionView.setClickListener {
                            dismiss()
                            (requireActivity() as? HomePostLoginActivity)?.routeNotification(null, _AppConstants.COMPLETE_KYC)
                        }
                    }
                }

                else -> {
                    resetPendingTimer(false)
                }
            }
        } else {
            // Without an active session the pending timeout is cleared to zero.
            AppConfig.pendingTimeout = 0L
        }
    }
}

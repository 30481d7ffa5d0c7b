/*
 * Shows the renewal terms of a gold loan, takes the payment for that renewal, and moves to the
 * result screen. onViewCreated copies the scheme and renewal details from the arguments into
 * LoanRenewViewModel and fills the screen. The renew button builds a GoldLoan for renewNow, whose
 * renewalResult event gives the amount and order id that start the ProceedPayment activity. That
 * activity's result is passed to verifyGcr, and the paymentResult event then sends the user to the
 * scratch card screen. The fields loanNumber and pgStatus carry values between these callbacks, so
 * the renewal result must arrive before the payment result.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.data.model.TransactionUser
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoanRenewDetailsBinding
import formatting.AmountFormatter
import javax.inject.Inject
import loading.Loader
import provider.TransactionUserProvider
import utils.StringMasker
import extensions.setSafeClickListener
import com.telmefen.imuthoot.data.api.response.PGVerificationResponse
import com.telmefen.imuthoot.data.api.response.ScratchCardResponse
import paygov.ConstantContainer
import paygov.PayGovModel
import paygov.PgUtils
import paygov.ProceedPayment

@AndroidEntryPoint
class LoanRenewDetailsFragment : Hilt_LoanRenewDetailsFragment() {

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var transactionUserProvider: TransactionUserProvider

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentLoanRenewDetailsBinding

    /**
     * Scoped to the host activity, so closureLoan, selectedUnit and the user repository are the
     * ones other screens of MyLoansActivity already filled.
     */
    private val myLoansViewModel: MyLoansViewModel by activityViewModels()

    /**
     * Scoped to this fragment. It holds goldLoan, scheme, renewalDetails and scratchCard for this
     * screen only.
     */
    private val loanRenewViewModel: LoanRenewViewModel by viewModels()

    /**
     * Set in handleRenewResult from payable_amount. It falls back to 0.0 when no renewal details
     * are present.
     */
    var amount: Double = 0.0

    /**
     * First set from the gateway's PayGovModel status, then replaced by the server's verified
     * status when the server sends one.
     */
    var pgStatus: String = ""

    /**
     * Holds the order id from the renewal result, which verifyGcr uses. After verification it
     * takes the new loan number if the server returns one.
     */
    private var loanNumber: String = ""

    /**
     * Filled from the "transaction_id" extra of the payment activity's result.
     */
    var paymentReference: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoanRenewDetailsBinding.bind(view)
        // Set before the observers subscribe, so every handler and handleRenewNow see the loan
        // chosen on the earlier screen.
        loanRenewViewModel.goldLoan = myLoansViewModel.closureLoan
        subscribeToLiveData()
        val activity = activity as MyLoansActivity?
        activity?.setToolbarVisible(true)
        activity?.setToolbarTitle(getString(R.string.loan_renewal))
        // Both arguments are optional. Without "scheme", the view model keeps its current value,
        // and handlePaymentResult's scheme!! throws if that value is null.
        if(arguments?.getParcelable<Scheme>("scheme") != null) {
            loanRenewViewModel.scheme =  arguments?.getParcelable<Scheme>("scheme")
        }
        if(arguments?.getParcelable<LoanRenewalDetailsResponse>("loan_renew_details") != null) {
            loanRenewViewModel.renewalDetails =  arguments?.getParcelable<LoanRenewalDetailsResponse>("loan_renew_details")
            loanRenewViewModel.renewalDetails!!.let {
                binding.newLoanAmount.text = formatter.format(it.newloanamount)
                binding.newLoanCharges.text = formatter.format(it.newloan_charges)
                binding.interest.text = formatter.format(it.loan_interest)
                binding.loanCharges.text = formatter.format(it.loan_charges)
                binding.payablePrincipal.text = formatter.format(it.payable_principle)
                binding.payableAmount.text = formatter.format(it.payable_amount)
                // payable_amount is a string that is parsed and then truncated, so "1500.75"
                // becomes 1500. A null or non-numeric value throws here.
                myLoansViewModel.closureLoan.payingAmount = it.payable_amount!!.toDouble().toLong()
                loanRenewViewModel.goldLoan.payingAmount = it.payable_amount!!.toDouble().toLong()
            }
        }
        // Throws if there is no transaction user or it has no customer name.
        binding.customerName.text = transactionUserProvider.transactionUser?.customerName!!
        var muthootIdValue = myLoansViewModel.userRepository.user.muthootId
        // For SBL loans the selected loan number is shown instead of the Muthoot ID
        if ( myLoansViewModel.isSblSelected) {
            muthootIdValue = myLoansViewModel.selectedLoanNumber
        }
        binding.muthootId.text = muthootIdValue
        var userPhoneNumberValue = transactionUserProvider.transactionUser?.customerMobile
        // A null or empty contact from the transaction user falls back to the stored user's
        // mobile. The email below follows the same rule.
        if(userPhoneNumberValue.isNullOrEmpty()){
            userPhoneNumberValue = myLoansViewModel.userRepository.user.mobile_number
        }
        // If both sources are null, the text is set to null and nothing is masked.
        binding.mobile.text = userPhoneNumberValue?.let { StringMasker.mask(it, 2, 2) }
        var userEmailValue = transactionUserProvider.transactionUser?.customerEmail
        if(userEmailValue.isNullOrEmpty()){
            userEmailValue = myLoansViewModel.userRepository.user.email
        }
        binding.email.text = userEmailValue?.let { StringMasker.mask(it, 2, 2) }

        // Needs a non-null unit_code and ptype_short_name, and throws otherwise. A null
        // loan_number becomes the string "null" through toString().
        myLoansViewModel.closureLoan.unit_code!!.let {
            myLoansViewModel.closureLoan.ptype_short_name!!.let { it1 ->
                myLoansViewModel.closureLoan.loan_number.toString().let { it2 ->
                    (requireActivity() as MyLoansActivity).scheduleLoanNotification(
                        it, it1,
                        it2,
                        "notification_worker_tag_renew"
                    )
                }
            }
        }

        binding.renewButton.setSafeClickListener { handleRenewNow() }

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Each
     * Event yields its item once through getItemIfNotHandled, so observing again after a
     * configuration change does not launch payment or navigation a second time.
     */
    private fun subscribeToLiveData() = with(loanRenewViewModel){
        renewalResult.observe(viewLifecycleOwner,::handleRenewResult)
        navigationEvent.observe(viewLifecycleOwner,::handleNavigation)
        paymentResult.observe(viewLifecycleOwner,::handlePaymentResult)
        snackbarMessage.observe(viewLifecycleOwner,::handleSnackbar)
        scratchCardResult.observe(viewLifecycleOwner,::handleScratchCard)
        isProgressVisible.observe(viewLifecycleOwner,::handleProgressVisibility)
    }

    private fun handleProgressVisibility(isVisible: Boolean){
        if(isVisible)
            loader.show(requireContext())
        else
            loader.dismiss()
    }


    /**
     * pair.first is the amount and pair.second the order id. The order id is kept as loanNumber
     * and later sent back as the loan number in verifyGcr.
     */
    private fun handleRenewResult(event: Event<Pair<String,String>>) = event.getItemIfNotHandled()?.let { pair ->
        loanNumber = pair.second
        amount = loanRenewViewModel.renewalDetails?.payable_amount?.toDouble() ?: 0.0
        initPayGov(pair.first,pair.second)
    }
    private fun handleNavigation(event: Event<Bundle>) = event.getItemIfNotHandled()?.let { bundle ->
        navigateToNextScreen(bundle)
    }

    private fun handleScratchCard(event: Event<ScratchCardResponse?>) = event.getItemIfNotHandled()?.let { scratchCardResponse ->
    }

    /**
     * Runs once verifyGcr has answered. It unregisters the gateway broadcast and schedules the
     * repayment worker again. The failure notification lambda travels with the navigation
     * arguments, to be called by the next screen.
     */
    private fun handlePaymentResult(event: Event<GenericResponse<PGVerificationResponse>>) = event.getItemIfNotHandled()?.let { gcrModel ->
        PgUtils().unregisterBroadcast(this.requireContext())
        myLoansViewModel.scheduleWorkerRequests(requireActivity() as MyLoansActivity?,"update_repayment_gcr_worker_tag")
        val sendFailureNotification: (String) -> Unit = { errorMsg ->
            (activity as MyLoansActivity?)?.showNotification(
                message = getString(R.string.gold_loan_failure_notification_message),
                title = getString(R.string.gold_loan_failure_notification_title),
                notificationId = 1001,
                iconRes = R.drawable.failure
            )
        }
        // The server's check of the order decides the result: its status, and the loan it renewed.
        pgStatus = gcrModel.data?.status ?: pgStatus
        loanNumber = gcrModel.data?.new_loan_number ?: loanNumber
        // The Long paying amount goes in as a Double. A null errorCode becomes the string "null".
        LoanRenewDetailsFragmentDirections.renewLoanScratchCardAction(
            loanRenewViewModel.goldLoan.payingAmount.toDouble(),
            loanNumber,
            pgStatus = pgStatus,
            errorMessage = gcrModel.errorMessage ?: "",
            errorCode = gcrModel.errorCode.toString(),
            scheme = loanRenewViewModel.scheme!!,
            sendFailureNotification = sendFailureNotification
        ).run {
            // The result shows the new loan this screen showed, as the renewal's other results do.
            this.arguments.putString("new_loan_amount", loanRenewViewModel.renewalDetails?.newloanamount)
            // A fresh Event is unhandled, so handleNavigation passes the bundle on to the
            // loanRenewScratchCard destination.
            handleNavigation(Event(this.arguments))
        }
    }

    private fun handleSnackbar(event: Event<String>) = event.getItemIfNotHandled()?.let { message ->
        requireView().showSnackbar(message)
    }

    /**
     * muthootId joins the closure loan's id and number with a dash, so "M1" and "45" give "M1-45".
     * isMobileExists is the inverse of mobileVerified. A missing payable amount becomes an empty
     * string.
     */
    private fun handleRenewNow() = with(loanRenewViewModel){
        val goldLoan = GoldLoan(
            muthootId = "${myLoansViewModel.closureLoan.muthootId}-${myLoansViewModel.closureLoan.loan_number}",
            ptypeShortCode = myLoansViewModel.closureLoan.ptype_short_name,
            loanNumber = myLoansViewModel.closureLoan.loan_number.orEmpty(),
            unitId = myLoansViewModel.selectedUnit?.unit_id?.toString().orEmpty(),
            amount = renewalDetails?.payable_amount.orEmpty(),
            amountType = AmountType.OUTSTANDING,
            closureDate = DateUtils().getTodayDate(),
            isMobileExists = !myLoansViewModel.mobileVerified,
            mobile = myLoansViewModel.userRepository.user.mobile_number.orEmpty()
        )
        // Its outcome comes back through the renewalResult and snackbarMessage observers, not as a
        // return value.
        renewNow(requireActivity() as MyLoansActivity?,goldLoan,myLoansViewModel.userRepository.user.deviceInfo)
    }

    private fun initPayGov(amount : String, orderId: String){
        // The name parts are joined with no separator, so "A", "B" and "C" give "ABC".
        val transactionUser = TransactionUser(
            myLoansViewModel.userRepository.user.customerId,
            customerName = myLoansViewModel.userRepository.user.customerName +
                    myLoansViewModel.userRepository.user.middleName +
                    myLoansViewModel.userRepository.user.surname,
            customerMobile = myLoansViewModel.userRepository.user.mobile_number,
            customerEmail = myLoansViewModel.userRepository.user.email,
            customerCategoryId = myLoansViewModel.userRepository.user.customerCategory,
            remarks = ""
        )
        // The gateway receives the user as JSON, the fixed scheme and authority ids from
        // ConstantContainer, and the order id and amount from the renewal result.
        val intent = Intent(requireActivity() as MyLoansActivity, ProceedPayment::class.java).apply {
            putExtra(ConstantContainer.DATA, transactionUser.toJson())
            putExtra("app_id",ConstantContainer.flSchemeId)
            putExtra("authority_id",ConstantContainer.flAuthorityId)
            putExtra("order_id",orderId)
            putExtra("amount",amount)
        }
        resultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created. Calling registerForActivityResult after the fragment has started throws
     * IllegalStateException.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK finishes the whole activity, not just this screen.
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    if (data.getSerializableExtra(ConstantContainer.PGDATA) != null) {
                        val pgModel =
                            data.getSerializableExtra(ConstantContainer.PGDATA) as PayGovModel?
                        pgStatus = pgModel?.status.toString()
                        pgModel?.let { pgModel ->
                            loanRenewViewModel.verifyGcr(
                                pgModel.pgErrorMsg,
                                pgModel.pgErrorCode.toString(),
                                loanNumber,
                                pgModel.pgTransactionId,
                                pgModel.authTxnId.toString(),
                                pgModel.pgTransactionId,
                                pgModel.amount,
                                ""
                            )
                        }
                    }
                    if (data.getStringExtra("transaction_id") != null) {
                        paymentReference = data.getStringExtra("transaction_id").toString()
                    }
                    // Scheduled for every OK result that has data, even one without PGDATA.
                    myLoansViewModel.scheduleWorkerRequests(requireActivity() as MyLoansActivity?,"update_repayment_gcr_worker_tag")
                }
            } else {
                requireActivity().finish()
            }
        }

    private fun navigateToNextScreen(bundle: Bundle) {
        //navigate to next screen with the result
        findNavController().navigate(R.id.loanRenewScratchCard, bundle)
    }

    companion object {
        /**
         * Declared as an extension on this fragment inside the companion, so it can read the
         * private loanNumber and the view models. It hides the toolbar first. The scratch card id
         * and value go into the bundle only when the view model holds a scratch card.
         */
        fun LoanRenewDetailsFragment.navigateToPaymentResult(url: String, isSuccess: Boolean) {
            val activity = activity as MyLoansActivity?
            activity?.setToolbarVisible(false)
            val bundle = Bundle().apply {
                putString("url", url)
                putString("amount", myLoansViewModel.closureLoan.payingAmount.toString())
                putString("loan_number", loanNumber)
                putString("pg_status", pgStatus)
                putBoolean("is_success", isSuccess)

                if(loanRenewViewModel.scratchCard!=null) {
                    putString(
                        "scratch_cardid",
                        loanRenewViewModel.scratchCard!!.scratch_cards_tran_id
                    )
                    putString(
                        "scratch_cardvalue",
                        loanRenewViewModel.scratchCard!!.scratch_cardvalue
                    )
                }
            }

            findNavController().navigate(R.id.loanRenewPaymentResultFragment, bundle)
        }
    }

}

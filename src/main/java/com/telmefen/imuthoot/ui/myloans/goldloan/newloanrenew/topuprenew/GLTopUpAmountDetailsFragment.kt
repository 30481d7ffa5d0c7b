/*
 * Shows a gold loan top-up summary and starts the top-up transaction, with the loan, scheme,
 * charges and payout bank held in the activity-scoped MyLoansViewModel shared with other loan
 * screens. If no top-up charges are cached there, the fragment asks its own
 * GLTopUpAmountDetailsViewModel for an offer. The schemeLiveData reply then stores the charges and
 * the first linked bank, and fills the screen. The continue button stays disabled until the terms
 * box is ticked; pressing it launches initiateTransaction. A non-null value on resultLiveData or
 * navigationLiveData opens the receipt screen. A pageSize of 1 selects plain top-up wording and
 * analytics, and any other value selects renew-with-top-up.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.topuprenew

import banksheet.BankSelectionSheet
import databinding.FragmentGlTopUpAmountDetailsBinding
import extensions.mask
import extensions.setSafeClickListener
import extensions.showDialog
import extensions.trackEvent
import extensions.visible
import formatting.AmountFormatter
import loading.Loader
import provider.TransactionUserProvider
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the loader, formatter and user provider fields before onViewCreated runs, so they
 * can be used there directly.
 */
@AndroidEntryPoint
class GLTopUpAmountDetailsFragment : Hilt_GLTopUpAmountDetailsFragment() {

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var transactionUserProvider: TransactionUserProvider

    private lateinit var binding: FragmentGlTopUpAmountDetailsBinding
    private val topUpViewModel: GLTopUpAmountDetailsViewModel by viewModels()
    private val myLoansViewModel: MyLoansViewModel by activityViewModels()

    /**
     * Filled once from the shared closure loan in onViewCreated and passed to the receipt screen
     * by navigateToSuccess.
     */
    private var loanNumber: String = ""

    private var pendingText: String = ""
    private var pendingAmount: Double = 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGlTopUpAmountDetailsBinding.bind(view)
        loanNumber = myLoansViewModel.closureLoan.loan_number.toString()


        binding.continueButton.setSafeClickListener {
            // An unticked box makes the click do nothing. The coroutine runs in the
            // fragment-scoped view model's scope, and this code ignores any return value from
            // initiateTransaction.
            if (binding.termsCheckBox.isChecked) {

                topUpViewModel.viewModelScope.launch {
                    topUpViewModel.initiateTransaction(
                        sectionName = "top_up_request_loan",
                        transactionUuid = myLoansViewModel.userRepository.customer.uuid,
                        loanNo = myLoansViewModel.closureLoan.loan_number!!,
                        user = transactionUserProvider.get()
                        , offer = myLoansViewModel
                    )
                }
            }
        }

        // The background drawable and isEnabled always change together, so the button never looks
        // enabled while it ignores taps.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if(!isChecked){
                binding.continueButton.setBackgroundResource(R.drawable.shape_round_corner_disable)
                binding.continueButton.isEnabled = false
            }else{
                binding.continueButton.setBackgroundResource(R.drawable.shape_round_corner)
                binding.continueButton.isEnabled = true
            }
        }

        binding.changeBankText.setSafeClickListener {
            openBankSheet()
        }

        binding.bankLayout.setSafeClickListener {
            openBankSheet()
        }

        (activity as MyLoansActivity?)?.setToolbarVisible(true)
        (activity as MyLoansActivity?)?.setToolbarTitle(getString(R.string.top_up_summary))
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)

        // Each branch picks both the visible text and the analytics event name. The same pageSize
        // == 1 test later sets the receipt's is_topup flag.
        if (myLoansViewModel.pageSize == 1) {
            binding.continueButton.text = getString(R.string.request_loan)
            binding.descriptionText.text = getString(R.string.top_up_loan_disclaimer_message)
            requireActivity().trackEvent(
                "topup_new_loan_details_screen",
                myLoansViewModel.userRepository.customer.uuid
            )
        }else{
            binding.continueButton.text = getString(R.string.takeovertitle)
            binding.descriptionText.text = getString(R.string.renew_loan_disclaimer_with_top_up_message)
            requireActivity().trackEvent(
                "renew_with_topup_new_loan_details_screen",
                myLoansViewModel.userRepository.customer.uuid
            )
        }

        // The button starts disabled on every view creation. Only the checkbox listener, or
        // updateBankDetails while the box is already ticked, can enable it.
        binding.continueButton.isEnabled = false

        // Charges cached from an earlier visit skip the offer request. Otherwise schemeLiveData
        // later supplies them and calls populateTopUpDetails.
        if (myLoansViewModel.topupCharge != null) {
            populateTopUpDetails()
        } else {
            topUpViewModel.getOfferAction(
                goldLoan = myLoansViewModel.closureLoan,
                schemeId = myLoansViewModel.selectedTopupScheme.schemeid.toString(),
                topupAmount = myLoansViewModel.additionalCharges.toString()
            )
        }
        topUpViewModel.detailsLiveData.observe(viewLifecycleOwner) { }

        topUpViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                showMessage(error, false)
            }
        }

        topUpViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            loader.showLoading(isLoading)
        }

        // A transaction response carries the gateway URL, which is passed on unchanged to the
        // receipt screen.
        topUpViewModel.resultLiveData.observe(viewLifecycleOwner) { callResponse ->
            if (callResponse!=null) {
                val url =callResponse.gatewayEntryPointUrl
                navigateToSuccess(url)
            }
        }

        topUpViewModel.schemeLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                // The first linked account, if any, becomes the default payout bank. topupCharge has to be stored before
                // populateTopUpDetails runs, because that method dereferences it with !!.
                myLoansViewModel.bankDetails = it.linked_accounts.firstOrNull()
                updateBankDetails(myLoansViewModel.bankDetails)
                myLoansViewModel.topupCharge = it
                populateTopUpDetails()
            }
        }

        // A second route to the same receipt screen: a non-null URL here navigates exactly as a
        // transaction result does.
        topUpViewModel.navigationLiveData.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                navigateToSuccess(url)
            }
        }
    }

    /**
     * Needs topupCharge with both othercharge_newloan and servicecharge_newloan set, plus the
     * closure loan's unit_code and ptype_short_name. Each run also asks MyLoansActivity to
     * schedule a loan notification.
     */
    private fun populateTopUpDetails(){
        binding.loanAmountText.text = formatter.format(myLoansViewModel.totalPayableAmount)
        binding.interestText.text = "${myLoansViewModel.selectedTopupScheme.interestrate}%"
        binding.topupAmountText.text = formatter.format(myLoansViewModel.additionalCharges.toString())
        // The charges are the sum of the two fees. For example, other 200.0 plus service 300.0
        // shows 500.0, and a top-up of 50000.0 then credits 49500.0 on the next line.
        binding.chargesText.text = formatter.format((myLoansViewModel.topupCharge!!.othercharge_newloan!!+myLoansViewModel.topupCharge!!.servicecharge_newloan!!).toString())
        // Amount credited: top-up amount less the other and service charges
        binding.payableText.text = formatter.format((myLoansViewModel.additionalCharges-(myLoansViewModel.topupCharge!!.othercharge_newloan!!+myLoansViewModel.topupCharge!!.servicecharge_newloan!!)).toString())

        (requireActivity() as MyLoansActivity).scheduleLoanNotification(myLoansViewModel.closureLoan.unit_code!!, myLoansViewModel.closureLoan.ptype_short_name!!, myLoansViewModel.closureLoan.loan_number.toString(), "notification_worker_tag_top_up")
        // Re-applies whatever bank is stored in the shared view model, so the cached path also
        // restores the bank shown.
        updateBankDetails(myLoansViewModel.bankDetails)
    }

    /**
     * A non-null account is written back to the shared view model, so the choice survives leaving
     * and re-entering the screen. A null account only changes the text and hides the number; it
     * leaves the button state alone.
     */
    private fun updateBankDetails(data: BankDetailsData?) {
        if (data != null) {
            myLoansViewModel.bankDetails = data
            binding.bankNameText.text = data.bank_name
            binding.accountNumberText.visible(true)
            // Every non-null bank must carry an account number; only a masked form of it is shown.
            val accNum = data.account_number!!
            binding.accountNumberText.text = accNum.mask()
            // The button is enabled only when terms are already accepted. Otherwise the checkbox
            // listener enables it later.
            if(binding.termsCheckBox.isChecked){
                binding.continueButton.setBackgroundResource(R.drawable.shape_round_corner)
                binding.continueButton.isEnabled = true
            }
            // This event fires on every non-null call, including the automatic ones made while the
            // screen loads.
            if(myLoansViewModel.pageSize == 1) {
                requireActivity().trackEvent(
                    "topup_bank_selection_clicked",
                    myLoansViewModel.userRepository.customer.uuid
                )
            }else{
                requireActivity().trackEvent(
                    "renew_with_topup_bank_select_clicked",
                    myLoansViewModel.userRepository.customer.uuid
                )
            }
        } else {
            binding.bankNameText.text = getString(R.string.no_bank_accounts)
            binding.accountNumberText.visible(false)
        }
    }

    /**
     * The amount sent is the same net figure shown in payableText. is_renew_with_topup is always
     * true, while is_topup tells the two flows apart.
     */
    private fun navigateToSuccess(url: String) {
        (activity as MyLoansActivity?)?.setToolbarVisible(false)
        val bundle = Bundle().apply {
            putString("url", url)
            putString("amount", (myLoansViewModel.additionalCharges - (myLoansViewModel.topupCharge!!.othercharge_newloan!! + myLoansViewModel.topupCharge!!.servicecharge_newloan!!)).toString())
            putString("loan_number", loanNumber)
            putString("new_loan_amount", myLoansViewModel.totalPayableAmount)
            putBoolean("is_renew_with_topup", true)
            putBoolean("is_topup", myLoansViewModel.pageSize == 1)

            putBoolean("is_success", true)
        }
        findNavController().navigate(
            R.id.action_goldLoanEnterTopUpAmount_to_downloadReceiptSuccessFragment, bundle, null
        )
    }

    /**
     * When flag is true, tapping OK also navigates to the receipt screen. Error messages are shown
     * with false, so for them the dialog just closes.
     */
    private fun showMessage(message: String, flag: Boolean) {
        activity?.let {
            it.showDialog(
                null,
                message,
                false,
                R.string.btn_ok,
                {
                    if (flag) {
                        navigateToSuccess("https://gateway.example/request")
                    }
                })
        }
    }

    /**
     * The fragment passes itself as the sheet's callback, and the bank list comes from
     * topUpViewModel.topUpList. The sheet is shown with an empty tag on the child fragment
     * manager.
     */
    private fun openBankSheet() {
        val bankSelectionSheet = BankSelectionSheet(
            callback = this,
            banks = topUpViewModel.topUpList,
            uuid = myLoansViewModel.userRepository.customer.uuid,
            pagesize = myLoansViewModel.pageSize
        )
        bankSelectionSheet.show(childFragmentManager, "")

    }
}

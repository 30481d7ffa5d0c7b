/*
 * Shows the summary screen for a gold-loan top-up: customer contact details, the chosen scheme,
 * the closure amount, the requested amount, the new-loan charges, the net new-loan amount and the
 * total payable. onViewCreated builds the view binding by hand, reads the launch arguments and the
 * shared MyLoansViewModel, fills the text fields and schedules a loan notification. It then
 * observes TopupViewModel. A success value (a URL) leads to openPaymentScreen, an error to a
 * dialog, a navigation event to startLinkBank, and scratchCardState delivers BankDetailsData to
 * showBankDetails.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import repository.UserRepository
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.api.response.TopupChargeResponse
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTopupCustomerDetailsBinding
import formatting.AmountFormatter
import javax.inject.Inject
import listeners.BankDetailsListener
import listeners.LinkBankListener
import loading.Loader
import repository.AppRepository
import utils.ViewUtils
import extensions.mask
import extensions.setOnClick
import extensions.setVisible
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class TopupCustomerDetailsFragment : Hilt_TopupCustomerDetailsFragment(), BankDetailsListener, LinkBankListener {

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Assigned only in onViewCreated. showBankDetails and the observers use it, and they can only
     * fire after that assignment because the observers are registered there.
     */
    lateinit var binding: FragmentTopupCustomerDetailsBinding
    /**
     * Activity-scoped, so loanDetails, bankDetails and userRepository are shared with
     * MyLoansActivity and the other fragments it hosts.
     */
    private val myLoansViewModel: MyLoansViewModel by activityViewModels()
    /**
     * Fragment-scoped: each fragment instance gets its own copy holding the closure strings and
     * any scratch card.
     */
    private val topupViewModel: TopupViewModel by viewModels()
    var scheme: Scheme? = null
    var topupCharges: TopupChargeResponse? = null

    /**
     * Set from loanDetails in onViewCreated and sent as "loan_number" in the payment bundle.
     */
    private var loanNumber:String = ""
    /**
     * Sent in the payment bundle through toString(), so 0.0 travels as "0.0".
     */
    private var loanAdvanceId:Double = 0.0
    private var pendingText:String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup either returns the view or throws through missingView. A layout that
        // differs from what the binding expects fails here, before any field is filled. Lookups
        // whose result is discarded only check that the view exists.
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362232) ?: missingView(2131362232)
        val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362233) ?: missingView(2131362233)
        val firstLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362403) ?: missingView(2131362403)
        val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362420) ?: missingView(2131362420)
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362967) ?: missingView(2131362967)
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362968) ?: missingView(2131362968)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363146) ?: missingView(2131363146)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363148) ?: missingView(2131363148)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363152) ?: missingView(2131363152)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363155) ?: missingView(2131363155)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364404) ?: missingView(2131364404)
        val textView1 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364405) ?: missingView(2131364405)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364469) ?: missingView(2131364469)
        val textView2 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364470) ?: missingView(2131364470)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364471) ?: missingView(2131364471)
        val textView3 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364472) ?: missingView(2131364472)
        val textView4 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364511) ?: missingView(2131364511)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364563) ?: missingView(2131364563)
        val textView5 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364568) ?: missingView(2131364568)
        val textView6 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364572) ?: missingView(2131364572)
        val textView7 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364625) ?: missingView(2131364625)
        val textView8 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364759) ?: missingView(2131364759)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364771) ?: missingView(2131364771)
        val textView9 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364838) ?: missingView(2131364838)
        val textView10 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364863) ?: missingView(2131364863)
        val textView11 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364867) ?: missingView(2131364867)
        val textView12 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364871) ?: missingView(2131364871)
        val textView13 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131364963) ?: missingView(2131364963)
        ViewBindings.findChildViewById<TypefacedTextView>(view, 2131365122) ?: missingView(2131365122)
        val textView14 = ViewBindings.findChildViewById<TypefacedTextView>(view, 2131365124) ?: missingView(2131365124)
        // The root must be a ConstraintLayout; any other root throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order exactly.
        binding = FragmentTopupCustomerDetailsBinding(
            firstButton, secondButton, firstLayout, secondLayout,
            textView1, textView2, textView3, textView4, textView5,
            textView6, textView7, textView8, textView9, textView10,
            textView11, textView12, textView13, textView14
        )

        binding.clBank.setOnClick {  }
        binding.clBank1.setOnClick {  }
        binding.btnBankUpdate.setOnClick {  }
        // Finishes the host activity, which ends the whole top-up flow rather than only leaving
        // this screen.
        binding.btnCancel.setOnClick{

            activity?.finish()
        }
        (activity as MyLoansActivity?)?.setToolbarTitle(myLoansViewModel.loanTitle(myLoansViewModel.loanDetails))

        // Each `!!` throws NullPointerException when the arguments or the key are missing, so the
        // caller must supply "scheme", "charges" and the three closure strings.
        scheme = arguments?.getParcelable<Scheme>("scheme")!!
        topupCharges = arguments?.getParcelable<TopupChargeResponse>("charges")!!

        // These strings are stored on topupViewModel before any amount on this screen is computed.
        topupViewModel.otherChargeClosure = arguments?.getString("other_charge_closure")!!
        topupViewModel.serviceChargeClosure = arguments?.getString("service_charge_closure")!!
        topupViewModel.payableInterest = arguments?.getString("payable_interest_topup")!!

        binding.tvCustName.text = myLoansViewModel.loanDetails.printing_name
        binding.tvBrandName.text = myLoansViewModel.userRepository.user.muthootId
        // mask(2,2) is only called on a non-null value; a null number or email leaves the field
        // empty.
        binding.etMob.text = myLoansViewModel.userRepository.user.mobile_number?.mask(2,2)
        binding.etEmail.text = myLoansViewModel.userRepository.user.email?.mask(2,2)

        binding.tvLoanSchemeName.text = scheme?.scheme_name
        // Adding "0" sends the closure amount through the same sumAmounts string path that the
        // total payable uses below.
        val amount = topupViewModel.sumAmounts(myLoansViewModel.closureAmount(myLoansViewModel.loanDetails), "0")
        binding.tvLoanCloseAmt.text = formatter.format(amount)
        binding.tvRequestAmt.text = formatter.format(myLoansViewModel.loanDetails.payingAmount.toString())

        // The displayed charges are the sum of the two new-loan charges, e.g. 150 + 350 = 500. The
        // `!!` throws if topupCharges or either field is null.
        val charges = (topupCharges?.othercharge_newloan!! + topupCharges?.servicecharge_newloan!!)
        binding.tvCharges.text = formatter.format(charges.toString())
        // If anything in this block throws, the net amount and total keep whatever the layout
        // already showed, and setup continues with the notification and observers.
        try{
            // Net new-loan amount = payingAmount − charges, e.g. 50000 − 500 = 49500.
            // openPaymentScreen uses the same formula, so the figure shown matches the "amount"
            // that is sent.
            val newExistingloan = myLoansViewModel.loanDetails.payingAmount -(topupCharges?.othercharge_newloan!! + topupCharges?.servicecharge_newloan!!)
            binding.tvNewExistingLoan.text = formatter.format(newExistingloan.toString())

            // Total payable = closure amount + payingAmount, e.g. 120000 + 50000 = 170000.
            val totalAmount = topupViewModel.sumAmounts(myLoansViewModel.closureAmount(myLoansViewModel.loanDetails),
                myLoansViewModel.loanDetails.payingAmount.toString())
            binding.tvTotalPayable.text = formatter.format(totalAmount)
        }catch (e:Exception){
            e.toString()
        }

        // unit_code and ptype_short_name must be non-null, because the `!!` in
        // scheduleLoanNotification throws otherwise.
        val initials = myLoansViewModel.loanDetails.unit_code
        val loanType = myLoansViewModel.loanDetails.ptype_short_name
        loanNumber = myLoansViewModel.loanDetails.loan_number.toString()
        val activity = requireActivity() as MyLoansActivity
        MyLoansActivity.scheduleLoanNotification(initials!!, loanType!!,loanNumber,"notification_worker_tag_top_up")

        // The observers are bound to viewLifecycleOwner, so they stop once the view is destroyed
        // and never touch a stale binding.
        topupViewModel.successState.observe(viewLifecycleOwner) {

            openPaymentScreen(this,it)
        }

        topupViewModel.errorState.observe(viewLifecycleOwner) {
            showError(this,it.toString())
        }
        // The event value is ignored; any emission opens the link-bank path.
        topupViewModel.navigationEvent.observe(viewLifecycleOwner) {startLinkBank()}
        topupViewModel.scratchCardState.observe(viewLifecycleOwner){showBankDetails(it)}
        topupViewModel.balanceState.observe(viewLifecycleOwner){}
        topupViewModel.walletState.observe(viewLifecycleOwner){}

    }

    /**
     * Hides the toolbar, recomputes the net amount and passes the payment URL, amount and loan
     * identifiers to the transaction handler screen.
     */
    private fun openPaymentScreen(topupCustomerDetailsFragment: TopupCustomerDetailsFragment,url:String) {
        (activity as MyLoansActivity).setToolbarVisible(false)
        val charges1 = myLoansViewModel.loanDetails.payingAmount - (topupCharges?.othercharge_newloan!! + topupCharges?.servicecharge_newloan!!)
        val bundle = Bundle().apply {
            putString("url", url)
            putString("amount", charges1.toString())
            putString("loan_number", loanNumber)
            putString("loan_advance_id", loanAdvanceId.toString())
            // The scratch-card keys are added only when a card is set, so the receiving screen
            // must treat them as optional.
            if(topupViewModel.scratchCard!=null) {
                putString("scratch_cardid",topupViewModel.scratchCard?.scratch_cards_tran_id)
                putString("scratch_cardvalue",topupViewModel.scratchCard?.scratch_cardvalue)
            }
        }
        findNavController().navigate(R.id.action_CustomerDetailsFragment_to_transactionhandlerFragment,bundle)

    }

    /**
     * If the fragment has no activity, no dialog is shown and the message is dropped.
     */
    private fun showError(topupCustomerDetailsFragment: TopupCustomerDetailsFragment, errorMsg: String) {

        activity?.let { ViewUtils.showDialog(it, null, errorMsg, false, 2132018326, { }, 0, null) }
    }

    override fun startLinkBank() {
        // While the server blocks bank linking (page 28) the user is sent to a settings screen.
        // Otherwise LinkBankActivity opens directly.
        if (UserRepository.isFeatureBlocked(28)) {
            activity?.let { ViewUtils.openSettings(it, 2132017733) }

        } else {
            requireActivity().startActivity(Intent(requireActivity(), LinkBankActivity::class.java))
        }
    }

    /**
     * Stores the selected bank on the shared view model so other screens can read it, then swaps
     * the empty-bank panel for the filled one.
     */
    override fun showBankDetails(it: BankDetailsData) {
        myLoansViewModel.bankDetails = it
        binding.clBank.setVisible(false)
        binding.clBank1.setVisible(true)
        // The update button is enabled and restyled only once a bank is known.
        binding.btnBankUpdate.isEnabled=true
        binding.btnBankUpdate.setBackgroundResource(R.drawable.bg_login_button)
        binding.tvBankName.text = it.bank_name
        // Only a non-null account number is masked with mask(3,0); null leaves the field blank.
        binding.tvAccNo.text = it.account_number?.mask(3,0)
        binding.tvBranchName.text = it.bank_branch_name
        binding.tvIfsc.text = it.ifsc_code

        // Logs the bank selection against the current user's uuid; requireActivity throws if the
        // fragment is detached when this runs.
        ViewUtils.trackEvent(requireActivity(),"topup_bank_selection_clicked", myLoansViewModel.userRepository.user.uuid, null, 12)
    }

}

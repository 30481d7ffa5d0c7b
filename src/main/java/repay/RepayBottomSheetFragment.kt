/*
 * The sheet reads its loan from the GoldLoanDetailsViewModel owned by the controller fragment, so
 * the sheet and the details screen share one loan object. Edits to the amount write straight into
 * that loan's payingAmount. Proceed and Close only notify the controller. showValidationError
 * redraws whatever message a check left on the loan.
 */
package repay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsViewModel
import utils.ViewUtils

/**
 * The repay sheet of the gold-loan details: the amount to pay on the loan (what is due at first),
 * the message of a failed check, Proceed and Close. The loan is the details screen's.
 */
class RepayBottomSheetFragment(private val controller: RepayController) : BottomSheetDialogFragment() {

    /**
     * The controller must be a Fragment, or the cast throws. With that fragment as owner, the
     * provider returns its existing view model, not a new one for the sheet.
     */
    private fun viewModel(): GoldLoanDetailsViewModel =
        ViewModelProvider(controller as Fragment)[GoldLoanDetailsViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_repay_loan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loan = viewModel().goldLoan
        // A zero amount counts as unset, so an amount kept from an earlier opening stays. For
        // example, trans_mode 2 with emi_amount 1500 gives 1500. Otherwise, payable_interest 800
        // and payable_charges 50 give 850, and a null interest counts as 0.
        if (loan.payingAmount == 0L) {
            loan.payingAmount = if (loan.trans_mode == 2) loan.emi_amount ?: 0L else (loan.payable_interest ?: 0L) + loan.payable_charges
        }
        // This marks on the shared view model that a repayment was begun from this sheet.
        viewModel().isRepayInitiated = true
        view.findViewById<TextView>(R.id.tv_repay_sheet_loan)!!.text = viewModel().getLoanTitle(loan)
        val amount = view.findViewById<EditText>(R.id.et_repay_sheet_amount)!!
        amount.setText(loan.payingAmount.toString())
        amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text that is empty or not a whole number, such as "12.5", sets the amount to 0.
                loan.payingAmount = s?.toString()?.toLongOrNull() ?: 0L
            }
        })
        view.findViewById<View>(R.id.btn_repay_sheet_proceed)!!.setOnClickListener { controller.onRepayProceed() }
        view.findViewById<View>(R.id.btn_repay_sheet_close)!!.setOnClickListener {
            // The controller is reset first, then told that the loan closed at position 0.
            controller.onRepayReset()
            controller.onRepayClose(loan, 0)
        }
    }

    /** Shows the message the last check left on the loan. */
    fun showValidationError() {
        // It returns without doing anything when the sheet has no view, either not yet or no
        // longer.
        val error = view?.findViewById<TextView>(R.id.tv_repay_sheet_error) ?: return
        error.text = viewModel().goldLoan.error_message
        ViewUtils.setVisible(error, !viewModel().goldLoan.error_message.isNullOrEmpty())
    }
}

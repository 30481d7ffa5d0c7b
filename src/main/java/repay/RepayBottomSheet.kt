package repay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.GoldLoan
import formatting.AmountFormatter
import utils.ViewUtils

/**
 * The repay sheet of the gold-loans list: each chosen loan with the amount to pay on it (the
 * amount due at first, editable), the message of a failed check under it, and a button to take
 * it out; Proceed hands the loans to the list, which checks and pays them. [isDetails] and
 * [shownCount] are the caller's: a sheet of the details screen, and how many loans the list shows.
 */
class RepayBottomSheet(
    private val loans: ArrayList<GoldLoan>,
    private val listener: RepayListener,
    private val formatter: AmountFormatter,
    private val isDetails: Boolean,
    private val shownCount: Int
) : BottomSheetDialogFragment() {

    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_repay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rows = view.findViewById(R.id.ll_repay_loans)
        view.findViewById<View>(R.id.btn_repay_proceed)!!.setOnClickListener { listener.onProceedRequested() }
        view.findViewById<View>(R.id.btn_repay_clear)!!.setOnClickListener {
            loans.clear()
            listener.onPaymentSelectionCleared()
            dismiss()
        }
        refresh()
    }

    /** Shows the loans again, with the messages their last check left on them. */
    fun refresh() {
        val container = rows ?: return
        if (!isAdded) return
        container.removeAllViews()
        for ((index, loan) in loans.withIndex()) {
            val row = layoutInflater.inflate(R.layout.item_repay_loan, container, false)
            row.findViewById<TextView>(R.id.tv_repay_loan_number)!!.text =
                "${loan.unit_code}/${loan.ptype_short_name}/${loan.loan_number}"
            val amount = row.findViewById<EditText>(R.id.et_repay_amount)!!
            amount.setText(loan.payingAmount.toString())
            amount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    loan.payingAmount = s?.toString()?.toLongOrNull() ?: 0L
                }
            })
            val error = row.findViewById<TextView>(R.id.tv_repay_error)!!
            error.text = loan.error_message
            ViewUtils.setVisible(error, !loan.error_message.isNullOrEmpty())
            row.findViewById<View>(R.id.btn_repay_remove)!!.setOnClickListener {
                listener.onLoanRemoved(loan, index)
                refresh()
            }
            container.addView(row)
        }
    }
}

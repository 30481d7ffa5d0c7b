/*
 * Shows each gold loan in the given list as a row with its key, its formatted amount, a spinner of
 * recent months and a send button. Binding reads the list by position, so every entry must be a
 * GoldLoan. A tap first records the loan as the statement screen's selected loan, but only when
 * the sender is that fragment. It then asks the sender to e-mail the statement for the month shown
 * in that row.
 */
package statement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import callbacks.StatementEmailSender
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail.StatementOnEmailFragment
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import formatting.AmountFormatter
import java.time.YearMonth

/**
 * The statement screen's gold loans: number, amount, a month of the last twelve, and the button
 * that has that month's statement e-mailed.
 */
class GoldLoansAdapter(
    private val context: Context,
    private val loans: List<*>,
    private val formatter: AmountFormatter,
    private val sender: StatementEmailSender,
) : RecyclerView.Adapter<GoldLoansAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val number: TypefacedTextView = view.findViewById(R.id.tvStatementLoanNumber)!!
        val amount: TypefacedTextView = view.findViewById(R.id.tvStatementLoanAmount)!!
        val month: Spinner = view.findViewById(R.id.spStatementMonth)!!
        val send: View = view.findViewById(R.id.btnSendStatement)!!
    }

    /**
     * Built once per adapter, newest first: if now is month M, the entries run from M-1 down to
     * M-12 as "yyyy-MM". The current month is never offered.
     */
    private val months = (1..12).map { YearMonth.now().minusMonths(it.toLong()).toString() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.item_statement_loan, parent, false))

    override fun getItemCount() = loans.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val loan = loans[position] as GoldLoan
        row.number.text = "${loan.unit_code}/${loan.ptype_short_name}/${loan.loan_number}"
        row.amount.text = formatter.formatAmount(loan.loan_amount)
        // A fresh adapter on each bind resets a recycled row's spinner to the latest month.
        row.month.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, months)
        row.send.setOnClickListener {
            (sender as? StatementOnEmailFragment)?.statementOnEmailViewModel?.selectedLoan = loan
            // The month's "yyyy-MM" text is what YearMonth.parse reads back.
            sender.sendStatementEmail(1, loan.loan_advanceid.toString(), row.month.selectedItem as String)
        }
    }
}

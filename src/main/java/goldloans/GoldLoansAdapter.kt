package goldloans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment
import formatting.AmountFormatter
import h5.AppConfig
import utils.ViewUtils

/**
 * The loans of the gold-loans list. A row shows the loan's key, date, outstanding and interest
 * due; its button pays it (the repay list), or tops it up or renews it (the top-up and renewal
 * lists, which open the loan's details with that transaction); tapping the row opens the details.
 * [type] is set while another customer's loans are listed: only paying is offered then.
 */
class GoldLoansAdapter(
    private val context: Context,
    val loans: ArrayList<GoldLoan>,
    private val fragment: GoldLoansFragment,
    private val formatter: AmountFormatter,
    private val isPlSelected: Boolean,
    private val isRenewalInProgress: Boolean,
    private val hasPendingRenewal: Boolean
) : RecyclerView.Adapter<GoldLoansAdapter.Holder>() {

    var type: Boolean = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById<TextView>(R.id.tv_gold_loan_number)!!
        val date: TextView = view.findViewById<TextView>(R.id.tv_gold_loan_date)!!
        val outstanding: TextView = view.findViewById<TextView>(R.id.tv_gold_loan_outstanding)!!
        val interest: TextView = view.findViewById<TextView>(R.id.tv_gold_loan_interest)!!
        val action: TextView = view.findViewById<TextView>(R.id.btn_gold_loan_action)!!
        val details: TextView = view.findViewById<TextView>(R.id.btn_gold_loan_details)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_gold_loan, parent, false))

    override fun getItemCount(): Int = loans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val loan = loans[position]
        holder.number.text = fragment.goldLoansViewModel.buildLoanKey(loan)
        holder.date.text = context.getString(R.string.gold_loan_date, formatter.formatDate(loan.loan_date))
        holder.outstanding.text = context.getString(R.string.gold_loan_outstanding, formatter.formatAmount(loan.outstanding_amount))
        holder.interest.text = context.getString(R.string.gold_loan_interest_due, formatter.formatAmount(loan.payable_interest ?: 0L))
        val transaction = when {
            type -> 0
            isRenewalInProgress -> 2
            hasPendingRenewal -> 3
            else -> 0
        }
        holder.action.setText(
            when (transaction) {
                2 -> R.string.topup
                3 -> R.string.renewal
                else -> R.string.pay_now
            }
        )
        ViewUtils.setSafeClickListener(holder.action) {
            if (transaction == 0) {
                fragment.goldLoansViewModel.prepareCashback(loan, fragment.goldLoansViewModel.isWaiverApplied)
            } else {
                AppConfig.autoTransactionTypeId = transaction
                fragment.navigateToAutoTransaction(loan)
            }
        }
        // A quick-pay customer (isPlSelected) can pay only; the details need the customer's own session.
        ViewUtils.setVisible(holder.details, !isPlSelected)
        ViewUtils.setSafeClickListener(holder.details) {
            AppConfig.autoTransactionTypeId = 0
            fragment.navigateToAutoTransaction(loan)
        }
    }
}

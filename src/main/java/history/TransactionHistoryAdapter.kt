/*
 * Binds each row of item_loan_history from the shared list, using the given AmountFormatter for
 * the date and amount texts.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.LoanDetailsHistoryResponse
import formatting.AmountFormatter

/** The loan's repayments shown on the details' history tab: date, amount, mode and kind. */
class TransactionHistoryAdapter(private val items: ArrayList<Any>, private val formatter: AmountFormatter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses one layout, so viewType is never read and the holder is a plain anonymous
     * ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loan_history, parent, false)) {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries of any other type get no text set.
        val item = items[position] as? LoanDetailsHistoryResponse ?: return
        val view: View = holder.itemView
        view.findViewById<TextView>(R.id.tv_history_date)!!.text = formatter.formatDate(item.repayment_date)
        // A null repayment_amount is formatted as 0.0.
        view.findViewById<TextView>(R.id.tv_history_amount)!!.text = formatter.formatAmount(item.repayment_amount ?: 0.0)
        // The mode and category are joined with a single space.
        view.findViewById<TextView>(R.id.tv_history_mode)!!.text = "${item.repay_mode} ${item.transaction_category}"
    }
}

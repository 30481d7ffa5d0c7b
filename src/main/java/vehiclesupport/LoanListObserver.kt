/*
 * Updates the vehicle-loan screen from two kinds of values, and the instance's index chooses which
 * kind it serves. Index 1 switches between the empty layout and the list, then installs a fresh
 * adapter over the loans. Index 0 shows the value's text in an alert. Nothing happens once the
 * fragment's binding is gone, and any other index is ignored.
 */
package vehiclesupport

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.VLDashboardLoanList
import com.telmefen.imuthoot.ui.myloans.vehicleloan.VehicleLoanListFragment
import formatting.AmountFormatter
import utils.ViewUtils

/**
 * The vehicle-loan list's observers: 1 the loans came back (listed, or the empty state when there
 * are none), 0 a repayment's status or a failure's message.
 */
class LoanListObserver(private val fragment: VehicleLoanListFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null binding means the fragment has no view, so updates that arrive then are dropped.
        val binding = fragment.binding ?: return
        when (index) {
            1 -> {
                // Entries that aren't VLDashboardLoanList are skipped, and a value that isn't a
                // list counts as no loans; for example, null shows the empty layout and hides the
                // list.
                val loans = (value as? List<*>).orEmpty().filterIsInstance<VLDashboardLoanList>()
                ViewUtils.setVisible(binding.emptyLayout, loans.isEmpty())
                ViewUtils.setVisible(binding.recyclerView, loans.isNotEmpty())
                binding.recyclerView.adapter = Adapter(loans)
            }
            // With no attached activity, the message is not shown.
            0 -> fragment.activity?.let {
                ViewUtils.showAlertDialog(it, null, value?.toString(), true, R.string.ok, null, 0, null)
            }
        }
    }

    private class Adapter(private val loans: List<VLDashboardLoanList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_loan, parent, false)) {}

        override fun getItemCount(): Int = loans.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val loan = loans[position]
            val view = holder.itemView
            // The !! throws if item_vehicle_loan lacks one of these ids.
            view.findViewById<TextView>(R.id.tv_vehicle_loan_number)!!.text = loan.loan_no
            view.findViewById<TextView>(R.id.tv_vehicle_loan_name)!!.text = loan.repayer_name
            view.findViewById<TextView>(R.id.tv_vehicle_loan_emi)!!.text = view.context.getString(
                R.string.vehicle_loan_emi, AmountFormatter.formatAmount(loan.instalment_amount.toString()), loan.emi_due.toInt()
            )
            view.findViewById<TextView>(R.id.tv_vehicle_loan_due)!!.text = view.context.getString(
                R.string.vehicle_loan_due, AmountFormatter.formatAmount(loan.total_receivable_pluschc)
            )
        }
    }
}

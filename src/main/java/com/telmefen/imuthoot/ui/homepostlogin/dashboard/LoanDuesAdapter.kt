package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.PaymentDueLoan

/**
 * The dues card's list when more than one loan is due (DashboardPostLoginFragment imports it as
 * ApplyPersonalLoanBinding, the name it had): one row per loan with its number, the amount due and
 * the due date (or the loan's message when it cannot be paid here).
 */
class LoanDuesAdapter(
    private val rows: List<PaymentDueLoan>,
    private val fragment: DashboardPostLoginFragment,
) : RecyclerView.Adapter<LoanDuesAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val loanNumber: TextView = view.findViewById<TextView>(R.id.tvDueLoanNumber)!!
        val amount: TextView = view.findViewById<TextView>(R.id.tvDueAmount)!!
        val dueDate: TextView = view.findViewById<TextView>(R.id.tvDueDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_loan_due, parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val row = rows[position]
        holder.loanNumber.text = row.loanNumber ?: ""
        holder.amount.text = "\u20B9 " + String.format("%,.2f", row.emiAmount ?: 0.0)
        holder.dueDate.text = row.errorMessage ?: listOfNotNull(row.dueDateLabel, row.dueDate).joinToString(" ")
    }
}

/*
 * Shows a list of loan entries as rows inflated from one layout, using a plain view holder that
 * keeps no view references, so every bind looks its text views up again. Only entries that are
 * SblDetailsListResponse get filled in, and the click listener set during binding hands that same
 * entry to the callback.
 */
package myloans

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse
import formatting.AmountFormatter

/**
 * The EMI loans of a my-loans list (SBL, personal loan, BNPL): each with its number, product,
 * EMI and what is due; tapping one hands it to [onPick].
 */
open class EmiLoansAdapter(
    private val loans: List<*>,
    private val formatter: AmountFormatter,
    private val onPick: (SblDetailsListResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_emi_loan, parent, false)) {}

    override fun getItemCount(): Int = loans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries of any other type return here, so the row keeps whatever it was last bound with.
        val loan = loans[position] as? SblDetailsListResponse ?: return
        val view = holder.itemView
        // What is due is interest plus principal plus charge plus the tax on the charge, formatted
        // afterwards; for example 120 + 500 + 30 + 5.4 gives 655.4.
        val due = loan.interestdue + loan.principaldue + loan.charge + loan.chargetax
        view.findViewById<TextView>(R.id.tv_emi_loan_number)!!.text = loan.loannumber
        view.findViewById<TextView>(R.id.tv_emi_loan_product)!!.text = loan.productshortname
        view.findViewById<TextView>(R.id.tv_emi_loan_emi)!!.text =
            view.context.getString(R.string.emi_loan_emi, formatter.formatAmount(loan.emiamount), loan.pendinginstallments)
        view.findViewById<TextView>(R.id.tv_emi_loan_due)!!.text = view.context.getString(R.string.emi_loan_due, formatter.formatAmount(due))
        view.setOnClickListener { onPick(loan) }
    }
}

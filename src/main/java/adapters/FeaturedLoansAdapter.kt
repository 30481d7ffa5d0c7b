/*
 * Binds each featured loan's scheme and target group to a row. A tap navigates to the details
 * screen and passes the row's position as the only key to the chosen loan.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.FeaturedLoanResponse

/** The featured loans list: scheme and target group; a tap opens the scheme's details by its position in the list. */
class FeaturedLoansAdapter(private val loans: List<FeaturedLoanResponse>) :
    RecyclerView.Adapter<FeaturedLoansAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail with NullPointerException when the holder
         * is created.
         */
        val scheme: TextView = view.findViewById<TextView>(R.id.featured_loan_scheme)!!
        val targetGroup: TextView = view.findViewById<TextView>(R.id.featured_loan_target_group)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_featured_loan, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val loan = loans[position]
        holder.scheme.text = loan.scheme
        holder.targetGroup.text = loan.target_group
        // The position is read at tap time from bindingAdapterPosition, so it follows moves; for a
        // row already removed it is RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { view ->
            Navigation.findNavController(view).navigate(
                R.id.action_featuredLoansFragment_to_featuredLoanDetailsFragment,
                bundleOf("featured_loan_position" to holder.bindingAdapterPosition)
            )
        }
    }

    override fun getItemCount(): Int = loans.size
}

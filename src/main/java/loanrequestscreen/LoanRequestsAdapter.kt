/*
 * Shows each loan request as a row with its number and status, and hands the row's request to the
 * choose callback when the row is tapped. Rows are inflated from one layout and rebound as they
 * scroll.
 */
package loanrequestscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.LeadDetailsResponse
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * One row per loan request: its number and status; a tap chooses it.
 */
class LoanRequestsAdapter(
    private val requests: List<LeadDetailsResponse>,
    private val choose: (LeadDetailsResponse) -> Unit,
) : RecyclerView.Adapter<LoanRequestsAdapter.Row>() {

    /**
     * Both text views are looked up once, when the row is created; the `!!` makes a layout without
     * either id fail right there instead of at bind time.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val number: TypefacedTextView = view.findViewById(R.id.tvLeadNumber)!!
        val status: TypefacedTextView = view.findViewById(R.id.tvLeadStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_loan_request, parent, false))

    override fun getItemCount() = requests.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val request = requests[position]
        // The CRM number wins when present. Example: crm_lead_id null and onle_lead_id 42 gives
        // "42".
        row.number.text = request.crm_lead_id ?: request.onle_lead_id.toString()
        row.status.text = request.status
        // The listener captures the request bound at this moment, so a recycled row reports the
        // request it now shows.
        row.itemView.setOnClickListener { choose(request) }
    }
}

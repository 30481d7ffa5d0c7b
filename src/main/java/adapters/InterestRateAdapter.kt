/*
 * Shows a loan's interest-rate slabs, one row per InterestRate. Each zone's limit and rate are
 * formatted through the same rate_zone string. The list starts empty and is assigned from outside.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.InterestRate

/** A featured loan's interest-rate slabs: the slab, and the limit and rate of the north and south zones. */
class InterestRateAdapter(val kind: Int) : RecyclerView.Adapter<InterestRateAdapter.Holder>() {
    /**
     * Exposed as a plain Java field; assigning a new list does not refresh the view, so a notify
     * call must follow.
     */
    @JvmField
    var items: List<InterestRate> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val slab: TextView = view.findViewById<TextView>(R.id.rate_slab)!!
        val north: TextView = view.findViewById<TextView>(R.id.rate_north_zone)!!
        val south: TextView = view.findViewById<TextView>(R.id.rate_south_zone)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_interest_rate, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rate = items[position]
        holder.slab.text = rate.slab
        // rate_zone takes two arguments, the limit then the rate, and the south zone uses it the
        // same way.
        holder.north.text = holder.itemView.context.getString(R.string.rate_zone, rate.north_zone_limit, rate.north_zone_rate)
        holder.south.text = holder.itemView.context.getString(R.string.rate_zone, rate.south_zone_limit, rate.south_zone_rate)
    }

    override fun getItemCount(): Int = items.size
}

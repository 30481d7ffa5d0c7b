/*
 * Shows each earlier search as a plain text row. Tapping a row passes that row's text to the
 * fragment's searchLocation, with false as the second argument.
 */
package searchui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.ui.home.locateus.LocateUsFragment

/** The places searched before: a tap searches that place again (without saving it twice). */
class SearchAdapter(private val places: ArrayList<*>, private val fragment: LocateUsFragment) :
    RecyclerView.Adapter<SearchAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        /**
         * setPadding takes pixels, not dp: 32 on the left and right, 24 on the top and bottom.
         */
        text.setPadding(32, 24, 32, 24)
        return Row(text)
    }

    override fun getItemCount() = places.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The list's element type is unknown, so each entry is shown through toString, and a null
        // entry shows as "null".
        val place = places[position].toString()
        holder.text.text = place
        // The listener captures this row's current text, so a recycled row gets a fresh listener
        // on every bind.
        holder.text.setOnClickListener { fragment.searchLocation(place, false) }
    }
}

package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.Offers

/**
 * One image page per offer. A tap on a clickable page is handed to the listener with the page
 * type, the phone number (type 2) or url, the screen id and the link; the three listener kinds are
 * the dashboard's, the loans tab's and the loan services screen's.
 */
open class OffersPagerAdapter(
    private val context: Context?,
    private val offers: List<Offers>,
    private val listener: Any,
) : PagerAdapter() {

    override fun getCount() = offers.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position]
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.contentDescription = offer.title
        Glide.with(container.context).load(offer.image).placeholder(R.drawable.placeholder_offer).into(image)
        image.setOnClickListener { click(offer) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    fun click(offer: Offers) {
        val section = if (offer.is_click_enabled == 1) 1 else 0
        val data = if (offer.page_type == 2) offer.phone_number else offer.page_url
        when (listener) {
            is offers.OfferActionListener ->
                listener.onOfferClicked(section, offer.page_type, data, offer.appl_page_no, offer.page_url)
            is o9.OfferActionListener ->
                listener.onOfferAction(section, offer.page_type, data, offer.appl_page_no, offer.page_url)
            is dashboard.DashboardMenuListener ->
                listener.onActionSelected(section, offer.page_type, data, offer.appl_page_no, offer.page_url)
        }
    }
}

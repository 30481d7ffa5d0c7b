package v9

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import ba.OfferClickListener
import com.bumptech.glide.Glide
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.Offers
import formatting.AmountFormatter

/**
 * The offer banners of the repayment result: one image page each. A tap hands the banner's
 * category (1 when it can be tapped), page type, link and application page to the screen.
 */
class OffersPagerAdapter(
    private val context: Context?,
    private val offers: List<*>,
    private val formatter: AmountFormatter?,
    private val listener: Any,
) : PagerAdapter() {

    override fun getCount() = offers.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position] as Offers
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.contentDescription = offer.title
        Glide.with(container.context).load(offer.image).placeholder(R.drawable.placeholder_offer).into(image)
        image.setOnClickListener {
            (listener as? OfferClickListener)?.onOfferClick(if (offer.is_click_enabled == 1) 1 else 0, offer.page_type, offer.page_url, offer.appl_page_no, "")
        }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

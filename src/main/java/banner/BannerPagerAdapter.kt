/*
 * Feeds a ViewPager with one inflated page per offer. Each page view is itself the key object the
 * pager tracks, so isViewFromObject compares identity and destroyItem removes that same view.
 * Tapping a page's button hands the offer's lead details to the listener.
 */
package banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.PersonalisedOffer
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import formatting.AmountFormatter
import offers.OfferActionListener

/**
 * One card per personalised offer: heading, sub-heading, the offered amount and a button that asks
 * for the lead.
 */
class BannerPagerAdapter(
    private val context: Context?,
    private val offers: List<PersonalisedOffer>,
    private val formatter: AmountFormatter,
    private val listener: OfferActionListener,
) : PagerAdapter() {

    override fun getCount() = offers.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_personalised_offer, container, false)
        page.findViewById<TypefacedTextView>(R.id.tvOfferHeading)!!.text = offer.offerheading
        page.findViewById<TypefacedTextView>(R.id.tvOfferSubheading)!!.text = offer.offersubheading
        // A missing amount counts as 0.0, both for display and in the lead request.
        val amount = offer.offer_amount ?: 0.0
        page.findViewById<TypefacedTextView>(R.id.tvOfferAmount)!!.text = formatter.formatAmount(amount)
        // The offer's file_name is loaded as the image, with the placeholder shown until it
        // arrives.
        Glide.with(container.context).load(offer.file_name).placeholder(R.drawable.placeholder_offer)
            .into(page.findViewById<ImageView>(R.id.ivOfferImage)!!)
        val button = page.findViewById<TypefacedTextView>(R.id.tvOfferButton)!!
        button.text = offer.buttonlabel
        button.setOnClickListener {
            // A click flag of 1 is passed on as 1 and any other value as 0. The page number falls
            // back to the page id when it is absent. The amount goes as whole units, so 2500.75
            // becomes "2500".
            listener.onLeadRequested(
                if (offer.is_click_enabled == 1) 1 else 0,
                offer.page_type,
                offer.page_url,
                offer.appl_page_no ?: offer.appl_page_id,
                amount.toLong().toString()
            )
        }
        // The page is added to the container before it is returned, because the pager shows only
        // views added here.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

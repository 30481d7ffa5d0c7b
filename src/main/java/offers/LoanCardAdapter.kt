/*
 * A ViewPager adapter that inflates one card per position when the pager asks for it and removes
 * the card when the pager discards it. The card view itself is the page key, matched by identity.
 * Elements must be TempOfferClass, or instantiateItem throws ClassCastException.
 */
package offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.TempOfferClass
import formatting.AmountFormatter

/**
 * The offer cards of a result screen (the personalised offers of project 6): heading, amount,
 * subheading and button. A tap hands the card's category (1 when it can be tapped), page type,
 * link, application page and amount to the screen.
 */
open class LoanCardAdapter(
    private val context: Context?,
    private val offers: List<*>,
    private val formatter: AmountFormatter,
    private val listener: Any,
) : PagerAdapter() {

    override fun getCount() = offers.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position] as TempOfferClass
        val card = LayoutInflater.from(container.context).inflate(R.layout.item_offer_card, container, false)
        card.findViewById<TextView>(R.id.tv_offer_heading)!!.text = offer.offerHeading
        // Only the card text is formatted; the listener gets the raw offerAmount.
        card.findViewById<TextView>(R.id.tv_offer_amount)!!.text = formatter.formatAmount(offer.offerAmount)
        card.findViewById<TextView>(R.id.tv_offer_subheading)!!.text = offer.offerSubHeading
        val button = card.findViewById<TextView>(R.id.btn_offer)!!
        button.text = offer.buttonLabel
        // The button and the whole card report the same tap.
        button.setOnClickListener { click(offer) }
        card.setOnClickListener { click(offer) }
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The pager passes back the card that instantiateItem returned, so this cast holds.
        container.removeView(item as View)
    }

    private fun click(offer: TempOfferClass) {
        // Any value other than 1 gives category 0.
        val category = if (offer.is_click_enabled == 1) 1 else 0
        val amount = offer.offerAmount
        // A listener that implements neither interface makes taps do nothing, and one that
        // implements both gets only onBannerClick.
        when (listener) {
            is FusedLocationClient -> listener.onBannerClick(category, offer.page_type, offer.page_url, offer.appl_page_no, amount)
            is OfferActionCallback -> listener.onOfferClick(category, offer.page_type, offer.page_url, offer.appl_page_no, amount)
        }
    }
}

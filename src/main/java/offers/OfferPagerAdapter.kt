package offers

import android.content.Context
import formatting.AmountFormatter

/** The top-up result screen's offer cards. */
class OfferPagerAdapter(context: Context?, offers: List<*>, formatter: AmountFormatter, listener: Any) :
    LoanCardAdapter(context, offers, formatter, listener)

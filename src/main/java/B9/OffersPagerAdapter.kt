package B9

import android.content.Context
import com.telmefen.imuthoot.data.api.response.Offers

/** The loan services screen's offer pages. */
class OffersPagerAdapter(context: Context, offers: List<Offers>, listener: Any) :
    adapters.OffersPagerAdapter(context, offers, listener)

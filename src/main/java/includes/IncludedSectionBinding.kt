package includes

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the gold market-rate strip (layout_market_rate): today's rate, an info icon and a link.
 */
class IncludedSectionBinding private constructor(
    @JvmField val container: ConstraintLayout,
    @JvmField val rateText: TypefacedTextView,
    @JvmField val icon: ImageView,
    @JvmField val titleText: TypefacedTextView,
) {
    @JvmField val infoIcon: ImageView = icon
    @JvmField val actionText: TypefacedTextView = titleText
    // The same views under the names the guest dashboard reads.
    @JvmField val amountText: TypefacedTextView = rateText
    @JvmField val tvAction: TypefacedTextView = titleText

    companion object {
        @JvmStatic
        fun bind(view: View) = IncludedSectionBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.marketRateText),
            ViewCompat.requireViewById(view, R.id.marketRateInfo),
            ViewCompat.requireViewById(view, R.id.marketRateAction),
        )
    }
}

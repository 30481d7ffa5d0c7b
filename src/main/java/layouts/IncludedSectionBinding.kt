package layouts

import android.widget.ImageView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the gold-rate card: the rise/fall arrow, the title, today's rate and the change.
 */
class IncludedSectionBinding(
    val arrowImage: ImageView,
    val title: TypefacedTextView,
    val goldRateText: TypefacedTextView,
    val rateChangeText: TypefacedTextView,
)

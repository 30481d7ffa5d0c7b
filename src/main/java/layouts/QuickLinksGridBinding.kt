package layouts

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the dashboard's loan-products grid: five product cards with their logo and title, the
 * first card's subtitle, and the all-products link.
 */
class QuickLinksGridBinding(
    val quickLinkGl: ConstraintLayout,
    val quickLinkPl: ConstraintLayout,
    val quickLinkHl: ConstraintLayout,
    val quickLinkMsme: ConstraintLayout,
    val quickLinkZero: ConstraintLayout,
    val ivLogoGl: ImageView,
    val ivLogoPl: ImageView,
    val ivLogoHl: ImageView,
    val ivLogoMsme: ImageView,
    val ivLogoZero: ImageView,
    val tvTitleGl: TypefacedTextView,
    val tvSubtitleGl: TypefacedTextView,
    val tvTitlePl: TypefacedTextView,
    val tvTitleHl: TypefacedTextView,
    val tvTitleMsme: TypefacedTextView,
    val tvTitleZero: TypefacedTextView,
    val tvAllProduct: TypefacedTextView,
)

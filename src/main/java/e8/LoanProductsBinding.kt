package e8

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the loan products screen: nine product cards with their image and name, the first
 * card's subtitle, and the back button.
 */
class LoanProductsBinding(
    @JvmField val productCard0: ConstraintLayout, @JvmField val productCard1: ConstraintLayout,
    @JvmField val productCard2: ConstraintLayout, @JvmField val productCard3: ConstraintLayout,
    @JvmField val productCard4: ConstraintLayout, @JvmField val productCard5: ConstraintLayout,
    @JvmField val productCard6: ConstraintLayout, @JvmField val productCard7: ConstraintLayout,
    @JvmField val productCard8: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val productImage0: ImageView, @JvmField val productImage1: ImageView,
    @JvmField val productImage2: ImageView, @JvmField val productImage3: ImageView,
    @JvmField val productImage4: ImageView, @JvmField val productImage5: ImageView,
    @JvmField val productImage6: ImageView, @JvmField val productImage7: ImageView,
    @JvmField val productImage8: ImageView,
    @JvmField val productName0: TypefacedTextView, @JvmField val productName1: TypefacedTextView,
    @JvmField val productName2: TypefacedTextView, @JvmField val productName3: TypefacedTextView,
    @JvmField val productName4: TypefacedTextView, @JvmField val productName5: TypefacedTextView,
    @JvmField val productName6: TypefacedTextView, @JvmField val productName7: TypefacedTextView,
    @JvmField val productName8: TypefacedTextView,
    @JvmField val productSubtitle: TypefacedTextView,
)

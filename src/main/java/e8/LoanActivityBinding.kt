package e8

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import includes.IncludedSectionBinding

/**
 * Views of the loan services screen (activity_loan): the option rows, the product cards, the gold
 * rate strip, the offers pager and the toolbar.
 */
class LoanActivityBinding(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val headerImage: ImageView,
    @JvmField val firstOptionLayout: LinearLayout,
    @JvmField val secondOptionLayout: LinearLayout,
    @JvmField val thirdOptionLayout: LinearLayout,
    @JvmField val fourthOptionLayout: LinearLayout,
    @JvmField val fifthOptionLayout: LinearLayout,
    @JvmField val marketRateLayout: IncludedSectionBinding,
    @JvmField val sixthOptionLayout: LinearLayout,
    @JvmField val seventhOptionLayout: LinearLayout,
    @JvmField val loggedInSection: LinearLayout,
    @JvmField val eighthOptionLayout: LinearLayout,
    @JvmField val firstCardLayout: RelativeLayout,
    @JvmField val secondCardLayout: RelativeLayout,
    @JvmField val thirdCardLayout: RelativeLayout,
    @JvmField val fourthCardLayout: RelativeLayout,
    @JvmField val fifthCardLayout: RelativeLayout,
    @JvmField val sixthCardLayout: RelativeLayout,
    @JvmField val toolbarLayout: ToolbarBinding,
    @JvmField val headerText: TypefacedTextView,
    @JvmField val linkText: TypefacedTextView,
    @JvmField val offersPager: ViewPager,
    @JvmField val separatorView: View,
)

package layouts

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Views of an auto-scrolling carousel: the offers section has an indicator row and a see-all
 * link, the banners section only the pager and its indicator.
 */
class SliderLayoutBinding(
    val indicator: ScrollingPagerIndicator,
    val indicatorLayout: LinearLayout?,
    val seeAll: View?,
    val viewPager: ViewPager,
)

package pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** The carousel look of a result screen's offer pager: the pages beside the current one a little smaller. */
open class ActivityResultHandler(private val code: Int) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleY = 1f - 0.1f * abs(position).coerceAtMost(1f)
    }
}

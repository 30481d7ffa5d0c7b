package binding

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The services tab's seven cards, in layout order.
 */
class LayoutBinding(
    @JvmField val first: ConstraintLayout,
    @JvmField val second: ConstraintLayout,
    @JvmField val third: ConstraintLayout,
    @JvmField val fourth: ConstraintLayout,
    @JvmField val fifth: ConstraintLayout,
    @JvmField val sixth: ConstraintLayout,
    @JvmField val seventh: ConstraintLayout,
    private val code: Int,
)

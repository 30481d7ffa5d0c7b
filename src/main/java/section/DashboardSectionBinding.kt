/*
 * Holds the views of the all-repaid card and gives three of them a second name.
 */
package section

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the all-repaid card (layout_congratulation_view), in two variants.
 */
class DashboardSectionBinding(
    val itemCongratsNoServer: ConstraintLayout,
    val itemCongratsSbl: ConstraintLayout,
    val itemCongratsSblClick: ConstraintLayout,
    val viewCongrats: ImageView,
    val tvYouCanPay: TypefacedTextView,
    val tvYouCanPayNosvr: TypefacedTextView,
    val viewLine1: View,
    val viewLine2: View,
) {
    /**
     * noDueContent, noDueHeader and noDueIcon are getters that return itemCongratsSblClick,
     * viewLine1 and viewCongrats typed as View. They read those same objects and keep no state of
     * their own.
     */
    val noDueContent: View get() = itemCongratsSblClick
    val noDueHeader: View get() = viewLine1
    val noDueIcon: View get() = viewCongrats
}

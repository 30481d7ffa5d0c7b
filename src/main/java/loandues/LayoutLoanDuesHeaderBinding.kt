package loandues

import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the loan-dues header: the scrolling row of loan-type tabs and its heading.
 */
class LayoutLoanDuesHeaderBinding(
    val horizontalScrollView: HorizontalScrollView,
    val headerIcon: ImageView,
    val linearLayoutLoanTypes: LinearLayout,
    val textViewHeader: TypefacedTextView,
) {
    val llTabs: LinearLayout get() = linearLayoutLoanTypes
}

/*
 * Holds the dues card's views passed in at construction and adds read-only aliases that return
 * those same views under other names.
 */
package loanpay

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the dues card (activity_dashboard_loan_pay_fragment). The second names below are the
 * ones other parts of the dashboard use for the same views.
 */
class LoanPayLayoutBinding(
    val btnApply: TypefacedTextView,
    val iconImage: ImageView,
    val fdImageForward: ImageView,
    val postpayLayout: LinearLayout,
    val itemsLayout: LinearLayout,
    val recyclerView: RecyclerView,
    val tvSbl: TypefacedTextView,
    val tvRightTitle: TypefacedTextView,
    val tvCenterSubtitle: TypefacedTextView,
    val tvPayAt: TypefacedTextView,
    val tvPayAtValue: TypefacedTextView,
    val tvRepaymentButton: TypefacedTextView,
    val tvLeftTitle: TypefacedTextView,
    val viewLine1: View,
    val viewLine4: View,
) {
    val textViewTitle get() = tvSbl
    val textViewLoanInfo get() = tvCenterSubtitle
    val textViewAmount get() = tvRightTitle
    /**
     * Both this alias and tvInfoDueDate return tvPayAt, so text set through one name shows through
     * the other.
     */
    val textViewPaidUpTo get() = tvPayAt
    val recyclerViewLoans get() = recyclerView
    /**
     * Returns btnApply, a text view rather than a button class.
     */
    val btnPayNowLocateBranch get() = btnApply
    val llViewSplitUp get() = itemsLayout
    val tvInfoDueDate get() = tvPayAt
    val tvInfoError get() = tvPayAtValue
    val loanPayContent get() = tvLeftTitle
    /**
     * Returns viewLine1, typed as a plain View, so no text setters are reachable through this
     * name.
     */
    val loanPayHeader get() = viewLine1
    val loanPayIcon get() = iconImage
}

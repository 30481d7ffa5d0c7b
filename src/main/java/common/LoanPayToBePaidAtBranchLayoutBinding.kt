/*
 * Holds six views of the card and exposes three of them again under View-typed alias names.
 */
package common

import android.view.View
import android.widget.ImageView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the pay-at-branch card (activity_dashboard_balance_fragment).
 */
class LoanPayToBePaidAtBranchLayoutBinding(
    val booking: TypefacedTextView,
    val headerIcon: ImageView,
    val textLoan: TypefacedTextView,
    val textDate: TypefacedTextView,
    val fabArrow: View,
    val viewSeparator: View,
) {
    /**
     * These aliases return the same objects as textLoan, viewSeparator and headerIcon, not
     * separate views.
     */
    val branchContent: View get() = textLoan
    val branchHeader: View get() = viewSeparator
    val branchIcon: View get() = headerIcon
}

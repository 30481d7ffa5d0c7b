package databinding

import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/** View binding of the featured loans list (featured_loans): progress, list, status panel, toolbar and retry text. */
class FeaturedLoansBinding(
    val progressBar: ProgressBar,
    val loansRecyclerView: RecyclerView,
    val statusLayout: RelativeLayout,
    val toolbarLayout: AppToolbarBinding,
    val retryText: TypefacedTextView
)

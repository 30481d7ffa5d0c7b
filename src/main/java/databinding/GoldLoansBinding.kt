package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/** View binding of the gold-loans list (layout gold_loans), built by GoldLoansFragment from the views it looks up. */
class GoldLoansBinding(
    val actionButton: AppCompatButton,
    val filterIcon: ImageView,
    val filterLayout: LinearLayout,
    val progressBar: ProgressBar,
    val recyclerView: RecyclerView,
    val contentLayout: RelativeLayout,
    val emptyLayout: RelativeLayout,
    val repayLayout: RelativeLayout,
    val root: RelativeLayout,
    val emptyMessageText: TypefacedTextView,
    val emptyTitleText: TypefacedTextView,
    val totalAmountText: TypefacedTextView,
    val searchCustomerText: TypefacedTextView,
    val customerText: TextView
)

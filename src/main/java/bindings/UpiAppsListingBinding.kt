package bindings

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the loan requests screen (fragment_loan_request): four product tabs with their texts and
 * underline indicators, the list, the empty and error views with their two actions, and the toolbar.
 */
class UpiAppsListingBinding(
    @JvmField val progressBar: ProgressBar,
    @JvmField val firstTab: RelativeLayout,
    @JvmField val secondTab: RelativeLayout,
    @JvmField val root: RelativeLayout,
    @JvmField val thirdTab: RelativeLayout,
    @JvmField val fourthTab: RelativeLayout,
    @JvmField val emptyView: RelativeLayout,
    @JvmField val errorView: RelativeLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val firstText: TypefacedTextView,
    @JvmField val secondText: TypefacedTextView,
    @JvmField val thirdText: TypefacedTextView,
    @JvmField val fourthText: TypefacedTextView,
    @JvmField val actionText: TypefacedTextView,
    @JvmField val secondaryActionText: TypefacedTextView,
    @JvmField val firstIndicator: View,
    @JvmField val secondIndicator: View,
    @JvmField val thirdIndicator: View,
    @JvmField val fourthIndicator: View,
)

package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the gold-loan calculator card, in the order the dashboard finds them.
 */
class GoldLoanCalcBinding(
    val goldQuantityEditText: CustomizedEditText,
    val goldAmountEditText: CustomizedEditText,
    val ivSelectedIcon: ImageView,
    val calcIcon2: ImageView,
    val calcIcon3: ImageView,
    val calcIcon4: ImageView,
    val calcIcon5: ImageView,
    val calcIcon6: ImageView,
    val tvSelectedValue: TypefacedTextView,
    val clCalc22k: LinearLayout,
    val clCalc18k: LinearLayout,
    val fragGoldLoanCalLayout: LottieAnimationView,
    val viewSelectedMark: View,
    val calcInputLayout: RelativeLayout,
    val tvGoldPriceRate: TypefacedTextView,
    val clRepayCalcBtn: TypefacedTextView,
    val tvFilter22: TypefacedTextView,
    val tvGcInfo: TypefacedTextView,
    val amountValue: TypefacedTextView,
    val calcResultLayout: TypefacedTextView,
    val calcText8: TypefacedTextView,
    val calcText9: TypefacedTextView,
    val calcText10: TypefacedTextView,
    val calcText11: TypefacedTextView,
) {
    /** The weight field is the calculator's input. */
    val etCalcInput: CustomizedEditText get() = goldQuantityEditText
}

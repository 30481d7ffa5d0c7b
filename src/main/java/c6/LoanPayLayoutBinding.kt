package c6

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/** The profile screen's views (fragment_profile), found by the fragment itself. */
class LoanPayLayoutBinding(
    @JvmField val imgBackProfile: ImageView,
    @JvmField val imgProfile: ImageView,
    @JvmField val imgHeaderAction: AppCompatImageView,
    @JvmField val myLoansFeedback: RelativeLayout,
    @JvmField val moreOption: RelativeLayout,
    @JvmField val llLoyaltyPointCard: RelativeLayout,
    @JvmField val morePayOption: RelativeLayout,
    @JvmField val mainFeedback: RelativeLayout,
    @JvmField val linkMuthoot: TypefacedTextView,
    @JvmField val tvEmail: TypefacedTextView,
    @JvmField val tvName: TypefacedTextView,
    @JvmField val tvKycStatus: TypefacedTextView,
    @JvmField val tvLoyaltyPoints: TypefacedTextView,
    @JvmField val tvMobile: TypefacedTextView,
    @JvmField val tvProfileName: TypefacedTextView,
)

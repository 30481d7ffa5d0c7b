package r9

import androidx.fragment.app.FragmentManager
import com.telmefen.imuthoot.R

/**
 * Tells a signed-out user that the product needs sign-in and a complete profile.
 */
class BottomSheetFragment : FeatureBottomSheet() {
    override val message = R.string.msg_sign_in_required

    fun showSheet(manager: FragmentManager, tag: String?) = show(manager, tag)
}

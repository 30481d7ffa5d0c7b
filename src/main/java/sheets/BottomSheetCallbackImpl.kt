package sheets

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telmefen.imuthoot.ui.home.locateus.LocateUsFragment
import utils.ViewUtils

/** The branch list's sheet (2): the my-location button shows while the list is down and hides while it is up. */
class BottomSheetCallbackImpl(private val fragment: LocateUsFragment, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(sheet: View, state: Int) {
        if (kind == 2 && fragment.isAdded) {
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> ViewUtils.setVisible(fragment.binding.locationFab, false)
                BottomSheetBehavior.STATE_COLLAPSED -> ViewUtils.setVisible(fragment.binding.locationFab, true)
            }
        }
    }

    override fun onSlide(sheet: View, offset: Float) {
    }
}

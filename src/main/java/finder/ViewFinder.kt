package finder

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a child view by id; null when the layout lacks it.
 */
object ViewFinder {
    fun find(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}

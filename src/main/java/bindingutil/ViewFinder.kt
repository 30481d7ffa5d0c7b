package bindingutil

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a required child view by id, as a generated view binding does; null when it is absent.
 */
object ViewFinder {
    fun <T : View> find(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}

package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id, null when the layout lacks it. */
fun <T : View> findChildView(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** A child view of [view] by id (ViewBindings.findChildViewById with the id first). */
object ViewLookup {
    @JvmStatic
    fun findView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}

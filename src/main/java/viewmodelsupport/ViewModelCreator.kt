package viewmodelsupport

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The factory of a lazily found view-model owner, else the fragment's. */
class ViewModelCreator(private val code: Int, private val fragment: Fragment, private val owner: Lazy<*>) : () -> Any {
    override fun invoke(): Any = ViewModelParts.factory(fragment, owner.value)
}

package factories

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The factory of a lazily found view-model owner, else the fragment's. */
class ViewModelFactoryProducer(private val fragment: Fragment, private val owner: Lazy<*>, private val code: Int) : () -> Any {
    override fun invoke(): Any = ViewModelParts.factory(fragment, owner.value)
}

package statement

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The statement screen's view-model parts: see [ViewModelParts.ofActivity]. */
class FragmentOwnerSupplier(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofActivity(fragment, part)
}

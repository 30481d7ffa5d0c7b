package serviceactions

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The services tab's view-model parts: see [ViewModelParts.ofActivity]. */
class FragmentProvider(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofActivity(fragment, part)
}

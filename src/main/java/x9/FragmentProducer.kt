package x9

import androidx.fragment.app.Fragment

/** The loan products screen's view-model parts: see [ViewModelParts.ofActivity]. */
class FragmentProducer(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofActivity(fragment, part)
}

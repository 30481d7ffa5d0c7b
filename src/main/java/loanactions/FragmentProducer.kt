package loanactions

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The loans tab's view-model parts: see [ViewModelParts.ofActivity]. */
class FragmentProducer(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofActivity(fragment, part)
}

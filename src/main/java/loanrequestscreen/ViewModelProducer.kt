package loanrequestscreen

import androidx.fragment.app.Fragment
import x9.ViewModelParts

/** The loan requests screen's own view-model parts: 0 store, 1 extras, 2 factory. */
class ViewModelProducer(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofFragment(fragment, part)
}

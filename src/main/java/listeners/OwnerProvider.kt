package listeners

import androidx.fragment.app.Fragment

/** The view-model producers of the new appointment form, one index each: 0 the activity's store, 1 the activity's creation extras, 2 the activity's factory, 3 the form itself (the owner of its own view model). */
class OwnerProvider(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        else -> throw IllegalArgumentException("No producer $index")
    }
}

package q9

import androidx.fragment.app.Fragment

/** The profile's view-model parts: 0 the activity's store, 1 its creation extras, 2 its factory, 3 the fragment as owner. */
class FragmentProducer(private val fragment: Fragment, private val part: Int) : () -> Any {
    override fun invoke(): Any = when (part) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}

package callbacks

import androidx.fragment.app.Fragment

/** The view-model producers of the SBL repay details: 0 the activity's store, 1 its creation extras, 2 its factory, 3 the screen itself. */
class FragmentProvider(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        else -> throw IllegalArgumentException("No producer $index")
    }
}

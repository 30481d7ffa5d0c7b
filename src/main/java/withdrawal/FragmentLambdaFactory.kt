package withdrawal

import androidx.fragment.app.Fragment

/**
 * The view-model producers of the withdrawal screen: 1 the activity's store, 2 its creation
 * extras, 3 its factory (the my-loans view model is the activity's), 4 the screen itself (the
 * owner of its own view model).
 */
class FragmentLambdaFactory(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelProviderFactory
        4 -> fragment
        else -> throw IllegalArgumentException("No producer $index")
    }
}

package loans

import androidx.fragment.app.Fragment

/**
 * Base of the featured loans list (written out in place of Hilt's generated base): the fragment with its
 * content layout. The list injects nothing; its view model comes from the activity's Hilt factory.
 */
abstract class BaseFeaturedLoansFragment(contentLayoutId: Int) : Fragment(contentLayoutId)

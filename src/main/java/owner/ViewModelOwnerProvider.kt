package owner

import androidx.fragment.app.Fragment
import di.ViewModelOwners

/** The factory producer of the SBL repay details's own view model: the owner's default (Hilt) factory, else the fragment's. */
class ViewModelOwnerProvider(private val fragment: Fragment, private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = ViewModelOwners.factory(fragment, owner)
}

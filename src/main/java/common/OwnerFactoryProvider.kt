package common

import androidx.fragment.app.Fragment
import di.ViewModelOwners

/** The factory producer of a screen's own view model: the owner's default (Hilt) factory, else the fragment's. */
class OwnerFactoryProvider(private val index: Int, private val fragment: Fragment, private val owner: Lazy<*>) : () -> Any {
    override fun invoke(): Any = ViewModelOwners.factory(fragment, owner)
}

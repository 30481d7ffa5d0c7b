package viewmodelproviders

import di.ViewModelOwners

/** The owner's store (27) or creation extras (28) for a screen's own view model. */
class ViewModelStoreProvider(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = if (index == 28) ViewModelOwners.extras(owner) else ViewModelOwners.store(owner)
}

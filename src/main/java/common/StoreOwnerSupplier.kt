package common

import di.ViewModelOwners

/** The store producer of a screen's own view model: its lazily resolved owner's store. */
class StoreOwnerSupplier(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = ViewModelOwners.store(owner)
}

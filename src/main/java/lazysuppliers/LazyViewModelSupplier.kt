package lazysuppliers

import di.ViewModelOwners

/** The store and creation-extras producers of the SBL list's own view model (over its lazily resolved owner): 19 the store, 20 the creation extras. */
class LazyViewModelSupplier(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        19 -> ViewModelOwners.store(owner)
        20 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

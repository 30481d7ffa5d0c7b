package owners

import di.ViewModelOwners

/** The store and creation-extras producers of the IPL renewal's own view model (over its lazily resolved owner): 3 the store, 4 the creation extras. */
class OwnerStoreProvider(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        3 -> ViewModelOwners.store(owner)
        4 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

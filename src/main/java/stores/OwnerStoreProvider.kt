package stores

import di.ViewModelOwners

/** The store and creation-extras producers of the BNPL repay details's own view model (over its lazily resolved owner): 11 the store, 12 the creation extras. */
class OwnerStoreProvider(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        11 -> ViewModelOwners.store(owner)
        12 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

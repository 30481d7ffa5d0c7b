package providers

import di.ViewModelOwners

/** The store and creation-extras producers of the renewal details's own view model (over its lazily resolved owner): 17 the store, 18 the creation extras. */
class LazyOwnerFunction(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        17 -> ViewModelOwners.store(owner)
        18 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

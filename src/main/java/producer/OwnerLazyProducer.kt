package producer

import di.ViewModelOwners

/** The store and creation-extras producers of the renewal confirmation's own view model (over its lazily resolved owner): 21 the store, 22 the creation extras. */
class OwnerLazyProducer(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        21 -> ViewModelOwners.store(owner)
        22 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

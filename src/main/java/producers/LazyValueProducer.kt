package producers

import di.ViewModelOwners

/** The store and creation-extras producers of the personal-loan list's own view model (over its lazily resolved owner): 13 the store, 14 the creation extras. */
class LazyValueProducer(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        13 -> ViewModelOwners.store(owner)
        14 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

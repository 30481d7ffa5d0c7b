package R8

import di.ViewModelOwners

/** The store and creation-extras producers of the BNPL list's own view model (over its lazily resolved owner): 15 the store, 16 the creation extras. */
class ProviderLambda(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        15 -> ViewModelOwners.store(owner)
        16 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

package pa

import di.ViewModelOwners

/** The store and creation-extras producers of the personal-loan repay details's own view model (over its lazily resolved owner): 9 the store, 10 the creation extras. */
class OwnerStoreLambda(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        9 -> ViewModelOwners.store(owner)
        10 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

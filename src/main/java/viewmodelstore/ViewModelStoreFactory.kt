package viewmodelstore

import di.ViewModelOwners

/** The store and creation-extras producers of the renewal result's own view model (over its lazily resolved owner): 19 the store, 20 the creation extras. */
class ViewModelStoreFactory(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        19 -> ViewModelOwners.store(owner)
        20 -> ViewModelOwners.extras(owner)
        else -> throw IllegalArgumentException("No producer $index")
    }
}

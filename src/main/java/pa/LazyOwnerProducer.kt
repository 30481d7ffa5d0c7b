package pa

import di.ViewModelOwners

/** The store (1) or the creation extras (2) of a lazily found view-model owner. */
class LazyOwnerProducer(private val owner: Lazy<*>, private val part: Int) : () -> Any {
    override fun invoke(): Any = if (part == 1) ViewModelOwners.store(owner) else ViewModelOwners.extras(owner)
}

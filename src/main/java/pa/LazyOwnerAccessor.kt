package pa

import x9.ViewModelParts

/** The store (21) or the creation extras (the next code) of a lazily found view-model owner. */
class LazyOwnerAccessor(private val owner: Lazy<*>, private val part: Int) : () -> Any {
    override fun invoke(): Any = if (part == 21) ViewModelParts.store(owner.value) else ViewModelParts.extras(owner.value)
}

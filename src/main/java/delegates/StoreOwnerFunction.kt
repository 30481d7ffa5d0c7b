package delegates

import x9.ViewModelParts

/** The store (27) or the creation extras (the next code) of a lazily found view-model owner. */
class StoreOwnerFunction(private val owner: Lazy<*>, private val part: Int) : () -> Any {
    override fun invoke(): Any = if (part == 27) ViewModelParts.store(owner.value) else ViewModelParts.extras(owner.value)
}

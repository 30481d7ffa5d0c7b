package producers

import x9.ViewModelParts

/** The store (25) or the creation extras (the next code) of a lazily found view-model owner. */
class LazyProducer(private val owner: Lazy<*>, private val part: Int) : () -> Any {
    override fun invoke(): Any = if (part == 25) ViewModelParts.store(owner.value) else ViewModelParts.extras(owner.value)
}

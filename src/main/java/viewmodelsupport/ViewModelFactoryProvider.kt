package viewmodelsupport

import x9.ViewModelParts

/** The store (2) or the creation extras (the next code) of a lazily found view-model owner. */
class ViewModelFactoryProvider(private val owner: Lazy<*>, private val part: Int) : () -> Any {
    override fun invoke(): Any = if (part == 2) ViewModelParts.store(owner.value) else ViewModelParts.extras(owner.value)
}

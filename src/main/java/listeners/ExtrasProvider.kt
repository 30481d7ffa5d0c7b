package listeners

import di.ViewModelOwners

/** The creation-extras producer of the new appointment's own view model: its owner's extras. */
class ExtrasProvider(private val owner: Lazy<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = ViewModelOwners.extras(owner)
}

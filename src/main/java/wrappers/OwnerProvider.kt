package wrappers

/** The lazily resolved owner of the top-up result's view model: what its producer gives. */
class OwnerProvider(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

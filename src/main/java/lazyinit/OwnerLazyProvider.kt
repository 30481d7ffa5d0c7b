package lazyinit

/** The lazily resolved owner of the renewal result's view model: what its producer gives. */
class OwnerLazyProvider(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

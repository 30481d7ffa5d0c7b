package producers

/** The lazily resolved owner of the IPL renewal's view model: what its producer gives. */
class LazyOwnerProvider(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

package producers

/** The lazily resolved owner of the BNPL repay details's view model: what its producer gives. */
class LazyInitializer(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

package common

/** The lazily resolved owner of a screen's own view model: what its producer gives. */
class LazyFunction(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

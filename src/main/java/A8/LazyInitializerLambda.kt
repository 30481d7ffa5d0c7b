package A8

/** The lazily resolved owner of the BNPL list's view model: what its producer gives. */
class LazyInitializerLambda(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

package listingtasks

/** The lazily resolved owner of the personal-loan list's view model: what its producer gives. */
class ProducerWrapper(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

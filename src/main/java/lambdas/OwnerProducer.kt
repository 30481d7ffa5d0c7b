package lambdas

/** The initializer of a lazily found view-model owner: it asks the given producer. */
class OwnerProducer(private val producer: () -> Any?, private val code: Int) : () -> Any? {
    override fun invoke() = producer()
}

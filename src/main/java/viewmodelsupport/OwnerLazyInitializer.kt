package viewmodelsupport

/** The initializer of a lazily found view-model owner: it asks the given producer. */
class OwnerLazyInitializer(private val producer: () -> Any?, private val code: Int) : () -> Any? {
    override fun invoke() = producer()
}

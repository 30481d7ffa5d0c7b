package owner

/** The lazily resolved owner of a screen's view model: what [producer] gives (index [kind] is the screen's). */
class OwnerProvider(private val producer: () -> Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

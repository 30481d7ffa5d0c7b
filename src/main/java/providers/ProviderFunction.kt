package providers

/** The lazily resolved owner of the SBL repay details's view model: what its producer gives. */
class ProviderFunction(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

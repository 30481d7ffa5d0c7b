package binding

/** The lazy owner of the renewal confirmation's view model (20): the producer's owner, produced once. */
class ApplyPersonalLoanBinding(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

package viewmodelstores

/** The lazily resolved owner of the SBL list's view model: what its producer gives. */
class ViewModelStoreLambda(private val producer: () -> Any, private val index: Int) : () -> Any {
    override fun invoke(): Any = producer()
}

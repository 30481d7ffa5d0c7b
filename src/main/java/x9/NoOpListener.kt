package x9

/** A dialog button that only closes the dialog. */
object NoOpListener : () -> Unit {
    override fun invoke() {}
}

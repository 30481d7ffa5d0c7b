package U9

/** The loan services screen's dialog button that only closes the dialog. */
object DialogCancelListener : () -> Unit {
    override fun invoke() {}
}

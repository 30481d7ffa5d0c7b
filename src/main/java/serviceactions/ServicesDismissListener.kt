package serviceactions

/** The services tab's dialog button that only closes the dialog. */
object ServicesDismissListener : () -> Unit {
    override fun invoke() {}
}

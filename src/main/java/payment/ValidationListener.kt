package payment

/** The user asked to top up the chosen loan: its balance is checked first. */
interface ValidationListener {
    fun onTopupRequested()
}

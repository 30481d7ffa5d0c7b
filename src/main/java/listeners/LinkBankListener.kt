package listeners

/** A top-up screen from which the user links a new bank account. */
interface LinkBankListener {
    fun startLinkBank()
}

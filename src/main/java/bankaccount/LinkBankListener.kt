package bankaccount

/** A screen from which the user links a new bank account. */
interface LinkBankListener {
    fun openLinkBank()
}

package topup

/** Open the top-up schemes sheet. */
interface TopupListener {
    fun onFilterRequested()
}

package v9

/** The repayment result screen's Done. */
interface OfferCallbacks {
    fun onDone()
}

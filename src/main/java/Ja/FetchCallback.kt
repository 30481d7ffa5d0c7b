package Ja

/** The repayment result screen asked to load the customer's loans again (its error alert's retry). */
interface FetchCallback {
    fun onFetchComplete(z: Boolean)
}

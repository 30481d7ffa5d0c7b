package payment

/** The repay sheet cleared its selection. */
interface PaymentListener {
    fun onPaymentSelectionCleared()
}

package repay

import payment.PaymentListener
import payment.RepaymentListener

/** The host of the repay sheet: proceed with the loans and amounts chosen. */
interface RepayListener : RepaymentListener, PaymentListener {
    fun onProceedRequested()
}

package myloans

import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.ui.myloans.bnpl.details.BNPLRepayDetailsFragment
import com.telmefen.imuthoot.ui.myloans.instapl.details.InstaPlDetailsFragment
import com.telmefen.imuthoot.ui.myloans.personalloan.details.PlListDetailFragment

/**
 * The BNPL repay details' steps, by the screen's callback numbers: 1 a repayment option chosen (1
 * the dues, 2 dues and charges, 3 the booked charges), 2 the amount typed, 100 Pay (the option's
 * amount, above 0, is started with the server), 101 the payment started (the payment screen opens),
 * 0 the payment screen's answer (recorded with the server), 103 the server's status (the result
 * screen: paid only on SUCCESS), 102 a failure's message.
 */
object BnplRepayFlow {
    @JvmStatic
    fun onCallback(fragment: BNPLRepayDetailsFragment, kind: Int, value: Any?) {
        val viewModel = fragment.getRepayViewModel()
        val loan = fragment.getMyLoansViewModel().selectedSBLDetails
        val binding = fragment.binding
        when (kind) {
            1 -> {
                fragment.repayType = EmiRepayment.option(value, binding?.radioOption2, binding?.radioOption3)
                fragment.bindRepayAmounts()
            }
            2 -> fragment.paidAmount = EmiRepayment.typedAmount(value)
            100 -> {
                val amount = fragment.computePayableAmount(loan)
                viewModel.amountDue = amount
                viewModel.merchantCode = loan.loannumber
                EmiRepayment.pay(viewModel, viewModel.userRepository, loan, amount, "bnpl", viewModel.paymentResultLiveData, viewModel.paymentErrorLiveData)
            }
            101 -> {
                val started = value as? InitiatePaymentResponse ?: return
                viewModel.vpa = started.txn_id.toString()
                EmiRepayment.openGateway(fragment, fragment.resultLauncher, started, viewModel.amountDue, "bnpl")
            }
            0 -> {
                viewModel.payeeAddress = EmiRepayment.pgStatus(value)
                EmiRepayment.record(
                    viewModel, viewModel.userRepository, loan, viewModel.amountDue, viewModel.vpa, value, "bnpl",
                    viewModel.paymentStatusLiveData, viewModel.paymentErrorLiveData
                )
            }
            103 -> BNPLRepayDetailsFragment.navigateToResult(fragment, "SUCCESS".equals(value?.toString(), ignoreCase = true))
            102 -> EmiRepayment.showFailure(fragment, value)
        }
    }
}

/**
 * The InstaPL repay details' steps: 7 a repayment option chosen, 9 the amount typed, 100 Pay, 101
 * the payment started (orderEvents: the payment screen opens), 29 the payment screen's answer, 102
 * the server's status (statusEvents: the result screen), 103 a failure's message (resultEvents).
 */
object InstaPlRepayFlow {
    @JvmStatic
    fun onCallback(fragment: InstaPlDetailsFragment, kind: Int, value: Any?) {
        val viewModel = fragment.getInstaPlViewModel()
        val loan = fragment.getMyLoansViewModel().selectedInstaPlDetails
        val binding = fragment.binding
        when (kind) {
            7 -> {
                fragment.loanType = EmiRepayment.option(value, binding?.secondOption, binding?.thirdOption)
                fragment.setupDetails()
            }
            9 -> fragment.partialPayment = EmiRepayment.typedAmount(value)
            100 -> {
                val amount = fragment.computeDueAmount(loan)
                viewModel.payAmount = amount
                viewModel.accountNumber = loan.loannumber
                EmiRepayment.pay(viewModel, viewModel.userRepository, loan, amount, "instapl", viewModel.orderEvents, viewModel.resultEvents)
            }
            101 -> {
                val started = value as? InitiatePaymentResponse ?: return
                viewModel.transactionId = started.txn_id.toString()
                EmiRepayment.openGateway(fragment, fragment.activityResultLauncher, started, viewModel.payAmount, "instapl")
            }
            29 -> {
                viewModel.pgStatus = EmiRepayment.pgStatus(value)
                EmiRepayment.record(
                    viewModel, viewModel.userRepository, loan, viewModel.payAmount, viewModel.transactionId, value, "instapl",
                    viewModel.statusEvents, viewModel.resultEvents
                )
            }
            102 -> InstaPlDetailsFragment.navigateToPaymentResult(fragment, "SUCCESS".equals(value?.toString(), ignoreCase = true))
            103 -> EmiRepayment.showFailure(fragment, value)
        }
    }
}

/**
 * The personal-loan repay details' steps: 10 a repayment option chosen, 11 the amount typed, 100
 * Pay, 102 the payment started (progressState: the payment screen opens), 4 the payment screen's
 * answer, 103 the server's status (paymentResult: the result screen), 101 a failure's message
 * (paymentError).
 */
object PlRepayFlow {
    @JvmStatic
    fun onCallback(fragment: PlListDetailFragment, kind: Int, value: Any?) {
        val viewModel = fragment.getPlDetailViewModel()
        val loan = fragment.getMyLoansViewModel().selectedPLDetails
        val binding = fragment.binding
        when (kind) {
            10 -> {
                fragment.paymentType = EmiRepayment.option(value, binding?.radioOption2, binding?.radioOption3)
                fragment.updatePaymentAmounts()
            }
            11 -> fragment.enteredAmount = EmiRepayment.typedAmount(value)
            100 -> {
                val amount = fragment.computeDueForType(loan)
                viewModel.amount = amount
                viewModel.accountNumber = loan.loannumber
                EmiRepayment.pay(viewModel, viewModel.userRepository, loan, amount, "pl", viewModel.progressState, viewModel.paymentError)
            }
            102 -> {
                val started = value as? InitiatePaymentResponse ?: return
                viewModel.transactionId = started.txn_id.toString()
                EmiRepayment.openGateway(fragment, fragment.resultLauncher, started, viewModel.amount, "pl")
            }
            4 -> {
                viewModel.pgStatus = EmiRepayment.pgStatus(value)
                EmiRepayment.record(
                    viewModel, viewModel.userRepository, loan, viewModel.amount, viewModel.transactionId, value, "pl",
                    viewModel.paymentResult, viewModel.paymentError
                )
            }
            103 -> PlListDetailFragment.navigateToResult(fragment, "SUCCESS".equals(value?.toString(), ignoreCase = true))
            101 -> EmiRepayment.showFailure(fragment, value)
        }
    }
}

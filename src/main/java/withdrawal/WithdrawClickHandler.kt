/*
 * Routes the withdrawal screen's clicks and LiveData values to one branch, chosen by the index
 * fixed at construction. onClick passes the clicked View as the value, while observers pass the
 * posted value. Branches read the fragment's state at call time rather than caching it.
 */
package withdrawal

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.data.api.response.WithdrawalResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawFragment
import utils.ViewUtils

/**
 * The withdrawal screen's clicks and observers, one index each: 0 link a bank, 1 pick another of
 * the linked banks, 2 withdraw (an amount above 0 and within the InstaOD balance), 3 cancel, 4 what
 * came back (the linked banks, then the withdrawal made), 5 loading, 6 a failure's message.
 */
class WithdrawClickHandler(private val fragment: WithdrawFragment, private val index: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        invoke(view)
    }

    override fun invoke(value: Any?) {
        val viewModel = fragment.getWithdrawViewModel()
        when (index) {
            0 -> fragment.openLinkBank()
            1 -> {
                val banks = viewModel.banks
                if (banks.isEmpty()) {
                    fragment.openLinkBank()
                    return
                }
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.choose_bank)
                    .setItems(banks.map { "${it.bank_name} ${it.account_number.orEmpty().takeLast(4)}" }.toTypedArray()) { _, which ->
                        fragment.showBankDetails(banks[which])
                    }
                    .show()
            }
            2 -> {
                val loan = fragment.getMyLoansViewModel().selectedLoan
                val amount = loan.payingAmount
                val balance = loan.odg_balance_amount ?: 0.0
                // The bank check runs first, so a missing bank is reported even when the amount is
                // also out of range. A null balance counts as 0.0 and rejects every amount. With a
                // balance of 5000.0, amounts of 0 and 6000 are rejected with 5000 in the message,
                // while 5000 passes.
                when {
                    viewModel.bankDetId == null -> WithdrawFragment.showMessage(fragment, fragment.getString(R.string.choose_bank))
                    amount <= 0L || amount > balance ->
                        WithdrawFragment.showMessage(fragment, fragment.getString(R.string.withdraw_amount_range, balance.toLong().toString()))
                    else -> WithdrawFragment.submitWithdraw(fragment)
                }
            }
            3 -> NavHostFragment.findNavController(fragment).popBackStack()
            4 -> when (value) {
                is List<*> -> {
                    // Only BankDetailsData elements count, so a list holding nothing else is
                    // treated as empty. Otherwise the first bank is shown.
                    val banks = value.filterIsInstance<BankDetailsData>()
                    if (banks.isEmpty()) {
                        ViewUtils.setVisible(fragment.binding.noBankLayout, true)
                        ViewUtils.setVisible(fragment.binding.addBankLayout, true)
                        ViewUtils.setVisible(fragment.binding.bankDetailsLayout, false)
                    } else {
                        fragment.showBankDetails(banks[0])
                    }
                }
                is WithdrawalResponse -> {
                    // A fragment no longer attached to an activity skips the dialog. Otherwise the
                    // dialog's callback pops the withdrawal screen off the back stack.
                    val activity = fragment.activity ?: return
                    ViewUtils.showConfirmDialog(activity, null, fragment.getString(R.string.withdraw_done), 0) {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                }
            }
            // Only a Boolean true shows the loader; false, null or any other value hides it.
            5 -> if (value == true) fragment.loader?.show(fragment.requireContext()) else fragment.loader?.hide()
            // A null message is shown as an empty string.
            6 -> WithdrawFragment.showMessage(fragment, value?.toString().orEmpty())
        }
    }
}

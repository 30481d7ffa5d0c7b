package textwatcher

import android.text.Editable
import android.text.TextWatcher
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawFragment

/**
 * The amount fields of the my-loans screens, one index each. 8: the InstaOD withdrawal's amount,
 * which becomes the loan's paying amount (0 while the field holds no number).
 */
class AmountTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            8 -> (target as WithdrawFragment).getMyLoansViewModel().selectedLoan.payingAmount =
                s?.toString()?.trim()?.toLongOrNull() ?: 0L
        }
    }
}

package eb

import android.content.DialogInterface
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment

/** Retry on the repayment result's error alert (4): the alert closes and the loans are loaded again. */
class RetryClickListener(private val fragment: GLRepayTransactionSummaryFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.fetchLoans()
    }
}

package ja

import android.view.View
import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment
import utils.ViewUtils

/**
 * The repayment result screen's callbacks, by index: 0 its status animation ended; 1 the answer
 * to the feedback; 2 Done; 3 the answer to the scratch card revealed; 4 the loans loaded again
 * (a failure's message brings the error alert with its retry).
 */
class ActionCallback(private val fragment: GLRepayTransactionSummaryFragment, private val index: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun invoke() {}

    override fun onClick(view: View?) {
        if (index == 2) fragment.onDone()
    }

    override fun invoke(value: Any?) {
        val activity = fragment.activity ?: return
        when (index) {
            1 -> if (value is String && value.isNotEmpty()) ViewUtils.showToast(activity, value)
            3 -> {
                val message = if (value is UpdateScratchCardStatusResponse) value.status else value?.toString()
                if (!message.isNullOrEmpty()) ViewUtils.showToast(activity, message)
            }
            4 -> if (value is String) fragment.showErrorDialog()
        }
    }
}

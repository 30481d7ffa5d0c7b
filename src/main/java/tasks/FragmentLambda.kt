package tasks

import android.view.View
import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupSuccessFragment
import utils.ViewUtils

/**
 * The top-up result screen's callbacks, by index: 0 its animation ended; 1 the server's answer to
 * the feedback (or the loans reloaded); 2 the link opens the top-up's page; 3 Done closes the
 * result; 4 a failure's message; 5 the answer to the scratch card revealed.
 */
class FragmentLambda(private val fragment: TopupSuccessFragment, private val index: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun invoke() {}

    override fun onClick(view: View?) {
        when (index) {
            2 -> ViewUtils.openUrl(fragment.activity, fragment.url)
            3 -> fragment.onCloseClicked()
        }
    }

    override fun invoke(value: Any?) {
        val activity = fragment.activity ?: return
        when (index) {
            1 -> if (value is String && value.isNotEmpty()) ViewUtils.showToast(activity, value)
            4 -> ViewUtils.showAlertDialog(activity, null, value?.toString(), true, com.telmefen.imuthoot.R.string.ok, null, 0, null)
            5 -> {
                val message = if (value is UpdateScratchCardStatusResponse) value.status else value?.toString()
                if (!message.isNullOrEmpty()) ViewUtils.showToast(activity, message)
            }
        }
    }
}

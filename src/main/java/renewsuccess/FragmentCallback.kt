package renewsuccess

import android.view.View
import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment
import utils.ViewUtils

/**
 * The renewal and top-up result screen's callbacks, by index: 0 its status animation ended; 1 and
 * 2 the page link (button and text) opens the transaction's page; 3 Done leaves the result as back
 * does; 4 the answer to the scratch card submitted is shown.
 */
class FragmentCallback(private val fragment: NewRenewalSuccessFragment, private val index: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun invoke() {}

    override fun onClick(view: View?) {
        when (index) {
            1, 2 -> ViewUtils.openUrl(fragment.activity, fragment.url)
            3 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun invoke(value: Any?) {
        if (index != 4 || value == null) return
        val message = if (value is UpdateScratchCardStatusResponse) value.status else value.toString()
        ViewUtils.showToast(fragment.activity, message)
    }
}

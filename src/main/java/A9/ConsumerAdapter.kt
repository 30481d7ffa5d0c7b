package A9

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.telmefen.imuthoot.ui.loan.LoanActivity

/**
 * Two loan-services actions: 10 the device's last location (gold loan at home's lead), 11 the
 * permission dialog's button (the app's settings, where location and camera are allowed).
 */
class ConsumerAdapter(private val code: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (code == 10 && result is Location) {
            (first as LoanActivity).openLeadCreation(4, false, second == true)
        }
    }

    override fun onClick(view: View?) {
        if (code == 11) {
            (first as Dialog).dismiss()
            val activity = second as LoanActivity
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}

package lambdas

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment

/**
 * Two services-tab actions: 9 the device's last location (gold loan at home's lead), 10 the
 * permission dialog's button (the app's settings, where location and camera are allowed).
 */
class ServicesAction(private val code: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (code == 9 && result is Location) {
            (first as ServicesFragment).openLeadCreation(second == true)
        }
    }

    override fun onClick(view: View?) {
        if (code == 10) {
            (first as Dialog).dismiss()
            val fragment = second as ServicesFragment
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
        }
    }
}

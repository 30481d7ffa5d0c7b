package actions

import android.app.Dialog
import android.location.Location
import android.view.View
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment

/**
 * Two loans-tab actions: 6 the device's last location (gold loan at home's lead), 7 the rating
 * prompt's "rate now" (the rating sheet).
 */
class ActionHandler(private val code: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        if (code == 7) {
            (first as Dialog).dismiss()
            MyLoansFragment.showBottomSheet(second as MyLoansFragment)
        }
    }

    override fun invoke(result: Any?) {
        if (code == 6 && result is Location) {
            (first as MyLoansFragment).openLeadCreation(4, second == true)
        }
    }
}

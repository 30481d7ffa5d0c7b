package U9

import android.view.View
import com.google.android.gms.location.LocationServices
import com.telmefen.imuthoot.ui.loan.LoanActivity

/**
 * The loan services screen's actions, as its offer targets do them. 0 the location settings are
 * fine (read the location), 1 the scratch-card step is done (the pending action); the cards 16
 * apply for a gold loan, 11 quick pay, 12 the calculator, 13 gold loan at home, 15 gold coin,
 * 14 offers; the options 6 my loans (after the scratch card), 3 renew, 17 top-up, 5 FAQ, 18 featured
 * loans, 4 forex, 7 small business loan lead, 2 apply for a vehicle loan; the rate strip 8 about the
 * rate, 9 the calculator; 10 all offers; 19 and 20 the confirmation's buttons (sign in, nothing);
 * 23 the rate info's button (gold loan at home).
 */
class LoanClickListener(private val activity: LoanActivity, private val code: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke()

    override fun invoke(value: Any?) = invoke()

    override fun invoke() {
        when (code) {
            0 -> {
                activity.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                activity.fetchLastLocation(false)
            }
            1 -> activity.resumePendingAction()
            16 -> activity.onOfferAction(1, 1, null, 20, null)
            11 -> activity.onOfferAction(1, 1, null, 14, null)
            12, 9 -> activity.openGoldLoanCalculator()
            13, 23 -> LoanActivity.checkPermissions(activity)
            15 -> activity.onOfferAction(1, 1, null, 12, null)
            14, 10 -> activity.onOfferAction(1, 1, null, 17, null)
            6 -> {
                activity.pendingAction = 5
                LoanActivity.handleScratchCard(activity)
            }
            3 -> activity.openApplicationPage(36, 2)
            17 -> activity.openApplicationPage(37, 3)
            5 -> activity.onOfferAction(1, 1, null, 7, null)
            18 -> activity.onOfferAction(1, 1, null, 24, null)
            4 -> activity.onOfferAction(1, 1, null, 39, null)
            7 -> activity.onOfferAction(1, 1, null, 62, null)
            2 -> activity.onOfferAction(1, 1, null, 23, null)
            8 -> LoanActivity.showInfoDialog(activity)
            19 -> activity.openAuth(1)
        }
    }
}

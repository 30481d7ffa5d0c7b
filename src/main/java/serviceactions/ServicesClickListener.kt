/*
 * Dispatches the services tab's actions by the code fixed at construction. A click, a one-argument
 * call and a no-argument call all end in the same invoke, which ignores the view and the value.
 * Each run first reads the fragment's activity and home view model, and requireActivity throws if
 * the fragment is not attached. Some codes open a screen directly, some route through the home
 * activity with an action number, and an unknown code does nothing.
 */
package serviceactions

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.LocationServices
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountActivity
import com.telmefen.imuthoot.ui.loan.LoanActivity
import com.telmefen.imuthoot.ui.loanrequest.LoanRequestActivity

/**
 * The services tab's cards and actions. 0 the location settings are fine (read the location),
 * 1 credit score, 2 gold loan at home, 3 statement on e-mail, 4 the loan services screen, 5 the loan
 * requests, 6 book an appointment, 7 EezyEMI, 8 link the account (the EezyEMI dialog's button).
 */
class ServicesClickListener(private val fragment: ServicesFragment, private val code: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke()

    /**
     * The value is dropped, so an observer or a dialog button acts exactly like a click.
     */
    override fun invoke(value: Any?) = invoke()

    override fun invoke() {
        val activity = fragment.requireActivity()
        val home = fragment.homePostLoginViewModel
        when (code) {
            0 -> fragment.fetchLastLocation(false)
            1 -> route(55)
            2 -> {
                // Either the fine or the coarse location permission is enough. With neither, an
                // info dialog is shown and no settings check runs.
                val granted = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    // The location client is set on the fragment first, so it is in place before
                    // the settings request starts.
                    fragment.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                    fragment.requestLocationSettings()
                } else {
                    fragment.showInfoDialog()
                }
            }
            3 -> NavHostFragment.findNavController(fragment).navigate(R.id.statementOnEmailFragment)
            // The loan services screen receives the home view model's offers response, market rate
            // and session state as extras.
            4 -> fragment.startActivity(
                Intent(activity, LoanActivity::class.java)
                    .putExtra("offers_response", home.offerResponse)
                    .putExtra("market_rate", home.marketRate)
                    .putExtra("is_logged_in", home.isSessionActive())
            )
            5 -> fragment.startActivity(Intent(activity, LoanRequestActivity::class.java))
            6 -> route(26)
            // Only a linked customer is routed, as action 52. Any other customer gets
            // ServicesFragment's confirmation dialog instead.
            7 -> if (home.isCustomerLinked()) route(52) else ServicesFragment.showConfirmationDialog(fragment)
            8 -> fragment.startActivity(Intent(activity, LinkAccountActivity::class.java))
        }
    }

    /**
     * The activity is cast as nullable, so a null activity skips routing. The first argument is
     * always null, and only the action code varies, for example 26 for an appointment or 55 for
     * the credit score.
     */
    private fun route(actionCode: Int) {
        (fragment.activity as HomePostLoginActivity?)?.routeNotification(null, actionCode)
    }
}

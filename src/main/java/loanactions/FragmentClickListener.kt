package loanactions

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment
import repository.UserRepository

/**
 * The loans tab's actions. 0 the device's location settings are fine (read the location), 1 the
 * scratch-card step is done (open the loans), 2-9 the loan-type rows (the my-loans screen on loan
 * types 1-8, each behind the page its route code blocks), 10 and 11 the gold-rate strip (calculator,
 * appointment), 12 all products, 13-17 the product cards (leads for personal, home, property, small
 * business loans and gold loan at home), 18 ZIP's scratch card, 19 the rating prompt, 20 the
 * recommendation, 21 and 22 the recommendation's buttons (share, nothing).
 */
class FragmentClickListener(private val fragment: MyLoansFragment, private val code: Int) :
    View.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke()

    override fun invoke(value: Any?) = invoke()

    override fun invoke() {
        when (code) {
            0 -> fragment.fetchCurrentLocation(false)
            1 -> fragment.openLoansForCurrentTab()
            in 2..9 -> {
                val loanType = code - 1
                fragment.getMyLoansViewModel().loanType = loanType
                fragment.currentTab = 5
                fragment.openMyLoans(loanType, UserRepository.isFeatureEnabled(ROUTES[loanType - 1]))
            }
            10 -> route(15)
            11 -> route(26)
            12 -> NavHostFragment.findNavController(fragment).navigate(R.id.loanProductsFragment)
            13 -> fragment.openLeadCreation(6, false)
            14 -> fragment.openLeadCreation(1, false)
            15 -> fragment.openLeadCreation(2, false)
            16 -> fragment.openLeadCreation(5, false)
            17 -> loanAtHome()
            18 -> MyLoansFragment.checkScratchCard(fragment)
            19 -> fragment.showRatingDialog()
            20 -> MyLoansFragment.showConfirmationDialog(fragment)
            21 -> fragment.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.recommend_message)),
                    fragment.getString(R.string.recommend_text)
                )
            )
        }
    }

    private fun route(actionCode: Int) {
        (fragment.activity as HomePostLoginActivity?)?.routeNotification(null, actionCode)
    }

    /** Gold loan at home needs the location: settings check when it is allowed, else the lead in the browser. */
    private fun loanAtHome() {
        val activity = fragment.requireActivity()
        val granted = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
        if (granted) {
            fragment.fusedLocationClient =
                com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity)
            fragment.requestLocationSettings()
        } else {
            fragment.openLeadCreation(4, true)
        }
    }

    companion object {
        /** The home router's codes of my-loans screen's loan types 1-8. */
        private val ROUTES = intArrayOf(34, 36, 37, 47, 44, 45, 51, 50)
    }
}

package A9

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.bnpl.listing.BNPLListingFragment
import formatting.AmountFormatter
import myloans.EmiLoansAdapter

/** The BNPL loans of the list; a loan tapped becomes the one repaid and its repay details open. */
class BNPLListingAdapter(context: Context, loans: ArrayList<*>, fragment: BNPLListingFragment, formatter: AmountFormatter) :
    EmiLoansAdapter(loans, formatter, { loan ->
        fragment.getMyLoansViewModel().selectedSBLDetails = loan
        NavHostFragment.findNavController(fragment).navigate(R.id.repayMyLoansLoanDetailsFragment)
    })

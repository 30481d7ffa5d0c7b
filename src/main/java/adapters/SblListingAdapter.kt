package adapters

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.sbl.listing.SBLListingFragment
import formatting.AmountFormatter
import myloans.EmiLoansAdapter

/** The SBL loans of the list; a loan tapped becomes the one repaid and its repay details open. */
class SblListingAdapter(context: Context, loans: ArrayList<*>, fragment: SBLListingFragment, formatter: AmountFormatter) :
    EmiLoansAdapter(loans, formatter, { loan ->
        fragment.getMyLoansViewModel().selectedSBLDetails = loan
        NavHostFragment.findNavController(fragment).navigate(R.id.sblRepayDetailsFragment)
    })

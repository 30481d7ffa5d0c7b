package listadapter

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.personalloan.listing.PlListingFragment
import formatting.AmountFormatter
import myloans.EmiLoansAdapter

/** The personal loans of the list; a loan tapped becomes the one repaid and its repay details open. */
class LoanActivityBinding(context: Context, loans: ArrayList<*>, fragment: PlListingFragment, formatter: AmountFormatter) :
    EmiLoansAdapter(loans, formatter, { loan ->
        fragment.getMyLoansViewModel().selectedPLDetails = loan
        NavHostFragment.findNavController(fragment).navigate(R.id.plListDetailFragment)
    })

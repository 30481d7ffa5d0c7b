package goldloans

import androidx.appcompat.widget.SearchView
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment

/** The list's search field: each change narrows the loans shown to those whose key holds the text. */
class SearchQueryListener(private val fragment: GoldLoansFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.filterLoansByQuery(query.orEmpty())
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.filterLoansByQuery(newText.orEmpty())
        return true
    }
}

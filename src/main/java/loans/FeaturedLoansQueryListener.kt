package loans

import androidx.appcompat.widget.SearchView
import com.telmefen.imuthoot.ui.featuredloans.featuredloan.FeaturedLoansFragment

/** The featured loans' search field: each change of the text filters the list by scheme name. */
class FeaturedLoansQueryListener(private val fragment: FeaturedLoansFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.filterLoans(query ?: "")
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.filterLoans(newText ?: "")
        return true
    }
}

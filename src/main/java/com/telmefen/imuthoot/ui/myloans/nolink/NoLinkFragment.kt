package com.telmefen.imuthoot.ui.myloans.nolink

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity

/**
 * The my-loans tabs of a customer whose account is not linked to the lender's records: there are
 * no loans to list, and the screen says so. Back leaves the my-loans screen.
 */
class NoLinkFragment : Fragment(R.layout.fragment_no_link) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MyLoansActivity?)?.setToolbarTitle(getString(R.string.my_loans))
    }
}

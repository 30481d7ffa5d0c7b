/*
 * Loads the customer's loans of type 2 once the view exists and lists them, each row showing its
 * number and its formatted EMI with pending instalments. The rows read a list the fragment owns,
 * which is refilled in place after each load. An empty-state TextView shows when nothing came
 * back, or carries the failure message. Tapping a row stores that loan on the activity-scoped
 * MyLoansViewModel and then navigates to the details destination.
 */
package com.telmefen.imuthoot.ui.myloans.instapl.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SBLListRequest
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import formatting.AmountFormatter
import kotlinx.coroutines.launch
import myloans.failureText
import myloans.loanCall
import utils.ViewUtils

/**
 * The customer's InstaPL loans (the EMI loans of type 2): each with its number, EMI and dues;
 * tapping one opens its repay details. A tab root: back leaves the my-loans screen.
 */
class InstaPlListingFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the loan selected here is held by the same view model instance
     * that the next destination can get.
     */
    private val myLoansViewModel: MyLoansViewModel by activityViewModels()
    private val loans = ArrayList<SblDetailsListResponse>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_insta_pl_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MyLoansActivity?)?.setToolbarTitle(getString(R.string.insta_pl))
        // The layout must contain both views; the !! assertions throw if either id is missing.
        val list = view.findViewById<RecyclerView>(R.id.rv_insta_pl_loans)!!
        val empty = view.findViewById<TextView>(R.id.tv_insta_pl_empty)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = Adapter()
        val repository = myLoansViewModel.userRepository
        // Tied to the view's lifecycle, so the call is cancelled when the view is destroyed rather
        // than touching views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val found = loanCall {
                    repository.apiService.sblList(repository.request(SBLListRequest(repository.user.muthootId.orEmpty(), "", "2")))
                }.orEmpty()
                loans.clear()
                loans.addAll(found)
                list.adapter?.notifyDataSetChanged()
                ViewUtils.setVisible(empty, loans.isEmpty())
            } catch (e: Exception) {
                // The empty-state view doubles as the error display; the list keeps whatever it
                // held before.
                empty.text = failureText(e, getString(R.string.myloans_no_connection))
                ViewUtils.setVisible(empty, true)
            }
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_insta_pl_loan, parent, false)) {}

        override fun getItemCount(): Int = loans.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val loan = loans[position]
            holder.itemView.findViewById<TextView>(R.id.tv_insta_pl_number)!!.text = loan.loannumber
            holder.itemView.findViewById<TextView>(R.id.tv_insta_pl_emi)!!.text =
                getString(R.string.insta_pl_emi, AmountFormatter.formatAmount(loan.emiamount.toString()), loan.pendinginstallments)
            holder.itemView.setOnClickListener {
                // Set before navigating so the selection is in place when the details screen
                // opens.
                myLoansViewModel.selectedInstaPlDetails = loan
                findNavController().navigate(R.id.instaPlDetailsFragment)
            }
        }
    }
}

/*
 * Shows the featured loans in a list, with a toolbar search that narrows them by scheme name.
 * onViewCreated binds the views, starts loadFeaturedLoans and observes featuredLoansResult.
 * featuredLoansResponse shows or hides the status layout; on success, loadInitialList copies the
 * loans into the shared view model's allLoans and filteredLoans and binds a new adapter to
 * filteredLoans. onCreateOptionsMenu gives this fragment to a FeaturedLoansQueryListener as its
 * SearchCallback, and filterLoans rebuilds filteredLoans from allLoans. The adapter holds the
 * filteredLoans list itself, so loading and filtering both edit that list in place.
 */
package com.telmefen.imuthoot.ui.featuredloans.featuredloan

import adapters.FeaturedLoansAdapter
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator as RewardsItemAnimator
import utils.ScreenHelpers
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.FeaturedLoanResponse
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanViewModel
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppToolbarBinding
import databinding.FeaturedLoansBinding
import kotlinx.coroutines.launch
import listeners.NavigationClickListener
import loans.BaseFeaturedLoansFragment
import loans.FeaturedLoansQueryListener
import loans.SearchCallback
import androidx.viewbinding.ViewBindings
import utils.ViewUtils
import result.ResultStatus

@AndroidEntryPoint
class FeaturedLoansFragment : BaseFeaturedLoansFragment(R.layout.fragment_featured_loans), SearchCallback
{
    // Activity-scoped, so allLoans and filteredLoans are shared with the activity and outlive this
    // fragment's view.
    private val featuredLoanViewModel: FeaturedLoanViewModel by activityViewModels()
    // Stays null until onCreateOptionsMenu finds the search item's action view.
    private var searchView: SearchView? = null
    private lateinit var binding: FeaturedLoansBinding
    // Assigned only in loadInitialList, after a successful load that carries a list.
    lateinit var featuredLoansAdapter: FeaturedLoansAdapter
    // Assigned only when onCreateOptionsMenu finds a SearchView.
    lateinit var searchQueryListener: FeaturedLoansQueryListener

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.featured_loans_menu, menu)

        val searchViewItem = menu.findItem(R.id.action_search)
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The display width is read so the expanded SearchView can span the whole screen.
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)

        if (searchViewItem != null) {
            searchView = searchViewItem.actionView as SearchView
        }
        if (searchView != null) {
            searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView!!.maxWidth = dm.widthPixels
            searchQueryListener = FeaturedLoansQueryListener(this)
            // Returning true overrides SearchView's default close handling of clearing the query
            // and collapsing.
            searchView?.setOnCloseListener { true }
            searchView!!.setOnQueryTextListener(searchQueryListener)
        }
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the layout's views; a missing required view is reported by its resource name
        var missingId = 2131363772
        // Same missingId pattern as elsewhere: the ID is set before each lookup, so the exception
        // below names the first absent view.
        val progressBar = ViewBindings.findChildViewById(view, 2131363772) as ProgressBar?
        if (progressBar != null) {
            missingId = 2131363872
            val loansRecyclerView = ViewBindings.findChildViewById(view, 2131363872) as RecyclerView?
            if (loansRecyclerView != null) {
                missingId = 2131364004
                val statusLayout = ViewBindings.findChildViewById(view, 2131364004) as RelativeLayout?
                if (statusLayout != null) {
                    missingId = 2131364368
                    val toolbarView = ViewBindings.findChildViewById<View>(view, 2131364368)
                    if (toolbarView != null) {
                        val toolbarLayout = AppToolbarBinding.bind(toolbarView)
                        missingId = 2131364888
                        if ((ViewBindings.findChildViewById(view, 2131364888) as TypefacedTextView?) != null) {
                            missingId = 2131364991
                            val retryText = ViewBindings.findChildViewById(view, 2131364991) as TypefacedTextView?
                            if (retryText != null) {
                                // The root must be a RelativeLayout; this cast throws otherwise.
                                view as RelativeLayout
                                binding = FeaturedLoansBinding(progressBar, loansRecyclerView, statusLayout, toolbarLayout, retryText)

                                // The cast is to a nullable type, so a null activity skips the
                                // toolbar setup.
                                val activity = activity as AppCompatActivity?
                                activity?.setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
                                val actionBar = activity?.supportActionBar
                                if (actionBar != null) {
                                    ScreenHelpers.setupActionBar(actionBar, true, "")
                                    (binding.toolbarLayout.titleText as TypefacedTextView).setText(getString(R.string.featured_loans_title))
                                    (binding.toolbarLayout.toolbar as Toolbar).setNavigationOnClickListener(NavigationClickListener(activity, 18))
                                }

                                // Without this call, onCreateOptionsMenu is not called, and the
                                // search view is never set up.
                                setHasOptionsMenu(true)

                                val layoutManager = LinearLayoutManager(context)
                                binding.loansRecyclerView.layoutManager = layoutManager
                                binding.loansRecyclerView.itemAnimator = RewardsItemAnimator()

                                // The load starts before the observer is attached; LiveData still
                                // passes its latest value to the observer once the view is active.
                                loadFeaturedLoans()

                                featuredLoanViewModel.featuredLoansResult.observe(viewLifecycleOwner, ::featuredLoansResponse)

                                // Tapping retryText runs the same load again.
                                ViewUtils.onClick(binding.retryText, ::loadFeaturedLoans)
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun featuredLoansResponse(resultStatus: ResultStatus)
    {
        // Loading shows the status layout; both Successful and Failure hide it again.
        when (resultStatus)
        {
            is ResultStatus.Loading ->
            {
                ViewUtils.setVisible(binding.statusLayout, true)
            }

            is ResultStatus.Successful ->
            {
                ViewUtils.setVisible(binding.statusLayout, false)

                // A null featuredLoans list leaves the current list and adapter untouched.
                resultStatus.getFeaturedLoansResponseNonNullData().featuredLoans?.let {
                    loadInitialList(it)
                }
            }

            is ResultStatus.Failure ->
            {
                ViewUtils.setVisible(binding.statusLayout, false)

                // A result code equal to communicationException shows nothing; any other failure
                // code shows the communication_error toast.
                if (resultStatus.resultCode == ResultStatus.communicationException)
                {
                }
                else
                {
                    ViewUtils.Toast(requireContext(),R.string.communication_error)
                }
            }
        }
    }

    private fun loadInitialList(list: List<FeaturedLoanResponse>)
    {
        // Both lists are cleared before they are filled, so a repeated load replaces the loans
        // rather than appending: a second response of 3 loans leaves 3, not 6.
        featuredLoanViewModel.allLoans.clear()
        featuredLoanViewModel.allLoans.addAll(list)
        featuredLoanViewModel.filteredLoans.clear()
        featuredLoanViewModel.filteredLoans.addAll(list)

        // A new adapter is bound on each load; filterLoans later edits this same filteredLoans
        // list in place.
        featuredLoansAdapter = FeaturedLoansAdapter(featuredLoanViewModel.filteredLoans)
        binding.loansRecyclerView.adapter = featuredLoansAdapter

        ViewUtils.setVisible(binding.retryText, true)
    }

    private fun loadFeaturedLoans()
    {
        // Hidden first; the Loading result then shows it while the request runs.
        ViewUtils.setVisible(binding.statusLayout, false)
        val model = featuredLoanViewModel
        // Runs in viewModelScope, so the result still reaches featuredLoansResult if the view is
        // recreated in the meantime.
        model.viewModelScope.launch { model.getFeaturedLoans() }
    }

    // Rebuilds filteredLoans in place from allLoans instead of reassigning it, which keeps the
    // list instance given to the adapter. featuredLoansAdapter, assigned only in loadInitialList,
    // is told only once it exists.
    fun filterLoans(text: String) {
        // A blank or whitespace-only query, such as "  ", trims to empty and restores every loan.
        if (text.trim().isEmpty()) {
            featuredLoanViewModel.filteredLoans.clear()
            featuredLoanViewModel.filteredLoans.addAll(featuredLoanViewModel.allLoans)

            if (::featuredLoansAdapter.isInitialized) featuredLoansAdapter.notifyDataSetChanged()
        } else {
            featuredLoanViewModel.filteredLoans.clear()

            // Matching is a case-insensitive substring test: the query gold keeps a scheme named
            // Gold Loan. Every loan's scheme must be non-null here.
            featuredLoanViewModel.allLoans.forEach {
                it.scheme!!.let { scheme ->
                        if (scheme.contains(text, true)) {
                            featuredLoanViewModel.filteredLoans.add(it)
                        }
                    }
            }
            if (::featuredLoansAdapter.isInitialized) featuredLoansAdapter.notifyDataSetChanged()
        }
    }
}

/*
 * Serves the loan requests screen as both a click listener and a one-argument observer, with the
 * code fixed at construction choosing the branch. Clicks switch the tab indicator and reload
 * through fragment.loadRequests, or cancel the request held in fragment.leadDetails. Observed
 * values drive the progress bar, the list, the error view and toasts. The adapter's selection
 * callback writes fragment.leadDetails, which the cancel action later reads, and both entry points
 * do nothing while fragment.binding is null.
 */
package loanrequestscreen

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.data.api.request.UpdateLeadDetailsRequest
import com.telmefen.imuthoot.data.api.response.LeadDetailsResponse
import com.telmefen.imuthoot.ui.loanrequest.LoanRequestFragment
import dashboardtasks.serverCall
import kotlinx.coroutines.launch
import utils.ViewUtils

/**
 * The loan requests screen's actions and answers. 1-4 the tabs (all requests, gold, personal and
 * property loans), 5 load again, 6 cancel the chosen request; 0 loading, 7 the requests arrived,
 * 8 the error, 9 a request's new status, 10 a message.
 */
class LoanRequestClickListener(private val fragment: LoanRequestFragment, private val code: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        when (code) {
            in 1..4 -> {
                // Only the indicator at index code - 1 stays visible, e.g. code 3 shows the third
                // and loads product "6"; code 5 later finds the current tab from that visible
                // indicator.
                listOf(binding.firstIndicator, binding.secondIndicator, binding.thirdIndicator, binding.fourthIndicator)
                    .forEachIndexed { i, indicator -> ViewUtils.setVisible(indicator, i == code - 1) }
                fragment.loadRequests(PRODUCTS[code - 1])
            }
            5 -> {
                val shown = listOf(binding.firstIndicator, binding.secondIndicator, binding.thirdIndicator, binding.fourthIndicator)
                    .indexOfFirst { it.visibility == View.VISIBLE }
                // With no indicator visible, indexOfFirst gives -1, which coerceAtLeast turns into
                // 0, so the reload falls back to all requests ("9").
                fragment.loadRequests(PRODUCTS[shown.coerceAtLeast(0)])
            }
            6 -> cancelChosen()
        }
    }

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (code) {
            0 -> ViewUtils.setVisible(binding.progressBar, value == true)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val requests = value as List<LeadDetailsResponse>
                fragment.items = ArrayList(requests)
                ViewUtils.setVisible(binding.emptyView, requests.isEmpty())
                // A new adapter is built for each delivered list, and fragment.leadDetails keeps
                // whatever request was chosen before.
                binding.recyclerView.adapter = LoanRequestsAdapter(requests) { fragment.leadDetails = it }
            }
            8 -> {
                ViewUtils.setVisible(binding.errorView, true)
                ViewUtils.showToast(fragment.context, value?.toString())
            }
            9 -> fragment.updateStatus(value as String)
            10 -> ViewUtils.showToast(fragment.context, value?.toString())
        }
    }

    /** Asks the server to cancel the chosen request; its status comes back through submitData. */
    private fun cancelChosen() {
        // With no chosen request the click does nothing.
        val lead = fragment.leadDetails ?: return
        val viewModel = fragment.viewModel
        val repository = viewModel.userRepository
        viewModel.viewModelScope.launch {
            try {
                // The online lead id fills both the first and fourth fields, and a null CRM id
                // becomes an empty string; the fixed reason and "2" go with the user's uuid.
                val request = UpdateLeadDetailsRequest(
                    lead.onle_lead_id.toString(), lead.crm_lead_id ?: "", "Cancelled by customer",
                    lead.onle_lead_id.toString(), "2", repository.user.uuid
                )
                val answer = serverCall { repository.apiService.updateLeadDetails(repository.request(request)) }.orEmpty()
                // The new status is the Value of the first answer entry named "status"; when there
                // is none, "Cancelled" is posted instead.
                viewModel.submitData.value = answer.firstOrNull { it.Name == "status" }?.Value ?: "Cancelled"
            } catch (e: Exception) {
                // Any failure, including one raised by serverCall, posts its message to
                // messageData instead of submitData.
                viewModel.messageData.value = e.message
            }
        }
    }

    companion object {
        /** The product each tab lists: all, gold loan, personal loan, loan against property. */
        private val PRODUCTS = listOf("9", "1", "6", "2")
    }
}

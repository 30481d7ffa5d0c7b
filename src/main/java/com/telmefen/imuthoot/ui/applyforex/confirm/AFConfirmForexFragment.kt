/*
 * Shows a summary of the forex request built from the shared activity view model, and submits it.
 * A click on submit disables the button and launches SaveForexLeadJob. The loading observer
 * enables the button again when the job ends. resultLiveData carries a saved lead on to the
 * success screen, and submitError carries a refusal's message to a dialog.
 */
package com.telmefen.imuthoot.ui.applyforex.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.LeptaSaveLeadResponse
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity
import com.telmefen.imuthoot.ui.applyforex.ApplyForexViewModel
import com.telmefen.imuthoot.ui.applyforex.currencydetails.showForexMessage
import kotlinx.coroutines.launch

/**
 * The forex request's confirmation step (missing from the flow, written from its callers): what will be sent, and
 * submit; the request the server keeps shows its lead id on the success screen.
 */
class AFConfirmForexFragment : Fragment(R.layout.fragment_af_confirm) {
    private val applyForexViewModel: ApplyForexViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ApplyForexActivity).setTabSelected(1)
        val model = applyForexViewModel
        // This is the same request the job sends, so the summary shows exactly the values
        // submitted, including the computed rupee amount.
        val request = SaveForexLeadJob.request(model)
        // Type "2" is shown as selling and any other type as buying; the title code "-1" (none
        // chosen) is shown blank.
        view.findViewById<TextView>(R.id.af_summary)!!.text = getString(R.string.forex_summary,
            getString(if (model.selectedType == "2") R.string.forex_sell else R.string.forex_buy),
            request.fcamount, request.currency, model.currencyName,
            request.transaction_rate, request.lcamount, model.countryName, model.purposeName,
            if (model.selectedTitle == "-1") "" else titleOf(model.selectedTitle), request.first_name, request.last_name,
            request.mobile, model.branchName, model.expectedDate)
        val submit = view.findViewById<View>(R.id.af_submit)!!
        submit.setOnClickListener {
            submit.isEnabled = false
            // The job is launched in the view model's scope, not the view's, so the save keeps
            // running across a rotation and its result still reaches the new view's observers.
            model.viewModelScope.launch(block = SaveForexLeadJob(model))
        }
        model.loading.observe(viewLifecycleOwner) { submit.isEnabled = it != true }
        model.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is LeptaSaveLeadResponse) {
                // Cleared before navigating: LiveData replays its last value to a new observer, so
                // coming back to this screen would otherwise navigate to the success screen again.
                model.resultLiveData.value = null
                findNavController().navigate(R.id.action_confirmForexFragment_to_successFragment, bundleOf(
                    "title" to getString(R.string.forex_request_title),
                    "description" to getString(R.string.forex_request_submitted, result.lepta_lead_id.toString()),
                    "button_text" to getString(android.R.string.ok)))
            }
        }
        model.submitError.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                // Cleared so the same refusal is not shown again when the view is re-created and
                // observes once more.
                model.submitError.value = null
                showForexMessage(message)
            }
        }
    }

    /** The title's name for its code (the personal step's codes: Mr 1, Mrs 2, Miss 3, Ms 4). */
    private fun titleOf(code: String) = when (code) {
        "1" -> "Mr"
        "2" -> "Mrs"
        "3" -> "Miss"
        "4" -> "Ms"
        else -> ""
    }
}

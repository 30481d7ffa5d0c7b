/*
 * Lets the user pick a state and a branch and enter a process date and remarks, and stores them in
 * the shared activity view model before moving to the confirmation. The spinners show name lists
 * that run parallel to id lists, with index 0 the prompt and id "-1", so a spinner position maps
 * directly to an id. States load once per view. Each state selection clears the branch list and
 * loads that state's branches. The next button checks the branch and then the date before saving
 * them.
 */
package com.telmefen.imuthoot.ui.applyforex.identification

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity
import com.telmefen.imuthoot.ui.applyforex.ApplyForexViewModel
import com.telmefen.imuthoot.ui.applyforex.currencydetails.showForexMessage
import data.Repository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import utils.ViewUtils

/**
 * The forex request's identification step (missing from the flow, written from its callers): the branch of the
 * forex desk that handles the request (the states of India, then the state's branches), the date the customer
 * wants it done (today or later) and remarks; on to the confirmation.
 */
class AFIdentificationFragment : Fragment(R.layout.fragment_af_identification) {
    private val applyForexViewModel: ApplyForexViewModel by activityViewModels()
    /**
     * Kept parallel to stateNames by index. Like the other three lists, it is only ever cleared
     * and refilled in place, never reassigned.
     */
    private val stateIds = ArrayList<String>()
    private val stateNames = ArrayList<String>()
    private val branchIds = ArrayList<String>()
    private val branchNames = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ApplyForexActivity).setTabSelected(1)
        val stateSpinner = view.findViewById<Spinner>(R.id.af_state_spinner)!!
        val branchSpinner = view.findViewById<Spinner>(R.id.af_branch_spinner)!!
        // Both lists get their prompt row before the adapters are built, so position 0 is always
        // the prompt.
        reset(stateIds, stateNames, getString(R.string.forex_select_state))
        reset(branchIds, branchNames, getString(R.string.forex_select_branch))
        stateSpinner.adapter = ViewUtils.createAdapter(requireContext(), stateNames)
        branchSpinner.adapter = ViewUtils.createAdapter(requireContext(), branchNames)
        val repository = applyForexViewModel.forexRepository
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                for (state in repository.states(INDIA)) {
                    stateIds.add(state.state_id.toLong().toString())
                    stateNames.add(state.state_name)
                }
                (stateSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
            } catch (e: Repository.ForexException) {
                showForexMessage(e.message ?: "")
            }
        }
        var branchJob: Job? = null
        // AdapterView also reports the spinner's first selection of position 0 here. That
        // selection only resets the branch list and sets the state to "0", with nothing loaded.
        stateSpinner.onItemSelectedListener = selection { position ->
            applyForexViewModel.selectedState = if (position > 0) stateIds[position] else "0"
            reset(branchIds, branchNames, getString(R.string.forex_select_branch))
            (branchSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
            branchSpinner.setSelection(0)
            applyForexViewModel.selectedBranch = "-1"
            // Captured before the launch so the coroutine can compare against the state it was
            // started for.
            val stateId = applyForexViewModel.selectedState
            // Cancels a load still running for the previous state, so its branches are not
            // appended under the new one.
            branchJob?.cancel()
            if (position > 0) {
                branchJob = viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val branches = repository.branches(stateId)
                        // Guards against a load that finished before its cancellation took effect:
                        // branches are added only if no other state was picked meanwhile. Without
                        // it, two quick selections could mix both states' branches.
                        if (stateId == applyForexViewModel.selectedState) {
                            for (branch in branches) {
                                branchIds.add(branch.org_unitid.toString())
                                branchNames.add(branch.unit_name)
                            }
                            (branchSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
                        }
                    } catch (e: Repository.ForexException) {
                        showForexMessage(e.message ?: "")
                    }
                }
            }
        }
        // Position 0 is the prompt, so it maps back to "-1" and an empty name, which the next
        // button rejects.
        branchSpinner.onItemSelectedListener = selection { position ->
            applyForexViewModel.selectedBranch = if (position > 0) branchIds[position] else "-1"
            applyForexViewModel.branchName = if (position > 0) branchNames[position] else ""
        }
        view.findViewById<View>(R.id.af_id_next)!!.setOnClickListener {
            val date = view.findViewById<EditText>(R.id.af_process_date)!!.text.toString().trim()
            when {
                // The branch is checked first, so when neither the branch nor the date is valid,
                // only the branch message shows.
                applyForexViewModel.selectedBranch == "-1" -> showForexMessage(getString(R.string.forex_error_branch))
                !isTodayOrLater(date) -> showForexMessage(getString(R.string.forex_error_date))
                else -> {
                    applyForexViewModel.expectedDate = date
                    applyForexViewModel.remarks = view.findViewById<EditText>(R.id.af_remarks)!!.text.toString().trim()
                    findNavController().navigate(R.id.action_identificationFragment_to_confirmForexFragment)
                }
            }
        }
    }

    private fun reset(ids: ArrayList<String>, names: ArrayList<String>, prompt: String) {
        ids.clear()
        names.clear()
        ids.add("-1")
        names.add(prompt)
    }

    private fun selection(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    companion object {
        /** The forex desk's branches are in India (its country id on the desk). */
        const val INDIA = "101"

        /** A dd/MM/yyyy date that is today or later. */
        fun isTodayOrLater(text: String): Boolean {
            // Strict parsing rejects impossible dates, such as day 32 or month 13, instead of
            // rolling them over.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).apply { isLenient = false }
            val date = try {
                format.parse(text)
            } catch (e: ParseException) {
                null
            } ?: return false
            // Midnight today in the device's time zone. The parsed date is also at midnight, so
            // today itself is not before this and passes.
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            return !date.before(today.time)
        }
    }
}

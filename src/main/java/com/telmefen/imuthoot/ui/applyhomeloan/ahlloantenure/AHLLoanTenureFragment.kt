package com.telmefen.imuthoot.ui.applyhomeloan.ahlloantenure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel
import formatting.AmountFormatter
import homeloanbinding.AhlLoanTenureBinding
import utils.ViewUtils

/**
 * The last step of the home loan application (the required amount step moves on to it): the tenure the
 * applicant's age and profile allow (worked out on the applicant step) and the amount asked for; submit
 * sends the application, and the success screen shows the lead id the server keeps it under.
 */
class AHLLoanTenureFragment : Fragment(R.layout.ahl_loan_tenure) {
    private val viewModel: ApplyHomeLoanViewModel by activityViewModels()
    private lateinit var binding: AhlLoanTenureBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AhlLoanTenureBinding.bind(view)
        val loan = viewModel.applyHomeLoan
        val tenure = loan?.loanTenure.orEmpty().ifEmpty { "20" }
        binding.tenureText.text = getString(R.string.home_loan_loan_tenure) + ": " + tenure + " years"
        binding.amountText.text = AmountFormatter.formatAmount(loan?.requestedLoanAmount.orEmpty())

        viewModel.submittedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { leadId ->
                val arguments = Bundle()
                arguments.putString("title", getString(R.string.apply_home_loan))
                arguments.putString("description", getString(R.string.home_loan_submitted, leadId))
                arguments.putString("button_text", getString(R.string.ok))
                findNavController().navigate(R.id.action_ahlloanTenureFragment_to_success, arguments)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (message, _) ->
                ViewUtils.showAlertDialog(activity, null, message, false, R.string.ok, null, 0, null)
            }
        }
        ViewUtils.setSafeClickListener(binding.submitButton) {
            if (loan != null) viewModel.submitApplication(tenure)
        }
        ViewUtils.setSafeClickListener(binding.backButton) { findNavController().navigateUp() }
    }
}

/*
 * Shows the vehicle loan summary from the activity-scoped ApplyVehicleLoanViewModel and hands
 * submission over to it. The amount comes from the view model's requiredAmount, while the on-road
 * price and tenure come from its applyVehicleLoan model. The outcome of a submit returns through
 * two LiveData fields, submittedLeadId and failureEvent. Each observer resets its field to null
 * before acting, then navigates or shows an alert.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.loan_details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel
import databinding.AvlLoanDetailsBinding
import formatting.AmountFormatter
import utils.ViewUtils

/**
 * The last step of the vehicle loan application (the income step moves on to it): the amount asked for, the
 * vehicle's on-road price and the tenure chosen; submit sends the application, and the success screen shows the
 * lead id the server keeps it under.
 */
class AVLLoanDetailsFragment : Fragment(R.layout.avl_loan_details) {
    /**
     * activityViewModels returns the same instance the earlier steps in this activity used, which
     * is how their answers are available here.
     */
    private val viewModel: ApplyVehicleLoanViewModel by activityViewModels()
    private lateinit var binding: AvlLoanDetailsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AvlLoanDetailsBinding.bind(view)
        val loan = viewModel.applyVehicleLoan
        // Missing amounts reach AmountFormatter as the empty string rather than null.
        binding.amountText.text = AmountFormatter.formatAmount(viewModel.requiredAmount.orEmpty())
        binding.onRoadPriceText.text = AmountFormatter.formatAmount(loan.on_road_price.orEmpty())
        binding.tenureText.text = getString(R.string.vehicle_loan_tenure, loan.loan_tenure.orEmpty())

        viewModel.submittedLeadId.observe(viewLifecycleOwner) { leadId ->
            if (leadId != null) {
                // LiveData hands its latest value to each new observer, so without this reset,
                // returning to this screen would open the success screen again. The same holds for
                // the failure dialog below.
                viewModel.submittedLeadId.value = null
                val arguments = Bundle()
                arguments.putString("title", getString(R.string.apply_vehicle_loan))
                arguments.putString("description", getString(R.string.vehicle_loan_submitted, leadId))
                arguments.putString("button_text", getString(R.string.ok))
                findNavController().navigate(R.id.action_avlLoanDetailsFragment_to_success, arguments)
            }
        }
        viewModel.failureEvent.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                viewModel.failureEvent.value = null
                ViewUtils.showAlertDialog(activity, null, message, false, R.string.ok, null, 0, null)
            }
        }
        ViewUtils.setSafeClickListener(binding.submitButton) { viewModel.submitApplication() }
        ViewUtils.setSafeClickListener(binding.backButton) { findNavController().navigateUp() }
    }
}

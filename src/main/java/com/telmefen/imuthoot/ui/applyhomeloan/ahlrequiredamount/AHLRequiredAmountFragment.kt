/*
 * Shows the applicant's net monthly salary and family obligations from the loan application shared
 * across the activity, and takes the loan amount the user wants. When the user presses Continue,
 * the screen shows the loader, saves a digits-only copy of the amount on the shared application
 * and asks this screen's own view model to validate it. Both observers hide the loader again. A
 * true result saves the typed text and moves on to the tenure step, and an error message appears
 * in an alert dialog.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentAhlApplyRequiredAmountBinding

import utils.ViewUtils

import formatting.AmountFormatter

import javax.inject.Inject

import loading.Loader

import watcher.AmountTextWatcher

@AndroidEntryPoint
class AHLRequiredAmountFragment : Hilt_AHLRequiredAmountFragment() {


    private lateinit var binding: FragmentAhlApplyRequiredAmountBinding
    /**
     * Scoped to the host activity, so the application and the amount entered here outlive this
     * fragment across the steps of the flow.
     */
    private val applyHomeLoanViewModel: ApplyHomeLoanViewModel by activityViewModels()
    private val requiredAmountViewModel: AHLRequiredAmountViewModel by viewModels()

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var loader: Loader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast on the next line assumes the host is ApplyHomeLoanActivity and throws a
        // ClassCastException for any other activity.
        binding = FragmentAhlApplyRequiredAmountBinding.bind(view)
        (activity as ApplyHomeLoanActivity).updateTabColorsLayer1()

        // When applyHomeLoan is null, the safe call gives null and toString passes the text "null"
        // to the formatter.
        binding.netMonthlySalaryText.text = formatter.formatAmount(applyHomeLoanViewModel.applyHomeLoan?.netMonthlySalary.toString())
        binding.monthlyObligationsText.text = formatter.formatAmount(applyHomeLoanViewModel.applyHomeLoan?.monthlyFamilyObligations.toString())
        // Restore a previously entered amount from the ViewModel
        if (applyHomeLoanViewModel.requestedLoanAmount != null) {
            binding.requiredAmountInput.setText(applyHomeLoanViewModel.requestedLoanAmount)
        }

        // The watcher is added after the restore above, so the restored text does not pass through
        // it during setup.
        val watcher = AmountTextWatcher(this)
        binding.requiredAmountInput.addTextChangedListener(watcher)
        // Observe validation
        requiredAmountViewModel.validationResult.observe(viewLifecycleOwner) { isValid: Boolean? ->
            ViewUtils.hideLoader(loader)
            if (isValid == true) {
                // The field text is stored as typed, with any separators, so that it can be put
                // back into the field unchanged when the user returns to this step.
                applyHomeLoanViewModel.requestedLoanAmount = binding.requiredAmountInput.text.toString()
                findNavController().navigate(R.id.action_ahlrequiredAmountFragment_to_ahlloanTenureFragment)
            }
        }

        requiredAmountViewModel.errorMessage.observe(viewLifecycleOwner) { errorText: String? ->
            ViewUtils.hideLoader(loader)
            showMessage(this, errorText)
        }

        // Continue button
        ViewUtils.setOnClickAction(binding.continueButton) {
            ViewUtils.showLoader(loader)
            // Every non-digit is removed, so "1,50,000" becomes "150000". If applyHomeLoan is
            // null, nothing is stored and validate receives null.
            applyHomeLoanViewModel.applyHomeLoan?.requestedLoanAmount = binding.requiredAmountInput.text.toString().replace("[^\\d]".toRegex(), "")
            requiredAmountViewModel.validate(applyHomeLoanViewModel.applyHomeLoan)
        }

        // Back button
        ViewUtils.setOnClickAction(binding.backButton) {
            // Hides the loader in case a validation is still pending, because leaving the screen
            // stops the observers that would otherwise hide it.
            ViewUtils.hideLoader(loader)
            findNavController().navigateUp()
        }
    }

    private fun showMessage(fragment: AHLRequiredAmountFragment, errorText: String?) {
        val fragmentActivity = fragment.activity
        if (fragmentActivity != null) {
            ViewUtils.showAlertDialog(
                fragmentActivity,
                null, errorText, false, R.string.ok,
                { }, 0, null
            )
        }
    }
}

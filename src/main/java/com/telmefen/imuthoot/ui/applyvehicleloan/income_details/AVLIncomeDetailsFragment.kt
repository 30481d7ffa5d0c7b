/*
 * Runs the income details step of a vehicle loan application. It shows the applicant's and
 * co-applicant's combined monthly income and the monthly EMI, and it offers loan tenures limited
 * by how many years the vehicle has left before it reaches the maximum allowed age. While it sets
 * up the view, it writes monthly_family_income on the shared application as salary plus
 * co-applicant income, so the validation on Continue sees that sum. Continue stores the chosen
 * tenure and validates it. The observers hide the loader, then either move on to loan details or
 * show the error in a dialog.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.income_details

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentAvlApplyIncomeDetailsBinding

import utils.ViewUtils

import formatting.AmountFormatter

import java.util.ArrayList

import javax.inject.Inject

import listener.SpinnerItemListener

import loading.Loader

@AndroidEntryPoint
class AVLIncomeDetailsFragment : Hilt_AVLIncomeDetailsFragment() {
    private val incomeDetailsViewModel: AVLIncomeDetailsViewModel by viewModels()
    /**
     * Scoped to the activity, so the application object, edit flag and vehicle ages are shared
     * with the other steps.
     */
    private val applyVehicleLoanViewModel: ApplyVehicleLoanViewModel by activityViewModels()
    private lateinit var binding: FragmentAvlApplyIncomeDetailsBinding

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var formatter: AmountFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAvlApplyIncomeDetailsBinding.bind(view)

        // Continue is always enabled, and checking happens only through validation after the
        // click.
        binding.continueButton.isEnabled = true

        ViewUtils.setOnClickAction(binding.continueButton) {
            ViewUtils.showLoader(loader)
            // The tenure is read from the spinner only at click time, so changing the selection
            // never writes to the application until Continue is pressed.
            applyVehicleLoanViewModel.applyVehicleLoan.loan_tenure = binding.loanTenureSpinner.selectedItem.toString()
            incomeDetailsViewModel.validate(applyVehicleLoanViewModel.applyVehicleLoan)
        }

        // Handle back
        ViewUtils.setOnClickAction(binding.backButton) {
            findNavController().navigateUp()
        }

        if(applyVehicleLoanViewModel.isEditMode){
            (activity as ApplyVehicleLoanActivity).updateTabs(true)
        }else{
            (activity as ApplyVehicleLoanActivity).updateTabs(false)
        }


        // A mutable copy is made so options can be removed without changing the resource array.
        val loanTenureList = resources.getStringArray(R.array.loan_tenure_options).toMutableList() as ArrayList<String>
        // Years left before the vehicle reaches the allowed age limit
        val tenurePeriod = applyVehicleLoanViewModel.maxVehicleAge - applyVehicleLoanViewModel.vehicleAge.years

        // Only 1, 2 and 3 shorten the list. Any other value, including 0, negative values or
        // values above 3, keeps every option.
        when (tenurePeriod) {
            3 ->{
                // Entries are removed by exact string value, and removing a string that is not in
                // the list does nothing.
                loanTenureList.remove("4")
            }

            2 -> {
                loanTenureList.remove("3")
                loanTenureList.remove("4")
            }

            1 -> {
                loanTenureList.remove("2")

                loanTenureList.remove("3")

                loanTenureList.remove("4")
            }
        }
        binding.loanTenureSpinner.adapter = activity?.let { ViewUtils.createSpinnerAdapter(it, loanTenureList) }
        if (!applyVehicleLoanViewModel.applyVehicleLoan.loan_tenure.isNullOrEmpty()) {
            // The earlier choice is restored by its position in the shortened list, which matches
            // the adapter built just above.
            binding.loanTenureSpinner.setSelection(loanTenureList.indexOf(applyVehicleLoanViewModel.applyVehicleLoan.loan_tenure))
        }

        // Observe the income details validation result
        incomeDetailsViewModel.validationResult.observe(viewLifecycleOwner) { validity: Boolean? ->
            ViewUtils.hideLoader(loader)
            // Only true moves on. False or null just leaves the user on this screen with the
            // loader hidden.
            if (validity == true) {
                findNavController().navigate(R.id.action_avlincomeDetailsFragment_to_avlloanDetailsFragment)
            }
        }
        incomeDetailsViewModel.errorMessage.observe(viewLifecycleOwner) { errorText: String? ->
            ViewUtils.hideLoader(loader)
            showMessage(this, errorText)
        }
        // The family income sent is the one shown: the applicant's salary and the co-applicant's income.
        val loan = applyVehicleLoanViewModel.applyVehicleLoan
        // The amount shown adds the co-applicant's income to the salary when it exists, so salary
        // "40000" and co-applicant "15000" are shown as 55000 in formatted form.
        loan.monthly_family_income = loan.monthly_salary
        if (!applyVehicleLoanViewModel.applyVehicleLoan.ca_monthly_income.isNullOrEmpty()) {
            binding.monthlyIncomeText.setText(
                formatter.formatAmount(
                    (applyVehicleLoanViewModel.applyVehicleLoan.monthly_family_income!!.toLong() + applyVehicleLoanViewModel.applyVehicleLoan.ca_monthly_income!!.toLong()).toString()
                )
            )
        } else {
            // With no co-applicant income, only the salary copied above is shown.
            binding.monthlyIncomeText.text =
                formatter.formatAmount(applyVehicleLoanViewModel.applyVehicleLoan.monthly_family_income.toString())
        }

        // Overwrites the copy above with the stored sum. Missing or non-numeric parts count as 0,
        // so salary "40000" with no co-applicant gives "40000".
        loan.monthly_family_income = ((loan.monthly_salary?.toLongOrNull() ?: 0L) + (loan.ca_monthly_income?.toLongOrNull() ?: 0L)).toString()

        binding.monthlyEmiText.text = formatter.formatAmount(
            applyVehicleLoanViewModel.applyVehicleLoan.monthly_family_emi
        )

        // The listener is set last, after the adapter and any restored selection are in place.
        binding.loanTenureSpinner.onItemSelectedListener = SpinnerItemListener(this)

    }

    private fun showMessage(fragment: AVLIncomeDetailsFragment, message: String?) {
        // The dialog is shown only while the fragment has an activity. Otherwise the message is
        // dropped.
        fragment.activity?.let {
            ViewUtils.showAlertDialog(
                it, null, message, false, R.string.ok, { }, 0, null
            )
        }
    }
}

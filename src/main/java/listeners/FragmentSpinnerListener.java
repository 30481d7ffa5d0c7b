/*
 * Copies each spinner selection from the view model's lists into the fields that
 * collectApplicantDetails reads later. Each case checks the position against one list's size
 * before reading, so a position beyond that list changes nothing.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;

/**
 * The home loan co-applicant step's choices, kept on the shared view model where collectApplicantDetails
 * reads them: 0 the customer profile (name, id; the employer categories follow it), 1 the employer
 * category, 2 the other KYC document, 3 the salutation.
 */
public final class FragmentSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AHLCoApplicantDetailsFragment fragment;
    public final int kind;

    public FragmentSpinnerListener(AHLCoApplicantDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ApplyHomeLoanViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                // The name comes from cityList and the id from branchList, both at the same
                // position.
                if (position < viewModel.branchList.size()) {
                    viewModel.applicantName = viewModel.cityList.get(position);
                    viewModel.leadStatus = viewModel.branchList.get(position);
                    // Categories are refiltered only when the profile actually changes, so
                    // choosing the same profile again keeps the current category list.
                    if (viewModel.selectedPurposeIndex != position) {
                        viewModel.selectedPurposeIndex = position;
                        fragment.filterEmployerCategories(position);
                    }
                }
                break;
            case 1:
                // For the category, leadSource comes from propertyTypeList and loanTenure from
                // relationList, both at the selected position.
                if (position < viewModel.relationList.size()) {
                    viewModel.leadSource = viewModel.propertyTypeList.get(position);
                    viewModel.loanTenure = viewModel.relationList.get(position);
                }
                break;
            case 2:
                // For the other KYC document, aadhaarNumber comes from documentList and panNumber
                // from purposeList.
                if (position < viewModel.purposeList.size()) {
                    viewModel.aadhaarNumber = viewModel.documentList.get(position);
                    viewModel.panNumber = viewModel.purposeList.get(position);
                }
                break;
            // Kind 3, the salutation, and any other kind.
            default:
                if (position < viewModel.bankList.size()) {
                    viewModel.employmentType = viewModel.bankList.get(position);
                }
                break;
        }
    }

    /**
     * When nothing is selected, the values stored last are kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

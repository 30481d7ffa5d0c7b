/*
 * Handles the co-applicant step's two radio groups and writes each choice as an index on the
 * shared view model. For the KYC group it also reconfigures the number field, so that only the
 * characters and length allowed for the chosen document can be typed.
 */
package listeners;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.RadioGroup;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;

import databinding.AhlCoApplicantDetailsBinding;

import utils.StringMasker;

/**
 * The home loan co-applicant step's radio groups. 0 the KYC for the credit check: PAN (1, letters and
 * digits, 10 long) or Aadhaar (2, digits); the number field follows. 1 the gender: male 1, female 2, other 3.
 */
public final class FragmentRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AHLCoApplicantDetailsFragment fragment;
    public final int kind;

    public FragmentRadioListener(AHLCoApplicantDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AhlCoApplicantDetailsBinding binding = fragment.getBinding();
        ApplyHomeLoanViewModel viewModel = fragment.getViewModel();
        // Kind 0 is the KYC group; any other kind is treated as the gender group.
        if (kind == 0) {
            if (checkedId == binding.panRadio.getId()) {
                // The KYC choice is kept in selectedGenderIndex: 1 for PAN, 2 for Aadhaar.
                viewModel.selectedGenderIndex = 1;
                binding.kycNumberLabel.setText(R.string.pan_number);
                binding.kycNumberInput.setHint(R.string.alphanum_pan_number_hint);
                // Only letters and digits are accepted, and the filters cap the text at 10
                // characters.
                binding.kycNumberInput.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                binding.kycNumberInput.setFilters(StringMasker.maxLengthFilters(10, fragment.requireContext()));
                // setRawInputType changes the keyboard type without replacing the
                // DigitsKeyListener set above.
                binding.kycNumberInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            } else if (checkedId == binding.aadhaarRadio.getId()) {
                viewModel.selectedGenderIndex = 2;
                binding.kycNumberLabel.setText(R.string.aadhaar_number);
                binding.kycNumberInput.setHint(R.string.alphanum_aadhaar_hint);
                binding.kycNumberInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                // The Aadhaar limits come from StringMasker.aadhaarFilters rather than from a
                // fixed length here.
                binding.kycNumberInput.setFilters(StringMasker.aadhaarFilters(fragment.requireContext()));
                binding.kycNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else if (checkedId == binding.coMaleRadio.getId()) {
            viewModel.selectedTitleIndex = 1;
        } else if (checkedId == binding.coFemaleRadio.getId()) {
            viewModel.selectedTitleIndex = 2;
        } else if (checkedId == binding.coOtherRadio.getId()) {
            viewModel.selectedTitleIndex = 3;
        }
    }
}

/*
 * Clears the validation error on one of the co-applicant step's inputs as soon as its text is
 * edited, so that a shown error goes away once the user starts correcting the field.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;

import databinding.AhlCoApplicantDetailsBinding;

/**
 * The home loan co-applicant step's fields (0 date of birth, 1 monthly income, 2 monthly EMIs, 3 KYC number,
 * 4 KYC reference): an edit clears the field's error.
 */
public final class FragmentTextWatcher implements TextWatcher {
    public final AHLCoApplicantDetailsFragment fragment;
    public final int kind;

    public FragmentTextWatcher(AHLCoApplicantDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Only the change after editing matters; the other two callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The binding is fetched from the fragment on every edit rather than held by the watcher.
        AhlCoApplicantDetailsBinding binding = fragment.getBinding();
        EditText field;
        switch (kind) {
            case 0:
                field = binding.dobInput;
                break;
            case 1:
                field = binding.monthlyIncomeInput;
                break;
            case 2:
                field = binding.monthlyEmiInput;
                break;
            case 3:
                field = binding.kycNumberInput;
                break;
            // Kind 4 and any other kind map to the KYC reference field.
            default:
                field = binding.kycReferenceInput;
                break;
        }
        // A field that shows no error is left untouched.
        if (field.getError() != null) {
            field.setError(null);
        }
    }
}

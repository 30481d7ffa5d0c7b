/*
 * bind finds every view once, by its avl_ id under the given root, and holds it in a final field;
 * the private constructor leaves bind as the only entry, and getRoot hands back that root. Nothing
 * is validated: a missing id leaves its field null, and a view of another type throws
 * ClassCastException during bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;

import com.telmefen.imuthoot.R;

/** View binding of the Vehicle loan, applicant step (AVLApplicantDetailsFragment) (layout avl_applicant_details). */
public final class AvlApplicantDetailsBinding {
    public final View root;
    public final EditText monthlySalaryInput;
    public final EditText familyEmiInput;
    public final RadioGroup panRadioGroup;
    public final RadioButton panRadio;
    public final RadioButton noPanRadio;
    public final LinearLayout validationLayout;
    public final TextView kycLabel;
    public final EditText kycNumberInput;
    /**
     * Each spinner below has its own TextInputLayout field, so code can work on the wrapper, for
     * example its hint or error, apart from the spinner's selection.
     */
    public final TextInputLayout kycTypeLayout;
    public final Spinner kycTypeSpinner;
    public final TextInputLayout additionalKycLayout;
    public final EditText additionalKycRefInput;
    public final TextInputLayout customerProfileLayout;
    public final Spinner customerProfileSpinner;
    public final TextInputLayout employerCategoryLayout;
    public final Spinner employerCategorySpinner;
    public final TextInputLayout experienceYearsLayout;
    public final Spinner experienceYearsSpinner;
    public final TextInputLayout experienceMonthsLayout;
    public final Spinner experienceMonthsSpinner;
    public final Button backButton;
    public final Button nextButton;

    private AvlApplicantDetailsBinding(View root) {
        this.root = root;
        this.monthlySalaryInput = root.findViewById(R.id.avl_monthly_salary_input);
        this.familyEmiInput = root.findViewById(R.id.avl_family_emi_input);
        this.panRadioGroup = root.findViewById(R.id.avl_pan_radio_group);
        this.panRadio = root.findViewById(R.id.avl_pan_radio);
        this.noPanRadio = root.findViewById(R.id.avl_no_pan_radio);
        this.validationLayout = root.findViewById(R.id.avl_validation_layout);
        this.kycLabel = root.findViewById(R.id.avl_kyc_label);
        this.kycNumberInput = root.findViewById(R.id.avl_kyc_number_input);
        this.kycTypeLayout = root.findViewById(R.id.avl_kyc_type_layout);
        this.kycTypeSpinner = root.findViewById(R.id.avl_kyc_type_spinner);
        this.additionalKycLayout = root.findViewById(R.id.avl_additional_kyc_layout);
        this.additionalKycRefInput = root.findViewById(R.id.avl_additional_kyc_ref_input);
        this.customerProfileLayout = root.findViewById(R.id.avl_customer_profile_layout);
        this.customerProfileSpinner = root.findViewById(R.id.avl_customer_profile_spinner);
        this.employerCategoryLayout = root.findViewById(R.id.avl_employer_category_layout);
        this.employerCategorySpinner = root.findViewById(R.id.avl_employer_category_spinner);
        this.experienceYearsLayout = root.findViewById(R.id.avl_experience_years_layout);
        this.experienceYearsSpinner = root.findViewById(R.id.avl_experience_years_spinner);
        this.experienceMonthsLayout = root.findViewById(R.id.avl_experience_months_layout);
        this.experienceMonthsSpinner = root.findViewById(R.id.avl_experience_months_spinner);
        // Ids here start with avl_ while AvlLoanDetailsBinding uses avl_ld_, so the two steps'
        // back and next or submit buttons never share an id.
        this.backButton = root.findViewById(R.id.avl_back_button);
        this.nextButton = root.findViewById(R.id.avl_next_button);
    }

    /**
     * Returns the same view passed to bind, for callers that expect the usual getRoot accessor.
     */
    public View getRoot() {
        return root;
    }

    /**
     * Binds to an already inflated view; no inflation happens here.
     */
    public static AvlApplicantDetailsBinding bind(View view) {
        return new AvlApplicantDetailsBinding(view);
    }
}

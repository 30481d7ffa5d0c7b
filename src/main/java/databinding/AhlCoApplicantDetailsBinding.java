/*
 * bind looks up every view once, by id beneath the given root, and keeps it in a final field; the
 * private constructor makes bind the only way in. Nothing is checked: an id absent from the
 * hierarchy leaves its field null. A view of another type under an id throws ClassCastException
 * when bind runs, since each lookup is cast to its field's type.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the home loan co-applicant step (layout ahl_co_applicant_details). */
public final class AhlCoApplicantDetailsBinding {
    /**
     * The view passed to bind; findViewById also checks this view itself, so the lookups cover
     * root and all its descendants.
     */
    public final View root;
    public final ImageView navigationIcon;
    public final Spinner salutationSpinner;
    public final EditText nameInput;
    public final RadioGroup employmentTypeGroup;
    public final RadioButton coMaleRadio;
    public final RadioButton coFemaleRadio;
    public final RadioButton coOtherRadio;
    public final EditText dobInput;
    public final EditText mobileNumberInput;
    public final Spinner customerProfileSpinner;
    public final Spinner employerCategorySpinner;
    public final EditText monthlyIncomeInput;
    public final EditText monthlyEmiInput;
    /**
     * kycTypeGroup and employmentTypeGroup are separate RadioGroups, so a choice in one does not
     * clear the other, and each group reports its own checked button.
     */
    public final RadioGroup kycTypeGroup;
    public final RadioButton panRadio;
    public final RadioButton aadhaarRadio;
    public final TextView kycNumberLabel;
    public final EditText kycNumberInput;
    public final Spinner kycDocumentSpinner;
    public final EditText kycReferenceInput;
    public final Button previousButton;
    public final Button submitButton;

    private AhlCoApplicantDetailsBinding(View root) {
        this.root = root;
        this.navigationIcon = root.findViewById(R.id.ahl_navigation_icon);
        // AhlPersonalAddressBinding also looks up ahl_salutation_spinner, ahl_dob_input and
        // ahl_previous_button. Each binding searches only its own root, so they stay apart while
        // the two layouts are separate hierarchies; one shared root would make both bind to the
        // first match.
        this.salutationSpinner = root.findViewById(R.id.ahl_salutation_spinner);
        this.nameInput = root.findViewById(R.id.ahl_name_input);
        this.employmentTypeGroup = root.findViewById(R.id.ahl_employment_type_group);
        this.coMaleRadio = root.findViewById(R.id.ahl_co_male_radio);
        this.coFemaleRadio = root.findViewById(R.id.ahl_co_female_radio);
        this.coOtherRadio = root.findViewById(R.id.ahl_co_other_radio);
        this.dobInput = root.findViewById(R.id.ahl_dob_input);
        this.mobileNumberInput = root.findViewById(R.id.ahl_mobile_number_input);
        this.customerProfileSpinner = root.findViewById(R.id.ahl_customer_profile_spinner);
        this.employerCategorySpinner = root.findViewById(R.id.ahl_employer_category_spinner);
        this.monthlyIncomeInput = root.findViewById(R.id.ahl_monthly_income_input);
        this.monthlyEmiInput = root.findViewById(R.id.ahl_monthly_emi_input);
        this.kycTypeGroup = root.findViewById(R.id.ahl_kyc_type_group);
        this.panRadio = root.findViewById(R.id.ahl_pan_radio);
        this.aadhaarRadio = root.findViewById(R.id.ahl_aadhaar_radio);
        this.kycNumberLabel = root.findViewById(R.id.ahl_kyc_number_label);
        this.kycNumberInput = root.findViewById(R.id.ahl_kyc_number_input);
        this.kycDocumentSpinner = root.findViewById(R.id.ahl_kyc_document_spinner);
        this.kycReferenceInput = root.findViewById(R.id.ahl_kyc_reference_input);
        this.previousButton = root.findViewById(R.id.ahl_previous_button);
        this.submitButton = root.findViewById(R.id.ahl_submit_button);
    }

    public static AhlCoApplicantDetailsBinding bind(View view) {
        return new AhlCoApplicantDetailsBinding(view);
    }
}

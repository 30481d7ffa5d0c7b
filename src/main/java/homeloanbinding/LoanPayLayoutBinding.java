/*
 * Looks up the applicant step's fourteen views once, from an already inflated root, and keeps them
 * in final fields: the monthly income and EMI inputs, three spinners, the KYC type radio group
 * with its two buttons, panOrAadhaarLabel and its input, the KYC reference input, the previous and
 * next buttons and the scroll view.
 */
package homeloanbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the home loan applicant step (layout loan_pay_layout). */
public final class LoanPayLayoutBinding {
    /**
     * The view given to bind; findViewById searches from it, so every other field is found in its
     * hierarchy.
     */
    public final View root;
    public final EditText monthlyIncomeInput;
    public final EditText monthlyEmiInput;
    public final Spinner customerProfileSpinner;
    public final Spinner employerCategorySpinner;
    public final RadioGroup kycTypeRadioGroup;
    public final RadioButton alphanumericRadioButton;
    public final RadioButton numericRadioButton;
    public final TextView panOrAadhaarLabel;
    public final EditText panOrAadhaarInput;
    public final Spinner kycDocumentSpinner;
    public final EditText kycReferenceInput;
    public final Button previousButton;
    public final Button nextButton;
    public final ScrollView scrollView;

    /**
     * Each lookup runs only once, here. An id absent from root's hierarchy leaves that field null
     * without failing, so a mismatch with the layout shows up only when the field is first used.
     */
    private LoanPayLayoutBinding(View root) {
        this.root = root;
        this.monthlyIncomeInput = root.findViewById(R.id.ahl_monthly_income_input);
        this.monthlyEmiInput = root.findViewById(R.id.ahl_monthly_emi_input);
        this.customerProfileSpinner = root.findViewById(R.id.ahl_customer_profile_spinner);
        this.employerCategorySpinner = root.findViewById(R.id.ahl_employer_category_spinner);
        this.kycTypeRadioGroup = root.findViewById(R.id.ahl_kyc_type_radio_group);
        this.alphanumericRadioButton = root.findViewById(R.id.ahl_alphanumeric_radio_button);
        this.numericRadioButton = root.findViewById(R.id.ahl_numeric_radio_button);
        this.panOrAadhaarLabel = root.findViewById(R.id.ahl_pan_or_aadhaar_label);
        this.panOrAadhaarInput = root.findViewById(R.id.ahl_pan_or_aadhaar_input);
        this.kycDocumentSpinner = root.findViewById(R.id.ahl_kyc_document_spinner);
        this.kycReferenceInput = root.findViewById(R.id.ahl_kyc_reference_input);
        this.previousButton = root.findViewById(R.id.ahl_previous_button);
        this.nextButton = root.findViewById(R.id.ahl_next_button);
        this.scrollView = root.findViewById(R.id.ahl_scroll_view);
    }

    /**
     * Wraps a view the caller has already inflated; nothing is inflated or attached here.
     */
    public static LoanPayLayoutBinding bind(View view) {
        return new LoanPayLayoutBinding(view);
    }
}

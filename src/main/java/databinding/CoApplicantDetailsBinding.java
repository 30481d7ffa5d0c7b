/*
 * Collects the co-applicant form's widgets into final fields, so a screen can read and fill them
 * without repeating lookups. A caller inflates the layout elsewhere and passes its root to bind,
 * which runs the private constructor. That constructor resolves each field once, by id, inside the
 * given root. The lookups use plain findViewById, so a missing id leaves its field null instead of
 * raising an error, and the failure only shows when that field is first used. The class keeps no
 * other state, so a binding stays tied to the one view tree it was built from.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the Vehicle loan, co-applicant step (AVLCoApplicantDetailsFragment) (layout co_applicant_details). */
public final class CoApplicantDetailsBinding {
    /**
     * The view passed to bind, kept as given; every other field was found inside its subtree and
     * lives as long as it does.
     */
    public final View root;
    /**
     * Like every field here, this is null if the bound tree lacks its id, so check it before
     * setting listeners when the layout may vary.
     */
    public final Spinner spinnerSalutation;
    public final EditText etCoApplicantName;
    public final Spinner spinnerRelation;
    public final RadioGroup rgGender;
    public final RadioButton rbMale;
    public final RadioButton rbFemale;
    public final RadioButton rbOtherGender;
    public final EditText etMobileNumber;
    public final RadioGroup rgResidentialStatus;
    public final RadioButton rbResident;
    public final RadioButton rbNonResident;
    public final RadioGroup rgResidenceType;
    public final RadioButton rbOwnHouse;
    public final RadioButton rbRentedHouse;
    public final RadioButton rbCompanyHouse;
    public final Spinner spinnerInhabitYears;
    public final Spinner spinnerInhabitMonths;
    public final Spinner spinnerOccupation;
    public final Spinner spinnerCustomerProfile;
    public final Spinner spinnerEmployerCategory;
    public final EditText etBranch;
    public final Spinner spinnerExpYears;
    public final Spinner spinnerExpMonths;
    public final EditText etMonthlyIncome;
    public final RadioGroup rgCibilKyc;
    public final RadioButton rbCibilYes;
    public final RadioButton rbCibilNo;
    public final TextView tvKycLabel;
    public final ImageView ivKycInfo;
    public final EditText etCibilKycNumber;
    public final LinearLayout llAddlKyc;
    public final Spinner spinnerAddlKyc;
    public final EditText etAddlKycNumber;
    public final Button btnBack;
    public final Button btnNext;

    /**
     * Runs each lookup once, in field order; the order has no effect because no lookup depends on
     * another. findViewById also matches the root itself, and the result type is inferred from the
     * field, so a view of another class under one of these ids throws ClassCastException here.
     */
    private CoApplicantDetailsBinding(View root) {
        this.root = root;
        // All ids share the avl_ca_ prefix; an id that is not present in this tree yields null.
        this.spinnerSalutation = root.findViewById(R.id.avl_ca_spinner_salutation);
        this.etCoApplicantName = root.findViewById(R.id.avl_ca_et_co_applicant_name);
        this.spinnerRelation = root.findViewById(R.id.avl_ca_spinner_relation);
        this.rgGender = root.findViewById(R.id.avl_ca_rg_gender);
        this.rbMale = root.findViewById(R.id.avl_ca_rb_male);
        this.rbFemale = root.findViewById(R.id.avl_ca_rb_female);
        this.rbOtherGender = root.findViewById(R.id.avl_ca_rb_other_gender);
        this.etMobileNumber = root.findViewById(R.id.avl_ca_et_mobile_number);
        this.rgResidentialStatus = root.findViewById(R.id.avl_ca_rg_residential_status);
        this.rbResident = root.findViewById(R.id.avl_ca_rb_resident);
        this.rbNonResident = root.findViewById(R.id.avl_ca_rb_non_resident);
        this.rgResidenceType = root.findViewById(R.id.avl_ca_rg_residence_type);
        this.rbOwnHouse = root.findViewById(R.id.avl_ca_rb_own_house);
        this.rbRentedHouse = root.findViewById(R.id.avl_ca_rb_rented_house);
        this.rbCompanyHouse = root.findViewById(R.id.avl_ca_rb_company_house);
        this.spinnerInhabitYears = root.findViewById(R.id.avl_ca_spinner_inhabit_years);
        this.spinnerInhabitMonths = root.findViewById(R.id.avl_ca_spinner_inhabit_months);
        this.spinnerOccupation = root.findViewById(R.id.avl_ca_spinner_occupation);
        this.spinnerCustomerProfile = root.findViewById(R.id.avl_ca_spinner_customer_profile);
        this.spinnerEmployerCategory = root.findViewById(R.id.avl_ca_spinner_employer_category);
        this.etBranch = root.findViewById(R.id.avl_ca_et_branch);
        this.spinnerExpYears = root.findViewById(R.id.avl_ca_spinner_exp_years);
        this.spinnerExpMonths = root.findViewById(R.id.avl_ca_spinner_exp_months);
        this.etMonthlyIncome = root.findViewById(R.id.avl_ca_et_monthly_income);
        this.rgCibilKyc = root.findViewById(R.id.avl_ca_rg_cibil_kyc);
        this.rbCibilYes = root.findViewById(R.id.avl_ca_rb_cibil_yes);
        this.rbCibilNo = root.findViewById(R.id.avl_ca_rb_cibil_no);
        this.tvKycLabel = root.findViewById(R.id.avl_ca_tv_kyc_label);
        this.ivKycInfo = root.findViewById(R.id.avl_ca_iv_kyc_info);
        this.etCibilKycNumber = root.findViewById(R.id.avl_ca_et_cibil_kyc_number);
        this.llAddlKyc = root.findViewById(R.id.avl_ca_ll_addl_kyc);
        this.spinnerAddlKyc = root.findViewById(R.id.avl_ca_spinner_addl_kyc);
        this.etAddlKycNumber = root.findViewById(R.id.avl_ca_et_addl_kyc_number);
        this.btnBack = root.findViewById(R.id.avl_ca_btn_back);
        this.btnNext = root.findViewById(R.id.avl_ca_btn_next);
    }

    /**
     * Returns the same view that bind received, not a copy and not a new lookup.
     */
    public View getRoot() {
        return root;
    }

    /**
     * Requires an already inflated view, because nothing is inflated here. Calling bind twice on
     * one view gives two bindings that point at the same widgets.
     */
    public static CoApplicantDetailsBinding bind(View view) {
        return new CoApplicantDetailsBinding(view);
    }
}

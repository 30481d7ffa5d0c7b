/*
 * Binds the views of a loan-request screen into the matching fields of a CreateLoanActivity
 * instance and later releases them. The constructor looks up each id in the given source view and
 * assigns the typed result straight to the activity's field, so the activity must expose these
 * fields and the layout must contain every id. unbind must come after construction and may run
 * once: it drops the held activity reference first, then nulls each field it set, and a second
 * call finds the reference already null and throws.
 */
package in.lantalor.genericnbfsapp.ui.activity.createloan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

/**
 * Implements the library's Unbinder contract, so the caller keeps this object and calls unbind
 * when the views are no longer wanted.
 */
public class CreateLoanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here is what marks the bindings as
     * already released.
     */
    public CreateLoanActivity activity;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested
     * class, and the quoted text names the field in that error; a failure part way leaves the
     * earlier fields already assigned.
     */
    public CreateLoanActivity_ViewBinding(CreateLoanActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.feature_loan_name, "field 'title'", TextView.class);
        activity.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        activity.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        activity.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        activity.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_request, "field 'submitButton'", Button.class);
        activity.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
        // cityET and stateET are bound as Spinner, so their declared types in the activity must
        // accept a Spinner despite the names.
        activity.cityET = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityET'", Spinner.class);
        activity.stateET = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateET'", Spinner.class);
        activity.ifscET = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscET'", EditText.class);
        activity.pinCodeET = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeET'", EditText.class);
        activity.address1ET = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1ET'", EditText.class);
        activity.address2ET = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2ET'", EditText.class);
        activity.accNumberET = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accNumberET'", EditText.class);
        // Bound with the Material text input class, so the field must be of that type or a
        // supertype of it.
        activity.tiedtLoanAmount = Utils.findRequiredViewAsType(source, R.id.tiedt_loan_amount, "field 'tiedtLoanAmount'", TextInputEditText.class);
        activity.viewFlipper = Utils.findRequiredViewAsType(source, R.id.myViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        activity.ifscCodeSearchET = Utils.findRequiredViewAsType(source, R.id.ifsc_code_et, "field 'ifscCodeSearchET'", EditText.class);
        activity.ifscCodeBankET = Utils.findRequiredViewAsType(source, R.id.ifsc_code_bank, "field 'ifscCodeBankET'", EditText.class);
        activity.ifscCodeStateET = Utils.findRequiredViewAsType(source, R.id.ifsc_code_state, "field 'ifscCodeStateET'", EditText.class);
        activity.ifscCodeBranchET = Utils.findRequiredViewAsType(source, R.id.ifsc_code_branch, "field 'ifscCodeBranchET'", EditText.class);
        activity.ifscCodeCityEt = Utils.findRequiredViewAsType(source, R.id.ifsc_code_city, "field 'ifscCodeCityEt'", EditText.class);
        activity.branchSelectorRadioGroup = Utils.findRequiredViewAsType(source, R.id.branch_selector_radiogroup, "field 'branchSelectorRadioGroup'", RadioGroup.class);
        activity.bankSelector = Utils.findRequiredViewAsType(source, R.id.bank_selector_bank_details, "field 'bankSelector'", Spinner.class);
        activity.stateSelector = Utils.findRequiredViewAsType(source, R.id.state_selector_bank_details, "field 'stateSelector'", Spinner.class);
        activity.citySelector = Utils.findRequiredViewAsType(source, R.id.city_selector_bank_details, "field 'citySelector'", Spinner.class);
        activity.branchSelector = Utils.findRequiredViewAsType(source, R.id.branch_selector_bank_details, "field 'branchSelector'", Spinner.class);
        activity.bankDetailsView = Utils.findRequiredViewAsType(source, R.id.bank_details_view, "field 'bankDetailsView'", LinearLayout.class);
        // Bound as AppCompatSpinner, the narrower support class, unlike the plain Spinner lookups
        // above.
        activity.bankModeSpinner = Utils.findRequiredViewAsType(source, R.id.bank_mode, "field 'bankModeSpinner'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local before clearing it, so the fields below can still be
        // nulled through it.
        CreateLoanActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails the null check above
        // instead of running again.
        this.activity = null;

        // Nulling every bound field stops the activity holding the views after unbind; the list
        // mirrors the constructor, so a field added there must also be cleared here.
        activity.mToolbar = null;
        activity.title = null;
        activity.rgGender = null;
        activity.rbMale = null;
        activity.rbFemale = null;
        activity.submitButton = null;
        activity.nameET = null;
        activity.cityET = null;
        activity.stateET = null;
        activity.ifscET = null;
        activity.pinCodeET = null;
        activity.address1ET = null;
        activity.address2ET = null;
        activity.accNumberET = null;
        activity.tiedtLoanAmount = null;
        activity.viewFlipper = null;
        activity.ifscCodeSearchET = null;
        activity.ifscCodeBankET = null;
        activity.ifscCodeStateET = null;
        activity.ifscCodeBranchET = null;
        activity.ifscCodeCityEt = null;
        activity.branchSelectorRadioGroup = null;
        activity.bankSelector = null;
        activity.stateSelector = null;
        activity.citySelector = null;
        activity.branchSelector = null;
        activity.bankDetailsView = null;
        activity.bankModeSpinner = null;
    }
}

/*
 * Holds a form step's views as final public fields; the constructor only stores what it is given,
 * so each field is set exactly once and nothing here checks, inflates or changes a view.
 */
package vehicleloanbinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/** View binding of the vehicle loan's personal step (layout avl_personal_details), built by the step from its lookups. */
public final class DashboardPostLoginBinding {
    public final AppCompatButton btnDuplicateConformNo;
    public final AppCompatButton btnSave;
    /**
     * The personal step's callbacks show both the address error and the pincode error on a field
     * of this name, not on tilPincode.
     */
    public final CustomizedEditText tilAddress1;
    public final CustomizedEditText tilAddress2;
    /**
     * The personal step's callbacks read a field of this name as the date of birth in dd/mm/yyyy,
     * and show the age error here, whatever the name says.
     */
    public final CustomizedEditText tilEngNo;
    public final CustomizedEditText tilPhoneNumber;
    public final CustomizedEditText tilPincode;
    public final AppCompatImageView btnBack;
    public final RadioButton rbEmi;
    public final RadioButton rbFemale;
    public final RadioButton rbFifty;
    public final RadioButton rbMale;
    public final RadioButton rbMortgaged;
    public final RadioButton rbOther;
    public final RadioButton rbRented;
    public final RadioButton rbTwentyFive;
    public final RadioGroup radioGroup;
    public final RadioGroup radioGroup1;
    public final RadioGroup radioGroupResidentialStatus;
    /**
     * The callbacks skip position 0 of this list and copy the chosen salutation's id into the
     * model field named vehicleRegistrationNumber.
     */
    public final AppCompatSpinner spinnerSalutation;
    public final AppCompatSpinner spinnerMonths;
    public final AppCompatSpinner spinnerYears;
    public final TypefacedTextView tvCustId;
    public final TypefacedTextView tvName;
    public final TypefacedTextView tvEmail;
    public final TypefacedTextView tvMobile;

    /**
     * The parameters run in the same order as the fields, and many share a type, so a swapped pair
     * still compiles but binds the wrong view.
     */
    public DashboardPostLoginBinding(AppCompatButton btnDuplicateConformNo, AppCompatButton btnSave, CustomizedEditText tilAddress1,
            CustomizedEditText tilAddress2, CustomizedEditText tilEngNo, CustomizedEditText tilPhoneNumber, CustomizedEditText tilPincode,
            AppCompatImageView btnBack, RadioButton rbEmi, RadioButton rbFemale, RadioButton rbFifty, RadioButton rbMale,
            RadioButton rbMortgaged, RadioButton rbOther, RadioButton rbRented, RadioButton rbTwentyFive, RadioGroup radioGroup,
            RadioGroup radioGroup1, RadioGroup radioGroupResidentialStatus, AppCompatSpinner spinnerSalutation,
            AppCompatSpinner spinnerMonths, AppCompatSpinner spinnerYears, TypefacedTextView tvCustId, TypefacedTextView tvName,
            TypefacedTextView tvEmail, TypefacedTextView tvMobile) {
        this.btnDuplicateConformNo = btnDuplicateConformNo;
        this.btnSave = btnSave;
        this.tilAddress1 = tilAddress1;
        this.tilAddress2 = tilAddress2;
        this.tilEngNo = tilEngNo;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tilPincode = tilPincode;
        this.btnBack = btnBack;
        this.rbEmi = rbEmi;
        this.rbFemale = rbFemale;
        this.rbFifty = rbFifty;
        this.rbMale = rbMale;
        this.rbMortgaged = rbMortgaged;
        this.rbOther = rbOther;
        this.rbRented = rbRented;
        this.rbTwentyFive = rbTwentyFive;
        this.radioGroup = radioGroup;
        this.radioGroup1 = radioGroup1;
        this.radioGroupResidentialStatus = radioGroupResidentialStatus;
        this.spinnerSalutation = spinnerSalutation;
        this.spinnerMonths = spinnerMonths;
        this.spinnerYears = spinnerYears;
        this.tvCustId = tvCustId;
        this.tvName = tvName;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
    }
}

/*
 * Holds, as final fields set once in the constructor, the views of the profile form that the
 * editing code reads and fills. Nothing here shows or hides a group; the screen's code does that
 * through idGroupLayout and contactGroupLayout. The toolbar is a nested binding rather than a
 * view.
 */
package e8;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/**
 * The views of fragment_edit_profile: the e-mail and mobile group (idGroupLayout) for a customer
 * without a Muthoot ID, the CRM details group (contactGroupLayout) for one with it.
 */
public final class EditProfileBinding {
    public final AppCompatButton submitButton;
    /**
     * Five free-text fields; reading, validating and submitting their text happen outside this
     * class.
     */
    public final CustomizedEditText emailField;
    public final CustomizedEditText familyMembersField;
    public final CustomizedEditText mobileField;
    public final CustomizedEditText childrenField;
    public final CustomizedEditText spouseNameField;
    public final LinearLayout idGroupLayout;
    public final LinearLayout contactGroupLayout;
    public final LinearLayout spouseLayout;
    public final LinearLayout sectorLayout;
    public final LinearLayout professionLayout;
    public final ProgressBar progressBar;
    /**
     * Named only by position; which choice each button stands for comes from the layout, not from
     * this class.
     */
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RelativeLayout rootLayout;
    /**
     * Six drop-down lists; this class sets neither their adapters nor their selections.
     */
    public final Spinner incomeSpinner;
    public final Spinner vehicleSpinner;
    public final Spinner residenceSpinner;
    public final Spinner employmentSpinner;
    public final Spinner sectorSpinner;
    public final Spinner professionSpinner;
    /**
     * A nested binding of the included toolbar; its views are reached through its own fields.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Takes 22 parameters with many repeated types (five edit texts, five linear layouts, six
     * spinners), so passing two same-typed views in swapped order compiles silently and wires the
     * wrong view to the field. Keep the order in step with the call site.
     */
    public EditProfileBinding(AppCompatButton submitButton, CustomizedEditText emailField, CustomizedEditText familyMembersField,
            CustomizedEditText mobileField, CustomizedEditText childrenField, CustomizedEditText spouseNameField,
            LinearLayout idGroupLayout, LinearLayout contactGroupLayout, LinearLayout spouseLayout, LinearLayout sectorLayout,
            LinearLayout professionLayout, ProgressBar progressBar, RadioButton radioButton1, RadioButton radioButton2,
            RelativeLayout rootLayout, Spinner incomeSpinner, Spinner vehicleSpinner, Spinner residenceSpinner,
            Spinner employmentSpinner, Spinner sectorSpinner, Spinner professionSpinner, ToolbarBinding toolbarBinding) {
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.familyMembersField = familyMembersField;
        this.mobileField = mobileField;
        this.childrenField = childrenField;
        this.spouseNameField = spouseNameField;
        this.idGroupLayout = idGroupLayout;
        this.contactGroupLayout = contactGroupLayout;
        this.spouseLayout = spouseLayout;
        this.sectorLayout = sectorLayout;
        this.professionLayout = professionLayout;
        this.progressBar = progressBar;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.rootLayout = rootLayout;
        this.incomeSpinner = incomeSpinner;
        this.vehicleSpinner = vehicleSpinner;
        this.residenceSpinner = residenceSpinner;
        this.employmentSpinner = employmentSpinner;
        this.sectorSpinner = sectorSpinner;
        this.professionSpinner = professionSpinner;
        this.toolbarBinding = toolbarBinding;
    }
}

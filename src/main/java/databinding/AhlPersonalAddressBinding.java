/*
 * bind finds each of the step's views by id under the given root once and holds it in a final
 * field. The private constructor leaves bind as the sole way to build one, and a missing id simply
 * leaves its field null.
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

/** View binding of the home loan personal and address step (layout ahl_personal_address). */
public final class AhlPersonalAddressBinding {
    public final View root;
    public final ImageView backIcon;
    /**
     * Name, email, mobile and customer code are TextViews, unlike the co-applicant step where name
     * and mobile are EditTexts, so here those values are shown as text.
     */
    public final TextView nameText;
    public final TextView emailText;
    public final TextView mobileText;
    public final TextView customerCodeText;
    public final Spinner salutationSpinner;
    public final EditText dobInput;
    public final RadioGroup genderGroup;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioButton otherRadio;
    public final EditText addressLine1Input;
    public final EditText addressLine2Input;
    public final EditText pinCodeInput;
    public final Spinner stateSpinner;
    public final Spinner districtSpinner;
    public final Spinner citySpinner;
    public final Button previousButton;
    public final Button nextButton;

    private AhlPersonalAddressBinding(View root) {
        this.root = root;
        this.backIcon = root.findViewById(R.id.ahl_back_icon);
        this.nameText = root.findViewById(R.id.ahl_name_text);
        this.emailText = root.findViewById(R.id.ahl_email_text);
        this.mobileText = root.findViewById(R.id.ahl_mobile_text);
        this.customerCodeText = root.findViewById(R.id.ahl_customer_code_text);
        // Three of these ids (salutation spinner, date of birth, previous button) match those in
        // AhlCoApplicantDetailsBinding, so the two must be bound to different roots to get
        // different views.
        this.salutationSpinner = root.findViewById(R.id.ahl_salutation_spinner);
        this.dobInput = root.findViewById(R.id.ahl_dob_input);
        this.genderGroup = root.findViewById(R.id.ahl_gender_group);
        this.maleRadio = root.findViewById(R.id.ahl_male_radio);
        this.femaleRadio = root.findViewById(R.id.ahl_female_radio);
        this.otherRadio = root.findViewById(R.id.ahl_other_radio);
        this.addressLine1Input = root.findViewById(R.id.ahl_address_line1_input);
        this.addressLine2Input = root.findViewById(R.id.ahl_address_line2_input);
        this.pinCodeInput = root.findViewById(R.id.ahl_pin_code_input);
        // State, district and city are independent spinners; nothing in this binding ties one's
        // choices to another's.
        this.stateSpinner = root.findViewById(R.id.ahl_state_spinner);
        this.districtSpinner = root.findViewById(R.id.ahl_district_spinner);
        this.citySpinner = root.findViewById(R.id.ahl_city_spinner);
        this.previousButton = root.findViewById(R.id.ahl_previous_button);
        this.nextButton = root.findViewById(R.id.ahl_next_button);
    }

    public static AhlPersonalAddressBinding bind(View view) {
        return new AhlPersonalAddressBinding(view);
    }
}

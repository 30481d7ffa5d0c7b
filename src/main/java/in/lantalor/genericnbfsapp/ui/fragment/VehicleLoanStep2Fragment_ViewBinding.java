/*
 * Wires a VehicleLoanStep2Fragment to twenty-five views found under a root view and forwards
 * clicks from nine of them to its onViewClicked. Seven of the clickable views are also stored as
 * fragment fields. The other two, img_calender and the separately listed tiedt_dob edit text, are
 * covered as follows: img_calender keeps only a listener, and tiedt_dob is both a field and a
 * click target. unbind nulls every field and detaches every listener. It throws if it is called
 * twice.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class VehicleLoanStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the single allowed unbind. unbind relies on this to detect
   * repeated calls.
   */
  public VehicleLoanStep2Fragment target;

  /**
   * Nine retained click targets, one per listener. These are the handles unbind uses to detach
   * listeners, including the calendar image, which has no fragment field.
   */
  public View viewBtnPrevious;

  public View viewBtnContinue;

  public View viewBtnNonResident;

  public View viewBtnResident;

  public View viewBtnOwned;

  public View viewBtnParentalOwned;

  public View viewBtnRented;

  public View viewTiedtDob;

  public View viewImgCalender;

  public VehicleLoanStep2Fragment_ViewBinding(final VehicleLoanStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped view throws. A failed construction
    // can therefore leave earlier fields assigned and earlier listeners attached.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The radio group and each of its three buttons are bound separately, so the fragment can read
    // the group's selection and also address individual buttons.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", RadioButton.class);
    target.spinnerSalutation = Utils.findRequiredViewAsType(source, R.id.spinner_salutation, "field 'spinnerSalutation'", AppCompatSpinner.class);
    target.tiedtAddress1 = Utils.findRequiredViewAsType(source, R.id.tiedt_address1, "field 'tiedtAddress1'", TextInputEditText.class);
    target.tiedtAddress2 = Utils.findRequiredViewAsType(source, R.id.tiedt_address2, "field 'tiedtAddress2'", TextInputEditText.class);
    target.spinnerTenureInCurrentHouseYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_year, "field 'spinnerTenureInCurrentHouseYear'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentHouseMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_month, "field 'spinnerTenureInCurrentHouseMonth'", AppCompatSpinner.class);
    target.tiedtPhone = Utils.findRequiredViewAsType(source, R.id.tiedt_phone, "field 'tiedtPhone'", TextInputEditText.class);
    target.tiedtPincode = Utils.findRequiredViewAsType(source, R.id.tiedt_pincode, "field 'tiedtPincode'", TextInputEditText.class);
    // The two navigation buttons are cast to AppCompatButton, while the choice buttons below use
    // Button. Declared field types must match these casts or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
    viewBtnPrevious = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view. The
    // fragment tells the sources apart only through that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resident and ownership buttons follow the same pattern. Each is stored as a field and
    // kept in its own view variable for unbind.
    view = Utils.findRequiredView(source, R.id.btn_non_resident, "field 'btnNonResident' and method 'onViewClicked'");
    target.btnNonResident = Utils.castView(view, R.id.btn_non_resident, "field 'btnNonResident'", Button.class);
    viewBtnNonResident = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resident, "field 'btnResident' and method 'onViewClicked'");
    target.btnResident = Utils.castView(view, R.id.btn_resident, "field 'btnResident'", Button.class);
    viewBtnResident = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owned, "field 'btnOwned' and method 'onViewClicked'");
    target.btnOwned = Utils.castView(view, R.id.btn_owned, "field 'btnOwned'", Button.class);
    viewBtnOwned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parental_owned, "field 'btnParentalOwned' and method 'onViewClicked'");
    target.btnParentalOwned = Utils.castView(view, R.id.btn_parental_owned, "field 'btnParentalOwned'", Button.class);
    viewBtnParentalOwned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rented, "field 'btnRented' and method 'onViewClicked'");
    target.btnRented = Utils.castView(view, R.id.btn_rented, "field 'btnRented'", Button.class);
    viewBtnRented = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An edit text that also receives a click listener, so tapping it goes through onViewClicked
    // like the buttons. It still holds a field for reading its text.
    view = Utils.findRequiredView(source, R.id.tiedt_dob, "field 'tiedtDob' and method 'onViewClicked'");
    target.tiedtDob = Utils.castView(view, R.id.tiedt_dob, "field 'tiedtDob'", TextInputEditText.class);
    viewTiedtDob = view;
    // Debounced like the buttons. Because the debounce flag is shared across debounced views, a
    // tap here also briefly blocks taps on any other such view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit button is bound as a field only and gets no listener here.
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", AppCompatImageButton.class);
    target.bookAppointmentNameTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_name_tv, "field 'bookAppointmentNameTv'", TextView.class);
    target.bookAppointmentEmailTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_email_tv, "field 'bookAppointmentEmailTv'", TextView.class);
    target.bookAppointmentMobileTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_mobile_tv, "field 'bookAppointmentMobileTv'", TextView.class);
    target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
    // Like reset in step one, this view gets a listener but no field, so viewImgCalender is its
    // only retained reference.
    view = Utils.findRequiredView(source, R.id.img_calender, "method 'onViewClicked'");
    viewImgCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleLoanStep2Fragment target = this.target;
    // Throws on a repeated call, because the view variables below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five fields set in the constructor are cleared, so later access in the fragment
    // sees null rather than detached views.
    target.tvGender = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOthers = null;
    target.spinnerSalutation = null;
    target.tiedtAddress1 = null;
    target.tiedtAddress2 = null;
    target.spinnerTenureInCurrentHouseYear = null;
    target.spinnerTenureInCurrentHouseMonth = null;
    target.tiedtPhone = null;
    target.tiedtPincode = null;
    target.btnPrevious = null;
    target.btnContinue = null;
    target.btnNonResident = null;
    target.btnResident = null;
    target.btnOwned = null;
    target.btnParentalOwned = null;
    target.btnRented = null;
    target.tiedtDob = null;
    target.editButton = null;
    target.bookAppointmentNameTv = null;
    target.bookAppointmentEmailTv = null;
    target.bookAppointmentMobileTv = null;
    target.tvCustomerCode = null;

    // Detaching the listeners drops the views' captured reference to the fragment. Each view
    // variable is nulled right after its listener is removed.
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
    viewBtnNonResident.setOnClickListener(null);
    viewBtnNonResident = null;
    viewBtnResident.setOnClickListener(null);
    viewBtnResident = null;
    viewBtnOwned.setOnClickListener(null);
    viewBtnOwned = null;
    viewBtnParentalOwned.setOnClickListener(null);
    viewBtnParentalOwned = null;
    viewBtnRented.setOnClickListener(null);
    viewBtnRented = null;
    viewTiedtDob.setOnClickListener(null);
    viewTiedtDob = null;
    viewImgCalender.setOnClickListener(null);
    viewImgCalender = null;
  }
}

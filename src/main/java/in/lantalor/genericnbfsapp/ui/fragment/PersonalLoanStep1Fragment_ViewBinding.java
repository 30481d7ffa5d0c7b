/*
 * Binds the views of the first personal-loan step layout into fields of PersonalLoanStep1Fragment.
 * It also wires four of them (the date-of-birth field, the calendar icon, and the continue and
 * reset buttons) to the fragment's single onViewClicked handler. The constructor must run after
 * the layout is inflated, because each lookup fails when its ID is absent from source. unbind
 * reverses the work: it clears every bound fragment field, detaches the four click listeners and
 * drops its own fragment reference, so a second call throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class PersonalLoanStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as already
   * cleared.
   */
  public PersonalLoanStep1Fragment fragment;

  /**
   * Kept only for the clickable views, so that unbind can still remove their listeners after the
   * fragment's own fields are nulled; the next three fields work the same way.
   */
  public View tiedtDobView;

  public View imgCalenderView;

  public View btnContinueView;

  public View btnResetView;

  public PersonalLoanStep1Fragment_ViewBinding(final PersonalLoanStep1Fragment fragment,
      View source) {
    this.fragment = fragment;

    // Each required lookup fails with the quoted description when the ID is missing or the view
    // has another type, so a layout mismatch surfaces here rather than as a later null field.
    fragment.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", AppCompatImageButton.class);
    fragment.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
    fragment.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    fragment.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    View view;
    // For clickable views the lookup and the cast are split, so the raw View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tiedt_dob, "field 'tiedtDob' and method 'onViewClicked'");
    fragment.tiedtDob = Utils.castView(view, R.id.tiedt_dob, "field 'tiedtDob'", TextInputEditText.class);
    tiedtDobView = view;
    // The debouncing listener drops a burst of rapid repeated taps, so the fragment sees one
    // click; the fragment tells the four sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calender, "field 'imgCalender' and method 'onViewClicked'");
    fragment.imgCalender = Utils.castView(view, R.id.img_calender, "field 'imgCalender'", ImageView.class);
    imgCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.tiedtAddress1 = Utils.findRequiredViewAsType(source, R.id.tiedt_address1, "field 'tiedtAddress1'", TextInputEditText.class);
    fragment.tiedtAddress2 = Utils.findRequiredViewAsType(source, R.id.tiedt_address2, "field 'tiedtAddress2'", TextInputEditText.class);
    fragment.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", AppCompatSpinner.class);
    fragment.tiedtLandmark = Utils.findRequiredViewAsType(source, R.id.tiedt_landmark, "field 'tiedtLandmark'", TextInputEditText.class);
    fragment.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
    fragment.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'spinnerDistrict'", AppCompatSpinner.class);
    fragment.tiedtPhone = Utils.findRequiredViewAsType(source, R.id.tiedt_phone, "field 'tiedtPhone'", TextInputEditText.class);
    fragment.tiedtPincode = Utils.findRequiredViewAsType(source, R.id.tiedt_pincode, "field 'tiedtPincode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    fragment.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", RadioButton.class);
    fragment.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'radioGroupGender'", RadioGroup.class);
    fragment.bookAppointmentNameTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_name_tv, "field 'bookAppointmentNameTv'", TextView.class);
    fragment.bookAppointmentEmailTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_email_tv, "field 'bookAppointmentEmailTv'", TextView.class);
    fragment.bookAppointmentMobileTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_mobile_tv, "field 'bookAppointmentMobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    fragment.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", AppCompatButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLoanStep1Fragment fragment = this.fragment;
    // Guards against a second unbind, which would otherwise run on a binding whose fragment
    // reference is already gone.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so any later call hits the guard above.
    this.fragment = null;

    fragment.editButton = null;
    fragment.tvCustomerCode = null;
    fragment.rbMale = null;
    fragment.rbFemale = null;
    fragment.tiedtDob = null;
    fragment.imgCalender = null;
    fragment.tiedtAddress1 = null;
    fragment.tiedtAddress2 = null;
    fragment.spinnerCity = null;
    fragment.tiedtLandmark = null;
    fragment.spinnerState = null;
    fragment.spinnerDistrict = null;
    fragment.tiedtPhone = null;
    fragment.tiedtPincode = null;
    fragment.btnContinue = null;
    fragment.rbOthers = null;
    fragment.radioGroupGender = null;
    fragment.bookAppointmentNameTv = null;
    fragment.bookAppointmentEmailTv = null;
    fragment.bookAppointmentMobileTv = null;
    fragment.btnReset = null;

    // Removing the listeners stops the anonymous classes, which capture the fragment, from keeping
    // it reachable through the views.
    tiedtDobView.setOnClickListener(null);
    tiedtDobView = null;
    imgCalenderView.setOnClickListener(null);
    imgCalenderView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}

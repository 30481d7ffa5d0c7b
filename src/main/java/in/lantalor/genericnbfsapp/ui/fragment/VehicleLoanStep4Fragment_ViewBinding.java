/*
 * Binds the views of the co-applicant step layout to fields of a VehicleLoanStep4Fragment and
 * sends clicks on its clickable views to that fragment's single onViewClicked handler, using
 * ButterKnife's Unbinder contract. The constructor finds each id in the given source view, casts
 * it to the declared widget type and writes it into the target. For the ten clickable views it
 * also keeps the View in a field here and installs a debouncing click listener. unbind undoes both
 * parts: it nulls every target field, then detaches the listeners, and it can run only once per
 * binding.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class VehicleLoanStep4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  public VehicleLoanStep4Fragment target;

  /**
   * Each View field below holds a view that was given a click listener, so that unbind can remove
   * the listener later. Views bound only as fields are not kept here.
   */
  public View btnNonResidentView;

  public View btnResidentView;

  public View btnOwnedView;

  public View btnParentalOwnedView;

  public View btnRentedView;

  public View tvResetCoapplicantDetailsView;

  /**
   * The calendar image has no matching field on the fragment, so this reference is the binding's
   * only handle on it.
   */
  public View imgCalenderView;

  public View tiedtDobView;

  public View btnPreviousView;

  public View btnContinueView;

  /**
   * Every lookup uses a required-view call, which throws with the quoted description if the id is
   * not in source. The layout must therefore contain all of these ids, or construction stops
   * partway with the target only partly filled.
   */
  public VehicleLoanStep4Fragment_ViewBinding(final VehicleLoanStep4Fragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error about a missing id shows
    // what depends on that id.
    view = Utils.findRequiredView(source, R.id.btn_non_resident, "field 'btnNonResident' and method 'onViewClicked'");
    target.btnNonResident = Utils.castView(view, R.id.btn_non_resident, "field 'btnNonResident'", Button.class);
    btnNonResidentView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onViewClicked only once. The clicked view is passed
    // through, which lets the fragment switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resident, "field 'btnResident' and method 'onViewClicked'");
    target.btnResident = Utils.castView(view, R.id.btn_resident, "field 'btnResident'", Button.class);
    btnResidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owned, "field 'btnOwned' and method 'onViewClicked'");
    target.btnOwned = Utils.castView(view, R.id.btn_owned, "field 'btnOwned'", Button.class);
    btnOwnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parental_owned, "field 'btnParentalOwned' and method 'onViewClicked'");
    target.btnParentalOwned = Utils.castView(view, R.id.btn_parental_owned, "field 'btnParentalOwned'", Button.class);
    btnParentalOwnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rented, "field 'btnRented' and method 'onViewClicked'");
    target.btnRented = Utils.castView(view, R.id.btn_rented, "field 'btnRented'", Button.class);
    btnRentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset text view is clickable as well and shares the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_reset_coapplicant_details, "field 'tvResetCoapplicantDetails' and method 'onViewClicked'");
    target.tvResetCoapplicantDetails = Utils.castView(view, R.id.tv_reset_coapplicant_details, "field 'tvResetCoapplicantDetails'", TextView.class);
    tvResetCoapplicantDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Spinners and plain inputs are bound as fields only and get no listener, so unbind only has
    // to null them.
    target.spinnerSalutation = Utils.findRequiredViewAsType(source, R.id.spinner_salutation, "field 'spinnerSalutation'", AppCompatSpinner.class);
    target.spinnerRelationWithApplicant = Utils.findRequiredViewAsType(source, R.id.spinner_relation_with_applicant, "field 'spinnerRelationWithApplicant'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentHouseYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_year, "field 'spinnerTenureInCurrentHouseYear'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentHouseMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_month, "field 'spinnerTenureInCurrentHouseMonth'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentJobYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_job_year, "field 'spinnerTenureInCurrentJobYear'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentJobMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_job_month, "field 'spinnerTenureInCurrentJobMonth'", AppCompatSpinner.class);
    target.spinnerCoApplicantProfile = Utils.findRequiredViewAsType(source, R.id.spinner_co_applicant_profile, "field 'spinnerCoApplicantProfile'", AppCompatSpinner.class);
    target.spinnerCoApplicantEmployerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_co_applicant_employer_category, "field 'spinnerCoApplicantEmployerCategory'", AppCompatSpinner.class);
    target.spinnerCoApplicantOccupation = Utils.findRequiredViewAsType(source, R.id.spinner_co_applicant_occupation, "field 'spinnerCoApplicantOccupation'", AppCompatSpinner.class);
    target.spinnerOtherKycDoc = Utils.findRequiredViewAsType(source, R.id.spinner_other_kyc_doc, "field 'spinnerOtherKycDoc'", AppCompatSpinner.class);
    // The date-of-birth input is both bound and clickable, so a tap on the field goes to
    // onViewClicked, the same as a tap on the calendar image below.
    view = Utils.findRequiredView(source, R.id.tiedt_dob, "field 'tiedtDob' and method 'onViewClicked'");
    target.tiedtDob = Utils.castView(view, R.id.tiedt_dob, "field 'tiedtDob'", TextInputEditText.class);
    tiedtDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiedtCoApplicantsName = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicants_name, "field 'tiedtCoApplicantsName'", TextInputEditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tiedtCoApplicantsMobile = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicants_mobile, "field 'tiedtCoApplicantsMobile'", TextInputEditText.class);
    target.rbPan = Utils.findRequiredViewAsType(source, R.id.rb_pan, "field 'rbPan'", RadioButton.class);
    target.rbAadhar = Utils.findRequiredViewAsType(source, R.id.rb_aadhar, "field 'rbAadhar'", RadioButton.class);
    target.rgKyc = Utils.findRequiredViewAsType(source, R.id.rg_kyc, "field 'rgKyc'", RadioGroup.class);
    // The layout id here is tiedt_pan_aadhar_number while the field has a different name. A change
    // to either the id or the field must keep this pairing.
    target.tiedtCoapplicantPanAadharNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_pan_aadhar_number, "field 'tiedtCoapplicantPanAadharNumber'", TextInputEditText.class);
    target.tiedtMonthlyCoApplicantIncome = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_co_applicant_income, "field 'tiedtMonthlyCoApplicantIncome'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TextInputLayout wrappers are bound separately from their edit texts, so the fragment can
    // reach both the container and the text field.
    target.tilCoApplicantkycRefNo = Utils.findRequiredViewAsType(source, R.id.til_coapplicant_pan_aadhar_number, "field 'tilCoApplicantkycRefNo'", TextInputLayout.class);
    target.tilCoApplicantOtherkycRefNo = Utils.findRequiredViewAsType(source, R.id.til_other_kyc_ref_number, "field 'tilCoApplicantOtherkycRefNo'", TextInputLayout.class);
    target.tiedtOtherKycRefNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_other_kyc_ref_number, "field 'tiedtOtherKycRefNumber'", TextInputEditText.class);
    // This view is bound only for its click. The description names just the method, and no
    // castView call follows.
    view = Utils.findRequiredView(source, R.id.img_calender, "method 'onViewClicked'");
    imgCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first so that a repeated call fails at once, then clears the
   * fields, then the listeners.
   */
  @Override
  public void unbind() {
    VehicleLoanStep4Fragment target = this.target;
    // A second unbind finds the target already null and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment drop its references to views of a destroyed layout.
    // Any later use of them sees null.
    target.btnNonResident = null;
    target.btnResident = null;
    target.btnOwned = null;
    target.btnParentalOwned = null;
    target.btnRented = null;
    target.tvResetCoapplicantDetails = null;
    target.spinnerSalutation = null;
    target.spinnerRelationWithApplicant = null;
    target.spinnerTenureInCurrentHouseYear = null;
    target.spinnerTenureInCurrentHouseMonth = null;
    target.spinnerTenureInCurrentJobYear = null;
    target.spinnerTenureInCurrentJobMonth = null;
    target.spinnerCoApplicantProfile = null;
    target.spinnerCoApplicantEmployerCategory = null;
    target.spinnerCoApplicantOccupation = null;
    target.spinnerOtherKycDoc = null;
    target.tiedtDob = null;
    target.tiedtCoApplicantsName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOthers = null;
    target.rgGender = null;
    target.tiedtCoApplicantsMobile = null;
    target.rbPan = null;
    target.rbAadhar = null;
    target.rgKyc = null;
    target.tiedtCoapplicantPanAadharNumber = null;
    target.tiedtMonthlyCoApplicantIncome = null;
    target.btnPrevious = null;
    target.btnContinue = null;
    target.tilCoApplicantkycRefNo = null;
    target.tilCoApplicantOtherkycRefNo = null;
    target.tiedtOtherKycRefNumber = null;

    // Removing each listener cuts the link from the view back to the fragment through the
    // anonymous listener that captured target. These View fields are all non-null here because the
    // constructor assigned each one before it returned.
    btnNonResidentView.setOnClickListener(null);
    btnNonResidentView = null;
    btnResidentView.setOnClickListener(null);
    btnResidentView = null;
    btnOwnedView.setOnClickListener(null);
    btnOwnedView = null;
    btnParentalOwnedView.setOnClickListener(null);
    btnParentalOwnedView = null;
    btnRentedView.setOnClickListener(null);
    btnRentedView = null;
    tvResetCoapplicantDetailsView.setOnClickListener(null);
    tvResetCoapplicantDetailsView = null;
    tiedtDobView.setOnClickListener(null);
    tiedtDobView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    imgCalenderView.setOnClickListener(null);
    imgCalenderView = null;
  }
}

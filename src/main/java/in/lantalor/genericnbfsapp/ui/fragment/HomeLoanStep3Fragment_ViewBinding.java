/*
 * Connects the views of the third home-loan step layout to the fields of a HomeLoanStep3Fragment,
 * and clears those fields again on unbind. The constructor looks up each view by id in the
 * inflated source view and assigns it to the matching target field. For four views it also
 * installs click listeners that forward to the fragment's onViewClicked. The binding keeps the
 * target and those four clickable views so that unbind() can later clear the fields and detach the
 * listeners. unbind() must be called at most once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

/**
 * The type Home loan step 3 fragment view binding.
 */
public class HomeLoanStep3Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind() sets it to null first, which is how a second
     * unbind() call is detected.
     */
    public HomeLoanStep3Fragment target;

    /**
     * The four views that received click listeners, kept only so unbind() can remove those
     * listeners; the fragment's own fields are cleared separately.
     */
    public View viewBtnPrevious;
    public View viewTiedtDob;
    public View viewBtnContinue;
    public View viewImgCalender;


    /**
     * Instantiates a new Home loan step 3 fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public HomeLoanStep3Fragment_ViewBinding(final HomeLoanStep3Fragment target, View source) {
        // Each lookup below fails with an exception if the id is absent from source or the view is
        // not of the requested class; the quoted description names the field or method in that
        // error.
        this.target = target;

        target.tiedtCoApplicantsName = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicants_name, "field 'tiedtCoApplicantsName'", TextInputEditText.class);
        target.tilCoApplicantsName = Utils.findRequiredViewAsType(source, R.id.til_co_applicants_name, "field 'tilCoApplicantsName'", TextInputLayout.class);
        target.tiedtCoApplicantMobile = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicants_mobile, "field 'tiedtCoApplicantMobile'", TextInputEditText.class);
        target.tilCoApplicantMobile = Utils.findRequiredViewAsType(source, R.id.til_co_applicants_mobile, "field 'tilCoApplicantMobile'", TextInputLayout.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", RadioButton.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.spinnerSalutation = Utils.findRequiredViewAsType(source, R.id.spinner_salutation, "field 'spinnerSalutation'", AppCompatSpinner.class);
        // tiedtDob is both a field and a click target, so the plain view is found once, cast for
        // the field, and the same instance is kept and given the listener.
        View view = Utils.findRequiredView(source, R.id.tiedt_dob, "field 'tiedtDob' and method 'onViewClicked'");
        target.tiedtDob = Utils.castView(view, R.id.tiedt_dob, "field 'tiedtDob'", TextInputEditText.class);
        viewTiedtDob = view;
        // DebouncingOnClickListener drops a rapid repeat click so that one tap reaches the
        // fragment once; every listener here passes the clicked view to the same onViewClicked
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spinnerCustomerProfile = Utils.findRequiredViewAsType(source, R.id.spinner_customer_profile, "field 'spinnerCustomerProfile'", AppCompatSpinner.class);
        target.spinnerEmployerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_employer_category, "field 'spinnerEmployerCategory'", AppCompatSpinner.class);
        target.tiedtCoApplicantAadharPanNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_coapplicant_aadhar_pan_no, "field 'tiedtCoApplicantAadharPanNumber'", TextInputEditText.class);
        target.tilCoApplicantAadharPanNumber = Utils.findRequiredViewAsType(source, R.id.til_coapplicant_aadhar_pan_no, "field 'tilCoApplicantAadharPanNumber'", TextInputLayout.class);
        target.spinnerOtherKycDoc = Utils.findRequiredViewAsType(source, R.id.spinner_other_kyc_doc, "field 'spinnerOtherKycDoc'", AppCompatSpinner.class);
        target.tiedtKycRefNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_kyc_ref_number, "field 'tiedtKycRefNumber'", TextInputEditText.class);
        target.tilKycRefNumber = Utils.findRequiredViewAsType(source, R.id.til_kyc_ref_number, "field 'tilKycRefNumber'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
        viewBtnPrevious = view;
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
        target.tiedtCoApplicantMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicant_monthly_income, "field 'tiedtCoApplicantMonthlyIncome'", TextInputEditText.class);
        target.tilCoApplicantMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.til_co_applicant_monthly_income, "field 'tilCoApplicantMonthlyIncome'", TextInputLayout.class);
        target.tiedtCoApplicantMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_co_applicant_monthly_emi, "field 'tiedtCoApplicantMonthlyEmi'", TextInputEditText.class);
        target.tilCoApplicantMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.til_co_applicant_monthly_emi, "field 'tilCoApplicantMonthlyEmi'", TextInputLayout.class);
        target.rbPan = Utils.findRequiredViewAsType(source, R.id.rb_pan, "field 'rbPan'", RadioButton.class);
        target.rbAadhar = Utils.findRequiredViewAsType(source, R.id.rb_aadhar, "field 'rbAadhar'", RadioButton.class);
        // img_calender is only a click target: it has no field on the fragment and is referenced
        // solely through viewImgCalender.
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
        // Copying target into a local before nulling the field lets the rest of the method clear
        // the fragment while the binding itself already reads as cleared; a second call hits the
        // null check and throws.
        HomeLoanStep3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset so the fragment holds no references to views of a destroyed
        // layout.
        target.tiedtCoApplicantsName = null;
        target.tilCoApplicantsName = null;
        target.tiedtCoApplicantMobile = null;
        target.tilCoApplicantMobile = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.rbOthers = null;
        target.rgGender = null;
        target.spinnerSalutation = null;
        target.tiedtDob = null;
        target.spinnerCustomerProfile = null;
        target.spinnerEmployerCategory = null;
        target.tiedtCoApplicantAadharPanNumber = null;
        target.tilCoApplicantAadharPanNumber = null;
        target.spinnerOtherKycDoc = null;
        target.tiedtKycRefNumber = null;
        target.tilKycRefNumber = null;
        target.btnPrevious = null;
        target.btnContinue = null;
        target.tiedtCoApplicantMonthlyIncome = null;
        target.tilCoApplicantMonthlyIncome = null;
        target.tiedtCoApplicantMonthlyEmi = null;
        target.tilCoApplicantMonthlyEmi = null;
        target.rbPan = null;
        target.rbAadhar = null;

        // Removing the listeners matters because each anonymous listener captures the fragment; a
        // view that outlived the binding would otherwise keep the fragment reachable.
        viewTiedtDob.setOnClickListener(null);
        viewTiedtDob = null;
        viewBtnPrevious.setOnClickListener(null);
        viewBtnPrevious = null;
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewImgCalender.setOnClickListener(null);
        viewImgCalender = null;
    }
}

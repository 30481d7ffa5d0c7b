/*
 * Binds the home-loan first-step fragment to its layout with ButterKnife. The constructor resolves
 * each required view by id into the fragment's fields. It routes clicks on the date-of-birth
 * field, the calendar image, reset and continue to one fragment method. For these four clickable
 * views the binding keeps the untyped View, which unbind needs to remove the listener. Three of
 * them are also cast into typed fragment fields, while the calendar image has no field at all.
 * unbind clears every field and listener and may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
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
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class HomeLoanStep1Fragment_ViewBinding implements Unbinder {
    public HomeLoanStep1Fragment target;

    /**
     * Views held here only for listener removal in unbind; any matching typed fields live on the
     * fragment.
     */
    public View tiedtDobView;

    public View btnResetView;

    public View btnContinueView;

    public View imgCalenderView;

    public HomeLoanStep1Fragment_ViewBinding(final HomeLoanStep1Fragment target, View source) {
        this.target = target;

        // Every lookup throws with the quoted field name if the id is missing or the view has
        // another class, so constructing this binding fails fast on a mismatched layout.
        target.bookAppointmentNameTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_name_tv, "field 'bookAppointmentNameTv'", TextView.class);
        target.bookAppointmentEmailTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_email_tv, "field 'bookAppointmentEmailTv'", TextView.class);
        target.bookAppointmentMobileTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_mobile_tv, "field 'bookAppointmentMobileTv'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", RadioButton.class);
        target.spinnerSalutation = Utils.findRequiredViewAsType(source, R.id.spinner_salutation, "field 'spinnerSalutation'", AppCompatSpinner.class);
        // Looked up untyped first, then cast into the typed field. The description names both the
        // field and the method because one view serves both.
        tiedtDobView = Utils.findRequiredView(source, R.id.tiedt_dob, "field 'tiedtDob' and method 'onViewClicked'");
        target.tiedtDob = Utils.castView(tiedtDobView, R.id.tiedt_dob, "field 'tiedtDob'", TextInputEditText.class);
        // The date field and the calendar image below share this handler, so onViewClicked must
        // tell them apart by the clicked view's id.
        tiedtDobView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tiedtAddress1 = Utils.findRequiredViewAsType(source, R.id.tiedt_address1, "field 'tiedtAddress1'", TextInputEditText.class);
        target.tilAddr1 = Utils.findRequiredViewAsType(source, R.id.til_addr1, "field 'tilAddr1'", TextInputLayout.class);
        target.tiedtAddress2 = Utils.findRequiredViewAsType(source, R.id.tiedt_address2, "field 'tiedtAddress2'", TextInputEditText.class);
        target.tilAddr2 = Utils.findRequiredViewAsType(source, R.id.til_addr2, "field 'tilAddr2'", TextInputLayout.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'spinnerDistrict'", AppCompatSpinner.class);
        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", AppCompatSpinner.class);
        target.tiedtLandmark = Utils.findRequiredViewAsType(source, R.id.tiedt_landmark, "field 'tiedtLandmark'", TextInputEditText.class);
        target.tiedtPhone = Utils.findRequiredViewAsType(source, R.id.tiedt_phone, "field 'tiedtPhone'", TextInputEditText.class);
        target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
        target.tiedtPincode = Utils.findRequiredViewAsType(source, R.id.tiedt_pincode, "field 'tiedtPincode'", TextInputEditText.class);
        target.tilPincode = Utils.findRequiredViewAsType(source, R.id.til_pincode, "field 'tilPincode'", TextInputLayout.class);
        // Reset and continue also go to onViewClicked. The debouncing listener drops clicks that
        // follow one another too quickly, so one double tap is not handled as two.
        btnResetView = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(btnResetView, R.id.btn_reset, "field 'btnReset'", AppCompatButton.class);
        btnResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        btnContinueView = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(btnContinueView, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        btnContinueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener here.
        target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", AppCompatImageButton.class);
        // Only the listener is needed, so the view is kept on the binding and no fragment field is
        // set.
        imgCalenderView = Utils.findRequiredView(source, R.id.img_calender, "method 'onViewClicked'");
        imgCalenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeLoanStep1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as spent, so a second unbind fails on the check
        // above.
        this.target = null;

        target.bookAppointmentNameTv = null;
        target.bookAppointmentEmailTv = null;
        target.bookAppointmentMobileTv = null;
        target.tvCustomerCode = null;
        target.tvGender = null;
        target.rgGender = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.rbOthers = null;
        target.spinnerSalutation = null;
        target.tiedtDob = null;
        target.tiedtAddress1 = null;
        target.tilAddr1 = null;
        target.tiedtAddress2 = null;
        target.tilAddr2 = null;
        target.spinnerState = null;
        target.spinnerDistrict = null;
        target.spinnerCity = null;
        target.tiedtLandmark = null;
        target.tiedtPhone = null;
        target.tilPhone = null;
        target.tiedtPincode = null;
        target.tilPincode = null;
        target.btnReset = null;
        target.btnContinue = null;
        target.editButton = null;

        // Removing each listener drops the reference to the fragment that the views hold through
        // the anonymous listener.
        tiedtDobView.setOnClickListener(null);
        tiedtDobView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
        imgCalenderView.setOnClickListener(null);
        imgCalenderView = null;
    }
}

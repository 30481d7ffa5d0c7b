/*
 * Binds the home-loan second-step fragment to its layout. Spinners, input fields with their
 * layouts, two radio buttons and the previous and continue buttons are resolved by id into the
 * fragment's fields. Both buttons get debounced listeners that call the fragment's single click
 * method. The binding keeps the two button views itself so unbind can detach their listeners after
 * clearing the fields; a second unbind throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class HomeLoanStep2Fragment_ViewBinding implements Unbinder {
    public HomeLoanStep2Fragment target;

    /**
     * Untyped copies kept for listener removal; the fragment gets typed fields for the same views.
     */
    public View btnPreviousView;

    public View btnCountinueView;

    public HomeLoanStep2Fragment_ViewBinding(final HomeLoanStep2Fragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name, so the binding fails at construction instead of leaving a null field.
        target.spinnerCustomerProfile = Utils.findRequiredViewAsType(source, R.id.spinner_customer_profile, "field 'spinnerCustomerProfile'", AppCompatSpinner.class);
        target.spinnerEmployerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_employer_category, "field 'spinnerEmployerCategory'", AppCompatSpinner.class);
        target.tiedtPanAadharNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_pan_aadhar_number, "field 'tiedtPanAadharNumber'", TextInputEditText.class);
        target.tilPanAadharNumber = Utils.findRequiredViewAsType(source, R.id.til_pan_aadhar_number, "field 'tilPanAadharNumber'", TextInputLayout.class);
        target.spinnerOtherKycDoc = Utils.findRequiredViewAsType(source, R.id.spinner_other_kyc_doc, "field 'spinnerOtherKycDoc'", AppCompatSpinner.class);
        target.tiedtKycRefNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_kyc_ref_number, "field 'tiedtKycRefNumber'", TextInputEditText.class);
        target.tilKycRefNumber = Utils.findRequiredViewAsType(source, R.id.til_kyc_ref_number, "field 'tilKycRefNumber'", TextInputLayout.class);
        target.tiedtMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_income, "field 'tiedtMonthlyIncome'", TextInputEditText.class);
        target.tilMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.til_monthly_income, "field 'tilMonthlyIncome'", TextInputLayout.class);
        target.tiedtMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_emi, "field 'tiedtMonthlyEmi'", TextInputEditText.class);
        target.tilMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.til_monthly_emi, "field 'tilMonthlyEmi'", TextInputLayout.class);
        // Found once as a View and then cast, so the same view object backs both the listener and
        // the typed field.
        btnPreviousView = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(btnPreviousView, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
        btnPreviousView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id and field are spelled as they stand in the layout and fragment; renaming one side
        // alone breaks this lookup.
        btnCountinueView = Utils.findRequiredView(source, R.id.btn_countinue, "field 'btnCountinue' and method 'onViewClicked'");
        target.btnCountinue = Utils.castView(btnCountinueView, R.id.btn_countinue, "field 'btnCountinue'", AppCompatButton.class);
        // Both buttons land in onViewClicked, which has to tell them apart by the clicked view's
        // id.
        btnCountinueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The radio buttons get no listener here, only their fields.
        target.rbPan = Utils.findRequiredViewAsType(source, R.id.rb_pan, "field 'rbPan'", RadioButton.class);
        target.rbAadhar = Utils.findRequiredViewAsType(source, R.id.rb_aadhar, "field 'rbAadhar'", RadioButton.class);
    }

    @Override
    public void unbind() {
        HomeLoanStep2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so a repeated unbind throws instead of clearing twice.
        this.target = null;

        target.spinnerCustomerProfile = null;
        target.spinnerEmployerCategory = null;
        target.tiedtPanAadharNumber = null;
        target.tilPanAadharNumber = null;
        target.spinnerOtherKycDoc = null;
        target.tiedtKycRefNumber = null;
        target.tilKycRefNumber = null;
        target.tiedtMonthlyIncome = null;
        target.tilMonthlyIncome = null;
        target.tiedtMonthlyEmi = null;
        target.tilMonthlyEmi = null;
        target.btnPrevious = null;
        target.btnCountinue = null;
        target.rbPan = null;
        target.rbAadhar = null;

        // Listener removal is why the button views were kept; it stops the views from calling back
        // into the fragment after unbind.
        btnPreviousView.setOnClickListener(null);
        btnPreviousView = null;
        btnCountinueView.setOnClickListener(null);
        btnCountinueView = null;
    }
}

/*
 * Attaches LoanAtHomeActivity's view fields to views found under a source view and routes
 * confirm_btn clicks to onConfirm. unbind later nulls those fields and detaches the click
 * listener.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanathome;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class LoanAtHomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public LoanAtHomeActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View confirmBtn;

    /**
     * Each required lookup fails if its id is absent or the view has a different type. The string
     * argument names the field in that failure.
     */
    public LoanAtHomeActivity_ViewBinding(final LoanAtHomeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pinCodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pinCodeEt'", TextInputEditText.class);
        target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.first_name_et, "field 'firstNameEt'", TextInputEditText.class);
        target.middleNameEt = Utils.findRequiredViewAsType(source, R.id.middle_name_et, "field 'middleNameEt'", TextInputEditText.class);
        target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.last_name_et, "field 'lastNameEt'", TextInputEditText.class);
        target.mobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mobileNumberEt'", TextInputEditText.class);
        target.panNumberEt = Utils.findRequiredViewAsType(source, R.id.pan_number_et, "field 'panNumberEt'", TextInputEditText.class);
        target.buildingNameEt = Utils.findRequiredViewAsType(source, R.id.building_name_et, "field 'buildingNameEt'", TextInputEditText.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", TextInputEditText.class);
        target.areaEt = Utils.findRequiredViewAsType(source, R.id.area_name_et, "field 'areaEt'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirm'");
        confirmBtn = view;
        // The debouncing listener drops rapid repeat taps, so onConfirm is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        LoanAtHomeActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pinCodeEt = null;
        target.firstNameEt = null;
        target.middleNameEt = null;
        target.lastNameEt = null;
        target.mobileNumberEt = null;
        target.panNumberEt = null;
        target.buildingNameEt = null;
        target.emailEt = null;
        target.areaEt = null;

        // Removes the listener so the button no longer holds a reference back to the activity.
        confirmBtn.setOnClickListener(null);
        confirmBtn = null;
    }
}

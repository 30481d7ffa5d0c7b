/*
 * Wires the edit-profile screen's views into EditUserProfileActivity's fields and routes both
 * button clicks to its onViewClicked method, and unbind reverses all of it. The constructor must
 * run once the view tree holding these ids exists, since every lookup is required. The binding
 * keeps the activity and the two button views so that unbind can clear the fields and detach the
 * listeners exactly once.
 */
package in.lantalor.genericnbfsapp.ui.activity.editUser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class EditUserProfileActivity_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can reach the fields. It is null after unbind, which is what makes a
     * second unbind fail.
     */
    public EditUserProfileActivity activity;

    /**
     * Kept so unbind can remove the click listeners. The other views are reached only through the
     * activity's fields.
     */
    public View submitButton;
    public View resetButton;

    public EditUserProfileActivity_ViewBinding(EditUserProfileActivity activity, View view) {
        this.activity = activity;
        // Each required lookup throws if the id is missing from the view tree. The quoted field
        // name goes into that error, so a layout change shows up here rather than as a later null.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        activity.rbSingle = Utils.findRequiredViewAsType(view, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
        activity.rbMarried = Utils.findRequiredViewAsType(view, R.id.rb_married, "field 'rbMarried'", RadioButton.class);
        activity.tvSector = Utils.findRequiredViewAsType(view, R.id.tv_sector, "field 'tvSector'", TextView.class);
        activity.tvProfession = Utils.findRequiredViewAsType(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);

        activity.annualIncomeSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_annual_income
                , "field 'annualIncomeSpinner'", AppCompatSpinner.class);
        activity.vehicleOwnedSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_vehicle_owned
                , "field 'vehicleOwnedSpinner'", AppCompatSpinner.class);
        activity.employmentTypeSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_employment_type
                , "field 'employmentTypeSpinner'", AppCompatSpinner.class);
        activity.professionSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_profession
                , "field 'professionSpinner'", AppCompatSpinner.class);
        activity.sectorSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_sector
                , "field 'sectorSpinner'", AppCompatSpinner.class);
        activity.residenceTypeSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_residence_type
                , "field 'residenceTypeSpinner'", AppCompatSpinner.class);
        activity.llFamilyContainer = Utils.findRequiredViewAsType(view, R.id.ll_family_container
                , "field 'llFamilyContainer'", LinearLayout.class);

        // Submit and reset share one handler, onViewClicked, so that method has to tell them apart
        // by the clicked view's id. ButterKnife's debouncing listener drops rapid repeat clicks.
        submitButton = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        resetButton = Utils.findRequiredView(view, R.id.btn_reset, "method 'onViewClicked'");
        resetButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserProfileActivity target = activity;
        // A second call finds activity already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.toolbar = null;

        target.rbSingle = null;
        target.rbMarried = null;
        target.tvSector = null;
        target.tvProfession = null;

        target.annualIncomeSpinner = null;
        target.vehicleOwnedSpinner = null;
        target.employmentTypeSpinner = null;
        target.professionSpinner = null;
        target.sectorSpinner = null;
        target.residenceTypeSpinner = null;
        target.llFamilyContainer = null;

        // The listeners capture the activity, so leaving them on the buttons would keep it
        // reachable from the views after unbinding.
        submitButton.setOnClickListener(null);
        submitButton = null;
        resetButton.setOnClickListener(null);
        resetButton = null;
    }
}

/*
 * Connects GoldLoanStep3Fragment to its layout by filling the Aadhaar and other-document radio
 * button fields. It routes continue and previous clicks to onViewClicked. unbind clears the fields
 * and listeners and throws if called twice.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldLoanStep3Fragment_ViewBinding implements Unbinder {
    public GoldLoanStep3Fragment target;

    public View viewContinue;
    public View viewPrevious;

    public GoldLoanStep3Fragment_ViewBinding(final GoldLoanStep3Fragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a RadioButton, fails here with the quoted field
        // description.
        target.rbAadhar = Utils.findRequiredViewAsType(source, R.id.rb_aadhar, "field 'rbAadhar'", RadioButton.class);
        target.rbOtherDocument = Utils.findRequiredViewAsType(source, R.id.rb_other_document, "field 'rbOtherDocument'", RadioButton.class);
        // Continue and previous are click targets only and have no matching fields on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldLoanStep3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbAadhar = null;
        target.rbOtherDocument = null;

        // Removing the listeners stops these views from calling into the fragment after its radio
        // fields are nulled.
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
    }
}

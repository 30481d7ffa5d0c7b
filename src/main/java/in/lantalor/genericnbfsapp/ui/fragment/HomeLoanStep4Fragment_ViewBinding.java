/*
 * Connects the four display and input views of the fourth home-loan step layout to
 * HomeLoanStep4Fragment's fields. It also routes clicks on the Previous and Submit buttons to the
 * fragment's onViewClicked, which tells the two apart by view id. unbind() clears the fields and
 * detaches both listeners, and must be called at most once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

/**
 * The type Home loan step 4 fragment view binding.
 */
public class HomeLoanStep4Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind(), so a second unbind() call throws
     * IllegalStateException.
     */
    public HomeLoanStep4Fragment target;

    /**
     * Kept only so that unbind() can remove the click listeners from the same view instances.
     */
    public View viewBtnPrevious;
    public View viewBtnSubmit;

    /**
     * Instantiates a new Home loan step 4 fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public HomeLoanStep4Fragment_ViewBinding(final HomeLoanStep4Fragment target, View source) {
        this.target = target;

        target.llBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_btn_1, "field 'llBtn1'", LinearLayout.class);
        target.tvMonthlyTotalFamilyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_total_family_income, "field 'tvMonthlyTotalFamilyIncome'", TextView.class);
        target.tvTotalFamilyEmi = Utils.findRequiredViewAsType(source, R.id.tv_total_family_emi, "field 'tvTotalFamilyEmi'", TextView.class);
        target.tiedtRequiredAmt = Utils.findRequiredViewAsType(source, R.id.tiedt_required_amt, "field 'tiedtRequiredAmt'", TextInputEditText.class);
        // Each button is found once, cast into its field, and given a debounced listener, so a
        // quick double tap on Submit reaches onViewClicked once.
        View view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
        viewBtnPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the fragment's fields first, then removes the listeners so the views no longer
     * reference the fragment through their anonymous listeners.
     */
    @Override
    public void unbind() {
        HomeLoanStep4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBtn1 = null;
        target.tvMonthlyTotalFamilyIncome = null;
        target.tvTotalFamilyEmi = null;
        target.tiedtRequiredAmt = null;
        target.btnPrevious = null;
        target.btnSubmit = null;

        viewBtnPrevious.setOnClickListener(null);
        viewBtnPrevious = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}

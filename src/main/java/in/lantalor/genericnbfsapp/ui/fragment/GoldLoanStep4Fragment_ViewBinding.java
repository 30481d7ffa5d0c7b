/*
 * Connects a gold-loan step fragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view by resource id and stores it in the fragment's fields. It then
 * attaches debounced click handlers to the previous and submit buttons, and both call the same
 * fragment method. The binding keeps its own references to the two button views so that unbind can
 * later detach their listeners. unbind may run once, when the fragment's view is torn down; a
 * second call throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class GoldLoanStep4Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    public GoldLoanStep4Fragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment has no field for this
     * button.
     */
    public View btnPreviousView;

    public View btnSubmitView;

    public GoldLoanStep4Fragment_ViewBinding(final GoldLoanStep4Fragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from the layout or the
        // view is not of the given class. A layout mismatch therefore fails at binding time
        // instead of leaving a null field.
        target.bankModeSpinner = Utils.findRequiredViewAsType(source, R.id.bank_mode, "field 'bankModeSpinner'", AppCompatSpinner.class);
        target.appointmentBranchEt = Utils.findRequiredViewAsType(source, R.id.appointment_branch_et, "field 'appointmentBranchEt'", AutoCompleteTextView.class);
        target.branchLocator = Utils.findRequiredViewAsType(source, R.id.branch_locator, "field 'branchLocator'", TextInputEditText.class);
        target.bankDetailsRV = Utils.findRequiredViewAsType(source, R.id.bank_details, "field 'bankDetailsRV'", RecyclerView.class);
        target.bankAccSpinner = Utils.findRequiredViewAsType(source, R.id.bank_acc_spinner, "field 'bankAccSpinner'", Spinner.class);
        target.llBankDetails = Utils.findRequiredViewAsType(source, R.id.ll_bank_details, "field 'llBankDetails'", LinearLayout.class);
        // These two are bound as plain View, so no type check is made.
        target.viewForBankDetails = Utils.findRequiredView(source, R.id.view_for_bank_details, "field 'viewForBankDetails'");
        target.viewForAddBankAccount = Utils.findRequiredView(source, R.id.view_for_add_bank_account, "field 'viewForAddBankAccount'");
        target.ivAddBank = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'ivAddBank'", ImageView.class);
        target.tvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tvAddBank'", TypefacedTextView.class);
        target.llAddNewBank = Utils.findRequiredViewAsType(source, R.id.ll_add_new_bank, "field 'llAddNewBank'", LinearLayout.class);
        btnPreviousView = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that follow one another too quickly, so a double
        // tap reaches the fragment once.
        btnPreviousView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Submit shares the handler with previous, so onViewClicked must tell the two apart by the
        // clicked view's id.
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoldLoanStep4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind fails on the check above instead of nulling
        // again.
        this.target = null;

        target.bankModeSpinner = null;
        target.appointmentBranchEt = null;
        target.branchLocator = null;
        target.bankDetailsRV = null;
        target.bankAccSpinner = null;
        target.llBankDetails = null;
        target.viewForBankDetails = null;
        target.viewForAddBankAccount = null;
        target.ivAddBank = null;
        target.tvAddBank = null;
        target.llAddNewBank = null;

        // Removing the listeners stops the detached buttons from holding and calling into the
        // fragment.
        btnPreviousView.setOnClickListener(null);
        btnPreviousView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}

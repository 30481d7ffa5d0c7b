/*
 * Binds the views of the quick-pay loan details layout to the activity's fields by resource id,
 * and routes clicks on the loan history, loan ledger and continue views to the activity's single
 * onViewClicked handler. The constructor does all lookups and listener wiring at once, so it has
 * to run before the activity reads any of those fields. unbind undoes the work: it drops the
 * activity reference, nulls every bound field and detaches the three listeners. A binding can be
 * unbound only once; a second call throws.
 */
package in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class PLQuickPayLoanDetailsActivity_ViewBinding implements Unbinder {
    public PLQuickPayLoanDetailsActivity target;

    /**
     * Keeps the three clickable views apart from the activity's fields, so unbind can still reach
     * them to remove their listeners after it has nulled the fields on the activity.
     */
    public View viewLoanHistory;
    public View viewLoanLedger;
    public View viewContinue;

    /**
     * source is the root view that is searched for every id. Each lookup passes a description
     * string that ButterKnife puts into its exception when the id is missing or the view has a
     * different type, so one absent view makes the whole binding fail.
     */
    public PLQuickPayLoanDetailsActivity_ViewBinding(final PLQuickPayLoanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each requested class must match the view type declared in the layout, or the cast inside
        // the lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvLoanNoTitle = Utils.findRequiredViewAsType(source, R.id.loan_card_item_title, "field 'tvLoanNoTitle'",
                TypefacedTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pl_name, "field 'tvName'",
                TypefacedTextView.class);
        target.tvAvailedOn = Utils.findRequiredViewAsType(source, R.id.tv_pl_availed_on, "field 'tvAvailedOn'",
                TypefacedTextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.pl_loan_detail_loan_amount,
                "field 'tvLoanAmount'", TypefacedTextView.class);
        target.tvScheme = Utils.findRequiredViewAsType(source, R.id.tv_pl_scheme, "field 'tvScheme'",
                TypefacedTextView.class);
        target.llTotalChargesDue = Utils.findRequiredViewAsType(source, R.id.ll_total_charges_due,
                "field 'llTotalChargesDue'", LinearLayout.class);
        target.tvTotalChargesDue = Utils.findRequiredViewAsType(source, R.id.tv_total_charges_due,
                "field 'tvTotalChargesDue'", TypefacedTextView.class);
        target.tvEMIPaidTill = Utils.findRequiredViewAsType(source, R.id.tv_pl_emi_paid_till, "field 'tvEMIPaidTill'",
                TypefacedTextView.class);
        target.tvEMI = Utils.findRequiredViewAsType(source, R.id.tv_pl_emi, "field 'tvEMI'",
                TypefacedTextView.class);
        target.tvOutPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_pl_out_pricipal,
                "field 'tvOutPrincipal'", TypefacedTextView.class);
        target.rbEMI = Utils.findRequiredViewAsType(source, R.id.rb_emi, "field 'rbEMI'",
                RadioButton.class);
        target.rbEMIWithCharges = Utils.findRequiredViewAsType(source, R.id.rb_emi_with_charges,
                "field 'rbEMIWithCharges'", RadioButton.class);
        target.rbPendingCharges = Utils.findRequiredViewAsType(source, R.id.rb_pending_charges,
                "field 'rbPendingCharges'", RadioButton.class);
        target.edtInstallmentsDue = Utils.findRequiredViewAsType(source, R.id.tiedt_due,
                "field 'edtInstallmentsDue'", TextInputEditText.class);
        target.edtEMIDue = Utils.findRequiredViewAsType(source, R.id.tiedt_emi_due,
                "field 'edtEMIDue'", TextInputEditText.class);
        target.edtCharges = Utils.findRequiredViewAsType(source, R.id.tiedt_charges,
                "field 'edtCharges'", TextInputEditText.class);
        target.edtAdvancedReceived = Utils.findRequiredViewAsType(source, R.id.tiedt_advance_received,
                "field 'edtAdvancedReceived'", TextInputEditText.class);
        target.edtTotalPayable = Utils.findRequiredViewAsType(source, R.id.tiedt_total_payable,
                "field 'edtTotalPayable'", TextInputEditText.class);
        // Unlike the other amount inputs, this one is looked up as a plain EditText, so the layout
        // may declare either kind for this id.
        target.edtPaymentAmt = Utils.findRequiredViewAsType(source, R.id.tiedt_payment_amt,
                "field 'edtPaymentAmt'", EditText.class);
        target.tilDue = Utils.findRequiredViewAsType(source, R.id.til_due, "field 'tilDue'",
                TextInputLayout.class);
        target.tilEMIDue = Utils.findRequiredViewAsType(source, R.id.til_emi_due, "field 'tilEMIDue'",
                TextInputLayout.class);
        target.tilAdvancedReceived = Utils.findRequiredViewAsType(source, R.id.til_advance_received,
                "field 'tilAdvancedReceived'", TextInputLayout.class);
        target.tilCharges = Utils.findRequiredViewAsType(source, R.id.til_charges, "field 'tilCharges'",
                TextInputLayout.class);
        target.tilTotalPayable = Utils.findRequiredViewAsType(source, R.id.til_total_payable,
                "field 'tilTotalPayable'", TextInputLayout.class);
        target.tilPaymentAmount = Utils.findRequiredViewAsType(source, R.id.til_payment_amt, "field 'tilPaymentAmount'",
                TextInputLayout.class);
        // The view is found and cast in two separate steps because the same instance is needed
        // both for the field and as the target of the click listener. The description names both
        // uses so that an error message shows each of them.
        view = Utils.findRequiredView(source, R.id.ll_pl_loan_history, "field 'llLoanHistory' and method 'onViewClicked'");
        target.llLoanHistory = Utils.castView(view, R.id.ll_pl_loan_history, "field 'llLoanHistory'",
                LinearLayout.class);
        viewLoanHistory = view;
        // The debouncing listener ignores a rapid second tap, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same handler, so onViewClicked has to tell the
                // sources apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pl_loan_ledger, "field 'llLoanLedger' and method 'onViewClicked'");
        target.llLoanLedger = Utils.castView(view, R.id.ll_pl_loan_ledger, "field 'llLoanLedger'",
                LinearLayout.class);
        viewLoanLedger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btContinue' and method 'onViewClicked'");
        target.btContinue = Utils.castView(view, R.id.btn_continue, "field 'btContinue'",
                AppCompatButton.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The binding is read into a local and then cleared, so a repeated unbind finds null and
        // throws instead of clearing an already released activity twice.
        PLQuickPayLoanDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding views of a layout that is no longer
        // in use.
        target.toolbar = null;
        target.tvLoanNoTitle = null;
        target.tvName = null;
        target.tvAvailedOn = null;
        target.tvLoanAmount = null;
        target.tvScheme = null;
        target.llTotalChargesDue = null;
        target.tvTotalChargesDue = null;
        target.tvEMIPaidTill = null;
        target.tvEMI = null;
        target.tvOutPrincipal = null;
        target.rbEMI = null;
        target.rbEMIWithCharges = null;
        target.rbPendingCharges = null;
        target.edtInstallmentsDue = null;
        target.edtEMIDue = null;
        target.edtCharges = null;
        target.edtAdvancedReceived = null;
        target.edtTotalPayable = null;
        target.edtPaymentAmt = null;
        target.tilDue = null;
        target.tilEMIDue = null;
        target.tilAdvancedReceived = null;
        target.tilCharges = null;
        target.tilTotalPayable = null;
        target.tilPaymentAmount = null;
        target.llLoanHistory = null;
        target.llLoanLedger = null;
        target.btContinue = null;

        // Each anonymous listener captures target, so a listener left on its view would keep the
        // activity reachable for as long as the view exists.
        viewLoanHistory.setOnClickListener(null);
        viewLoanHistory = null;
        viewLoanLedger.setOnClickListener(null);
        viewLoanLedger = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}

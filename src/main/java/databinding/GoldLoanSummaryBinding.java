/*
 * Binds a gold loan's summary tab. This covers the product and unit names, the disbursed amount
 * and dates, the payable block with interest and renewal charges, a note line and five
 * quick-action buttons. bind finds twenty views directly under the given root, then builds a
 * nested GoldLoanDetailsRowsBinding from the included details section. One summary binding thus
 * reaches both its own views and the loan figures. Every lookup passes through required, which
 * stops binding with a NullPointerException that names the missing resource, and the root is cast
 * to LinearLayout last.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the gold-loan details' summary tab (layout layout_gold_loan_summary).
 */
public final class GoldLoanSummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TypefacedTextView ptypeShortName;
    public final TypefacedTextView unitName;
    public final TypefacedTextView disbursedValue;
    public final TypefacedTextView loanDateValue;
    public final TypefacedTextView expiryDate;
    public final TypefacedTextView interestPaidUptoValue;
    public final LinearLayout llPayableDetails;
    public final TypefacedTextView payableTitle;
    public final TypefacedTextView interestPayable;
    public final TypefacedTextView interestPayableValue;
    public final TypefacedTextView renewalCharges;
    public final TypefacedTextView renewalChargesValue;
    public final TypefacedTextView payoff;
    public final TypefacedTextView tvInstaOdNote;
    public final LinearLayout llQuickActions;
    public final AppCompatButton payBtn;
    public final AppCompatButton topupBtn;
    public final AppCompatButton renewBtn;
    public final AppCompatButton interestPaymentBtn;
    public final AppCompatButton withdrawBtn;
    /**
     * Built by the nested bind rather than looked up as one view, so its thirteen figures are
     * reached as loanDetails.customerName and so on. It holds no reference back to this binding.
     */
    public final GoldLoanDetailsRowsBinding loanDetails;

    /**
     * Private; its twenty-two parameters are the root, twenty views and the nested binding, in
     * field order. Most of them share the TypefacedTextView type, so swapping two arguments in
     * bind would compile and silently misbind.
     */
    private GoldLoanSummaryBinding(LinearLayout root, TypefacedTextView ptypeShortName, TypefacedTextView unitName, TypefacedTextView disbursedValue, TypefacedTextView loanDateValue, TypefacedTextView expiryDate, TypefacedTextView interestPaidUptoValue, LinearLayout llPayableDetails, TypefacedTextView payableTitle, TypefacedTextView interestPayable, TypefacedTextView interestPayableValue, TypefacedTextView renewalCharges, TypefacedTextView renewalChargesValue, TypefacedTextView payoff, TypefacedTextView tvInstaOdNote, LinearLayout llQuickActions, AppCompatButton payBtn, AppCompatButton topupBtn, AppCompatButton renewBtn, AppCompatButton interestPaymentBtn, AppCompatButton withdrawBtn, GoldLoanDetailsRowsBinding loanDetails) {
        this.root = root;
        this.ptypeShortName = ptypeShortName;
        this.unitName = unitName;
        this.disbursedValue = disbursedValue;
        this.loanDateValue = loanDateValue;
        this.expiryDate = expiryDate;
        this.interestPaidUptoValue = interestPaidUptoValue;
        this.llPayableDetails = llPayableDetails;
        this.payableTitle = payableTitle;
        this.interestPayable = interestPayable;
        this.interestPayableValue = interestPayableValue;
        this.renewalCharges = renewalCharges;
        this.renewalChargesValue = renewalChargesValue;
        this.payoff = payoff;
        this.tvInstaOdNote = tvInstaOdNote;
        this.llQuickActions = llQuickActions;
        this.payBtn = payBtn;
        this.topupBtn = topupBtn;
        this.renewBtn = renewBtn;
        this.interestPaymentBtn = interestPaymentBtn;
        this.withdrawBtn = withdrawBtn;
        this.loanDetails = loanDetails;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run top to bottom and stop at the first missing id. A view of another class under an
     * id passes required and throws ClassCastException at its typed assignment.
     */
    public static GoldLoanSummaryBinding bind(View view) {
        TypefacedTextView ptypeShortName = required(view.findViewById(R.id.gls_ptype_short_name), view, R.id.gls_ptype_short_name);
        TypefacedTextView unitName = required(view.findViewById(R.id.gls_unit_name), view, R.id.gls_unit_name);
        TypefacedTextView disbursedValue = required(view.findViewById(R.id.gls_disbursed_value), view, R.id.gls_disbursed_value);
        TypefacedTextView loanDateValue = required(view.findViewById(R.id.gls_loan_date_value), view, R.id.gls_loan_date_value);
        // The summary's own expiry text, under gls_expiry_date. The nested binding has a separate
        // expiryDate field under its own gld_ id, so the two fields are different views.
        TypefacedTextView expiryDate = required(view.findViewById(R.id.gls_expiry_date), view, R.id.gls_expiry_date);
        TypefacedTextView interestPaidUptoValue = required(view.findViewById(R.id.gls_interest_paid_upto_value), view, R.id.gls_interest_paid_upto_value);
        LinearLayout llPayableDetails = required(view.findViewById(R.id.gls_payable_details), view, R.id.gls_payable_details);
        TypefacedTextView payableTitle = required(view.findViewById(R.id.gls_payable_title), view, R.id.gls_payable_title);
        TypefacedTextView interestPayable = required(view.findViewById(R.id.gls_interest_payable), view, R.id.gls_interest_payable);
        TypefacedTextView interestPayableValue = required(view.findViewById(R.id.gls_interest_payable_value), view, R.id.gls_interest_payable_value);
        TypefacedTextView renewalCharges = required(view.findViewById(R.id.gls_renewal_charges), view, R.id.gls_renewal_charges);
        TypefacedTextView renewalChargesValue = required(view.findViewById(R.id.gls_renewal_charges_value), view, R.id.gls_renewal_charges_value);
        TypefacedTextView payoff = required(view.findViewById(R.id.gls_payoff), view, R.id.gls_payoff);
        TypefacedTextView tvInstaOdNote = required(view.findViewById(R.id.gls_insta_od_note), view, R.id.gls_insta_od_note);
        LinearLayout llQuickActions = required(view.findViewById(R.id.gls_quick_actions), view, R.id.gls_quick_actions);
        AppCompatButton payBtn = required(view.findViewById(R.id.gls_pay_btn), view, R.id.gls_pay_btn);
        AppCompatButton topupBtn = required(view.findViewById(R.id.gls_topup_btn), view, R.id.gls_topup_btn);
        AppCompatButton renewBtn = required(view.findViewById(R.id.gls_renew_btn), view, R.id.gls_renew_btn);
        AppCompatButton interestPaymentBtn = required(view.findViewById(R.id.gls_interest_payment_btn), view, R.id.gls_interest_payment_btn);
        AppCompatButton withdrawBtn = required(view.findViewById(R.id.gls_withdraw_btn), view, R.id.gls_withdraw_btn);
        // Fetched as a plain View because no specific class is needed here; only the nested bind
        // casts it, to LinearLayout.
        View loanDetailsView = view.findViewById(R.id.gls_loan_details);
        // The check must come before the nested bind, because bind(null) would fail at its first
        // findViewById with a NullPointerException that names no resource. Inside the section, a
        // missing figure row throws from the nested required with its own gld_ name.
        GoldLoanDetailsRowsBinding loanDetails = GoldLoanDetailsRowsBinding.bind(required(loanDetailsView, view, R.id.gls_loan_details));
        // The root cast runs only after every child, nested ones included, has been found, so a
        // wrong root class surfaces as ClassCastException once all lookups have succeeded.
        return new GoldLoanSummaryBinding((LinearLayout) view, ptypeShortName, unitName, disbursedValue, loanDateValue, expiryDate, interestPaidUptoValue, llPayableDetails, payableTitle, interestPayable, interestPayableValue, renewalCharges, renewalChargesValue, payoff, tvInstaOdNote, llQuickActions, payBtn, topupBtn, renewBtn, interestPaymentBtn, withdrawBtn, loanDetails);
    }

    /**
     * Returns found when it is present; otherwise the message names the missing resource entry.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}

/*
 * Binds the thirteen text views that show a gold loan's figures, from the customer name and id,
 * through interest and balances, to the total outstanding and the expiry date. bind finds each
 * view under the given root by id, checks it through required and casts the root to LinearLayout.
 * The summary tab's binding calls bind with its included section, so in that case these ids are
 * searched only inside that section. Every returned instance has all fourteen fields non-null,
 * because a missing id ends binding with a NullPointerException that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the loan's figures (layout layout_gold_loan_details_rows).
 */
public final class GoldLoanDetailsRowsBinding implements ViewBinding {
    /**
     * The view bind was called with. When reached from GoldLoanSummaryBinding.bind, this is the
     * included section, not the whole screen.
     */
    public final LinearLayout root;
    public final TypefacedTextView customerName;
    public final TypefacedTextView customerId;
    public final TypefacedTextView loanAmount;
    public final TypefacedTextView loanDate;
    public final TypefacedTextView interestRate;
    public final TypefacedTextView interestPaidUpto;
    public final TypefacedTextView interestPaid;
    public final TypefacedTextView odgBalance;
    public final TypefacedTextView utilizedAmount;
    public final TypefacedTextView payableInterest;
    public final TypefacedTextView payableCharges;
    public final TypefacedTextView totalOutstanding;
    public final TypefacedTextView expiryDate;

    /**
     * Private, so bind is the only entry point and no caller can leave a field null.
     */
    private GoldLoanDetailsRowsBinding(LinearLayout root, TypefacedTextView customerName, TypefacedTextView customerId, TypefacedTextView loanAmount, TypefacedTextView loanDate, TypefacedTextView interestRate, TypefacedTextView interestPaidUpto, TypefacedTextView interestPaid, TypefacedTextView odgBalance, TypefacedTextView utilizedAmount, TypefacedTextView payableInterest, TypefacedTextView payableCharges, TypefacedTextView totalOutstanding, TypefacedTextView expiryDate) {
        this.root = root;
        this.customerName = customerName;
        this.customerId = customerId;
        this.loanAmount = loanAmount;
        this.loanDate = loanDate;
        this.interestRate = interestRate;
        this.interestPaidUpto = interestPaidUpto;
        this.interestPaid = interestPaid;
        this.odgBalance = odgBalance;
        this.utilizedAmount = utilizedAmount;
        this.payableInterest = payableInterest;
        this.payableCharges = payableCharges;
        this.totalOutstanding = totalOutstanding;
        this.expiryDate = expiryDate;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The given view must not be null. Otherwise the first findViewById throws a
     * NullPointerException with no resource name, which is why the summary binding checks its
     * included view before calling here.
     */
    public static GoldLoanDetailsRowsBinding bind(View view) {
        // Each local's declared type sets the expected class. A view of another class under the id
        // passes required and then fails with ClassCastException at the assignment.
        TypefacedTextView customerName = required(view.findViewById(R.id.gld_customer_name), view, R.id.gld_customer_name);
        TypefacedTextView customerId = required(view.findViewById(R.id.gld_customer_id), view, R.id.gld_customer_id);
        TypefacedTextView loanAmount = required(view.findViewById(R.id.gld_loan_amount), view, R.id.gld_loan_amount);
        TypefacedTextView loanDate = required(view.findViewById(R.id.gld_loan_date), view, R.id.gld_loan_date);
        TypefacedTextView interestRate = required(view.findViewById(R.id.gld_interest_rate), view, R.id.gld_interest_rate);
        TypefacedTextView interestPaidUpto = required(view.findViewById(R.id.gld_interest_paid_upto), view, R.id.gld_interest_paid_upto);
        TypefacedTextView interestPaid = required(view.findViewById(R.id.gld_interest_paid), view, R.id.gld_interest_paid);
        TypefacedTextView odgBalance = required(view.findViewById(R.id.gld_odg_balance), view, R.id.gld_odg_balance);
        TypefacedTextView utilizedAmount = required(view.findViewById(R.id.gld_utilized_amount), view, R.id.gld_utilized_amount);
        TypefacedTextView payableInterest = required(view.findViewById(R.id.gld_payable_interest), view, R.id.gld_payable_interest);
        TypefacedTextView payableCharges = required(view.findViewById(R.id.gld_payable_charges), view, R.id.gld_payable_charges);
        TypefacedTextView totalOutstanding = required(view.findViewById(R.id.gld_total_outstanding), view, R.id.gld_total_outstanding);
        TypefacedTextView expiryDate = required(view.findViewById(R.id.gld_expiry_date), view, R.id.gld_expiry_date);
        // The root itself must be a LinearLayout; this cast runs only after all thirteen lookups
        // have succeeded.
        return new GoldLoanDetailsRowsBinding((LinearLayout) view, customerName, customerId, loanAmount, loanDate, interestRate, interestPaidUpto, interestPaid, odgBalance, utilizedAmount, payableInterest, payableCharges, totalOutstanding, expiryDate);
    }

    /**
     * Returns found when it is present; otherwise the message carries the resource entry name of
     * id.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}

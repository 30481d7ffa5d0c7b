/*
 * Holds direct references to the loan-renewal details screen's views so that callers can read and
 * fill them without repeated lookups. Only the static bind method builds an instance. It finds
 * eleven children of the given root by id, checks each one through required, and passes them, with
 * the root cast to ScrollView, to the private constructor. A missing view stops binding with a
 * NullPointerException that names the absent resource, so a returned binding never holds a null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the renewal through the PayGov gateway (layout fragment_loan_renew_details).
 */
public final class FragmentLoanRenewDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot; the layout's top element must be a ScrollView
     * for the cast in bind to succeed.
     */
    public final ScrollView root;
    public final TypefacedTextView customerName;
    public final TypefacedTextView muthootId;
    public final TypefacedTextView mobile;
    public final TypefacedTextView email;
    public final TypefacedTextView newLoanAmount;
    public final TypefacedTextView newLoanCharges;
    public final TypefacedTextView interest;
    public final TypefacedTextView loanCharges;
    public final TypefacedTextView payablePrincipal;
    public final TypefacedTextView payableAmount;
    public final AppCompatButton renewButton;

    /**
     * Private, so instances come only from bind, after every view has passed the null check.
     */
    private FragmentLoanRenewDetailsBinding(ScrollView root, TypefacedTextView customerName, TypefacedTextView muthootId, TypefacedTextView mobile, TypefacedTextView email, TypefacedTextView newLoanAmount, TypefacedTextView newLoanCharges, TypefacedTextView interest, TypefacedTextView loanCharges, TypefacedTextView payablePrincipal, TypefacedTextView payableAmount, AppCompatButton renewButton) {
        this.root = root;
        this.customerName = customerName;
        this.muthootId = muthootId;
        this.mobile = mobile;
        this.email = email;
        this.newLoanAmount = newLoanAmount;
        this.newLoanCharges = newLoanCharges;
        this.interest = interest;
        this.loanCharges = loanCharges;
        this.payablePrincipal = payablePrincipal;
        this.payableAmount = payableAmount;
        this.renewButton = renewButton;
    }

    /**
     * Returns the root stored at construction, the same object on every call.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static FragmentLoanRenewDetailsBinding bind(View view) {
        // Each local's declared type drives the generic inference. A view that exists under the id
        // but has another class therefore passes required and then fails with ClassCastException
        // at this assignment.
        TypefacedTextView customerName = required(view.findViewById(R.id.lrd_customer_name), view, R.id.lrd_customer_name);
        TypefacedTextView muthootId = required(view.findViewById(R.id.lrd_muthoot_id), view, R.id.lrd_muthoot_id);
        TypefacedTextView mobile = required(view.findViewById(R.id.lrd_mobile), view, R.id.lrd_mobile);
        TypefacedTextView email = required(view.findViewById(R.id.lrd_email), view, R.id.lrd_email);
        TypefacedTextView newLoanAmount = required(view.findViewById(R.id.lrd_new_loan_amount), view, R.id.lrd_new_loan_amount);
        TypefacedTextView newLoanCharges = required(view.findViewById(R.id.lrd_new_loan_charges), view, R.id.lrd_new_loan_charges);
        TypefacedTextView interest = required(view.findViewById(R.id.lrd_interest), view, R.id.lrd_interest);
        TypefacedTextView loanCharges = required(view.findViewById(R.id.lrd_loan_charges), view, R.id.lrd_loan_charges);
        TypefacedTextView payablePrincipal = required(view.findViewById(R.id.lrd_payable_principal), view, R.id.lrd_payable_principal);
        TypefacedTextView payableAmount = required(view.findViewById(R.id.lrd_payable_amount), view, R.id.lrd_payable_amount);
        AppCompatButton renewButton = required(view.findViewById(R.id.lrd_renew_button), view, R.id.lrd_renew_button);
        // The root is cast, not looked up, so bind must receive the layout's top view. A different
        // class throws ClassCastException here, after all eleven children were already found.
        return new FragmentLoanRenewDetailsBinding((ScrollView) view, customerName, muthootId, mobile, email, newLoanAmount, newLoanCharges, interest, loanCharges, payablePrincipal, payableAmount, renewButton);
    }

    /**
     * Returns found unchanged when it is non-null. Otherwise it builds the message from the
     * resource entry name of id, read through root's resources, so the failure names the view
     * rather than showing a bare number.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}

/*
 * Groups the top-up customer and bank details screen's views into one object of final fields.
 * Unlike the bind-based bindings in this package, it performs no lookups and does not implement
 * ViewBinding. The public constructor stores each argument as given, so the caller finds the
 * views, decides which view fills each slot and carries any null it passes in.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The views of the top-up's customer and bank (layout fragment_topup_customer_details) that TopupCustomerDetailsFragment keeps.
 */
public final class FragmentTopupCustomerDetailsBinding {
    /**
     * Fields follow the constructor's parameter order exactly. Of the eighteen parameters, two are
     * buttons, two are constraint layouts and fourteen are TypefacedTextView, so swapping two
     * text-view arguments still compiles and silently binds the wrong view.
     */
    public final AppCompatButton btnBankUpdate;
    public final AppCompatButton btnCancel;
    public final ConstraintLayout clBank;
    public final ConstraintLayout clBank1;
    public final TypefacedTextView tvBankName;
    public final TypefacedTextView tvAccNo;
    public final TypefacedTextView tvBranchName;
    public final TypefacedTextView tvCharges;
    public final TypefacedTextView tvIfsc;
    public final TypefacedTextView tvCustName;
    public final TypefacedTextView etEmail;
    public final TypefacedTextView tvBrandName;
    public final TypefacedTextView etMob;
    public final TypefacedTextView tvLoanCloseAmt;
    public final TypefacedTextView tvLoanSchemeName;
    public final TypefacedTextView tvNewExistingLoan;
    public final TypefacedTextView tvRequestAmt;
    public final TypefacedTextView tvTotalPayable;

    /**
     * Plain assignment in parameter order; no argument is checked.
     */
    public FragmentTopupCustomerDetailsBinding(AppCompatButton btnBankUpdate, AppCompatButton btnCancel, ConstraintLayout clBank, ConstraintLayout clBank1, TypefacedTextView tvBankName, TypefacedTextView tvAccNo, TypefacedTextView tvBranchName, TypefacedTextView tvCharges, TypefacedTextView tvIfsc, TypefacedTextView tvCustName, TypefacedTextView etEmail, TypefacedTextView tvBrandName, TypefacedTextView etMob, TypefacedTextView tvLoanCloseAmt, TypefacedTextView tvLoanSchemeName, TypefacedTextView tvNewExistingLoan, TypefacedTextView tvRequestAmt, TypefacedTextView tvTotalPayable) {
        this.btnBankUpdate = btnBankUpdate;
        this.btnCancel = btnCancel;
        this.clBank = clBank;
        this.clBank1 = clBank1;
        this.tvBankName = tvBankName;
        this.tvAccNo = tvAccNo;
        this.tvBranchName = tvBranchName;
        this.tvCharges = tvCharges;
        this.tvIfsc = tvIfsc;
        this.tvCustName = tvCustName;
        this.etEmail = etEmail;
        this.tvBrandName = tvBrandName;
        this.etMob = etMob;
        this.tvLoanCloseAmt = tvLoanCloseAmt;
        this.tvLoanSchemeName = tvLoanSchemeName;
        this.tvNewExistingLoan = tvNewExistingLoan;
        this.tvRequestAmt = tvRequestAmt;
        this.tvTotalPayable = tvTotalPayable;
    }
}

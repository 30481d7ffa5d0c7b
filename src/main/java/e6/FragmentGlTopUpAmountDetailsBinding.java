/*
 * Holds, as final fields, the views of one inflated dues screen. The constructor only stores each
 * argument, so any view lookup and null check happen where the binding is built. The screen reads
 * and updates its views only through these fields.
 */
package e6;

import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

/**
 * The vehicle-loan dues screen's binding (fragment_vl_quick_pay_loan_details): the pay button, the other
 * amount, the small progress bar, the amounts to choose from, the root, the toolbar and the loan's figures.
 */
public final class FragmentGlTopUpAmountDetailsBinding {
    public final AppCompatButton btnProceed;
    public final CustomizedEditText etOtherAmount;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final RelativeLayout rootView;
    /**
     * A nested binding of the included toolbar, not a view; the toolbar's own views are reached
     * through its fields.
     */
    public final ToolbarBinding toolbarLayout;
    /**
     * These six text views only display figures; none of them takes input.
     */
    public final TypefacedTextView tvInstalmentAmount;
    public final TypefacedTextView tvEmiDue;
    public final TypefacedTextView tvTotalReceivable;
    public final TypefacedTextView tvLoanNo;
    public final TypefacedTextView tvMobileNo;
    public final TypefacedTextView tvCustomerName;

    /**
     * Arguments are assigned in field order. Swapping two of the six text views still compiles but
     * shows figures in the wrong places, so keep the order in step with the call site.
     */
    public FragmentGlTopUpAmountDetailsBinding(AppCompatButton btnProceed, CustomizedEditText etOtherAmount,
            ProgressBar progressBar, RadioGroup radioGroup, RelativeLayout rootView, ToolbarBinding toolbarLayout,
            TypefacedTextView tvInstalmentAmount, TypefacedTextView tvEmiDue, TypefacedTextView tvTotalReceivable,
            TypefacedTextView tvLoanNo, TypefacedTextView tvMobileNo, TypefacedTextView tvCustomerName) {
        this.btnProceed = btnProceed;
        this.etOtherAmount = etOtherAmount;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.tvInstalmentAmount = tvInstalmentAmount;
        this.tvEmiDue = tvEmiDue;
        this.tvTotalReceivable = tvTotalReceivable;
        this.tvLoanNo = tvLoanNo;
        this.tvMobileNo = tvMobileNo;
        this.tvCustomerName = tvCustomerName;
    }
}

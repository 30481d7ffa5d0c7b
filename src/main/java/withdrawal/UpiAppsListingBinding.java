/*
 * Holds direct references to the withdrawal layout's views, so the screen and its handlers reach
 * them as fields instead of looking them up. Each field is final and set once in the constructor.
 * Nothing here finds, checks or changes a view, and a different view needs a new binding.
 */
package withdrawal;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The views of the InstaOD withdrawal (layout upi_apps_listing) that WithdrawFragment keeps.
 */
public final class UpiAppsListingBinding {
    public final AppCompatButton submitButton;
    public final AppCompatButton cancelButton;
    /**
     * When the bank list comes back empty, this is shown together with addBankLayout while
     * bankDetailsLayout is hidden. Otherwise the first bank goes to the screen's showBankDetails.
     */
    public final ConstraintLayout noBankLayout;
    public final ConstraintLayout addBankLayout;
    public final ConstraintLayout bankDetailsLayout;
    public final CustomizedEditText amountInput;
    public final AppCompatImageView changeBankIcon;
    public final RelativeLayout rootLayout;
    public final TypefacedTextView loanIdText;
    public final TypefacedTextView loanAmountText;
    public final TypefacedTextView accountNumberText;
    public final TypefacedTextView creditLineText;
    public final TypefacedTextView branchNameText;
    public final TypefacedTextView ifscText;
    public final TypefacedTextView emailText;
    public final TypefacedTextView customerIdText;
    public final TypefacedTextView mobileText;
    public final TypefacedTextView bankNameText;
    public final TypefacedTextView schemeTypeText;
    public final TypefacedTextView withdrawAmountText;

    /**
     * Each of the twenty parameters goes to the field of the same name. Twelve TypefacedTextView
     * parameters sit in a row, and so do three ConstraintLayouts and two AppCompatButtons.
     * Swapping two of the same type at a call site still compiles, and the text then lands in the
     * wrong view at run time.
     */
    public UpiAppsListingBinding(AppCompatButton submitButton, AppCompatButton cancelButton, ConstraintLayout noBankLayout, ConstraintLayout addBankLayout, ConstraintLayout bankDetailsLayout, CustomizedEditText amountInput, AppCompatImageView changeBankIcon, RelativeLayout rootLayout, TypefacedTextView loanIdText, TypefacedTextView loanAmountText, TypefacedTextView accountNumberText, TypefacedTextView creditLineText, TypefacedTextView branchNameText, TypefacedTextView ifscText, TypefacedTextView emailText, TypefacedTextView customerIdText, TypefacedTextView mobileText, TypefacedTextView bankNameText, TypefacedTextView schemeTypeText, TypefacedTextView withdrawAmountText) {
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.noBankLayout = noBankLayout;
        this.addBankLayout = addBankLayout;
        this.bankDetailsLayout = bankDetailsLayout;
        this.amountInput = amountInput;
        this.changeBankIcon = changeBankIcon;
        this.rootLayout = rootLayout;
        this.loanIdText = loanIdText;
        this.loanAmountText = loanAmountText;
        this.accountNumberText = accountNumberText;
        this.creditLineText = creditLineText;
        this.branchNameText = branchNameText;
        this.ifscText = ifscText;
        this.emailText = emailText;
        this.customerIdText = customerIdText;
        this.mobileText = mobileText;
        this.bankNameText = bankNameText;
        this.schemeTypeText = schemeTypeText;
        this.withdrawAmountText = withdrawAmountText;
    }
}

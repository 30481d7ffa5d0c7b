/*
 * Holds views of the IPL renewal layout. They are set once in the constructor and stay final
 * afterwards, so the fragment reads them as plain fields without looking them up again.
 */
package iplrenew;

import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The views of the IPL renewal screen (layout fragment_ipl_renew) that IplRenewFragment keeps: pay
 * and cancel, the scheme chosen, the loan's figures and the renewal's figures on that scheme.
 */
public final class RewardsBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final Spinner schemeSpinner;
    /**
     * The loan as it stands: number, date, amount, interest paid up to, interest paid and payable
     * charges.
     */
    public final TypefacedTextView loanNumberText;
    public final TypefacedTextView loanDateText;
    public final TypefacedTextView loanAmountText;
    public final TypefacedTextView interestPaidUptoText;
    public final TypefacedTextView interestPaidText;
    public final TypefacedTextView payableChargesText;
    /**
     * The renewal's figures, which follow the scheme picked in schemeSpinner: interest, charges,
     * payable amount and the new paid-up-to date.
     */
    public final TypefacedTextView renewInterestText;
    public final TypefacedTextView renewChargesText;
    public final TypefacedTextView renewPayableAmountText;
    public final TypefacedTextView renewInterestPaidUptoText;

    /**
     * Arguments come in field order: the two buttons, the spinner, the six loan figures, then the
     * four renewal figures. Two text views of the same type can be swapped and still compile, so
     * the call site must keep this order.
     */
    public RewardsBinding(AppCompatButton primaryButton, AppCompatButton secondaryButton, Spinner schemeSpinner,
            TypefacedTextView loanNumberText, TypefacedTextView loanDateText, TypefacedTextView loanAmountText,
            TypefacedTextView interestPaidUptoText, TypefacedTextView interestPaidText, TypefacedTextView payableChargesText,
            TypefacedTextView renewInterestText, TypefacedTextView renewChargesText, TypefacedTextView renewPayableAmountText,
            TypefacedTextView renewInterestPaidUptoText) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.schemeSpinner = schemeSpinner;
        this.loanNumberText = loanNumberText;
        this.loanDateText = loanDateText;
        this.loanAmountText = loanAmountText;
        this.interestPaidUptoText = interestPaidUptoText;
        this.interestPaidText = interestPaidText;
        this.payableChargesText = payableChargesText;
        this.renewInterestText = renewInterestText;
        this.renewChargesText = renewChargesText;
        this.renewPayableAmountText = renewPayableAmountText;
        this.renewInterestPaidUptoText = renewInterestPaidUptoText;
    }
}

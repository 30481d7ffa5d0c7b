/*
 * Carries the fifteen views of a loan-payment detail screen as untyped references, each stored
 * once by the constructor. Every field is Object, so a reader must cast to the view class it
 * needs, and a wrong cast fails only at that use. No lookup, null check or type check happens
 * here.
 */
package databinding;

/**
 * View binding of the gold coin details (fragment_gold_coin_detail): pay button, progress bar, root, the
 * toolbar's binding and the texts of the scheme's dues.
 */
public final class LoanPayLayoutBinding {
    public final Object payButton;
    public final Object progressBar;
    public final Object root;
    public final Object toolbarBinding;
    public final Object dueDateText;
    public final Object discountText;
    public final Object dueAmountText;
    public final Object emailText;
    public final Object dueInstallmentsText;
    public final Object lateFeeText;
    public final Object phoneText;
    public final Object nameText;
    public final Object schemeNumberText;
    public final Object tenureText;
    public final Object totalAmountText;

    /**
     * All fifteen parameters are Object, so any two swapped arguments still compile and silently
     * fill the wrong field. Follow the parameter order exactly.
     */
    public LoanPayLayoutBinding(Object payButton, Object progressBar, Object root, Object toolbarBinding, Object dueDateText,
            Object discountText, Object dueAmountText, Object emailText, Object dueInstallmentsText, Object lateFeeText,
            Object phoneText, Object nameText, Object schemeNumberText, Object tenureText, Object totalAmountText) {
        this.payButton = payButton;
        this.progressBar = progressBar;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.dueDateText = dueDateText;
        this.discountText = discountText;
        this.dueAmountText = dueAmountText;
        this.emailText = emailText;
        this.dueInstallmentsText = dueInstallmentsText;
        this.lateFeeText = lateFeeText;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.schemeNumberText = schemeNumberText;
        this.tenureText = tenureText;
        this.totalAmountText = totalAmountText;
    }
}

package linkbankbinding;

/**
 * View binding of the bank form (LinkBankAccountFragment, layout layout_link_bank_account): submit
 * button, the five fields (account holder, account number, branch, confirmed account number,
 * IFSC), the close and info icons, two rows, progress bar, root, bank spinner, toolbar and label.
 * The screen casts what it reads.
 */
public final class LoanPayLayoutBinding {
    public final Object submitButton;
    public final Object customerNameInput;
    public final Object accountNumberEditText;
    public final Object branchNameEditText;
    public final Object confirmAccountNumberEditText;
    /** The IFSC field (the screen calls it accountNumberInput). */
    public final Object accountNumberInput;
    public final Object closeIcon;
    public final Object infoIcon;
    public final Object firstRow;
    public final Object secondRow;
    public final Object progressBar;
    public final Object root;
    public final Object bankSpinner;
    public final Object toolbar;
    public final Object labelView;

    public LoanPayLayoutBinding(Object submitButton, Object customerNameInput, Object accountNumberEditText,
                                Object branchNameEditText, Object confirmAccountNumberEditText, Object accountNumberInput,
                                Object closeIcon, Object infoIcon, Object firstRow, Object secondRow, Object progressBar,
                                Object root, Object bankSpinner, Object toolbar, Object labelView) {
        this.submitButton = submitButton;
        this.customerNameInput = customerNameInput;
        this.accountNumberEditText = accountNumberEditText;
        this.branchNameEditText = branchNameEditText;
        this.confirmAccountNumberEditText = confirmAccountNumberEditText;
        this.accountNumberInput = accountNumberInput;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.progressBar = progressBar;
        this.root = root;
        this.bankSpinner = bankSpinner;
        this.toolbar = toolbar;
        this.labelView = labelView;
    }
}

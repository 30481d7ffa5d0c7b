package databinding;

/**
 * View binding of the gold coin search (fragment_dashboard): the submit button, the account number field,
 * the progress bar, the three pay-mode radio buttons (one current due, two single advance, three double
 * advance), the root and the toolbar's binding.
 */
public final class DashboardSectionBinding {
    public final Object submitButton;
    public final Object amountInput;
    public final Object progressBar;
    public final Object one;
    public final Object two;
    public final Object three;
    public final Object root;
    public final Object toolbar;

    public DashboardSectionBinding(Object submitButton, Object amountInput, Object progressBar, Object one, Object two,
            Object three, Object root, Object toolbar) {
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.progressBar = progressBar;
        this.one = one;
        this.two = two;
        this.three = three;
        this.root = root;
        this.toolbar = toolbar;
    }
}

package personalloan;

/**
 * The host of the loan confirmation dialog (ConfirmationDialogFragment): it gets the amount required and
 * opens the loan terms. The defaults hand each name on to the other, so a host answers under its own name
 * (the lead screen: openTermsAndConditions, onRequiredAmount; the personal loan form: openDocument,
 * setRequiredAmount).
 */
public interface ApplyPersonalLoanCallbacks {
    default void openTermsAndConditions() {
        openDocument();
    }

    default void openDocument() {
    }

    default void onRequiredAmount(String requiredAmount) {
        setRequiredAmount(requiredAmount);
    }

    default void setRequiredAmount(String requiredAmount) {
    }
}

package screenbinding;

/**
 * View binding of the PAN details screen (VerifyPanDetailsFragment, layout fragment_verify_pan_details):
 * root, confirm button, date-of-birth row, error box, name field, progress bar, name row, toolbar,
 * and the texts (date of birth, name or status, PAN number, message, error, name label, what to do).
 * The screen casts what it reads.
 */
public final class LoanPayLayoutBinding {
    public final Object root;
    public final Object button;
    public final Object actionContainer;
    public final Object cvErrorMessageContainer;
    public final Object inputField;
    public final Object progressBar;
    public final Object inputLayout;
    public final Object toolbarLayout;
    public final Object dobText;
    public final Object panStatusText;
    public final Object panNumberText;
    public final Object messageText;
    public final Object errorMessageText;
    public final Object inputLabel;
    public final Object feedbackText;

    public LoanPayLayoutBinding(Object root, Object button, Object actionContainer, Object cvErrorMessageContainer,
                                Object inputField, Object progressBar, Object inputLayout, Object toolbarLayout,
                                Object dobText, Object panStatusText, Object panNumberText, Object messageText,
                                Object errorMessageText, Object inputLabel, Object feedbackText) {
        this.root = root;
        this.button = button;
        this.actionContainer = actionContainer;
        this.cvErrorMessageContainer = cvErrorMessageContainer;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.toolbarLayout = toolbarLayout;
        this.dobText = dobText;
        this.panStatusText = panStatusText;
        this.panNumberText = panNumberText;
        this.messageText = messageText;
        this.errorMessageText = errorMessageText;
        this.inputLabel = inputLabel;
        this.feedbackText = feedbackText;
    }
}

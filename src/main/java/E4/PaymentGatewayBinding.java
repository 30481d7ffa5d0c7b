package E4;

/**
 * View binding of the PAN screen (VerifyPanFragment, layout fragment_verify_pan): submit button,
 * error box, PAN field, progress bar, toolbar, error text and PAN status. The screen casts what it
 * reads.
 */
public final class PaymentGatewayBinding {
    public final Object btSubmitPan;
    public final Object cvErrorMessageContainer;
    public final Object etPanNumber;
    public final Object progressBar;
    public final Object toolbarLayout;
    public final Object tvErrorMessage;
    public final Object tvPanStatus;
    public final int kind;

    public PaymentGatewayBinding(Object btSubmitPan, Object cvErrorMessageContainer, Object etPanNumber, Object progressBar,
                                 Object toolbarLayout, Object tvErrorMessage, Object tvPanStatus, int kind) {
        this.btSubmitPan = btSubmitPan;
        this.cvErrorMessageContainer = cvErrorMessageContainer;
        this.etPanNumber = etPanNumber;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.tvErrorMessage = tvErrorMessage;
        this.tvPanStatus = tvPanStatus;
        this.kind = kind;
    }
}

package bindings;

/**
 * View binding that several screens of unrelated layouts build with seven of their views, in the
 * order they look them up (the last number only told the screens apart), each position also under
 * the names those screens read: the confirm-fingerprint screen (settings) and the zero-zone screen.
 * The screens cast what they read. The service-request form (kind 8): its button, root, toolbar, loan amount,
 * loan number, repayment amount and disclaimer.
 */
public final class PaymentGatewayBinding {
    // 1: the button, or the root
    public final Object continueButton;
    public final Object rootView;
    // 2: the lock icon, or the frame
    public final Object fingerprintIcon;
    public final Object fl;
    // 3: the fingerprint image, or the list
    public final Object iconView;
    public final Object rvContent;
    // 4: the default-lock row, or the toolbar
    public final Object cancelLayout;
    // 5: the toolbar, or the header
    public final Object toolbarBinding;
    public final Object header;
    // 6: the hint, or the body
    public final Object infoText;
    public final Object body;
    // 7: the default-lock label, or the error
    public final Object statusText;
    public final Object error;
    public final int kind;
    // The Zero Zone list (kind 11): the empty layout, the list, the toolbar (fourth), the error text.
    public final Object emptyLayout;
    public final Object recyclerView;
    public final Object errorText;
    // The service-request form (kind 8)
    public final Object button;
    public final Object toolbar;
    public final Object loanAmountText;
    public final Object loanNumberText;
    public final Object repaymentAmountText;
    public final Object disclaimerText;

    public PaymentGatewayBinding(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                                 Object seventh, int kind) {
        this.continueButton = this.rootView = first;
        this.fingerprintIcon = this.fl = second;
        this.iconView = this.rvContent = third;
        this.cancelLayout = fourth;
        this.toolbarBinding = kind == 11 ? fourth : fifth;
        this.header = fifth;
        this.infoText = this.body = sixth;
        this.statusText = this.error = seventh;
        this.kind = kind;
        this.emptyLayout = second;
        this.recyclerView = third;
        this.errorText = seventh;
        this.button = first;
        this.toolbar = third;
        this.loanAmountText = fourth;
        this.loanNumberText = fifth;
        this.repaymentAmountText = sixth;
        this.disclaimerText = seventh;
    }
}

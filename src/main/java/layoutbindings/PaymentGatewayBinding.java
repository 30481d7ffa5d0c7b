/*
 * Holds the payment options screen's views, passed in by the caller, as final fields. The pay
 * button is exposed under two names, payButton and rlPay, which both refer to the same
 * RelativeLayout, so code using either name reaches one view.
 */
package layoutbindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.ToolbarBinding;

/** The views of the payment options screen (fragment_payment_gateway) that its code uses. */
public final class PaymentGatewayBinding {
    public final LinearLayout gatewayList;
    public final ProgressBar progressBar;
    public final RelativeLayout payButton;
    /** The pay button under the name the gold coin screen reads it by. */
    public final RelativeLayout rlPay;
    public final RelativeLayout root;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView loanCountText;
    public final TypefacedTextView payAmountText;
    /**
     * A plain int stored as passed. This class gives it no meaning of its own.
     */
    public final int kind;

    public PaymentGatewayBinding(LinearLayout gatewayList, ProgressBar progressBar, RelativeLayout payButton, RelativeLayout root,
            ToolbarBinding toolbar, TypefacedTextView loanCountText, TypefacedTextView payAmountText, int kind) {
        this.gatewayList = gatewayList;
        this.progressBar = progressBar;
        this.payButton = payButton;
        // Same object as payButton, so a listener or visibility set through one name shows through
        // the other.
        this.rlPay = payButton;

        this.root = root;
        this.toolbar = toolbar;
        this.loanCountText = loanCountText;
        this.payAmountText = payAmountText;
        this.kind = kind;
    }
}

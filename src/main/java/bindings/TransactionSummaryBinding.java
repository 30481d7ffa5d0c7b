/*
 * Groups the payment receipt's button, three texts and two nested bindings (status header and
 * toolbar) as final fields set by one positional constructor.
 */
package bindings;

import androidx.appcompat.widget.AppCompatButton;

import bindings.StatusHeaderBinding;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;

/** The views of the payment receipt (fragment_transaction_summary) that its code uses. */
public final class TransactionSummaryBinding {
    public final AppCompatButton actionButton;
    /**
     * Nested bindings: reach the icon and animation through statusLayout, and the toolbar views
     * through toolbarLayout.
     */
    public final StatusHeaderBinding statusLayout;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView amountText;
    public final TypefacedTextView bodyText;
    public final TypefacedTextView titleText;

    /**
     * The three text views share a type, so their argument order decides which field gets which
     * view.
     */
    public TransactionSummaryBinding(AppCompatButton actionButton, StatusHeaderBinding statusLayout, ToolbarBinding toolbarLayout,
            TypefacedTextView amountText, TypefacedTextView bodyText, TypefacedTextView titleText) {
        this.actionButton = actionButton;
        this.statusLayout = statusLayout;
        this.toolbarLayout = toolbarLayout;
        this.amountText = amountText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
}

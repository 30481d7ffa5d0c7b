/*
 * Holds the views of a bank-linking result screen: a done button, a status header binding, a
 * toolbar binding and two texts. The constructor only stores them, so callers must pass them in
 * parameter order. Nothing here looks up a view or checks for null.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.StatusHeaderBinding;

/** View binding of the bank-linking result (LinkBankSuccessFragment, layout link_bank_success). */
public final class LinkBankSuccessBinding {
    public final AppCompatButton doneButton;
    /**
     * Holds a StatusHeaderBinding from package bindings, not a view.
     */
    public final StatusHeaderBinding statusIcon;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView descriptionText;
    public final TypefacedTextView titleText;

    public LinkBankSuccessBinding(AppCompatButton doneButton, StatusHeaderBinding statusIcon, ToolbarBinding toolbar,
                                  TypefacedTextView descriptionText, TypefacedTextView titleText) {
        this.doneButton = doneButton;
        this.statusIcon = statusIcon;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}

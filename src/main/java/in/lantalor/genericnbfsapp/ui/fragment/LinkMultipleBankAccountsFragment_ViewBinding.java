/*
 * Binds LinkMultipleBankAccountsFragment's link button and customer-code field from the inflated
 * layout, and unbind sets both back to null. Neither view gets a click listener here; the fragment
 * sets the button's listener itself. A second unbind throws IllegalStateException, because the
 * first one clears target.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkMultipleBankAccountsFragment_ViewBinding implements Unbinder {

    public LinkMultipleBankAccountsFragment target;

    public LinkMultipleBankAccountsFragment_ViewBinding(LinkMultipleBankAccountsFragment target,
                                                        View source) {
        this.target = target;

        target.btnLinkAccount = Utils.findRequiredViewAsType(source, R.id.btn_link_account,
                "field 'btnLinkAccount'", Button.class);
        target.customerCodeET = Utils.findRequiredViewAsType(source, R.id.masked_edit_text,
                "field 'customerCodeET'", EditText.class);
    }

    @Override
    public void unbind() {
        LinkMultipleBankAccountsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLinkAccount = null;
        target.customerCodeET = null;
    }
}

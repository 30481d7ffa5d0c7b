/*
 * Routes a button click by kind. Kind 5 checks the payment options fragment for a chosen gateway
 * and either asks the user to choose one or passes the choice on.
 */
package clicklisteners;

import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.ui.PaymentGatewayFragment;

/** A fragment's button. 5: the pay button of the payment options hands the chosen option to the host. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Clicks of any other kind do nothing.
        if (kind == 5) {
            // Kind 5 expects a PaymentGatewayFragment, and any other type throws
            // ClassCastException.
            PaymentGatewayFragment options = (PaymentGatewayFragment) fragment;
            if (options.selectedGateway == null) {
                Toast.makeText(view.getContext(), view.getContext().getString(com.telmefen.imuthoot.R.string.choose_payment_option), Toast.LENGTH_SHORT).show();
            } else {
                options.notifyGatewaySelected(options.selectedGateway);
            }
        }
    }
}

package listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.telmefen.imuthoot.ui.PaymentGatewayFragment;

/**
 * A choice made on a list row, by a number, its screen and the row's value. 19: on the payment options,
 * the tapped option becomes the chosen one and the other rows' buttons are cleared. 5: the bank form's
 * submit (linkaccount.LinkBankSubmit). 18: the gold-loan service request form's submit, with the loan's advance id
 * (myloans.ServiceRequestFlow).
 */
public final class ConsumerAdapter implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ConsumerAdapter(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5 && owner instanceof com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment) {
            // The bank form's submit.
            linkaccount.LinkBankSubmit.submit((com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment) owner, (View) value);
        }
        if (kind == 18 && owner instanceof com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest.ServiceRequestFormFragment) {
            myloans.ServiceRequestFlow.submit((com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest.ServiceRequestFormFragment) owner, (Long) value);
        }
        if (kind == 19 && owner instanceof PaymentGatewayFragment) {
            PaymentGatewayFragment fragment = (PaymentGatewayFragment) owner;
            fragment.selectedGateway = (String) value;
            ViewGroup list = fragment.binding.gatewayList;
            for (int i = 0; i < list.getChildCount(); i++) {
                RadioButton radio = list.getChildAt(i).findViewById(com.telmefen.imuthoot.R.id.radio_gateway);
                if (radio != null) {
                    radio.setChecked(radio == view);
                }
            }
        }
    }
}

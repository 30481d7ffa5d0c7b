/*
 * Asks the Google Pay in-app client whether it can pay on this device, sending the factory's
 * ready-to-pay request as a string, and reports a true or false answer to the activity.
 */
package in.lantalor.genericnbfsapp.ui.mvp.paymentgateway;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;

import app.core.shared.util.GpayRequestFactory;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;

/** The gateway chooser's one check: whether Google Pay can pay on this device. */
public class PaymentGatewayPresenter {
    private final PaymentGatewayActivity view;
    private final GpayRequestFactory requestFactory;

    public PaymentGatewayPresenter(PaymentGatewayActivity view, GpayRequestFactory requestFactory) {
        this.view = view;
        this.requestFactory = requestFactory;
    }

    public void checkGpayAvailability() {
        PaymentsClient client = Wallet.getPaymentsClient();
        try {
            // Availability is true only for a successful task whose result is Boolean.TRUE; a
            // failed task, or a null or false result, gives false.
            client.isReadyToPay(view, requestFactory.getIsReadyToPayRequest().toString())
                    .addOnCompleteListener(task -> view.setGpayAvailable(task.isSuccessful() && Boolean.TRUE.equals(task.getResult())));
        } catch (Exception e) {
            // A throw while building or sending the request also reports false.
            view.setGpayAvailable(false);
        }
    }
}

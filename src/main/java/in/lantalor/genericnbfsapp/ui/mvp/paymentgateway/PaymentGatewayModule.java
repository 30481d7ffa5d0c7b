/*
 * Builds the gateway chooser's presenter around the activity given at construction; each
 * providePresenter call makes a new presenter that shares that same activity.
 */
package in.lantalor.genericnbfsapp.ui.mvp.paymentgateway;

import app.core.shared.util.GpayRequestFactory;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;

public class PaymentGatewayModule {
    private final PaymentGatewayActivity activity;

    public PaymentGatewayModule(PaymentGatewayActivity activity) {
        this.activity = activity;
    }

    public PaymentGatewayPresenter providePresenter(GpayRequestFactory factory) {
        return new PaymentGatewayPresenter(activity, factory);
    }
}

/*
 * Declares the injection point through which the payment gateway activity receives its
 * dependencies.
 */
package in.lantalor.genericnbfsapp.ui.mvp.paymentgateway;

import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;

public interface PaymentGatewayComponent {
    void inject(PaymentGatewayActivity activity);
}

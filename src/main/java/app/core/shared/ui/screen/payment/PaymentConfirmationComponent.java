/*
 * Declares one entry point that fills a payment confirmation activity's dependencies.
 */
package app.core.shared.ui.screen.payment;

import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;

public interface PaymentConfirmationComponent {
    void inject(PaymentConfirmationActivity activity);
}

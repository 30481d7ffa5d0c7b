package callbacks;

/**
 * The host of the payment options (PaymentGatewayFragment): it is told which option was chosen, by its
 * gateway code (2 Worldline, 4 Paytm, 5 Yes Bank UPI, 6 UPI, 7 Google Pay, 9 Razorpay, 10 HDFC).
 */
public interface BackPressHandler {
    default void onGatewaySelected(int gatewayCode) {
        onPaymentTypeSelected(gatewayCode);
    }

    /** The name some hosts answer the choice under. */
    default void onPaymentTypeSelected(int paymentTypeId) {
        selectPaymentMode(paymentTypeId);
    }

    /** The gold coin screen's name for the choice. */
    default void selectPaymentMode(int paymentMode) {
    }

}

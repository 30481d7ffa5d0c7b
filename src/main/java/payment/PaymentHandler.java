package payment;

/**
 * What the vehicle-loan quick pay's injector hands its screen for the payment step. The gateway itself runs in
 * PaymentGatewayActivity; this holds only the gateway chosen last (its pg_type_id, 0 before a choice).
 */
public final class PaymentHandler {
    public int lastGateway;
}

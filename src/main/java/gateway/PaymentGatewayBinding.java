package gateway;

/** A scan's result as the gold-loan quick pay reads it: the scanned text (contents) and its format. */
public final class PaymentGatewayBinding {
    public final Object contents;
    public final Object formatName;

    public PaymentGatewayBinding(Object contents, Object formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }
}

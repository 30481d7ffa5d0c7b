/*
 * Exposes four of GpayRequestFactory's Google Pay JSON requests under other method names. Each
 * method is a plain pass-through to the inherited builder, so callers get the parent's objects
 * unchanged and see the same JSONException and, except for the token parameters,
 * NoSuchAlgorithmException.
 */
package app.nbfs.client.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.NoSuchAlgorithmException;

import app.core.shared.util.GpayRequestFactory;

/** The Google Pay requests of the renewal screen, under the names it asks for them. */
public class PaymentRequestBuilder extends GpayRequestFactory {
    /**
     * The gateway merchant id goes to the parent constructor unchanged.
     */
    public PaymentRequestBuilder(String gatewayMerchantId) {
        super(gatewayMerchantId);
    }

    public JSONObject getIsReadyToPayJson() throws JSONException, NoSuchAlgorithmException {
        return getIsReadyToPayRequest();
    }

    public JSONObject getBaseRequest() throws JSONException, NoSuchAlgorithmException {
        return getPaymentDataRequest();
    }

    public JSONObject getCardParameters() throws JSONException, NoSuchAlgorithmException {
        return getCardPaymentMethod();
    }

    public JSONObject getTokenParameters() throws JSONException {
        return getTransactionParameters();
    }
}

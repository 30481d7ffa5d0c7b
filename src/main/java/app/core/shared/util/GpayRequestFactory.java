/*
 * Builds Google Pay API version 2.0 JSON pieces from fixed values plus the gateway merchant id
 * given at construction. The is-ready-to-pay request wraps the card method in a base object that
 * carries the version. The other pieces are returned separately, for callers to combine.
 */
package app.core.shared.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.NoSuchAlgorithmException;

/** The Google Pay requests (JSON, API version 2) for card payments in rupees through the payment gateway. */
public class GpayRequestFactory {
    private final String gatewayMerchantId;

    public GpayRequestFactory(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }

    private JSONObject baseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * Accepts cards authenticated either by plain card number or by a 3-D Secure cryptogram, on
     * the two listed networks.
     */
    public JSONObject getCardPaymentMethod() throws JSONException, NoSuchAlgorithmException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", new JSONArray().put("VISA").put("MASTERCARD"));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    public JSONObject getTransactionParameters() throws JSONException {
        return new JSONObject().put("gateway", "payment-gateway").put("gatewayMerchantId", gatewayMerchantId);
    }

    public JSONObject getIsReadyToPayRequest() throws JSONException, NoSuchAlgorithmException {
        return baseRequest().put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
    }

    /**
     * Carries only the status and the currency; no price is set here.
     */
    public JSONObject getTransactionInfo() throws JSONException {
        return new JSONObject().put("totalPriceStatus", "FINAL").put("currencyCode", "INR");
    }

    public JSONObject getPaymentDataRequest() throws JSONException, NoSuchAlgorithmException {
        return baseRequest().put("merchantInfo", new JSONObject().put("merchantName", "Loan repayment"));
    }
}

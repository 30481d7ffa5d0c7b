/*
 * Stand-in, shared by the payment gateways' stand-ins (Worldline, Paytm, Razorpay, Google Pay; the gateways are not
 * rebuilt): a gateway that a test set paid confirms the payment to the lender's server, the stand-in server's
 * gateway-payment, with the transaction, its amount and SUCCESS, as a gateway confirms to its merchant.
 */
package stubs.gateway;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class GatewayConfirmation {
    private GatewayConfirmation() {
    }

    /** The server's address on the app's setting (the api.base.url property). */
    public static String server() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }

    /** Posts the transaction, its amount and SUCCESS to the server at that address. */
    public static void post(String server, String txn, Object amount) {
        try {
            JSONObject data = new JSONObject().put("txn_id", txn).put("status", "SUCCESS").put("amount", amount);
            HttpURLConnection post = (HttpURLConnection) new URL(server + "gateway-payment").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.getOutputStream().write(new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
            post.getInputStream().close();
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("The gateway's confirmation was not delivered", e);
        }
    }
}

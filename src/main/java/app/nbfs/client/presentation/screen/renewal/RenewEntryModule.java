/*
 * Builds the renewal screen's presenter, tied to the given activity as its view. It also builds
 * each gateway's fixed settings: a request builder with its own id, a parameter map, an options
 * object and a checkout object. Each provider returns a new object on every call.
 */
package app.nbfs.client.presentation.screen.renewal;

import com.paynimo.android.payment.model.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.nbfs.client.util.PaymentRequestBuilder;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;
import nbfs.app.core.util.UserSession;

/** The renewal screen's objects: its presenter and each gateway's fixed settings. */
public class RenewEntryModule {
    private final RenewEntryActivity activity;

    public RenewEntryModule(RenewEntryActivity activity) {
        this.activity = activity;
    }

    public RenewPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new RenewPresenter(activity, api, session);
    }

    public PaymentRequestBuilder providePaymentRequestBuilder() {
        return new PaymentRequestBuilder("NBFSGPAY0001");
    }

    /** Paytm's merchant parameters; the order's own values are added when it starts. */
    public Map<String, String> providePaytmParams() {
        // A new mutable map each time, so adding one order's values never alters another order's
        // map.
        Map<String, String> params = new HashMap<>();
        params.put("MID", "NBFSPAY0001");
        params.put("CHANNEL_ID", "WAP");
        params.put("INDUSTRY_TYPE_ID", "Retail");
        params.put("WEBSITE", "APPPROD");
        return params;
    }

    public JSONObject provideRazorpayOptions() {
        try {
            // JSONObject.put throws only for a null name or a non-finite number, and neither can
            // occur with these constant strings, so the checked exception is rethrown unchecked.
            return new JSONObject().put("name", "Loan renewal").put("description", "Loan renewal").put("currency", "INR");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Checkout providePaynimoCheckout() {
        // Sets the merchant, the currency and the transaction type and subtype; nothing
        // order-specific is set here.
        Checkout checkout = new Checkout();
        checkout.setMerchantIdentifier("NBFSTP0001");
        checkout.setTransactionCurrency("INR");
        checkout.setTransactionType("SALE");
        checkout.setTransactionSubType("DEBIT");
        return checkout;
    }
}

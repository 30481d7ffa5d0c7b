/*
 * Builds the payment confirmation screen's PaymentHelper and each gateway's fixed settings: Paytm
 * parameters, Razorpay options and a Paynimo checkout. Each provide method creates a new object on
 * every call. The activity given to the constructor becomes the view of every helper built here.
 */
package app.core.shared.ui.screen.payment;

import android.content.SharedPreferences;

import com.paynimo.android.payment.model.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.core.shared.util.CustomerStore;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import nbfs.app.core.util.UserSession;

/** The payment confirmation screen's objects: its presenter and each gateway's fixed settings. */
public class PaymentConfirmationModule {
    /**
     * Every PaymentHelper built by this module reports to this screen.
     */
    private final PaymentConfirmationActivity activity;

    public PaymentConfirmationModule(PaymentConfirmationActivity activity) {
        this.activity = activity;
    }

    public PaymentHelper providePaymentHelper(NbfsApiService api, UserSession session, CustomerStore customerStore) {
        return new PaymentHelper(activity, api, session, customerStore);
    }

    /** Paytm's merchant parameters; the order's own values are added when it starts. */
    public Map<String, String> providePaytmParams() {
        // A new mutable map on each call, so a caller can add an order's own values without
        // changing the map another caller holds.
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
            // occur with these string literals, so the checked exception is rethrown unchecked.
            return new JSONObject().put("name", "Loan repayment").put("description", "Loan repayment").put("currency", "INR");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Checkout providePaynimoCheckout() {
        // Only the merchant, the currency and a debit sale are set here; the transaction's amount
        // and id are not.
        Checkout checkout = new Checkout();
        checkout.setMerchantIdentifier("NBFSTP0001");
        checkout.setTransactionCurrency("INR");
        checkout.setTransactionType("SALE");
        checkout.setTransactionSubType("DEBIT");
        return checkout;
    }
}

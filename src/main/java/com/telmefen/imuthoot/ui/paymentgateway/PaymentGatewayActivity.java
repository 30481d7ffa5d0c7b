/*
 * Runs one payment for one transaction: it launches the gateway chosen by the integer pg_type_id
 * extra and turns that gateway's outcome into this activity's result. onCreate reads the
 * transaction id, amount, charge objects, loan type and a PaymentDetailsResponse from the
 * launching Intent, then switches on the id to start an SDK checkout or an external intent.
 * Outcomes come back through onActivityResult, the Razorpay listener methods, the UPI launcher
 * callback or helper callbacks. The paths shown here set RESULT_OK with pg_response and pg_status
 * extras, pg_status being SUCCESS, FAILED or Cancel by user, and then finish.
 */
package com.telmefen.imuthoot.ui.paymentgateway;

import callbacks.ActivityLambda;
import callbacks.ActivityRunnable;
import callbacks.PaymentResultCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.GatewayDetails;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.weipl.checkout.WLCheckoutActivity;

import dagger.hilt.android.AndroidEntryPoint;

import googlepay.GooglePayHelper;

import in.juspay.hypercheckoutlite.HyperCheckoutLite;

import repository.UserRepository;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class PaymentGatewayActivity extends Hilt_PaymentGatewayActivity implements PaymentResultWithDataListener {

    /**
     * Built in the constructor but only resolved on the first getViewModel call. Several gateway
     * branches call getViewModel and discard the value, which still forces the view model to be
     * created at that point.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Case 7 of onCreate only null-checks this field and then calls static GooglePayHelper
     * methods, so the instance itself is never used to build the request.
     */
    @Inject
    public GooglePayHelper googlePayHelper;
    /**
     * Request codes let onActivityResult tell the flows apart: 151 for the Paytm transaction, 101
     * for the yesbank_uri chooser and 991 for Google Pay loadPaymentData. Changing one changes
     * which branch handles that result.
     */
    public final int paytmRequestCode = 151;
    public final int yesBankRequestCode = 101;
    /**
     * The fields from here to loanType are filled from launch Intent extras at the start of
     * onCreate. amount is kept as a string and only parsed with Double.parseDouble in the UPI and
     * Google Pay branches, where a non-numeric value would throw NumberFormatException.
     */
    public String transactionId;
    public String amount;
    public GooglePay googlePayCharges;
    public UPI upiCharges;
    public String loanType;
    /**
     * onPaymentError treats an error code equal to this value as a cancellation rather than a
     * failure.
     */
    public static final int UNSET_CODE = 0;
    public final int googlePayRequestCode = 991;
    /**
     * Used as the Paytm order id only when loanType is exactly "MGBC". Every other loan type uses
     * transactionId instead.
     */
    public String paytmOrderId;
    /**
     * Assigned in onCreate before the gateway switch and used only by the Google Pay branch, which
     * checks it for null first.
     */
    public PaymentsClient paymentsClient;

    /**
     * Receives the result of UpiAppsListingActivity, launched in case 6 of onCreate. The result
     * goes to PaymentResultCallback, not onActivityResult.
     */
    public final ActivityResultLauncher<Intent> upiAppLauncher;

    public PaymentGatewayActivity() {
        super();

        // The three ActivityLambda instances differ only by their integer tag. Following the
        // ViewModelLazy constructor order (class, store producer, factory producer, extras
        // producer), tag 1 supplies the ViewModelStore, tag 0 the factory and tag 2 the creation
        // extras.
        ActivityLambda factoryProducer = new ActivityLambda(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentGatewayViewModel.class),
                new ActivityLambda(this, 1), factoryProducer,
                new ActivityLambda(this, 2));

        // registerForActivityResult must be called before the activity reaches STARTED. Calling it
        // during construction meets that rule, which a call from a later lifecycle method might
        // break.
        this.upiAppLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PaymentResultCallback(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the Paytm request code that carry data stop here, so none of the branches
        // below set a result for them.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == paytmRequestCode && data != null) {
            return;
        }

        // Google Pay results from loadPaymentData. Every sub-case below ends with finish, and the
        // two non-OK codes handled both report through RESULT_OK so the caller reads the outcome
        // only from the extras.
        if (requestCode == googlePayRequestCode) {
            Intent resultIntent = new Intent();
            if (resultCode != RESULT_OK) {
                switch (resultCode) {
                    case RESULT_CANCELED:
                        // A user cancel comes back as RESULT_CANCELED and is reported with the
                        // same cancel extras that finishWithCancel writes.
                        resultIntent.putExtra("pg_response", "Cancel by user");
                        resultIntent.putExtra("pg_status", "Cancel by user");
                        setResult(RESULT_OK, resultIntent);
                        break;
                    case RESULT_FIRST_USER:
                        // gPayStatus is always FAILED here. The response text comes from the
                        // result's Status extra and falls back to FAILED when that extra is
                        // missing or blank.
                        String gPayStatus = "FAILED";
                        String gPayresponse = (data != null) ? data.getStringExtra("Status") : "";
                        if (gPayresponse != null) {
                            // Trims characters with code 32 or below from both ends. The scan
                            // moves start forward until a non-blank character appears, then moves
                            // end back. For example, "  ERR \n" yields "ERR", while "   " leaves
                            // start past end, gives an empty subsequence and so uses FAILED.
                            int start = 0;
                            int end = gPayresponse.length() - 1;
                            boolean startedTrim = false;
                            while (start <= end) {
                                char chBottom = gPayresponse.charAt(startedTrim ? end : start);
                                boolean isWhitespace = Intrinsics.compare((int) chBottom, 32) <= 0;
                                if (!startedTrim) {
                                    if (!isWhitespace) {
                                        startedTrim = true;
                                    } else {
                                        start++;
                                    }
                                } else if (!isWhitespace) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            CharSequence trimmed = gPayresponse.subSequence(start, end + 1);
                            if (Intrinsics.areEqual(trimmed.toString(), "")) {
                                gPayresponse = gPayStatus;
                            }
                        } else {
                            gPayresponse = gPayStatus;
                        }

                        // This branch and the OK branch write the extras onto getIntent(), the
                        // launching Intent, and return it as the result. The canceled branch
                        // builds a fresh Intent instead, so the caller receives any original
                        // launch extras as well only in these two cases.
                        getIntent().putExtra("pg_response", "status: " + gPayresponse);
                        getIntent().putExtra("pg_status", gPayStatus);
                        setResult(RESULT_OK, getIntent());
                        break;
                }
            } else {
                // On success the Google Pay payment data JSON string is passed on unchanged as
                // pg_response. checkNotNull throws if the extra is absent.
                String paymentData = data.getStringExtra("paymentDataJson");
                Intrinsics.checkNotNull(paymentData);
                getIntent().putExtra("pg_response", paymentData);
                getIntent().putExtra("pg_status", "SUCCESS");
                setResult(RESULT_OK, getIntent());
            }
            finish();
            return;
        }

        // Result of the yesbank_uri chooser. Result code 11 is accepted like RESULT_OK, and any
        // other code is reported through handleUpiResponse with the placeholder "nothing", which
        // that method turns into a cancel.
        if (requestCode == yesBankRequestCode) {
            if (RESULT_OK != resultCode && resultCode != 11) {
                ArrayList<String> upiResponseList = new ArrayList<>();
                upiResponseList.add("nothing");
                handleUpiResponse(upiResponseList, null);
            } else if (data != null) {
                String response = data.getStringExtra("response");
                ArrayList<String> upiResponseList = new ArrayList<>();
                if (response != null) {
                    upiResponseList.add(response);
                } else {
                    upiResponseList.add("nothing");
                }
                handleUpiResponse(upiResponseList, response);
            } else {
                ArrayList<String> upiResponseList = new ArrayList<>();
                upiResponseList.add("nothing");
                handleUpiResponse(upiResponseList, null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The result of HyperCheckoutLite.onBackPressed decides the path: when it returns true,
        // the back press becomes a user cancel and the activity finishes. Otherwise normal back
        // handling runs.
        if (HyperCheckoutLite.onBackPressed()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("pg_response", "Cancel by user");
            resultIntent.putExtra("pg_status", "Cancel by user");
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloading Razorpay Checkout here happens on every launch, whichever gateway is chosen,
        // before the switch below.
        Checkout.preload(getApplicationContext());
        PaymentsClient client = Wallet.getPaymentsClient();
        Intrinsics.checkNotNullExpressionValue(client, "getPaymentsClient(...)");
        paymentsClient = client;

        transactionId = getIntent().getStringExtra("transaction_id");
        amount = getIntent().getStringExtra("amount");
        googlePayCharges = getIntent().getParcelableExtra("google_pay_charges");
        upiCharges = getIntent().getParcelableExtra("upi_charges");

        YesBankUPI yesBankUPI = getIntent().getParcelableExtra("yesbank_upi_charges");
        loanType = getIntent().getStringExtra("loan_type");
        paytmOrderId = getIntent().getStringExtra("paytm_order_id");

        // A missing PaymentDetailsResponse or a pg_type_id of 0 (also the default when the extra
        // is absent) ends the screen at once as a user cancel. Ids with no case below reach
        // default and return without starting a gateway or finishing.
        PaymentDetailsResponse orderDetails = getIntent().getParcelableExtra("payment_details_response");
        int paymentId = getIntent().getIntExtra("pg_type_id", 0);
        if (orderDetails == null || paymentId == 0) {
            finishWithCancel();
            return;
        }
        switch (paymentId) {
            // Case 2 builds a checkout JSON payload in this activity and hands it to
            // WLCheckoutActivity through its static fields. WLCheckoutActivity.s0 is set to this
            // activity first, because every error path below calls finishWithError on whatever s0
            // holds.
            case 2: {
                try {
                    String token = orderDetails.getTechprocess_token();
                    WLCheckoutActivity.s0 = this;
                    String amount = this.amount;
                    Intrinsics.checkNotNull(amount);
                    getViewModel();
                    String loanType = this.loanType;
                    String transactionId = this.transactionId;
                    Intrinsics.checkNotNull(transactionId);
                    JSONObject payload = new JSONObject();
                    JSONObject featuresObj = new JSONObject();
                    featuresObj.put("enableExpressPay", true);
                    featuresObj.put("enableInstrumentDeRegistration", true);
                    featuresObj.put("enableAbortResponse", true);
                    featuresObj.put("enableMerTxnDetails", true);
                    payload.put("features", featuresObj);

                    JSONObject consumerData = new JSONObject();
                    consumerData.put("deviceId", "AndroidSH2");
                    String merchantId = "";
                    // The comparisons are exact and case-sensitive. "Home", "sbl", "instapl" and
                    // "MGBC" each pick their own merchant id, and any other value, including null,
                    // picks the default one.
                    if (loanType != null && loanType.equals("Home")) {
                        merchantId = "YOUR_MERCHANT_ID_HOME";
                    } else if (loanType != null && loanType.equals("sbl")) {
                        merchantId = "YOUR_MERCHANT_ID_SBL";
                    } else if (loanType != null && loanType.equals("instapl")) {
                        merchantId = "YOUR_MERCHANT_ID_INSTAPL";
                    } else if (loanType != null && loanType.equals("MGBC")) {
                        merchantId = "YOUR_MERCHANT_ID_MGBC";
                    } else {
                        merchantId = "YOUR_MERCHANT_ID";
                    }

                    String itemId = "";
                    // The same four loan types use item id FIRST and every other value uses MFL.
                    // Changing the loan type list therefore means changing both this test and the
                    // merchant id chain above.
                    if ((loanType != null && loanType.equals("Home")) || (loanType != null && loanType.equals("sbl")) || (loanType != null && loanType.equals("instapl")) || (loanType != null && loanType.equals("MGBC"))) {
                        itemId = "FIRST";
                    } else {
                        itemId = "MFL";
                    }

                    consumerData.put("token", token);
                    consumerData.put("paymentMode", "all");
                    consumerData.put("merchantLogoUrl", "https://assets.example/images/Logo/logo_red_white.png");
                    consumerData.put("merchantId", merchantId);
                    consumerData.put("currency", "INR");

                    consumerData.put("txnId", transactionId);
                    consumerData.put("txnType", "SALE");
                    consumerData.put("txnSubType", "DEBIT");
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("itemId", itemId);
                    // amount goes into the single item as the caller's unparsed string, and the
                    // commission amount is fixed at "0".
                    jsonObject.put("amount", amount);
                    jsonObject.put("comAmt", "0");
                    jsonArray.put(jsonObject);
                    consumerData.put("items", jsonArray);

                    JSONObject customStyle = new JSONObject();
                    customStyle.put("PRIMARY_COLOR_CODE", "#E60000");
                    customStyle.put("SECONDARY_COLOR_CODE", "#ffffff");
                    customStyle.put("BUTTON_COLOR_CODE_1", "#d71920");
                    customStyle.put("BUTTON_COLOR_CODE_2", "#ffffff");
                    consumerData.put("customStyle", customStyle);
                    payload.put("consumerData", consumerData);

                    Activity activityRef;
                    ConnectivityManager systemService = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A Network on API 23+, a NetworkInfo below
                    Object activeNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            (systemService != null ? systemService.getActiveNetwork() : null) :
                            (systemService != null ? systemService.getActiveNetworkInfo() : null);
                    // Only a null check is made: any active network object counts as available,
                    // whether or not it is actually connected.
                    Log.d("hasNetworkAvailable()", "hasNetworkAvailable: " + (activeNetwork != null));

                    if (activeNetwork != null) {
                        // When WLCheckoutActivity.w0 is false, error 0399 is reported asking for
                        // preloadData(). That resets u0, finishes any activity held in o0, and
                        // ends this screen as FAILED through finishWithError.
                        if (!WLCheckoutActivity.w0) {
                            WLCheckoutActivity.u0 = 0;
                            if (WLCheckoutActivity.o0 != null) {
                                Activity activity = WLCheckoutActivity.o0;
                                if (activity != null) {
                                    activity.finish();
                                }
                            }

                            JSONObject errorJson = new JSONObject();
                            errorJson.put("error_code", "0399");
                            errorJson.put("error_desc", "Kindly call preloadData() to initialize.");
                            if (WLCheckoutActivity.s0 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listener");
                            }
                            PaymentGatewayActivity hyperView = WLCheckoutActivity.s0;
                            hyperView.finishWithError(errorJson);
                        } else {
                            // The payload is stored in WLCheckoutActivity.f and then mutated there
                            // in place. hybridCheckout is always added, while debugger and
                            // decryptedResponse are copied out only when present, which the
                            // payload built above never includes.
                            WLCheckoutActivity.f = payload;
                            Intent intent = new Intent((Context) this, WLCheckoutActivity.class);
                            JSONObject payloadObj = WLCheckoutActivity.f;
                            Intrinsics.checkNotNull(payloadObj);
                            payloadObj.put("hybridCheckout", true);
                            payloadObj = WLCheckoutActivity.f;
                            Intrinsics.checkNotNull(payloadObj);
                            if (payloadObj.has("debugger")) {
                                JSONObject debuggerObj = WLCheckoutActivity.f;
                                Intrinsics.checkNotNull(debuggerObj);
                                WLCheckoutActivity.t0 = debuggerObj.getBoolean("debugger");
                            }

                            payloadObj = WLCheckoutActivity.f;
                            Intrinsics.checkNotNull(payloadObj);
                            JSONObject consumerDataObj = payloadObj.getJSONObject("consumerData");
                            Intrinsics.checkNotNullExpressionValue(consumerDataObj, "checkoutPayload!!.getJSONObject(\"consumerData\")");
                            String str2 = null;
                            if (consumerDataObj.getString("deviceId") != null) {
                                String deviceId = consumerDataObj.getString("deviceId");
                                Intrinsics.checkNotNullExpressionValue(deviceId, "consumerData.getString(\"deviceId\")");
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                // The device id is lower-cased with the default locale and must
                                // contain "android", ignoring case. The payload built above sends
                                // AndroidSH2, which becomes "androidsh2" and passes. Another value
                                // would end the screen with error 0399 before startActivity.
                                String deviceDeviceId = deviceId.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(deviceDeviceId, "(this as java.lang.String).toLowerCase(locale)");
                                WLCheckoutActivity.Y = deviceDeviceId;
                                if (deviceDeviceId.length() > 0) {
                                    str2 = WLCheckoutActivity.Y;
                                    Intrinsics.checkNotNull(str2);
                                    if (!StringsKt.contains(str2, "android", true)) {
                                        WLCheckoutActivity.u0 = 0;
                                        if (WLCheckoutActivity.o0 != null) {
                                            activityRef = WLCheckoutActivity.o0;
                                            if (activityRef != null) {
                                                activityRef.finish();
                                            }
                                        }

                                        if (WLCheckoutActivity.s0 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                                        }

                                        JSONObject errDevice = new JSONObject();
                                        errDevice.put("error_code", "0399");
                                        errDevice.put("error_desc", "Incorrect device identifier is passed, please use valid Android device associated device identifiers like AndroidSH1, AndroidSH2.");
                                        PaymentGatewayActivity hyperView2 = WLCheckoutActivity.s0;
                                        if (hyperView2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                                        }
                                        hyperView2.finishWithError(errDevice);
                                        return;
                                    }
                                }
                            }

                            if (consumerDataObj.getString("merchantId") != null) {
                                WLCheckoutActivity.Z = consumerDataObj.getString("merchantId");
                            }

                            payloadObj = WLCheckoutActivity.f;
                            Intrinsics.checkNotNull(payloadObj);
                            if (payloadObj.has("decryptedResponse")) {
                                JSONObject decryptObj = WLCheckoutActivity.f;
                                Intrinsics.checkNotNull(decryptObj);
                                WLCheckoutActivity.X = decryptObj.getBoolean("decryptedResponse");
                            }
                            // Only reached when every check passed, so the checkout screen starts
                            // with the validated payload still in WLCheckoutActivity.f.
                            startActivity(intent);
                        }
                    } else {
                        // With no active network, v0 is set, u0 reset and any activity in o0
                        // finished before reporting error 0399, so the result reads "0399|We are
                        // unable to process your request. Kindly check network connection."
                        WLCheckoutActivity.v0 = true;
                        WLCheckoutActivity.u0 = 0;
                        if (WLCheckoutActivity.o0 != null) {
                            activityRef = WLCheckoutActivity.o0;
                            if (activityRef != null) {
                                activityRef.finish();
                            }
                        }

                        if (WLCheckoutActivity.s0 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                        }

                        JSONObject errNet = new JSONObject();
                        errNet.put("error_code", "0399");
                        errNet.put("error_desc", "We are unable to process your request. Kindly check network connection.");
                        PaymentGatewayActivity hyperView3 = WLCheckoutActivity.s0;
                        if (hyperView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                        }
                        hyperView3.finishWithError(errNet);
                    }
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException. rethrow passes it on unchecked and
                    // unwrapped, so onCreate needs no throws clause.
                    throw rethrow(e);
                }
                return;
            }
            case 4: {
                // checkNotNull throws on a null token, while an empty token ends the screen as a
                // user cancel.
                String paytmToken = orderDetails.getPaytm_token();
                Intrinsics.checkNotNull(paytmToken);
                if (paytmToken.length() == 0) {
                    finishWithCancel();
                } else {
                    getViewModel();
                    String orderId = this.paytmOrderId;
                    String transactionId = this.transactionId;
                    Intrinsics.checkNotNull(transactionId);
                    String loanType = this.loanType;
                    String amount = this.amount;
                    Intrinsics.checkNotNull(amount);
                    // For MGBC the stored paytmOrderId must be present. For every other loan type
                    // the transaction id doubles as the Paytm order id, and the same id is
                    // appended to the callback URL.
                    if (loanType != null && loanType.equals("MGBC")) {
                        Intrinsics.checkNotNull(orderId);
                    } else {
                        orderId = transactionId;
                    }

                    if (loanType != null) {
                        loanType.equals("MGBC");
                    }
                    String merchantId = loanType != null && loanType.equals("MGBC") ?
                            "YOUR_PAYTM_MID_MGBC" : "YOUR_PAYTM_MID";

                    String callbackUrl = "https://secure.paytmpayments.com/theia/paytmCallback?ORDER_ID=" + orderId;
                    PaytmOrder paytmOrder = new PaytmOrder(orderId, merchantId, paytmToken, amount, callbackUrl);
                    Intent intent = new Intent();
                    // The outcome of the Paytm transaction is handled by PaytmResultCallback,
                    // which receives this activity and an empty Intent.
                    PaytmResultCallback paytmTransactionCallback = new PaytmResultCallback(1, intent, this);
                    TransactionManager transactionManager = new TransactionManager(paytmOrder, paytmTransactionCallback);
                    getViewModel();
                    transactionManager.setShowPaymentUrl("https://secure.paytmpayments.com/theia/api/v1/showPaymentPage");
                    // With app invocation disabled, TransactionManager does not hand off to an
                    // installed Paytm app. The transaction starts with request code 151, matching
                    // the early return in onActivityResult.
                    transactionManager.setAppInvokeEnabled(false);
                    transactionManager.startTransaction((Activity) this, paytmRequestCode);
                }
                return;
            }
            case 5: {
                // The server's yesbank_uri is opened as an ACTION_VIEW deep link through a
                // chooser, and the reply comes back under request code 101. buildUpon().build()
                // returns an equal copy of the parsed Uri.
                String deeplinkUrl = orderDetails.getYesbank_uri();
                Uri uri = Uri.parse(deeplinkUrl);
                Uri modifiedUri = uri.buildUpon().build();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(modifiedUri);

                Intent chooser = Intent.createChooser(intent, getString(R.string.choose_app));
                // When no app can handle the chooser, only a toast is shown: no result is set and
                // the activity stays open.
                if (chooser.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooser, yesBankRequestCode);
                } else {
                    Toast.makeText((Context) this, getString(R.string.no_yes_bank_upi_app), Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 6: {
                // The three rabbitmq_* values must be non-null or checkNotNull throws, while a
                // null or empty techprocess token is passed on as an empty string.
                String rabbitmqIpAddress = orderDetails.getRabbitmq_ip_address();
                Intrinsics.checkNotNull(rabbitmqIpAddress);
                String rabbitmqUsername = orderDetails.getRabbitmq_username();
                Intrinsics.checkNotNull(rabbitmqUsername);
                String rabbitmqPassword = orderDetails.getRabbitmq_password();
                Intrinsics.checkNotNull(rabbitmqPassword);
                String techProcessToken = orderDetails.getTechprocess_token();
                Intent intent = new Intent((Context) this, UpiAppsListingActivity.class);
                UPI upi = this.upiCharges;
                Intrinsics.checkNotNull(upi);
                double upiCharges = upi.getUpi_bank_charge();
                String amountStr = this.amount;
                Intrinsics.checkNotNull(amountStr);
                double amount = Double.parseDouble(amountStr);
                UPI upi2 = this.upiCharges;
                Double upiChargeableAmount = upi2 != null ? upi2.getUpi_chargeable_amt() : null;
                Intrinsics.checkNotNull(upiChargeableAmount);
                // The UPI bank charge is added only when the amount reaches the chargeable
                // threshold. With amount "1000", threshold 500 and charge 10 this sends "1010.0",
                // and "400" would be sent as "400.0". Both results use String.valueOf(double)
                // formatting, not the caller's string.
                intent.putExtra("amount", amount >= upiChargeableAmount ?
                        String.valueOf(amount + upiCharges) : String.valueOf(amount));
                intent.putExtra("transaction_id", this.transactionId);
                intent.putExtra("rabbitmq_ip_address", rabbitmqIpAddress);
                intent.putExtra("rabbitmq_username", rabbitmqUsername);
                intent.putExtra("rabbitmq_password", rabbitmqPassword);
                intent.putExtra("tech_process_token", (techProcessToken == null || techProcessToken.length() == 0) ? "" : techProcessToken);
                upiAppLauncher.launch(intent);
                return;
            }
            case 7: {
                try {
                    if (googlePayHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googlePayHelper");
                    }

                    // Builds a Google Pay request with apiVersion 2.0 and a single allowed card
                    // method whose parameters carry this transaction id as transactionReferenceId.
                    JSONObject requestJson = new JSONObject();
                    requestJson.put("apiVersion", 2);
                    requestJson.put("apiVersionMinor", 0);
                    JSONObject paymentDataRequest = requestJson;
                    Intrinsics.checkNotNullExpressionValue(requestJson, "put(...)");
                    if (googlePayHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googlePayHelper");
                    }

                    JSONObject paymentMethod = GooglePayHelper.getCardPaymentMethod();
                    if (googlePayHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googlePayHelper");
                    }

                    paymentMethod.put("parameters", GooglePayHelper.getParameters().put("transactionReferenceId", transactionId));
                    paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(paymentMethod));
                    if (googlePayHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googlePayHelper");
                    }

                    JSONObject transactionInfo = GooglePayHelper.getTransactionInfo();
                    GooglePay charges = googlePayCharges;
                    Intrinsics.checkNotNull(charges);
                    double gpayCharges = charges.getGpay_bank_charge();
                    String amountStr = this.amount;
                    Intrinsics.checkNotNull(amountStr);
                    double amount = Double.parseDouble(amountStr);
                    GooglePay chargesForThreshold = googlePayCharges;
                    Double chargeableAmount = chargesForThreshold != null ? chargesForThreshold.getGpay_chargeable_amt() : null;
                    Intrinsics.checkNotNull(chargeableAmount);
                    // totalPrice follows the same threshold rule as the UPI branch, using
                    // gpay_bank_charge and gpay_chargeable_amt. It is formatted with
                    // String.valueOf(double), for example 1000 plus 10 gives "1010.0".
                    transactionInfo.put("totalPrice", String.valueOf(amount >= chargeableAmount ? amount + gpayCharges : amount));
                    paymentDataRequest.put("transactionInfo", transactionInfo);
                    Activity activity = (Activity) this;
                    PaymentsClient client2 = paymentsClient;
                    if (client2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsClient");
                    }

                    // The Google Pay result is delivered to onActivityResult with request code
                    // 991. If building the request throws NoSuchAlgorithmException or
                    // JSONException, the catch below ignores it and nothing is launched.
                    client2.loadPaymentData(activity, paymentDataRequest.toString(), googlePayRequestCode);

                } catch (NoSuchAlgorithmException | JSONException ignored) {
                }
                return;
            }
            case 9: {
                // Razorpay order id and key id must both be present or checkNotNull throws.
                String orderId = orderDetails.getRazorpay_orderid();
                Intrinsics.checkNotNull(orderId);
                String key = orderDetails.getRazorpay_keyid();
                Intrinsics.checkNotNull(key);
                PaymentGatewayViewModel viewModel = getViewModel();
                UserRepository repository = viewModel.userRepository;
                String email = repository.user.getEmail();
                if (email != null) {
                    email.length();
                }

                String mobileNumber = repository.user.getMobile_number();
                if (mobileNumber != null) {
                    mobileNumber.length();
                }

                JSONObject options = new JSONObject();

                try {
                    // The options use fixed prefill values and hide the email and contact fields.
                    // A JSONException here is only printed, so the order id and amount below are
                    // still added.
                    options.put("name", "");
                    options.put("description", "RazorPay Payment");
                    options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                    options.put("theme.color", "#3399cc");
                    options.put("currency", "INR");
                    options.put("prefill.email", "NA");
                    options.put("prefill.contact", "1111111111");

                    JSONObject hideObj = new JSONObject();
                    hideObj.put("email", true);
                    hideObj.put("contact", true);
                    options.put("hide", hideObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    options.put("order_id", orderId);
                    // amount is passed as the caller's original string. Any exception from opening
                    // Checkout is ignored, and the outcome otherwise arrives through
                    // onPaymentSuccess or onPaymentError.
                    options.put("amount", amount);
                    Checkout checkout = new Checkout();
                    checkout.setKeyID(key);
                    checkout.open((Activity) this, options);
                } catch (Exception ignored) {

                }

                return;
            }
            case 10: {
                String orderApi = orderDetails.getHdfcsmart_payment_url();
                Intrinsics.checkNotNull(orderApi);
                getViewModel();
                JSONObject sdkPayload = null;
                try {
                    // hdfcsmart_payment_url holds JSON text: its Content field is itself a JSON
                    // string, and that string's sdkPayload object is taken. Any parse failure
                    // leaves sdkPayload null, and the null is still passed to ActivityRunnable.
                    String content = (new JSONObject(orderApi)).getString("Content");
                    sdkPayload = (new JSONObject(content)).getJSONObject("sdkPayload");
                } catch (Exception ignored) {

                }

                runOnUiThread(new ActivityRunnable(0, this, sdkPayload));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        Intent resultIntent = new Intent();
        // A code equal to UNSET_CODE (0) is reported as a user cancel. Any other code is reported
        // as FAILED with Razorpay's response text, where a null response becomes the text "null".
        if (code == UNSET_CODE) {
            resultIntent.putExtra("pg_response", "Cancel by user");
            resultIntent.putExtra("pg_status", "Cancel by user");
            setResult(RESULT_OK, resultIntent);
        } else {
            resultIntent.putExtra("pg_response", (new StringBuilder()).append("").append(response).toString());
            resultIntent.putExtra("pg_status", "FAILED");
            setResult(RESULT_OK, resultIntent);
        }

        // Razorpay's stored user data is cleared after the outcome is reported, in both this
        // method and onPaymentSuccess.
        Checkout.clearUserData((Context) this);
        finish();
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        Intent resultIntent = new Intent();
        getViewModel();
        JSONObject payload = null;
        // The response is the payment id, order id and signature from PaymentData. If paymentData
        // is null or a put fails, payload stays null and String.valueOf writes the text "null" as
        // pg_response, while pg_status is still SUCCESS.
        if (paymentData != null) {
            JSONObject orderJson = new JSONObject();
            try {
                orderJson.put("razorpay_payment_id", paymentData.getPaymentId());
                orderJson.put("razorpay_order_id", paymentData.getOrderId());
                orderJson.put("razorpay_signature", paymentData.getSignature());
                payload = orderJson;
            } catch (JSONException e) {
            }
        }

        resultIntent.putExtra("pg_response", String.valueOf(payload));
        resultIntent.putExtra("pg_status", "SUCCESS");
        setResult(RESULT_OK, resultIntent);
        Checkout.clearUserData((Context) this);
        finish();
    }

    public final PaymentGatewayViewModel getViewModel() {
        return (PaymentGatewayViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Reports a user cancel through the cancel extras and finishes. onCreate uses it when the
     * details or the gateway id are missing and when the Paytm token is empty.
     */
    public final void finishWithCancel() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("pg_response", "Cancel by user");
        resultIntent.putExtra("pg_status", "Cancel by user");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Maps a checkout status code to the result. "0300" gives SUCCESS with the response, "0392"
     * gives a user cancel that discards the response, and every other code, including "0398" and
     * "0399", gives FAILED with the response. Each branch sets RESULT_OK before finishing.
     */
    public final void finishWithStatus(String status, String response) {
        Intent resultIntent = new Intent();
        switch (status) {
            case "0300":
                resultIntent.putExtra("pg_response", response);
                resultIntent.putExtra("pg_status", "SUCCESS");
                setResult(RESULT_OK, resultIntent);
                break;
            case "0392":
                resultIntent.putExtra("pg_response", "Cancel by user");
                resultIntent.putExtra("pg_status", "Cancel by user");
                setResult(RESULT_OK, resultIntent);
                break;
            case "0398":
                resultIntent.putExtra("pg_response", response);
                resultIntent.putExtra("pg_status", "FAILED");
                setResult(RESULT_OK, resultIntent);
                break;
            case "0399":
                resultIntent.putExtra("pg_response", response);
                resultIntent.putExtra("pg_status", "FAILED");
                setResult(RESULT_OK, resultIntent);
                break;
            default:
                resultIntent.putExtra("pg_response", response);
                resultIntent.putExtra("pg_status", "FAILED");
                setResult(RESULT_OK, resultIntent);
                break;
        }
        finish();
    }

    /**
     * Reads error_code and error_desc, which must both exist or getString throws, and passes the
     * code with "code|desc" as the response. For example, error 0399 with a network message
     * finishes as FAILED with "0399|We are unable to process your request. Kindly check network
     * connection."
     */
    public final void finishWithError(JSONObject payload) throws JSONException {
        String status = payload.getString("error_code");
        String errorDesc = payload.getString("error_desc");
        Intrinsics.checkNotNull(status);
        finishWithStatus(status, status + "|" + errorDesc);
    }

    /**
     * Parses a UPI response of key=value pairs joined by "&". Only data.get(0) is read, so the
     * list must hold at least one element, and a null first element is parsed as "discard".
     * upiResponse is the raw text reported back. When it is null, "nothing" or "discard", a
     * "status: " text built from the parsed status replaces it.
     */
    public final void handleUpiResponse(ArrayList<String> data, String upiResponse) {
        String status = "";
        String approvalRefNo = "";
        String responseStr = data.get(0);
        CharSequence response = responseStr != null ? responseStr : "discard";

        // Split on "&", dropping trailing empty parts
        Matcher pairMatcher = Pattern.compile("&").matcher(response);
        // Trailing empty parts are removed after splitting, so "a=1&b=2&" gives two pairs while an
        // empty middle part stays.
        List<String> pairs;
        if (!pairMatcher.find()) {
            pairs = Collections.singletonList(response.toString());
        } else {
            pairs = new ArrayList<>(10);
            int start = 0;
            do {
                pairs.add(response.subSequence(start, pairMatcher.start()).toString());
                start = pairMatcher.end();
            } while (pairMatcher.find());
            pairs.add(response.subSequence(start, response.length()).toString());
        }
        int pairCount = pairs.size();
        while (pairCount > 0 && pairs.get(pairCount - 1).length() == 0) {
            pairCount--;
        }
        String[] responseArray = pairs.subList(0, pairCount).toArray(new String[0]);

        for (String key : responseArray) {
            // Split each pair on "=", dropping trailing empty parts
            Matcher valueMatcher = Pattern.compile("=").matcher(key);
            List<String> parts;
            if (!valueMatcher.find()) {
                parts = Collections.singletonList(key);
            } else {
                parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(key.subSequence(start, valueMatcher.start()).toString());
                    start = valueMatcher.end();
                } while (valueMatcher.find());
                parts.add(key.subSequence(start, key.length()).toString());
            }
            int partCount = parts.size();
            while (partCount > 0 && parts.get(partCount - 1).length() == 0) {
                partCount--;
            }
            String[] arr = parts.subList(0, partCount).toArray(new String[0]);

            // Any part without both a key and a value marks the whole response as a cancel.
            // Examples are "nothing" or "txnRef=", whose empty value is dropped as trailing. For
            // "Status=FAILURE&txnRef=", the status is "failure" and the cancel mark is set, so the
            // result is Cancel by user rather than FAILED.
            if (arr.length < 2) {
                approvalRefNo = "Cancel by user";
            } else {
                // Keys are matched ignoring case and the status value is lower-cased.
                // "STATUS=SUCCESS" and "status=Success" both set status to "success", and a later
                // Status pair overwrites an earlier one.
                if (arr[0].toLowerCase(Locale.getDefault()).equals("Status".toLowerCase(Locale.getDefault()))) {
                    String value = arr[1];
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    status = value.toLowerCase(locale);
                } else if (arr[0].toLowerCase(Locale.getDefault()).equals("ApprovalRefNo".toLowerCase(Locale.getDefault())) || arr[0].toLowerCase(Locale.getDefault()).equals("txnRef".toLowerCase(Locale.getDefault()))) {
                    String refNo = arr[1];

                }
            }
        }

        Intent resultIntent = new Intent();
        if (upiResponse == null || upiResponse.equals("nothing") || upiResponse.equals("discard")) {
            upiResponse = "status: " + status;
        }

        // A success status wins even when another part set the cancel mark. For "Status=SUCCESS&x"
        // with a null upiResponse, the result is SUCCESS with "status: success".
        if (Intrinsics.areEqual(status, "success")) {
            resultIntent.putExtra("pg_response", upiResponse);
            resultIntent.putExtra("pg_status", "SUCCESS");
        } else {
            if (approvalRefNo.equals("Cancel by user")) {
                resultIntent.putExtra("pg_response", "Cancel by user");
                resultIntent.putExtra("pg_status", "Cancel by user");
            } else {
                resultIntent.putExtra("pg_response", upiResponse);
                resultIntent.putExtra("pg_status", "FAILED");
            }
        }

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * This screen for the gateway chosen on the payment options (PaymentGatewayFragment), with the transaction the
     * server opened, the amount and Google Pay's charges (of the server's gateway details), as the options' arguments
     * hold them; My loans and the post-login home use it.
     */
    public static Intent newIntent(Context context, Bundle options, int paymentTypeId, String loanType) {
        String transactionId = options.getString("transaction_id");
        GatewayDetails gateways = options.getParcelable("gateway_details");
        // The PaymentDetailsResponse built here holds only the "success" status and the
        // transaction id, with every gateway-specific field null. onCreate's null check on this
        // extra therefore passes, while the per-gateway getters return null.
        return new Intent(context, PaymentGatewayActivity.class)
                .putExtra("payment_details_response", new PaymentDetailsResponse("success", null, null, null, null, null, null,
                        null, null, null, null, null, null, transactionId))
                .putExtra("transaction_id", transactionId).putExtra("pg_type_id", paymentTypeId)
                .putExtra("amount", options.getString("amount")).putExtra("loan_type", loanType)
                .putExtra("google_pay_charges", gateways == null || gateways.getGateway_charges() == null ? null : gateways.getGateway_charges().getGPAY());
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original checked exception is thrown
        // as-is without a ClassCastException or a wrapper. The RuntimeException return type lets
        // callers write throw rethrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}

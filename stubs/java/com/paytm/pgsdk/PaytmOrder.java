package com.paytm.pgsdk;

/** Stand-in for Paytm's order (the All-in-One SDK is not served): the values a transaction is started with. */
public class PaytmOrder {
    private final String orderId;
    private final String mid;
    private final String txnToken;
    private final String amount;
    private final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMid() {
        return mid;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /** The older SDK's order: the request's parameters by name (ORDER_ID, TXN_AMOUNT, CALLBACK_URL, ...). */
    public PaytmOrder(java.util.HashMap<String, String> params) {
        this(params.get("ORDER_ID"), params.get("MID"), params.get("CHECKSUMHASH"), params.get("TXN_AMOUNT"), params.get("CALLBACK_URL"));
    }
}

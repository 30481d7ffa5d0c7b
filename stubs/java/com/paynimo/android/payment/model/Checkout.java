package com.paynimo.android.payment.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TechProcess/Paynimo checkout model (the SDK is not served): the transaction the
 * app fills in, and the merchant response payload the payment page fills for the app to read.
 */
public class Checkout implements Serializable {
    public static class PaymentTransaction implements Serializable {
        public String statusCode;

        public String getStatusCode() {
            return statusCode;
        }
    }

    public static class PaymentMethod implements Serializable {
        public PaymentTransaction paymentTransaction = new PaymentTransaction();

        public PaymentTransaction getPaymentTransaction() {
            return paymentTransaction;
        }
    }

    public static class MerchantResponsePayload implements Serializable {
        public String merchantTransactionIdentifier;
        public PaymentMethod paymentMethod = new PaymentMethod();

        public String getMerchantTransactionIdentifier() {
            return merchantTransactionIdentifier;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        @Override
        public String toString() {
            return "{merchantTransactionIdentifier=" + merchantTransactionIdentifier + ", statusCode=" + paymentMethod.paymentTransaction.statusCode + "}";
        }
    }

    public String merchantIdentifier;
    public String transactionReference;
    public String transactionIdentifier;
    public String transactionAmount;
    public String transactionDateTime;
    public String transactionCurrency;
    public String transactionType;
    public String transactionSubType;
    public String transactionDeviceIdentifier;
    public String consumerIdentifier;
    public String consumerEmailID;
    public String consumerMobileNumber;
    public List<String[]> cartItems = new ArrayList<>();
    public MerchantResponsePayload merchantResponsePayload = new MerchantResponsePayload();

    public void setMerchantIdentifier(String value) {
        merchantIdentifier = value;
    }

    public void setTransactionCurrency(String value) {
        transactionCurrency = value;
    }

    public void setTransactionType(String value) {
        transactionType = value;
    }

    public void setTransactionSubType(String value) {
        transactionSubType = value;
    }

    public void setTransactionDeviceIdentifier(String value) {
        transactionDeviceIdentifier = value;
    }

    public void setTransactionReference(String value) {
        transactionReference = value;
    }

    public void setTransactionIdentifier(String value) {
        transactionIdentifier = value;
    }

    public void setTransactionAmount(String value) {
        transactionAmount = value;
    }

    public void setTransactionDateTime(String value) {
        transactionDateTime = value;
    }

    public void setConsumerIdentifier(String value) {
        consumerIdentifier = value;
    }

    public void setConsumerEmailID(String value) {
        consumerEmailID = value;
    }

    public void setConsumerMobileNumber(String value) {
        consumerMobileNumber = value;
    }

    public void setCartItemList(List<?> items) {
        cartItems = new ArrayList<>();
    }

    public void addCartItem(String identifier, String amount, String surcharge, String discount, String sku, String reference,
                            String description, String providerId) {
        cartItems.add(new String[]{identifier, amount, surcharge, discount, sku, reference, description, providerId});
    }

    /** The request the payment page is opened with. */
    public String getMerchantRequestPayload() {
        return "{transactionIdentifier=" + transactionIdentifier + ", amount=" + transactionAmount + ", consumer=" + consumerIdentifier + "}";
    }

    public MerchantResponsePayload getMerchantResponsePayload() {
        return merchantResponsePayload;
    }
}

package com.razorpay;

/** Stand-in for Razorpay's payment data (not served): the ids that a checkout hands back. */
public class PaymentData {
    public String getPaymentId() {
        return null;
    }

    public String getOrderId() {
        return null;
    }

    public String getSignature() {
        return null;
    }
}

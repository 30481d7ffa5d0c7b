/*
 * Wraps the list of per-loan payment status records; FromUpdatePaymentResponse converts
 * statusResponse.data through PaymentDetail.FromUpdatePaymentStatus.
 */
package in.lantalor.genericnbfsapp.data.model;

import in.lantalor.genericnbfsapp.data.api.response.UpdatePaymentStatusResponse;

import java.util.List;

public class Payment {
    public List<PaymentDetail> data;

    public static Payment FromUpdatePaymentResponse(UpdatePaymentStatusResponse statusResponse) {
        Payment payment = new Payment();
        payment.data = PaymentDetail.FromUpdatePaymentStatus(statusResponse.data);
        return payment;
    }
}

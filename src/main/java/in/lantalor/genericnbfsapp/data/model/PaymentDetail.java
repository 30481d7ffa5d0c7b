/*
 * Holds one loan's payment and repayment status. FromUpdatePaymentStatus maps each update-status
 * response entry to a new instance in list order, copying five fields, and an empty list yields an
 * empty list.
 */
package in.lantalor.genericnbfsapp.data.model;

import in.lantalor.genericnbfsapp.data.api.response.UpdatePaymentStatusResponse;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetail {
    public long loanAdvanceid;
    public String payment_status;
    public String repayment_status;
    public String loanDate;
    public String repayment_response;

    /**
     * Copies every field of the response entry; the result's capacity is sized to the input, and a
     * null responses list throws NullPointerException at the size call.
     */
    public static List<PaymentDetail> FromUpdatePaymentStatus(List<UpdatePaymentStatusResponse.PaymentUpdateResponse> responses) {
        List<PaymentDetail> paymentDetailList = new ArrayList<>(responses.size());
        for (int i = 0; i < responses.size(); i++) {
            UpdatePaymentStatusResponse.PaymentUpdateResponse paymentUpdateResponse = responses.get(i);
            PaymentDetail paymentDetail = new PaymentDetail();
            paymentDetail.loanAdvanceid = paymentUpdateResponse.loan_advanceid;
            paymentDetail.loanDate = paymentUpdateResponse.loan_date;
            paymentDetail.payment_status = paymentUpdateResponse.payment_status;
            paymentDetail.repayment_response = paymentUpdateResponse.repayment_response;
            paymentDetail.repayment_status = paymentUpdateResponse.repayment_status;
            paymentDetailList.add(paymentDetail);
        }
        return paymentDetailList;
    }
}

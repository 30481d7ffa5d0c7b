/*
 * Wraps a list of per-loan payment results under the data key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import java.util.List;

public class UpdatePaymentStatusResponse {
    public List<PaymentUpdateResponse> data;

    /**
     * Static nested, so instances can be created without an outer UpdatePaymentStatusResponse.
     */
    public static class PaymentUpdateResponse {
        public String loan_date;
        public long loan_advanceid;
        public int num_of_instalments;
        public String repayment_response;
        public String repayment_status;
        public String payment_status;
        public double paying_amount;
    }
}

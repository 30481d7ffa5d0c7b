/*
 * Turns a list of PayingLoanDetail entries into a payment-status update. FromPayingLoanDetail maps
 * each entry to a nested PaymentUpdate, stamps the shared payment status on each one, decides
 * cashback per loan, then sets the gateway, payer and scheme fields on the outer request. The
 * payments list keeps input order, and an empty input gives an empty list.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;

import java.util.ArrayList;
import java.util.List;

public class UpdatePaymentStatusRequest {
    public List<PaymentUpdate> payments;
    public String uuid;
    public String user_mobile;
    public String user_first_name;
    public String user_email;
    public String gateway_response;
    public String virtual_address;
    public String transaction_id;
    public int pg_type;
    public String scheme_id;
    public String customer_id;

    public static UpdatePaymentStatusRequest FromPayingLoanDetail(List<PayingLoanDetail> payingLoanDetails,
                                                                  String payment_status, String transaction_id, String gateway_response,
                                                                  String user_first_name,
                                                                  String user_mobile,
                                                                  String user_email,
                                                                  int pg_type,
                                                                  String scheme_id,
                                                                  String customerId,
                                                                  String uuid) {
        UpdatePaymentStatusRequest request = new UpdatePaymentStatusRequest();
        // Presized to the input count, since exactly one update is added per detail.
        List<PaymentUpdate> paymentUpdates = new ArrayList<>(payingLoanDetails.size());
        for (int i = 0; i < payingLoanDetails.size(); i++) {
            PayingLoanDetail detail = payingLoanDetails.get(i);
            PaymentUpdate update = new PaymentUpdate();
            update.loan_advanceid = detail.loanAdvanceid;
            update.loan_date = detail.loanDate;
            update.num_of_instalments = detail.numOfInstalments;
            update.paying_amount = detail.payingAmount;
            update.int_computed_date = detail.interestComputedDate;
            update.trans_mode = detail.transMode;
            // Every loan gets the same payment_status passed in, not a per-loan value from the
            // detail.
            update.payment_status = payment_status;
            update.loan_number = detail.loanNumber;
            update.branch_code = detail.branchCode;
            update.scheme = detail.scheme;
            update.ptype_code = detail.pShortType;

            // Cashback is true when trans mode is 1, payment method is 0 or 1 and the offer value
            // is positive. With trans mode 1 and method 2, the detail's own flag is copied, and
            // anything else gives false. For example, mode 1, method 1 and offer 0 gives false.
            if((detail.transMode == 1 && (detail.paymentMethod == 0 || detail.paymentMethod == 1)) && detail.cashbackOfferValue > 0){
                update.cashback_applicability = true;

            }else if(detail.transMode == 1 && detail.paymentMethod == 2){
                update.cashback_applicability = detail.cashbackApplicability;
            }
            else{
                update.cashback_applicability = false;
            }


            paymentUpdates.add(update);
        }
        request.payments = paymentUpdates;
        request.gateway_response = gateway_response;
        request.transaction_id = transaction_id;
        request.user_first_name = user_first_name;
        request.user_mobile = user_mobile;
        request.user_email = user_email;
        request.pg_type = pg_type;
        // A null or non-positive scheme id becomes "0", so "-3" or null yields "0" while "7" stays
        // "7". A non-numeric value makes parseInt throw NumberFormatException.
        if (scheme_id != null && Integer.parseInt(scheme_id) > 0) {
            request.scheme_id = scheme_id;
        }
        else {
            request.scheme_id = "0";
        }
        // This factory always sends virtual_address as null.
        request.virtual_address = null;
        request.customer_id = customerId;
        request.uuid = uuid;
        return request;
    }

    /**
     * One entry per paid loan. ptype_code is a long filled from the detail's pShortType.
     */
    public static class PaymentUpdate {
        public long loan_advanceid;
        public String loan_date;
        public int num_of_instalments;
        public double paying_amount;
        public String int_computed_date;
        public int trans_mode;
        public String payment_status;
        public String loan_number;
        public String branch_code;
        public String scheme;
        public long ptype_code;
        public boolean cashback_applicability;
    }
}

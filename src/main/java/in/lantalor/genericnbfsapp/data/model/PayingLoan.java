/*
 * Holds the data for one loan payment: the payment details, gateway charges, a transaction id and
 * four gateway strings. FromValidatePaymentResponse fills transactionID, payingLoanDetails and
 * gatewayCharges from a validation response and leaves the other four string fields null.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.api.response.ValidatePaymentResponse;

import java.util.List;

public class PayingLoan {
   public List<PayingLoanDetail> payingLoanDetails;
   public String paytmCustId;
   public String paytmCheckSumHash;
   @Expose
   @SerializedName("gateway_charges")
   public GatewayCharges gatewayCharges;
   public String transactionID;
   public String razorpayOrderId;
   public String razorpayKeyId;

   public static PayingLoan FromValidatePaymentResponse(ValidatePaymentResponse response) {
      PayingLoan payingLoan = new PayingLoan();


      payingLoan.transactionID = response.transaction_id;

      payingLoan.payingLoanDetails = PayingLoanDetail.FromValidatePaymentResponse(response.payments);

      payingLoan.gatewayCharges = response.gateway_charges;

      return payingLoan;
   }
}

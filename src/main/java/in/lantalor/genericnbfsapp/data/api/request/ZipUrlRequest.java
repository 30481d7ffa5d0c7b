/*
 * Request body that identifies a loan by base loan number, customer id and parent loan id, sent
 * under baseloan_number, customer_id and parent_loanid. The constructor sets all three, but the
 * fields stay public and writable.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ZipUrlRequest {

    @SerializedName("baseloan_number")
    public String baseLoanNumber;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("parent_loanid")
    public String parentLoanId;

    public ZipUrlRequest(String baseLoanNumber, String customerId, String parentLoanId) {
        this.baseLoanNumber = baseLoanNumber;
        this.customerId = customerId;
        this.parentLoanId = parentLoanId;
    }

}

/*
 * Five string fields that Gson fills from the JSON keys in @SerializedName, and that
 * PaymentDetailsResponse$$Parcelable copies across a Parcel.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsResponse {

    @SerializedName("razorpay_keyid") public String razorpayKeyId;
    @SerializedName("paytm_cust_id") public String paytmCustId;
    @SerializedName("paytm_checksum") public String paytmCheckSumHash;
    @SerializedName("razorpay_orderid") public String razorpayOrderId;
    @SerializedName("status") public String status;

}

/*
 * Groups per-gateway charge details and a UPI string read from JSON, each field mapped from the
 * key in its SerializedName annotation; the Parcel wrapper copies these five fields in a fixed
 * order.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayCharges {
    @SerializedName("TechProcess")
    @Expose
    public TechProcess techProcess;
    @SerializedName("PayTm")
    @Expose
    public Paytm payTM;
    /**
     * This field shares its type with the field above, so the same nested structure is expected
     * under both JSON keys.
     */
    @SerializedName("Razorpay")
    @Expose
    public Paytm razorpay;
    @SerializedName("GPAY")
    @Expose
    public GooglePay googlePay;
    @SerializedName("UPI")
    @Expose
    public String uPI;

}

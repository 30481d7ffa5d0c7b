/*
 * Charge details read from JSON through Gson annotations: a chargeable amount, a bank charge and
 * two message strings.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GooglePay {
    @SerializedName("gpay_chargeable_amt")
    @Expose
    public double gpayChargeableAmount;
    @SerializedName("message1")
    @Expose
    public String gpayMessage1;
    @SerializedName("message2")
    @Expose
    public String gpayMessage2;
    /**
     * A boxed Double, so a missing or null JSON value stays null, unlike the primitive amount
     * above, which defaults to 0.0.
     */
    @SerializedName("gpay_bank_charge")
    @Expose
    public Double gpayBankCharge;

}

/*
 * Gold loan history query keyed by mobile number and product id.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldLoanHistoryRequest {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("product_id")
    @Expose
    private String productId;

    /**
     * Both fields are private and have no setters, so this constructor is the only place in the
     * code that sets them.
     */
    public GoldLoanHistoryRequest(String mobile, String productId) {
        this.mobile = mobile;
        this.productId = productId;
    }
}

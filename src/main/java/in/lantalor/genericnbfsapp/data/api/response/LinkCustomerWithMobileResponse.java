/*
 * Gson fills the two strings from snake_case keys; keys the response omits leave them null.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LinkCustomerWithMobileResponse {

    @SerializedName("muthoot_id")
    public String muthootId;

    @SerializedName("branch_name")
    public String branchName;

}

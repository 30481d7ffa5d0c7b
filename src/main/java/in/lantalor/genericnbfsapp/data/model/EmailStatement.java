/*
 * Holds username, uuid and a long loanAdvanceid; only status carries Gson annotations.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailStatement {
    public String username;
    public String uuid;
    public long loanAdvanceid;

    @Expose
    @SerializedName("status")
    public String status;
}

/*
 * Holds the three password strings copied by ChangePassword$$Parcelable, with status the only
 * Gson-annotated field.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePassword {

    public String oldPassword;

    public String newPassword;

    public String confirmPassword;

    @Expose
    @SerializedName("status")
    public String status;
}

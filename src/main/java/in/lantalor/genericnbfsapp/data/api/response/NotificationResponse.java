/*
 * Gson fills status, id and message, taking message from the JSON key notification_msg.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public String id;

    @SerializedName("notification_msg")
    public String message;
}

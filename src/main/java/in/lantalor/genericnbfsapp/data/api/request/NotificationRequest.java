/*
 * Sends a uuid together with a list of notification ids; an empty list is serialized as [].
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRequest {

    @SerializedName("uuid")
    public String uuid;
    @SerializedName("notification_ids")
    public List<String> notification_ids;

}

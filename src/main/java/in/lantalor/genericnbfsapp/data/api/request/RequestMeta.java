/*
 * Builds the metadata that every Request constructor attaches, mixing fixed values with tokens
 * supplied by the caller.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import android.os.Build;

public class RequestMeta {
    public String os;
    public int os_version;
    public String app_version;
    public String app_token;
    public String uuid;
    public String customerid;
    public String channel_id;
    public String device_id;

    public static RequestMeta GetDefaultMeta(String app_token, String uuid, String muthootId, String device_id) {
        RequestMeta meta = new RequestMeta();
        meta.os = "android";
        // Platform API level from Build.VERSION.SDK_INT, an int such as 33.
        meta.os_version = Build.VERSION.SDK_INT ;
        meta.app_version = "v2.9.1" ;
        meta.app_token = app_token;
        // A null uuid or customer id is sent as the string "0". device_id has no such fallback and
        // may stay null.
        meta.uuid = (uuid != null) ? uuid : "0";
        meta.customerid = (muthootId != null) ? muthootId : "0";
        meta.channel_id = "1";
        meta.device_id = device_id;
        return meta;
    }
}

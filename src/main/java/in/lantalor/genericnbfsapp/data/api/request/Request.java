/*
 * Envelope pairing a payload of type T with RequestMeta. The constructor builds meta, and data
 * stays null until a caller sets it.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class Request<T> {
    public RequestMeta meta;
    public T data;

    public Request(String appToken, String uuid, String muthootId, String deviceId) {
        meta = RequestMeta.GetDefaultMeta(appToken, uuid, muthootId, deviceId);
    }
}

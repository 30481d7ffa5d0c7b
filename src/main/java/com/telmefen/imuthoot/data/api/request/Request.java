/*
 * Generic request envelope that pairs request meta with a payload of type T. The constructor fills
 * meta through RequestMeta's companion factory, and data stays null until setData is called.
 */
package com.telmefen.imuthoot.data.api.request;

public final class Request<T> {

    private RequestMeta meta;

    private T data;

    public final RequestMeta getMeta() {
        return meta;
    }

    public final void setMeta(RequestMeta meta) {
        this.meta = meta;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public Request(String app_token, String uuid, String customerid, String deviceId, String appUniqueID, int module, long source, long reference_id) {
        super();
        meta = RequestMeta.Companion.getDefaultMeta(app_token, uuid, customerid, deviceId, appUniqueID, module, source, reference_id);
    }
}

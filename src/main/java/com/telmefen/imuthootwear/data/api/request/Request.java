/*
 * Generic request envelope pairing a payload of type T with a RequestMeta built at construction
 * from device, app and user identifiers.
 */
package com.telmefen.imuthootwear.data.api.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rest API request data model
 */
public final class Request<T> {
    public static final int $stable = 8;

    /** Client Request Meta Data */
    private RequestMeta meta;

    /** Client Request data */
    private T data;

    public final T getData() {
        return this.data;
    }

    public final RequestMeta getMeta() {
        return this.meta;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setMeta(RequestMeta requestMeta) {
        // Rejects null, so meta stays non-null from construction on; data has no such check and
        // starts null.
        Intrinsics.checkNotNullParameter(requestMeta, "<set-?>");
        this.meta = requestMeta;
    }

    public Request(String osVersion, String appVersion, String appToken, String uuid, String customerId, String deviceId) {
        // osVersion must be a whole-number string, as getDefaultMeta parses it.
        meta = RequestMeta.Companion.getDefaultMeta(osVersion, appVersion, appToken, uuid, customerId, deviceId);
    }
}

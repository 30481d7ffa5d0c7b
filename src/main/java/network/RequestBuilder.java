/*
 * Callers write into the public headers object before calling build(), which hands that object to
 * the new Request.
 */
package network;

import http.Request;
import http.RequestHeaders;

/** Collects headers, then builds the {@link Request}. */
public final class RequestBuilder {
    public final RequestHeaders headers = new RequestHeaders();

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public Request build() {
        return new Request(headers);
    }
}

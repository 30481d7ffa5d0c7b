/*
 * Stand-in for the checkout SDK's preload request (the SDK is not served): a Volley request for
 * the checkout page that the splash queues. It asks the stand-in server on this machine (the
 * api.base.url setting), never the SDK's host.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ListenerRequest extends StringRequest {
    public ListenerRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, System.getProperty("api.base.url", "http://127.0.0.1:8080/") + "checkout/preload",
                listener, errorListener);
        setShouldCache(false);
    }
}

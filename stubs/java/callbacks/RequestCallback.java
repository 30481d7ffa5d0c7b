/*
 * Stand-in for the checkout SDK's listener of its preload request (the SDK is not served): it
 * keeps the last answer or error.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestCallback implements Response.Listener<String>, Response.ErrorListener {
    public volatile String response;
    public volatile VolleyError error;

    @Override
    public void onResponse(String response) {
        this.response = response;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.error = error;
    }
}
